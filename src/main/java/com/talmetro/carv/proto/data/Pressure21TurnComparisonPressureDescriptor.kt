/*
 * A property reference bound to the Pressure21 companion that returns its descriptor, and
 * turn_comparison_pressure uses it to reach its message.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.PropertyReference0Impl

internal class Pressure21TurnComparisonPressureDescriptor(receiver: Any) :
    PropertyReference0Impl(receiver, Technique.Pressure21.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) {
    override fun get(): Any? = (receiver as Technique.Pressure21.Companion).descriptor
}
