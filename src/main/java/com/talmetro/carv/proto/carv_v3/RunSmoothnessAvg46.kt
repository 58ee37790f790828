/*
 * Unbound reference to Run.smoothnessAvg; get() boxes the Double for the Run passed at call time.
 */
package com.talmetro.carv.proto.carv_v3

import kotlin.jvm.internal.PropertyReference1Impl

internal object RunSmoothnessAvg46 : PropertyReference1Impl(Run::class.java, "smoothnessAvg", "getSmoothnessAvg()D", 0) {
    override fun get(receiver: Any?): Any = (receiver as Run).smoothnessAvg
}
