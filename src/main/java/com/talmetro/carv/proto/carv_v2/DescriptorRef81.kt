/*
 * Bound property reference: get casts the receiver to Turn.Companion and hands back its
 * descriptor, a pbandk MessageDescriptor.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.jvm.internal.PropertyReference0Impl

internal class DescriptorRef81(receiver: Any?) : PropertyReference0Impl(receiver, Turn.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) { override fun get(): Any? = (receiver as Turn.Companion).descriptor }
