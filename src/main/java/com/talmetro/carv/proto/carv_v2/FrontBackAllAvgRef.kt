/*
 * Singleton reference that reads frontBackAllAvg from any Run given to get.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.jvm.internal.PropertyReference1Impl

internal object FrontBackAllAvgRef : PropertyReference1Impl(com.talmetro.carv.proto.carv_v2.Run::class.java, "frontBackAllAvg", "getFrontBackAllAvg()D", 0) {
    /**
     * Returns the Double boxed, as the reference API requires.
     */
    override fun get(receiver: Any?): Any? = (receiver as com.talmetro.carv.proto.carv_v2.Run).frontBackAllAvg
}
