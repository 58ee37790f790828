/*
 * Singleton reference that reads frontBackMidAvg from the Run argument.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.jvm.internal.PropertyReference1Impl

internal object FrontBackMidAvgRef : PropertyReference1Impl(com.talmetro.carv.proto.carv_v2.Run::class.java, "frontBackMidAvg", "getFrontBackMidAvg()D", 0) {
    /**
     * A receiver that is not a Run fails this cast.
     */
    override fun get(receiver: Any?): Any? = (receiver as com.talmetro.carv.proto.carv_v2.Run).frontBackMidAvg
}
