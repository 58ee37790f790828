/*
 * Returns the Double yawDot from the receiver passed to get, after casting it to Turn.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.PropertyReference1Impl

internal object YawDotRef : PropertyReference1Impl(Turn::class.java, "yawDot", "getYawDot()D", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Turn).yawDot

}
