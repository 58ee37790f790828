/*
 * Reads descriptor from the Run.Companion receiver passed to the constructor; any other receiver
 * makes get() throw ClassCastException.
 */
package com.talmetro.carv.proto.carv_v3

import kotlin.jvm.internal.PropertyReference0Impl

internal class RunCompanionDescriptor47(receiver: Any) : PropertyReference0Impl(receiver, Run.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) {
    override fun get(): Any = (this.receiver as Run.Companion).descriptor
}
