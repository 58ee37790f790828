/*
 * Unbound reference to forceOutsideInsideRatioMed, a Double on Turn; get casts its receiver, so a
 * non-Turn argument throws ClassCastException.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.PropertyReference1Impl

internal object ForceOutsideInsideRatioMedRef : PropertyReference1Impl(Turn::class.java, "forceOutsideInsideRatioMed", "getForceOutsideInsideRatioMed()D", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Turn).forceOutsideInsideRatioMed

}
