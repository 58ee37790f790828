/*
 * Unbound reference reading Session.noOfRuns (an Int); a non-Session receiver throws
 * ClassCastException.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.jvm.internal.PropertyReference1Impl

private object SessionNoOfRunsRef : PropertyReference1Impl(
    Session::class.java, "noOfRuns", "getNoOfRuns()I", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as Session).noOfRuns
}
