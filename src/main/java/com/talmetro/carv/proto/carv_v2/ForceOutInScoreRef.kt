/*
 * Unbound reference that reads forceOutInScore from the Run argument.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.jvm.internal.PropertyReference1Impl

internal object ForceOutInScoreRef : PropertyReference1Impl(com.talmetro.carv.proto.carv_v2.Run::class.java, "forceOutInScore", "getForceOutInScore()D", 0) {
    /**
     * A non-Run receiver throws ClassCastException here.
     */
    override fun get(receiver: Any?): Any? = (receiver as com.talmetro.carv.proto.carv_v2.Run).forceOutInScore
}
