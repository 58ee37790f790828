/*
 * DrillSection is a protobuf message holding optional drill, score and run messages, start and end
 * doubles, and a feedback string. The companion's descriptor maps each property to its wire number
 * and JSON name. pbandk's shared decode, merge and size routines read that descriptor, so the
 * numbers here must stay fixed for previously encoded data to keep decoding. Fields read from
 * input that the descriptor does not list are carried in unknownFields.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Defaults follow proto3: zero, empty string, or null for nested messages, so a field left at its
 * default looks the same as an unset one.
 */
@Export
data class DrillSection(
    val drill: Drill? = null,
    val start: Double = 0.0,
    val end: Double = 0.0,
    val score: Score? = null,
    val run: Run? = null,
    val drillEndFeedback: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Delegates to pbandk's descriptor-driven merge, which returns a new instance rather than
     * changing this one.
     */
    override operator fun plus(other: Message?): DrillSection = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<DrillSection>
        get() = Companion.descriptor
    /**
     * Computed once per instance on first access; this holds because every property is a val, so
     * the encoded size cannot change afterwards.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<DrillSection> {
        /**
         * A shared instance with every field at its default.
         */
        val defaultInstance: DrillSection by lazy { DrillSection() }
        override fun decodeWith(u: MessageDecoder): DrillSection = decodeWithImpl(u)

        /**
         * Built lazily because each FieldDescriptor points back to this descriptor through a
         * property reference.
         */
        override val descriptor: MessageDescriptor<DrillSection> by lazy {
            // The proto name drill_end_feedback differs from its JSON name drillEndFeedback; both
            // must be kept for wire and JSON compatibility.
            MessageDescriptor(
                messageClass = DrillSection::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "drill",
                        number = 1,
                        type = FieldDescriptor.Type.Message(messageCompanion = Drill),
                        jsonName = "drill",
                        value = DrillSection::drill
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "start",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "start",
                        value = DrillSection::start
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "end",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "end",
                        value = DrillSection::end
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "score",
                        number = 4,
                        type = FieldDescriptor.Type.Message(messageCompanion = Score),
                        jsonName = "score",
                        value = DrillSection::score
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "run",
                        number = 5,
                        type = FieldDescriptor.Type.Message(messageCompanion = Run),
                        jsonName = "run",
                        value = DrillSection::run
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "drill_end_feedback",
                        number = 6,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "drillEndFeedback",
                        value = DrillSection::drillEndFeedback
                    )
                )
            )
        }
    }
}
