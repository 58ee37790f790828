/*
 * Property reference whose get casts its target to Turn and returns forceInsideOutsideRatioStart,
 * a double per the JVM signature, boxed.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.jvm.internal.PropertyReference1Impl

internal object ForceInsideOutsideRatioStartRef92 : PropertyReference1Impl(Turn::class.java, "forceInsideOutsideRatioStart", "getForceInsideOutsideRatioStart()D", 0) { override fun get(target: Any?): Any? = (target as Turn).forceInsideOutsideRatioStart }
