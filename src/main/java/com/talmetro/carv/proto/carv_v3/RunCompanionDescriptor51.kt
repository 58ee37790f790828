/*
 * Bound property reference that returns Run.Companion's descriptor; a constructor receiver other
 * than Run.Companion makes get() throw.
 */
package com.talmetro.carv.proto.carv_v3

import kotlin.jvm.internal.PropertyReference0Impl

internal class RunCompanionDescriptor51(receiver: Any) : PropertyReference0Impl(receiver, Run.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) {
    override fun get(): Any = (this.receiver as Run.Companion).descriptor
}
