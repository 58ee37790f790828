/*
 * Unbound reference to Turn.midSectionStart, a Double; get casts the receiver, rejecting any
 * receiver that is not a Turn.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.PropertyReference1Impl

internal object MidSectionStartRef : PropertyReference1Impl(Turn::class.java, "midSectionStart", "getMidSectionStart()D", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Turn).midSectionStart

}
