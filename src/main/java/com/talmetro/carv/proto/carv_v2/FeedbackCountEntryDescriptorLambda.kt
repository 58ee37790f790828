/*
 * Builds the pbandk MessageDescriptor for FeedbackCountEntry, a message with an int32 key and an
 * int32 value. Numbers 1 and 2 are the layout protobuf uses for each map entry, which matches the
 * int32-to-int32 feedback_count map declared in Session.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Each invoke builds a fresh descriptor and field list.
 */
internal object FeedbackCountEntryDescriptorLambda : Function0<MessageDescriptor<Session.FeedbackCountEntry>> {
    override fun invoke(): MessageDescriptor<Session.FeedbackCountEntry> = MessageDescriptor(
        messageClass = Session.FeedbackCountEntry::class,
        messageCompanion = Session.FeedbackCountEntry.Companion,
        fields = buildList<FieldDescriptor<Session.FeedbackCountEntry, *>> {
            // The key must be number 1, or map pairs would not decode into this entry.
            add(
                FieldDescriptor(
                    messageDescriptor = Session.FeedbackCountEntry.Companion::descriptor,
                    name = "key", number = 1,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "key",
                    value = Session.FeedbackCountEntry::key
                )
            )
            // The value must be number 2 for the same reason.
            add(
                FieldDescriptor(
                    messageDescriptor = Session.FeedbackCountEntry.Companion::descriptor,
                    name = "value", number = 2,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "value",
                    value = Session.FeedbackCountEntry::value
                )
            )
        }
    )
}
