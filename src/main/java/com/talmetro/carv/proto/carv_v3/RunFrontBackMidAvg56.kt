/*
 * Unbound reference to Run.frontBackMidAvg; get() returns the Double for the Run passed in, boxed
 * as Any.
 */
package com.talmetro.carv.proto.carv_v3

import kotlin.jvm.internal.PropertyReference1Impl

internal object RunFrontBackMidAvg56 : PropertyReference1Impl(Run::class.java, "frontBackMidAvg", "getFrontBackMidAvg()D", 0) {
    override fun get(receiver: Any?): Any = (receiver as Run).frontBackMidAvg
}
