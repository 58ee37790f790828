/*
 * Bound reference to Turn.Companion.descriptor; a receiver that is not Turn.Companion makes get
 * throw ClassCastException.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.jvm.internal.PropertyReference0Impl

internal class DescriptorRef79(receiver: Any?) : PropertyReference0Impl(receiver, Turn.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) { override fun get(): Any? = (receiver as Turn.Companion).descriptor }
