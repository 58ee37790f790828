/*
 * Unbound reference reading Session.offsets (a List); a non-Session receiver makes get() throw
 * ClassCastException.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.jvm.internal.PropertyReference1Impl

private object SessionOffsetsRef : PropertyReference1Impl(
    Session::class.java, "offsets", "getOffsets()Ljava/util/List;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as Session).offsets
}
