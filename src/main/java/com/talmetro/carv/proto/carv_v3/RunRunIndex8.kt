/*
 * Unbound reference to Run.runIndex; get() returns the Int, boxed, for the Run given.
 */
package com.talmetro.carv.proto.carv_v3

import kotlin.jvm.internal.PropertyReference1Impl

internal object RunRunIndex8 : PropertyReference1Impl(Run::class.java, "runIndex", "getRunIndex()I", 0) {
    override fun get(receiver: Any?): Any = (receiver as Run).runIndex
}
