/*
 * Holds a receiver at construction and on get casts it to Turn.Companion, returning that
 * companion's descriptor property.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.PropertyReference0Impl

internal class DescriptorRef81(receiver: Any?) : PropertyReference0Impl(receiver, Turn.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) {
    override fun get(): Any? = (this.receiver as Turn.Companion).descriptor

}
