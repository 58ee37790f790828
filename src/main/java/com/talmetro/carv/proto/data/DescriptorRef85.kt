/*
 * Bound property reference: the constructor stores the receiver, and get casts it to
 * Turn.Companion and reads descriptor.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.PropertyReference0Impl

internal class DescriptorRef85(receiver: Any?) : PropertyReference0Impl(receiver, Turn.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) {
    override fun get(): Any? = (this.receiver as Turn.Companion).descriptor

}
