/*
 * Defines a challenge section as a protobuf message in pbandk style: three optional nested
 * messages (challenge, score, run), three doubles (start, end, best) and any unknown fields kept
 * from decoding. Decoding enters through the companion's decodeWith, and merging goes through
 * plus. The companion's lazily built descriptor maps each property to its field number and JSON
 * name, so pbandk uses the same table for both wire and JSON handling.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class ChallengeSection(
    val challenge: com.talmetro.carv.proto.carv_v2.Challenge? = null,
    val start: Double = 0.0,
    val end: Double = 0.0,
    val best: Double = 0.0,
    val score: com.talmetro.carv.proto.carv_v2.NamedMetric? = null,
    val run: com.talmetro.carv.proto.carv_v2.Run? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    /**
     * Returns the result of protoMergeImpl for this message and other, typed as ChallengeSection.
     */
    override operator fun plus(other: Message?): ChallengeSection = protoMergeImpl(other)

    /**
     * Each instance hands back the companion's single descriptor, so every instance shares one
     * field table.
     */
    override val descriptor: MessageDescriptor<ChallengeSection> get() = Companion.descriptor

    /**
     * Each instance computes its encoded size once, on first use, and caches it; this holds only
     * because every property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    @Suppress("NAME_SHADOWING") companion object : Message.Companion<ChallengeSection> {

        /**
         * Built with every field at its default: null messages, 0.0 doubles and an empty
         * unknownFields map.
         */
        val defaultInstance: ChallengeSection by lazy { ChallengeSection() }

        override fun decodeWith(u: MessageDecoder): ChallengeSection =
            ChallengeSection.decodeWithImpl(u)

        /**
         * Each field descriptor holds a property reference to this descriptor rather than its
         * value, so building the list never reads descriptor while the lazy block is still
         * running.
         */
        override val descriptor: MessageDescriptor<ChallengeSection> by lazy {
            // Capacity 6 matches the six fields added below.
            val fieldsList = ArrayList<FieldDescriptor<ChallengeSection, *>>(6)
            fieldsList.apply {
                // The field numbers are the protobuf wire tags; renumbering any of them would stop
                // this class from reading data encoded under the old numbers.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "challenge",
                        number = 1,
                        type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v2.Challenge.Companion),
                        jsonName = "challenge",
                        value = ChallengeSection::challenge
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "start",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "start",
                        value = ChallengeSection::start
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "end",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "end",
                        value = ChallengeSection::end
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "best",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "best",
                        value = ChallengeSection::best
                    )
                )
                // Message-typed fields carry the nested type's companion, which pbandk uses to
                // build that message when it decodes the field.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "score",
                        number = 5,
                        type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v2.NamedMetric.Companion),
                        jsonName = "score",
                        value = ChallengeSection::score
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "run",
                        number = 6,
                        type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v2.Run.Companion),
                        jsonName = "run",
                        value = ChallengeSection::run
                    )
                )
            }
            // Binds the class, this companion and the field list into the descriptor that the
            // instance descriptor property returns.
            MessageDescriptor(
                messageClass = ChallengeSection::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
