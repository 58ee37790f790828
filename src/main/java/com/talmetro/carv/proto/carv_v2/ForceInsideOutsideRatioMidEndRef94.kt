/*
 * Property reference whose get casts its target to Turn and returns forceInsideOutsideRatioMidEnd,
 * a double per the JVM signature, boxed.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.jvm.internal.PropertyReference1Impl

internal object ForceInsideOutsideRatioMidEndRef94 : PropertyReference1Impl(Turn::class.java, "forceInsideOutsideRatioMidEnd", "getForceInsideOutsideRatioMidEnd()D", 0) { override fun get(target: Any?): Any? = (target as Turn).forceInsideOutsideRatioMidEnd }
