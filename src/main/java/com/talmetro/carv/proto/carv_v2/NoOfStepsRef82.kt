/*
 * Property reference reading the Int noOfSteps of a Turn target; other targets fail the cast.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.jvm.internal.PropertyReference1Impl

internal object NoOfStepsRef82 : PropertyReference1Impl(Turn::class.java, "noOfSteps", "getNoOfSteps()I", 0) { override fun get(target: Any?): Any? = (target as Turn).noOfSteps }
