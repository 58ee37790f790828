/*
 * Unbound property reference to Turn.unitOutsideInsideRatio, a Double; get casts its receiver, so
 * a non-Turn argument throws ClassCastException.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.PropertyReference1Impl

internal object UnitOutsideInsideRatioRef : PropertyReference1Impl(Turn::class.java, "unitOutsideInsideRatio", "getUnitOutsideInsideRatio()D", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Turn).unitOutsideInsideRatio

}
