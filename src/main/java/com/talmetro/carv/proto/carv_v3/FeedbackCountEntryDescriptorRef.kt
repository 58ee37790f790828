/*
 * Implements the bound property reference Session.FeedbackCountEntry.Companion::descriptor by
 * hand, so get returns the descriptor of the receiver it was constructed with.
 */
package com.talmetro.carv.proto.carv_v3

import kotlin.jvm.internal.PropertyReference0Impl

/** Bound reference to the descriptor of [Session.FeedbackCountEntry]'s companion. */
internal class FeedbackCountEntryDescriptorRef(receiver: Any?) :
    PropertyReference0Impl(receiver, Session.FeedbackCountEntry.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) {
    /**
     * The receiver must be the FeedbackCountEntry companion; any other object makes this cast
     * throw ClassCastException.
     */
    override fun get(): Any? =
        (boundReceiver as Session.FeedbackCountEntry.Companion).descriptor
}
