/*
 * Unbound reference to Session.noOfValidRuns, an int; get casts its argument to Session, so any
 * other receiver throws.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.PropertyReference1Impl

internal object SessionNoOfValidRunsRef : PropertyReference1Impl(Session::class.java,
    "noOfValidRuns", "getNoOfValidRuns()I", 0) {
  public override fun `get`(receiver: Any?): Any? =   (receiver as Session).noOfValidRuns
}
