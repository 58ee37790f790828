/*
 * Unbound reference to Run.yawCorrScore; get() returns the Double, boxed, for the Run passed in.
 */
package com.talmetro.carv.proto.carv_v3

import kotlin.jvm.internal.PropertyReference1Impl

internal object RunYawCorrScore48 : PropertyReference1Impl(Run::class.java, "yawCorrScore", "getYawCorrScore()D", 0) {
    override fun get(receiver: Any?): Any = (receiver as Run).yawCorrScore
}
