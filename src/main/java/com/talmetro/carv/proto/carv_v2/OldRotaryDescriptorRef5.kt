/*
 * Holds a receiver and reads the descriptor property from it after casting it to the OldRotary
 * companion. It is named by its JVM getter signature.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.jvm.internal.PropertyReference0Impl

internal class OldRotaryDescriptorRef5(receiver: Any?) : PropertyReference0Impl(receiver, Technique.OldRotary.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) {
    override fun get() = (receiver as Technique.OldRotary.Companion).descriptor
}
