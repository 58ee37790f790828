/*
 * Unbound reference to Turn.yawSymmetry, a Double; get casts its argument to Turn before reading
 * the value.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.PropertyReference1Impl

internal object YawSymmetryRef : PropertyReference1Impl(Turn::class.java, "yawSymmetry", "getYawSymmetry()D", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Turn).yawSymmetry

}
