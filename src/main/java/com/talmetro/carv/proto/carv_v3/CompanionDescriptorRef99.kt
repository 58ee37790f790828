/*
 * Reads the pbandk descriptor from one stored Metrics.Companion receiver through a
 * property-reference object.
 */
package com.talmetro.carv.proto.carv_v3

import kotlin.jvm.internal.PropertyReference0Impl

// Bound property reference to Metrics.Companion::descriptor
internal class CompanionDescriptorRef99(receiver: Any?): PropertyReference0Impl(receiver, Metrics.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) {
    /**
     * The receiver is fixed at construction, and the cast throws ClassCastException if it is not
     * Metrics.Companion.
     */
    override fun get(): Any? = (receiver as Metrics.Companion).descriptor
}
