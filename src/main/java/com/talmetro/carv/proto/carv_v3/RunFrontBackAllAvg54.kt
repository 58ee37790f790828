/*
 * Unbound reference to Run.frontBackAllAvg; the receiver arrives at get(), and a non-Run receiver
 * fails the cast.
 */
package com.talmetro.carv.proto.carv_v3

import kotlin.jvm.internal.PropertyReference1Impl

internal object RunFrontBackAllAvg54 : PropertyReference1Impl(Run::class.java, "frontBackAllAvg", "getFrontBackAllAvg()D", 0) {
    override fun get(receiver: Any?): Any = (receiver as Run).frontBackAllAvg
}
