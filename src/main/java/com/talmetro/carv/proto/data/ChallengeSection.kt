/*
 * Holds one challenge section as a pbandk protobuf message: an optional Challenge, three doubles
 * named start, end and best, an optional NamedMetric score and an optional Run, plus any fields
 * the decoder did not recognize. Decoding enters through the companion's decodeWith and merging
 * through plus. Size calculation and reflection read the companion descriptor, which maps field
 * numbers 1 to 6 onto the properties. Every property is a val, so an instance never changes after
 * construction.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class ChallengeSection(
    val challenge: Challenge? = null,
    val start: Double = 0.0,
    val end: Double = 0.0,
    val best: Double = 0.0,
    val score: NamedMetric? = null,
    val run: Run? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Delegates to protoMergeImpl with the other message, which may be null.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)

    override val descriptor get() = Companion.descriptor

    /**
     * Computed on first read and then cached; because every property is a val, the cached size
     * cannot go stale for this instance.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<ChallengeSection> {
        /**
         * Holds every field at its default, null for the messages and 0.0 for the doubles, and is
         * built once on first use.
         */
        val defaultInstance by lazy { ChallengeSection() }

        override fun decodeWith(u: MessageDecoder) = ChallengeSection.decodeWithImpl(u)

        /**
         * Built lazily. Each FieldDescriptor receives a reference to this property rather than its
         * value, because the descriptor does not exist yet while its field list is being built.
         */
        override val descriptor: MessageDescriptor<ChallengeSection> by lazy {
            // The numbers here are the wire tags, so changing a number from 1 to 6 or a Type
            // breaks compatibility with data that is already encoded.
            MessageDescriptor(
                ChallengeSection::class,
                ChallengeSection,
                listOf(
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "challenge",
                        1,
                        FieldDescriptor.Type.Message(Challenge),
                        ChallengeSection::challenge,

                        false,
                        "challenge"
                    ),
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "start",
                        2,
                        FieldDescriptor.Type.Primitive.Double(),
                        ChallengeSection::start,

                        false,
                        "start"
                    ),
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "end",
                        3,
                        FieldDescriptor.Type.Primitive.Double(),
                        ChallengeSection::end,

                        false,
                        "end"
                    ),
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "best",
                        4,
                        FieldDescriptor.Type.Primitive.Double(),
                        ChallengeSection::best,

                        false,
                        "best"
                    ),
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "score",
                        5,
                        FieldDescriptor.Type.Message(NamedMetric),
                        ChallengeSection::score,

                        false,
                        "score"
                    ),
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "run",
                        6,
                        FieldDescriptor.Type.Message(Run),
                        ChallengeSection::run,

                        false,
                        "run"
                    )
                )
            )
        }
    }
}
