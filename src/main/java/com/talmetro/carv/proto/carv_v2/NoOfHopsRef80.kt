/*
 * Property reference reading the Int noOfHops of a Turn target; other targets fail the cast.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.jvm.internal.PropertyReference1Impl

internal object NoOfHopsRef80 : PropertyReference1Impl(Turn::class.java, "noOfHops", "getNoOfHops()I", 0) { override fun get(target: Any?): Any? = (target as Turn).noOfHops }
