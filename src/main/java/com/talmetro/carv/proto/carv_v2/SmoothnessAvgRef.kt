/*
 * Singleton reference that reads smoothnessAvg from whichever Run is supplied.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.jvm.internal.PropertyReference1Impl

internal object SmoothnessAvgRef : PropertyReference1Impl(com.talmetro.carv.proto.carv_v2.Run::class.java, "smoothnessAvg", "getSmoothnessAvg()D", 0) {
    /**
     * Returns the Double boxed as Any.
     */
    override fun get(receiver: Any?): Any? = (receiver as com.talmetro.carv.proto.carv_v2.Run).smoothnessAvg
}
