/*
 * Unbound reference that returns the turnsOther list of the given Run.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.jvm.internal.PropertyReference1Impl

internal object TurnsOtherRef : PropertyReference1Impl(com.talmetro.carv.proto.carv_v2.Run::class.java, "turnsOther", "getTurnsOther()Ljava/util/List;", 0) {
    /**
     * Returns the list itself as Any, with no copy made here.
     */
    override fun get(receiver: Any?): Any? = (receiver as com.talmetro.carv.proto.carv_v2.Run).turnsOther
}
