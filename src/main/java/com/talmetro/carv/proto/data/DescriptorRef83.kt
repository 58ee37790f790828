/*
 * Bound reference to Turn.Companion.descriptor whose get casts the stored receiver and returns the
 * descriptor, which is a pbandk MessageDescriptor.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.PropertyReference0Impl

internal class DescriptorRef83(receiver: Any?) : PropertyReference0Impl(receiver, Turn.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) {
    override fun get(): Any? = (this.receiver as Turn.Companion).descriptor

}
