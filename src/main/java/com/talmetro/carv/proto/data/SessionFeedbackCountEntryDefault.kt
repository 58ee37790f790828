/*
 * Supplies a new feedback count map entry with every field left at its default.
 */
package com.talmetro.carv.proto.data

internal object SessionFeedbackCountEntryDefault : () -> Session.FeedbackCountEntry {
    override fun invoke(): Session.FeedbackCountEntry = Session.FeedbackCountEntry()
}
