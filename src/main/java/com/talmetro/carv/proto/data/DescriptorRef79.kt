/*
 * Bound reference to the descriptor of Turn.Companion; get casts the stored receiver each time, so
 * a wrong receiver fails only on read.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.PropertyReference0Impl

internal class DescriptorRef79(receiver: Any?) : PropertyReference0Impl(receiver, Turn.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) {
    override fun get(): Any? = (this.receiver as Turn.Companion).descriptor

}
