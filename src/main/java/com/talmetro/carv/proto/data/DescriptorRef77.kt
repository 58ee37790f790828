/*
 * Bound property reference to Turn.Companion.descriptor; the receiver given at construction is
 * cast to Turn.Companion on every get call.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.PropertyReference0Impl

internal class DescriptorRef77(receiver: Any?) : PropertyReference0Impl(receiver, Turn.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) {
    override fun get(): Any? = (this.receiver as Turn.Companion).descriptor

}
