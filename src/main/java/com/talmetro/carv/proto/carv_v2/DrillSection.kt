/*
 * Defines a protobuf message for the pbandk runtime that holds an optional drill, start and end
 * doubles, an optional score and run, and any fields it did not recognize. Instances are
 * immutable. Decoding goes through the companion's decodeWith, and merging goes through plus.
 * Field layout comes from one lazily built descriptor shared by all instances.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.FieldDescriptor.Type
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class DrillSection(
    val drill: Drill? = null,
    val start: Double = 0.0,
    val end: Double = 0.0,
    val score: Score? = null,
    val run: Run? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging is delegated to protoMergeImpl, and the return type narrows Message to DrillSection
     * so callers keep the concrete type.
     */
    override operator fun plus(other: Message?): DrillSection = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<DrillSection>
        get() = DrillSection.descriptor
    /**
     * The size comes from the Message default on first access and is then cached, which holds only
     * because every property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }
    companion object : Message.Companion<DrillSection> {
        /**
         * One shared empty instance, with both doubles at 0.0 and every message field null.
         */
        val defaultInstance: DrillSection by lazy { DrillSection() }
        override fun decodeWith(u: MessageDecoder): DrillSection = DrillSection.decodeWithImpl(u)

        /**
         * This is built once, on first use. Each field passes this::descriptor as a property
         * reference rather than a value, so building the list does not read descriptor while it is
         * still initializing.
         */
        override val descriptor: MessageDescriptor<DrillSection> by lazy {
            // Field numbers 1 to 5 are the wire tags. Renumbering one would misread data already
            // encoded under the old number.
            MessageDescriptor(
                messageClass = DrillSection::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "drill",
                        number = 1,
                        type = Type.Message(Drill),
                        value = DrillSection::drill,
                        jsonName = "drill"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "start",
                        number = 2,
                        type = Type.Primitive.Double(),
                        value = DrillSection::start,
                        jsonName = "start"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "end",
                        number = 3,
                        type = Type.Primitive.Double(),
                        value = DrillSection::end,
                        jsonName = "end"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "score",
                        number = 4,
                        type = Type.Message(Score),
                        value = DrillSection::score,
                        jsonName = "score"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "run",
                        number = 5,
                        type = Type.Message(Run),
                        value = DrillSection::run,
                        jsonName = "run"
                    )
                )
            )
        }
    }
}
