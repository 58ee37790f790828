/*
 * Holds a live challenge score as a pbandk protobuf message: an optional NamedMetric plus a
 * boolean flag. The companion builds the descriptor that lists both fields, and decoding, merging
 * and sizing all go through that descriptor.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.UnknownField

@Export
public data class ChallengeLiveScore(
    val score: NamedMetric? = null,
    val new: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): ChallengeLiveScore = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<ChallengeLiveScore> get() = Companion.descriptor
    /**
     * The size is worked out once on first access and then reused, which works because every field
     * is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : pbandk.Message.Companion<ChallengeLiveScore> {
        public val defaultInstance: ChallengeLiveScore by lazy { ChallengeLiveScore() }
        override fun decodeWith(u: pbandk.MessageDecoder): ChallengeLiveScore = ChallengeLiveScore.decodeWithImpl(u)

        /**
         * The descriptor is lazy, and each field points back to it through a property reference
         * rather than a value. That lets fields and descriptor refer to each other without a
         * startup cycle.
         */
        override val descriptor: pbandk.MessageDescriptor<ChallengeLiveScore> by lazy {
            // Numbers 1 and 2 are the wire tags, so changing them breaks compatibility with data
            // already encoded.
            val fields = listOf(
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "score",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Message(messageCompanion = NamedMetric),
                    jsonName = "score",
                    value = ChallengeLiveScore::score
                ),
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "new",
                    number = 2,
                    type = pbandk.FieldDescriptor.Type.Primitive.Bool(),
                    jsonName = "new",
                    value = ChallengeLiveScore::new
                )
            )
            pbandk.MessageDescriptor(
                messageClass = ChallengeLiveScore::class,
                messageCompanion = this,
                fields = fields
            )
        }
    }
}
