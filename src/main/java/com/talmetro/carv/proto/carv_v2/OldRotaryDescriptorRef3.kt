/*
 * Bound property reference whose get returns the descriptor of the OldRotary companion passed in
 * as receiver. Any other receiver fails the cast with ClassCastException.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.jvm.internal.PropertyReference0Impl

internal class OldRotaryDescriptorRef3(receiver: Any?) : PropertyReference0Impl(receiver, Technique.OldRotary.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) {
    override fun get() = (receiver as Technique.OldRotary.Companion).descriptor
}
