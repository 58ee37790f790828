/*
 * A bound zero-argument reference to the descriptor of Technique.Edging19's companion; get throws
 * unless the stored receiver is that companion object.
 */
package com.talmetro.carv.proto.carv_v3

import kotlin.jvm.internal.PropertyReference0Impl

internal class Edging19RollCorrAvgOwner(receiver: Any?) : PropertyReference0Impl(
    receiver,
    Technique.Edging19.Companion::class.java,
    "descriptor",
    "getDescriptor()Lpbandk/MessageDescriptor;",
    0
) {
    override fun get() = (receiver as Technique.Edging19.Companion).descriptor
}
