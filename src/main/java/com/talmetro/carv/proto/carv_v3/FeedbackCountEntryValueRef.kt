/*
 * Implements an unbound reference to FeedbackCountEntry.value, so get reads the nullable Int value
 * from whichever entry it is passed.
 */
package com.talmetro.carv.proto.carv_v3

import kotlin.jvm.internal.PropertyReference1Impl

internal object FeedbackCountEntryValueRef : PropertyReference1Impl(Session.FeedbackCountEntry::class.java, "value", "getValue()Ljava/lang/Integer;", 0) {
    /**
     * Passing anything but a FeedbackCountEntry throws ClassCastException.
     */
    override fun get(receiver: Any?): Int? =
        (receiver as Session.FeedbackCountEntry).value
}
