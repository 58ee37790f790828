/*
 * Bound property reference: each get casts the stored receiver to Turn.Companion and returns its
 * pbandk MessageDescriptor.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.jvm.internal.PropertyReference0Impl

internal class DescriptorRef85(receiver: Any?) : PropertyReference0Impl(receiver, Turn.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) { override fun get(): Any? = (receiver as Turn.Companion).descriptor }
