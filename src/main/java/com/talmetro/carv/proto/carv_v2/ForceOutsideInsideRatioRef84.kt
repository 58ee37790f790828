/*
 * Property reference reading the double forceOutsideInsideRatio from a target; any target that is
 * not a Turn fails the cast.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.jvm.internal.PropertyReference1Impl

internal object ForceOutsideInsideRatioRef84 : PropertyReference1Impl(Turn::class.java, "forceOutsideInsideRatio", "getForceOutsideInsideRatio()D", 0) { override fun get(target: Any?): Any? = (target as Turn).forceOutsideInsideRatio }
