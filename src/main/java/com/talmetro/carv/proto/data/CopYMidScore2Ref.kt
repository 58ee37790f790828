/*
 * Unbound reference to the Double copYMidScore2 on Turn; get casts its argument, so a non-Turn
 * receiver throws ClassCastException.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.PropertyReference1Impl

internal object CopYMidScore2Ref : PropertyReference1Impl(Turn::class.java, "copYMidScore2", "getCopYMidScore2()D", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Turn).copYMidScore2

}
