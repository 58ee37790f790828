/*
 * Implements the same bound descriptor reference on the FeedbackCountEntry companion, with get
 * returning that companion's descriptor.
 */
package com.talmetro.carv.proto.carv_v3

import kotlin.jvm.internal.PropertyReference0Impl

/** Bound reference to the descriptor of [Session.FeedbackCountEntry]'s companion. */
internal class FeedbackCountEntryDescriptorRef2(receiver: Any?) :
    PropertyReference0Impl(receiver, Session.FeedbackCountEntry.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) {
    /**
     * Works only when the bound receiver is the companion object; any other receiver fails the
     * cast with ClassCastException.
     */
    override fun get(): Any? =
        (boundReceiver as Session.FeedbackCountEntry.Companion).descriptor
}
