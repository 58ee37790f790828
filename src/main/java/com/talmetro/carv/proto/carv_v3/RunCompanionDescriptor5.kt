/*
 * Bound reference to Run.Companion's descriptor property; the receiver is set once in the
 * constructor and cast on each get().
 */
package com.talmetro.carv.proto.carv_v3

import kotlin.jvm.internal.PropertyReference0Impl

internal class RunCompanionDescriptor5(receiver: Any) : PropertyReference0Impl(receiver, Run.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) {
    override fun get(): Any = (this.receiver as Run.Companion).descriptor
}
