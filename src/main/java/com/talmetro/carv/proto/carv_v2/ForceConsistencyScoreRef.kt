/*
 * Unbound property reference that reads forceConsistencyScore from whichever Run is passed to get.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.jvm.internal.PropertyReference1Impl

internal object ForceConsistencyScoreRef : PropertyReference1Impl(com.talmetro.carv.proto.carv_v2.Run::class.java, "forceConsistencyScore", "getForceConsistencyScore()D", 0) {
    /**
     * The Double result comes back boxed as Any.
     */
    override fun get(receiver: Any?): Any? = (receiver as com.talmetro.carv.proto.carv_v2.Run).forceConsistencyScore
}
