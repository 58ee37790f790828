/*
 * Defines a pbandk protobuf message with a double field best (number 1) and an optional nested
 * NamedMetric score (number 2). Encoding, decoding and merging all work from the companion's
 * lazily built descriptor, which lists both fields with their wire numbers and getters.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class ChallengeInfo(
    val best: Double = 0.0,
    val score: NamedMetric? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging is handed to the runtime's generic helper, which reads the descriptor.
     */
    override operator fun plus(other: Message?): ChallengeInfo = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<ChallengeInfo> get() = Companion.descriptor
    /**
     * Computed once per instance and cached, which holds because every property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }
    @Suppress("UNCHECKED_CAST")
    companion object : Message.Companion<ChallengeInfo> {
        val defaultInstance: ChallengeInfo by lazy { ChallengeInfo() }

        override fun decodeWith(u: MessageDecoder): ChallengeInfo = decodeWithImpl(u)

        override val descriptor: MessageDescriptor<ChallengeInfo> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<ChallengeInfo, *>>(2)
            // Each field refers to the descriptor property, not its value, because the descriptor
            // is still being built here.
            fieldsList += FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "best",
                number = 1,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "best",
                value = ChallengeInfo::best
            )
            fieldsList += FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "score",
                number = 2,
                type = FieldDescriptor.Type.Message(NamedMetric.Companion),
                jsonName = "score",
                value = ChallengeInfo::score
            )
            MessageDescriptor(
                messageClass = ChallengeInfo::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
