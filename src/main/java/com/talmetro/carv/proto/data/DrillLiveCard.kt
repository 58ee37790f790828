/*
 * Defines a pbandk protobuf message with an optional Drill, an optional Score and a tip string,
 * and keeps the unknown fields found during decoding. The companion builds the descriptor that
 * maps field numbers 1 to 3 to these properties, while decoding and merging are handed to
 * decodeWithImpl and protoMergeImpl.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class DrillLiveCard(
    val info: Drill? = null,
    val score: Score? = null,
    val tip: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override val descriptor get() = DrillLiveCard.descriptor

    companion object : Message.Companion<DrillLiveCard> {
        override fun decodeWith(u: MessageDecoder) = DrillLiveCard.decodeWithImpl(u)

        val defaultInstance by lazy { DrillLiveCard() }

        /**
         * Built lazily on first use; each false marks the field as not belonging to a oneof.
         */
        override val descriptor: MessageDescriptor<DrillLiveCard> by lazy {
            MessageDescriptor(
                messageClass = DrillLiveCard::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(DrillLiveCard.Companion::descriptor, "info", 1, FieldDescriptor.Type.Message(Drill), DrillLiveCard::info, false, "info"),
                    FieldDescriptor(DrillLiveCard.Companion::descriptor, "score", 2, FieldDescriptor.Type.Message(Score), DrillLiveCard::score, false, "score"),
                    FieldDescriptor(DrillLiveCard.Companion::descriptor, "tip", 3, FieldDescriptor.Type.Primitive.String(), DrillLiveCard::tip, false, "tip")
                )
            )
        }
    }
    /**
     * Merging takes its values from other through protoMergeImpl.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    /**
     * Computed once per instance, since every property is a val.
     */
    override val protoSize by lazy { super.protoSize }
}
