/*
 * Property reference returning the boxed double gforceMax of a target cast to Turn.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.jvm.internal.PropertyReference1Impl

internal object GforceMaxRef88 : PropertyReference1Impl(Turn::class.java, "gforceMax", "getGforceMax()D", 0) { override fun get(target: Any?): Any? = (target as Turn).gforceMax }
