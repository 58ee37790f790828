/*
 * Unbound property reference that reads copXSymmetry, a Double, from a Turn cast from the receiver
 * passed to get.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.PropertyReference1Impl

internal object CopXSymmetryRef : PropertyReference1Impl(Turn::class.java, "copXSymmetry", "getCopXSymmetry()D", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Turn).copXSymmetry

}
