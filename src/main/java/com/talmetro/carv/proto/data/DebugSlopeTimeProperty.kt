package com.talmetro.carv.proto.data

// Bound reference to DebugSlope's message descriptor, used by the "time" field.
private class DebugSlopeTimeProperty(owner: Any?) : kotlin.jvm.internal.PropertyReference0Impl(
    owner,
    Run.DebugSlope.Companion::class.java,
    "descriptor",
    "getDescriptor()Lpbandk/MessageDescriptor;",
    0
) {
    /**
     * The receiver is the bound owner, so any owner other than the Companion throws
     * ClassCastException.
     */
    override fun get(): Any? = (receiver as Run.DebugSlope.Companion).descriptor
}
