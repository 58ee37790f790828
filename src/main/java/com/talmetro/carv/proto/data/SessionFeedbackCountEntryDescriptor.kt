/*
 * Describes one key/value entry of Session's feedback_count map to pbandk. The key is field 1 and
 * the value is field 2, both Int32, which is the standard protobuf layout for a map entry.
 */
package com.talmetro.carv.proto.data

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/** Builds the pbandk message descriptor for one entry of the feedback count map. */
internal object SessionFeedbackCountEntryDescriptor : () -> MessageDescriptor<Session.FeedbackCountEntry> {
    /**
     * Each entry encodes as a small nested message, and Int32 fields use varint wire type 0. For
     * example, key 3 with value 7 gives tag 8 followed by 3, then tag 16 followed by 7.
     */
    override fun invoke(): MessageDescriptor<Session.FeedbackCountEntry> =
        MessageDescriptor(
            messageClass = Session.FeedbackCountEntry::class,
            messageCompanion = Session.FeedbackCountEntry.Companion,
            fields = listOf(
                FieldDescriptor(
                    messageDescriptor = Session.FeedbackCountEntry.Companion::descriptor,
                    name = "key",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "key",
                    value = Session.FeedbackCountEntry::key
                ),
                FieldDescriptor(
                    messageDescriptor = Session.FeedbackCountEntry.Companion::descriptor,
                    name = "value",
                    number = 2,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "value",
                    value = Session.FeedbackCountEntry::value
                )
            )
        )
}
