package com.talmetro.carv.proto.carv_v3

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Describes one entry of the feedback_count map: int32 key 1, int32 value 2.
 */
internal object FeedbackCountEntryDescriptor : () -> MessageDescriptor<Session.FeedbackCountEntry> {
    override fun invoke(): MessageDescriptor<Session.FeedbackCountEntry> {
        val fieldsList = ArrayList<FieldDescriptor<Session.FeedbackCountEntry, *>>(2)
        fieldsList += FieldDescriptor(
            messageDescriptor = Session.FeedbackCountEntry.Companion::descriptor,
            name = "key",
            number = 1,
            type = FieldDescriptor.Type.Primitive.Int32(),
            jsonName = "key",
            value = Session.FeedbackCountEntry::key
        )
        fieldsList += FieldDescriptor(
            messageDescriptor = Session.FeedbackCountEntry.Companion::descriptor,
            name = "value",
            number = 2,
            type = FieldDescriptor.Type.Primitive.Int32(),
            jsonName = "value",
            value = Session.FeedbackCountEntry::value
        )
        return MessageDescriptor(
            messageClass = Session.FeedbackCountEntry::class,
            messageCompanion = Session.FeedbackCountEntry.Companion,
            fields = fieldsList
        )
    }
}
