/*
 * Defines a protobuf message, handled through the pbandk library, that holds a high score on a
 * piste: its id and name plus two nested Metric values. The companion's descriptor lists the four
 * wire fields, and pbandk's generic encoding, JSON mapping and size calculation all read it.
 * Parsing goes through decodeWithImpl and merging through protoMergeImpl, and both return a
 * RunHighScore.
 */
package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.data.Metric
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Default values stand for unset fields: an empty string, or null for a Metric. unknownFields
 * keeps field numbers that the descriptor doesn't list, so they are carried through a decode and
 * re-encode.
 */
@Export
public data class RunHighScore(
    public val pisteId: String = "",
    public val pisteName: String = "",
    public val oldSkiIqRecord: Metric? = null,
    public val newSkiIdRecord: Metric? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): RunHighScore = protoMergeImpl(other)

    /**
     * Caching the size is sound because every property is a val, so the encoded size can't change
     * after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override val descriptor: MessageDescriptor<RunHighScore>
        get() = Companion.descriptor

    public companion object : Message.Companion<RunHighScore> {
        /**
         * Built once, on first access, with every field at its default.
         */
        public val defaultInstance: RunHighScore by lazy { RunHighScore() }

        override fun decodeWith(u: MessageDecoder): RunHighScore = RunHighScore.decodeWithImpl(u)

        /**
         * The property is lazy because each FieldDescriptor points back to it through
         * this::descriptor. With hasPresence = false, an empty pisteId or pisteName can't be told
         * apart from an absent one.
         */
        override val descriptor: MessageDescriptor<RunHighScore> by lazy {
            MessageDescriptor(
                messageClass = RunHighScore::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "piste_id",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "pisteId",
                        value = RunHighScore::pisteId
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "piste_name",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "pisteName",
                        value = RunHighScore::pisteName
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "old_ski_iq_record",
                        number = 3,
                        type = FieldDescriptor.Type.Message(
                            messageCompanion = Metric
                        ),
                        jsonName = "oldSkiIqRecord",
                        value = RunHighScore::oldSkiIqRecord
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "new_ski_id_record",
                        number = 4,
                        type = FieldDescriptor.Type.Message(
                            messageCompanion = Metric
                        ),
                        jsonName = "newSkiIdRecord",
                        value = RunHighScore::newSkiIdRecord
                    )
                )
            )
        }
    }
}
