/*
 * Bound property reference for Run.Companion.descriptor; get() needs the constructor's receiver to
 * be Run.Companion, or the cast fails.
 */
package com.talmetro.carv.proto.carv_v3

import kotlin.jvm.internal.PropertyReference0Impl

internal class RunCompanionDescriptor49(receiver: Any) : PropertyReference0Impl(receiver, Run.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) {
    override fun get(): Any = (this.receiver as Run.Companion).descriptor
}
