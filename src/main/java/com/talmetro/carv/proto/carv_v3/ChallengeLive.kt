/*
 * Defines a protobuf message, built on pbandk, that carries a current named metric, a list of
 * challenge scores and a best value. Its companion's descriptor maps these properties to field
 * numbers 1 to 3, and the decoding and merging methods delegate to the library's implementation
 * helpers.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.FieldDescriptor
import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class ChallengeLive(
    val current: NamedMetric? = null,
    val challenges: List<ChallengeLiveScore> = emptyList(),
    val best: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging is handed to protoMergeImpl, and the other message may be null.
     */
    override operator fun plus(other: Message?): ChallengeLive = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<ChallengeLive> get() = Companion.descriptor
    /**
     * The encoded size is worked out once, on first access, and then reused; every constructor
     * property is a val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<ChallengeLive> {
        /**
         * A single shared instance with all defaults: current is null, challenges is empty and
         * best is 0.0.
         */
        val defaultInstance by lazy { ChallengeLive() }
        override fun decodeWith(u: MessageDecoder): ChallengeLive = ChallengeLive.decodeWithImpl(u)

        /**
         * Each field refers back through the property reference this::descriptor. Field numbers
         * are wire tags, so changing one breaks data that is already encoded.
         */
        override val descriptor: MessageDescriptor<ChallengeLive> by lazy {
            MessageDescriptor(
                messageClass = ChallengeLive::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "current",
                        number = 1,
                        type = FieldDescriptor.Type.Message(NamedMetric),
                        jsonName = "current",
                        value = ChallengeLive::current
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "challenges",
                        number = 2,
                        type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(ChallengeLiveScore)),
                        jsonName = "challenges",
                        value = ChallengeLive::challenges
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "best",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "best",
                        value = ChallengeLive::best
                    )
                )
            )
        }
    }
}
