package com.talmetro.carv.proto.data

// Bound reference to DebugSlope's message descriptor, used by the "longitude" field.
private class DebugSlopeLongitudeProperty(owner: Any?) : kotlin.jvm.internal.PropertyReference0Impl(
    owner,
    Run.DebugSlope.Companion::class.java,
    "descriptor",
    "getDescriptor()Lpbandk/MessageDescriptor;",
    0
) {
    /**
     * The owner passed at construction is the receiver cast here; only the Companion works.
     */
    override fun get(): Any? = (receiver as Run.DebugSlope.Companion).descriptor
}
