/*
 * Bound reference to the descriptor property of an OldRotary companion. Its get casts the stored
 * receiver to that companion and returns the descriptor.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.jvm.internal.PropertyReference0Impl

internal class OldRotaryDescriptorRef1(receiver: Any?) : PropertyReference0Impl(receiver, Technique.OldRotary.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) {
    override fun get() = (receiver as Technique.OldRotary.Companion).descriptor
}
