/*
 * Bound reference to Turn.Companion.descriptor; get casts the receiver it was built with and
 * returns that MessageDescriptor.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.jvm.internal.PropertyReference0Impl

internal class DescriptorRef75(receiver: Any?) : PropertyReference0Impl(receiver, Turn.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) { override fun get(): Any? = (receiver as Turn.Companion).descriptor }
