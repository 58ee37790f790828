/*
 * Singleton reference that reads yawCorrScore from the Run passed to get.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.jvm.internal.PropertyReference1Impl

internal object YawCorrScoreRef : PropertyReference1Impl(com.talmetro.carv.proto.carv_v2.Run::class.java, "yawCorrScore", "getYawCorrScore()D", 0) {
    /**
     * A non-Run receiver throws ClassCastException during the cast.
     */
    override fun get(receiver: Any?): Any? = (receiver as com.talmetro.carv.proto.carv_v2.Run).yawCorrScore
}
