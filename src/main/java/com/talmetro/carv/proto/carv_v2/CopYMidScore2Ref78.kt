/*
 * Property reference whose get casts its target to Turn and returns that turn's double
 * copYMidScore2, boxed.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.jvm.internal.PropertyReference1Impl

internal object CopYMidScore2Ref78 : PropertyReference1Impl(Turn::class.java, "copYMidScore2", "getCopYMidScore2()D", 0) { override fun get(target: Any?): Any? = (target as Turn).copYMidScore2 }
