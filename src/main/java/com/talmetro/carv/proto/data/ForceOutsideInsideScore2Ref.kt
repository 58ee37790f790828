/*
 * Reads the Double forceOutsideInsideScore2 from the receiver passed to get, after casting that
 * receiver to Turn.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.PropertyReference1Impl

internal object ForceOutsideInsideScore2Ref : PropertyReference1Impl(Turn::class.java, "forceOutsideInsideScore2", "getForceOutsideInsideScore2()D", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Turn).forceOutsideInsideScore2

}
