/*
 * Reads rollSymmetry, a Double, from the receiver given to get, which is cast to Turn first.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.PropertyReference1Impl

internal object RollSymmetryRef : PropertyReference1Impl(Turn::class.java, "rollSymmetry", "getRollSymmetry()D", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Turn).rollSymmetry

}
