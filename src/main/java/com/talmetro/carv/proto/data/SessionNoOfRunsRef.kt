/*
 * Unbound reference to Session.noOfRuns, an int; get casts its argument to Session, so any other
 * receiver throws.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.PropertyReference1Impl

internal object SessionNoOfRunsRef : PropertyReference1Impl(Session::class.java,
    "noOfRuns", "getNoOfRuns()I", 0) {
  public override fun `get`(receiver: Any?): Any? =   (receiver as Session).noOfRuns
}
