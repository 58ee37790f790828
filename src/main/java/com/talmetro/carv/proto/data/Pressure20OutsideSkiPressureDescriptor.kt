/*
 * A property reference bound to the Pressure20 companion that returns its descriptor, and the
 * outside_ski_pressure field uses it to reach its message.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.PropertyReference0Impl

internal class Pressure20OutsideSkiPressureDescriptor(receiver: Any) :
    PropertyReference0Impl(receiver, Technique.Pressure20.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) {
    override fun get(): Any? = (receiver as Technique.Pressure20.Companion).descriptor
}
