/*
 * Implements an unbound reference to FeedbackCountEntry.key, so get reads the nullable Int key
 * from whichever entry it is given.
 */
package com.talmetro.carv.proto.carv_v3

import kotlin.jvm.internal.PropertyReference1Impl

internal object FeedbackCountEntryKeyRef : PropertyReference1Impl(Session.FeedbackCountEntry::class.java, "key", "getKey()Ljava/lang/Integer;", 0) {
    /**
     * Any receiver that is not a FeedbackCountEntry throws ClassCastException.
     */
    override fun get(receiver: Any?): Int? =
        (receiver as Session.FeedbackCountEntry).key
}
