/*
 * Defines an immutable pbandk protobuf message with four double fields and one unsigned 64-bit
 * counter, plus a descriptor that maps each property to its wire number and JSON name. Instances
 * are decoded through the companion's decodeWith and combined through plus. Fields that the
 * descriptor does not list are kept in unknownFields.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class Timing(
    public val start: Double = 0.0,
    public val maxGap: Double = 0.0,
    public val frequency: Double = 0.0,
    public val end: Double = 0.0,
    public val countNegativeGaps: Long = 0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * The combined Timing comes from protoMergeImpl, applied to this message and other.
     */
    public override operator fun plus(other: Message?): Timing = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Timing> get() = Companion.descriptor
    /**
     * Every property is a val, so the size computed by the Message default on first access stays
     * valid and is cached.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<Timing> {
        /**
         * One shared instance with every field at its zero default, created on first use.
         */
        public val defaultInstance: Timing by lazy { Timing() }
        override fun decodeWith(u: MessageDecoder): Timing = Timing.decodeWithImpl(u)

        /**
         * Built on first access; each field points back through the property reference
         * this::descriptor, which is not evaluated while the list is being built.
         */
        override val descriptor: MessageDescriptor<Timing> by lazy {
            // The capacity of 5 matches the five fields added below.
            val fieldsList = ArrayList<FieldDescriptor<Timing, *>>(5)
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "start",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "start",
                    value = Timing::start
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "max_gap",
                    number = 2,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "maxGap",
                    value = Timing::maxGap
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "frequency",
                    number = 3,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "frequency",
                    value = Timing::frequency
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "end",
                    number = 4,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "end",
                    value = Timing::end
                )
            )
            // The field is protobuf uint64 on the wire but is held in the signed Long property
            // countNegativeGaps.
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "count_negative_gaps",
                    number = 5,
                    type = FieldDescriptor.Type.Primitive.UInt64(),
                    jsonName = "countNegativeGaps",
                    value = Timing::countNegativeGaps
                )
            )
            MessageDescriptor(
                messageClass = Timing::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
