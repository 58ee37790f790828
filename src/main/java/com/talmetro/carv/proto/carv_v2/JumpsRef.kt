/*
 * Unbound reference that returns the jumps list of the Run passed to get.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.jvm.internal.PropertyReference1Impl

internal object JumpsRef : PropertyReference1Impl(com.talmetro.carv.proto.carv_v2.Run::class.java, "jumps", "getJumps()Ljava/util/List;", 0) {
    /**
     * A receiver of any other type throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as com.talmetro.carv.proto.carv_v2.Run).jumps
}
