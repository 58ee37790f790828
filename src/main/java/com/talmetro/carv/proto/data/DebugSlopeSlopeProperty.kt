package com.talmetro.carv.proto.data

// Bound reference to DebugSlope's message descriptor, used by the "slope" field.
private class DebugSlopeSlopeProperty(owner: Any?) : kotlin.jvm.internal.PropertyReference0Impl(
    owner,
    Run.DebugSlope.Companion::class.java,
    "descriptor",
    "getDescriptor()Lpbandk/MessageDescriptor;",
    0
) {
    /**
     * Any owner other than the DebugSlope Companion makes this cast throw ClassCastException at
     * call time.
     */
    override fun get(): Any? = (receiver as Run.DebugSlope.Companion).descriptor
}
