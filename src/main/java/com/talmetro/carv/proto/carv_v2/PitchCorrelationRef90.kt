/*
 * Property reference whose get casts its target to Turn and returns pitchCorrelation, a double,
 * boxed.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.jvm.internal.PropertyReference1Impl

internal object PitchCorrelationRef90 : PropertyReference1Impl(Turn::class.java, "pitchCorrelation", "getPitchCorrelation()D", 0) { override fun get(target: Any?): Any? = (target as Turn).pitchCorrelation }
