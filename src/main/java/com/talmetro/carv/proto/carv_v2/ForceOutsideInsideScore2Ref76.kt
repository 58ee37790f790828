/*
 * Property reference whose get casts its target to Turn and returns the boxed double
 * forceOutsideInsideScore2 of that turn.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.jvm.internal.PropertyReference1Impl

internal object ForceOutsideInsideScore2Ref76 : PropertyReference1Impl(Turn::class.java, "forceOutsideInsideScore2", "getForceOutsideInsideScore2()D", 0) { override fun get(target: Any?): Any? = (target as Turn).forceOutsideInsideScore2 }
