/*
 * Supplies a new, default-constructed Session.FeedbackCountEntry every time it is invoked.
 */
package com.talmetro.carv.proto.carv_v3

internal object FeedbackCountEntryDefaultInstance : () -> Session.FeedbackCountEntry {
    override fun invoke(): Session.FeedbackCountEntry = Session.FeedbackCountEntry()
}
