/*
 * Defines a pbandk protobuf message carrying an optional Challenge, an optional NamedMetric and a
 * boolean flag, plus any unknown fields kept from decoding. Decoding goes from the companion's
 * decodeWith to decodeWithImpl, and merging from plus to protoMergeImpl. The companion descriptor
 * maps field numbers 1 to 3 to their properties and JSON names for encoding.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class ChallengeLiveCard(
    val info: Challenge? = null,
    val score: NamedMetric? = null,
    val `new`: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : pbandk.Message {
    override val descriptor: MessageDescriptor<ChallengeLiveCard>
        get() = Companion.descriptor
    override fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    /**
     * Computed on first access and then cached, which holds because the data class properties
     * cannot change.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<ChallengeLiveCard> {
        /**
         * All defaults: both messages null and the flag false.
         */
        val defaultInstance by lazy { ChallengeLiveCard() }
        override fun decodeWith(u: MessageDecoder) = ChallengeLiveCard.decodeWithImpl(u)

        /**
         * Built lazily because each field refers back through the property reference
         * this::descriptor rather than a finished descriptor value.
         */
        override val descriptor: MessageDescriptor<ChallengeLiveCard> by lazy {
            MessageDescriptor(
                messageClass = ChallengeLiveCard::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "info",
                        number = 1,
                        type = FieldDescriptor.Type.Message(Challenge),
                        value = ChallengeLiveCard::info,
                        jsonName = "info"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "score",
                        number = 2,
                        type = FieldDescriptor.Type.Message(NamedMetric),
                        value = ChallengeLiveCard::score,
                        jsonName = "score"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "new",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        value = ChallengeLiveCard::`new`,
                        jsonName = "new"
                    )
                )
            )
        }
    }
}
