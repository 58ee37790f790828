/*
 * Property reference whose get casts its target to Turn and returns midSectionStart, boxed as
 * Double.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.jvm.internal.PropertyReference1Impl

internal object MidSectionStartRef8 : PropertyReference1Impl(Turn::class.java, "midSectionStart", "getMidSectionStart()D", 0) { override fun get(target: Any?): Any? = (target as Turn).midSectionStart }
