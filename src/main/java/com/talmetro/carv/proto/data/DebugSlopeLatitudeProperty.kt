package com.talmetro.carv.proto.data

// Bound reference to DebugSlope's message descriptor, used by the "latitude" field.
private class DebugSlopeLatitudeProperty(owner: Any?) : kotlin.jvm.internal.PropertyReference0Impl(
    owner,
    Run.DebugSlope.Companion::class.java,
    "descriptor",
    "getDescriptor()Lpbandk/MessageDescriptor;",
    0
) {
    /**
     * The receiver must be DebugSlope's Companion; the cast fails for any other owner object.
     */
    override fun get(): Any? = (receiver as Run.DebugSlope.Companion).descriptor
}
