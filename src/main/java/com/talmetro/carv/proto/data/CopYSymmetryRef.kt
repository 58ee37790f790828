/*
 * Reads copYSymmetry, a Double, from the Turn passed to get, which casts the receiver before
 * reading.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.PropertyReference1Impl

internal object CopYSymmetryRef : PropertyReference1Impl(Turn::class.java, "copYSymmetry", "getCopYSymmetry()D", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Turn).copYSymmetry

}
