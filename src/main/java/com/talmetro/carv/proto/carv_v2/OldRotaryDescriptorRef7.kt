/*
 * Bound reference to the OldRotary companion's descriptor. Get casts the captured receiver, so a
 * receiver of another type throws ClassCastException when read.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.jvm.internal.PropertyReference0Impl

internal class OldRotaryDescriptorRef7(receiver: Any?) : PropertyReference0Impl(receiver, Technique.OldRotary.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) {
    override fun get() = (receiver as Technique.OldRotary.Companion).descriptor
}
