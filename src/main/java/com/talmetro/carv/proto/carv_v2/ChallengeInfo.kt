/*
 * Defines an immutable protobuf message on the pbandk runtime that pairs a double, best (field 1),
 * with an optional nested NamedMetric, score (field 2). The companion's lazily built descriptor
 * records each field's number, type, JSON name and getter. Decoding and merging go through
 * decodeWithImpl and protoMergeImpl, and the encoded size is cached per instance.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export

@Export
@Suppress(
    "UNCHECKED_CAST",
    "DEPRECATION",
    "REDUNDANT_PROJECTION"
)
public data class ChallengeInfo(
    val best: Double = 0.0,
    val score: NamedMetric? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): ChallengeInfo = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<ChallengeInfo>
        get() = Companion.descriptor
    override val protoSize: Int by lazy { super.protoSize }
    public companion object : pbandk.Message.Companion<ChallengeInfo> {
        public val defaultInstance: ChallengeInfo by lazy { ChallengeInfo() }
        override fun decodeWith(u: pbandk.MessageDecoder): ChallengeInfo = ChallengeInfo.decodeWithImpl(u)

        /**
         * Each field points back to this descriptor through a property reference, so building the
         * list does not re-enter this lazy block.
         */
        override val descriptor: pbandk.MessageDescriptor<ChallengeInfo> by lazy {
            // The capacity of 2 matches the two fields added below.
            val fieldsList = ArrayList<pbandk.FieldDescriptor<ChallengeInfo, *>>(2).apply {
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "best",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "best",
                        value = ChallengeInfo::best
                    )
                )
                // Typed through NamedMetric.Companion so the nested message can be decoded; a null
                // score means field 2 is absent.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "score",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Message(
                            messageCompanion = NamedMetric.Companion
                        ),
                        jsonName = "score",
                        value = ChallengeInfo::score
                    )
                )
            }
            pbandk.MessageDescriptor(
                messageClass = ChallengeInfo::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
