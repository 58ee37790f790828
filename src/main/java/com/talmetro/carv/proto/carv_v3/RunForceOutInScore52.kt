/*
 * Unbound reference to Run.forceOutInScore; get() takes any Run and returns its Double boxed as
 * Any.
 */
package com.talmetro.carv.proto.carv_v3

import kotlin.jvm.internal.PropertyReference1Impl

internal object RunForceOutInScore52 : PropertyReference1Impl(Run::class.java, "forceOutInScore", "getForceOutInScore()D", 0) {
    override fun get(receiver: Any?): Any = (receiver as Run).forceOutInScore
}
