/*
 * Returns a new all-defaults FeedbackCountEntry on every invocation.
 */
package com.talmetro.carv.proto.carv_v2

internal object FeedbackCountEntryDefaultInstanceLambda : Function0<Session.FeedbackCountEntry> {
    override fun invoke(): Session.FeedbackCountEntry = Session.FeedbackCountEntry()
}
