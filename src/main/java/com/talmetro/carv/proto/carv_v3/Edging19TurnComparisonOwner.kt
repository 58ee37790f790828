/*
 * A bound zero-argument reference to Technique.Edging19's companion descriptor; get casts the
 * stored receiver, so anything but that companion throws.
 */
package com.talmetro.carv.proto.carv_v3

import kotlin.jvm.internal.PropertyReference0Impl

internal class Edging19TurnComparisonOwner(receiver: Any?) : PropertyReference0Impl(
    receiver,
    Technique.Edging19.Companion::class.java,
    "descriptor",
    "getDescriptor()Lpbandk/MessageDescriptor;",
    0
) {
    override fun get() = (receiver as Technique.Edging19.Companion).descriptor
}
