/*
 * An immutable protobuf message for the pbandk runtime, holding one drill section: an optional
 * drill, start and end values, an optional score and run, and end-of-drill feedback text. The
 * instance members route merging, sizing and descriptor lookup to shared companion logic. Decoding
 * enters through the companion, and the lazily built descriptor maps each property to its protobuf
 * field number and JSON name.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export

@Export
data class DrillSection(
    val drill: Drill? = null,
    val start: Double = 0.0,
    val end: Double = 0.0,
    val score: Score? = null,
    val run: Run? = null,
    val drillEndFeedback: String = "",
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): DrillSection = protoMergeImpl(other)
    /**
     * Every instance returns the one companion descriptor, so field metadata is built once per
     * class rather than per message.
     */
    override val descriptor: pbandk.MessageDescriptor<DrillSection> get() = Companion.descriptor
    /**
     * Every property is a val, so the size computed on first access stays valid for the life of
     * the instance and is never recomputed.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<DrillSection> {
        /**
         * Built on first use with every field at its default: null sub-messages, 0.0 for start and
         * end, and the default feedback string.
         */
        val defaultInstance by lazy { DrillSection() }
        override fun decodeWith(u: pbandk.MessageDecoder): DrillSection = DrillSection.decodeWithImpl(u)

        /**
         * Each field descriptor holds the reference this::descriptor rather than its value, so the
         * fields can point back to the descriptor that contains them.
         */
        override val descriptor: pbandk.MessageDescriptor<DrillSection> by lazy {
            // Numbers 1 to 6 are the wire tags. The jsonName gives the camelCase JSON key, so
            // drill_end_feedback becomes drillEndFeedback. Because hasPresence is false, a start
            // of 0.0 is written like an unset field, and decoding it gives back the default.
            val fields = listOf<pbandk.FieldDescriptor<DrillSection, *>>(
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "drill",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Drill.Companion),
                    jsonName = "drill",
                    value = DrillSection::drill
                ),
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "start",
                    number = 2,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
                    jsonName = "start",
                    value = DrillSection::start
                ),
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "end",
                    number = 3,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
                    jsonName = "end",
                    value = DrillSection::end
                ),
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "score",
                    number = 4,
                    type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Score.Companion),
                    jsonName = "score",
                    value = DrillSection::score
                ),
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "run",
                    number = 5,
                    type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Run.Companion),
                    jsonName = "run",
                    value = DrillSection::run
                ),
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "drill_end_feedback",
                    number = 6,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(hasPresence = false),
                    jsonName = "drillEndFeedback",
                    value = DrillSection::drillEndFeedback
                )
            )
            pbandk.MessageDescriptor(
                messageClass = DrillSection::class,
                messageCompanion = this,
                fields = fields
            )
        }

    }
}
