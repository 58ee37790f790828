/*
 * Bound property reference to Run.Companion's descriptor; get() casts the stored receiver, so any
 * other receiver type throws.
 */
package com.talmetro.carv.proto.carv_v3

import kotlin.jvm.internal.PropertyReference0Impl

internal class RunCompanionDescriptor43(receiver: Any) : PropertyReference0Impl(receiver, Run.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) {
    override fun get(): Any = (this.receiver as Run.Companion).descriptor
}
