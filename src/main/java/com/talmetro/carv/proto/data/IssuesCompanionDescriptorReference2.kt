/*
 * Bound reference to Issues.Companion.descriptor whose get casts the receiver passed at
 * construction to Issues.Companion, so any other receiver throws on the cast.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.PropertyReference0Impl

internal class IssuesCompanionDescriptorReference2(receiver: Any?) : PropertyReference0Impl(receiver, Issues.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) {
    override fun get(): Any = (receiver as Issues.Companion).descriptor
}
