/*
 * Unbound reference that returns forceSymmetry, a Double, from the Turn passed to get as its
 * receiver.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.PropertyReference1Impl

internal object ForceSymmetryRef : PropertyReference1Impl(Turn::class.java, "forceSymmetry", "getForceSymmetry()D", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Turn).forceSymmetry

}
