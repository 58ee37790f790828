/*
 * Unbound reference to Run.forceConsistencyScore; get() boxes the Double, and a null or non-Run
 * receiver fails the cast.
 */
package com.talmetro.carv.proto.carv_v3

import kotlin.jvm.internal.PropertyReference1Impl

internal object RunForceConsistencyScore50 : PropertyReference1Impl(Run::class.java, "forceConsistencyScore", "getForceConsistencyScore()D", 0) {
    override fun get(receiver: Any?): Any = (receiver as Run).forceConsistencyScore
}
