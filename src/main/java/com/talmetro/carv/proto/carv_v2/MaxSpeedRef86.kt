/*
 * Property reference returning the boxed double maxSpeed of a target cast to Turn.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.jvm.internal.PropertyReference1Impl

internal object MaxSpeedRef86 : PropertyReference1Impl(Turn::class.java, "maxSpeed", "getMaxSpeed()D", 0) { override fun get(target: Any?): Any? = (target as Turn).maxSpeed }
