/*
 * Defines a protobuf message for challenge results, holding a double best and an optional
 * NamedMetric score, and keeping any unrecognised fields in unknownFields. The companion's
 * descriptor maps wire field numbers to these properties. Decoding and merging both go through
 * that descriptor.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.UnknownField

@Export
data class ChallengeInfo(
    val best: Double = 0.0,
    val score: NamedMetric? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Computed once on first access, which is consistent because every property is a val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<ChallengeInfo> {
        /**
         * All fields take their defaults here: best is 0.0 and score is null.
         */
        val defaultInstance by lazy { ChallengeInfo() }
        override fun decodeWith(u: pbandk.MessageDecoder) = ChallengeInfo.decodeWithImpl(u)

        /**
         * The lazy init lets each field descriptor point back through this::descriptor. Numbers 1
         * and 2 are wire tags, and changing them breaks reading of already-encoded data.
         */
        override val descriptor: pbandk.MessageDescriptor<ChallengeInfo> by lazy {
            pbandk.MessageDescriptor(
                messageClass = ChallengeInfo::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "best",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "best",
                        value = ChallengeInfo::best
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "score",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Message(
                            messageCompanion = NamedMetric.Companion
                        ),
                        jsonName = "score",
                        value = ChallengeInfo::score
                    )
                )
            )
        }
    }
}
