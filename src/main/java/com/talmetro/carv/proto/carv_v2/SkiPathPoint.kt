/*
 * Holds one sample of a ski path as a pbandk protobuf message with five doubles: x, y, left and
 * right values, and time, under field numbers 1 to 5. The companion's lazily built descriptor ties
 * each field to its wire number, proto name and JSON name. Decoding goes to decodeWithImpl and
 * merging goes to protoMergeImpl.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.collections.emptyMap
import kotlin.collections.listOf
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every field defaults to 0.0 and unknownFields defaults to an empty map, so SkiPathPoint()
 * matches an empty encoded message. Fields that the descriptor does not list are kept in
 * unknownFields.
 */
@Export
public data class SkiPathPoint(
    public val x: Double = 0.0,
    public val y: Double = 0.0,
    public val leftValue: Double = 0.0,
    public val rightValue: Double = 0.0,
    public val time: Double = 0.0,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : Message {
    /**
     * The parameter admits null, so callers may pass an absent message; what the merged result
     * keeps is decided in protoMergeImpl.
     */
    override operator fun plus(other: Message?): SkiPathPoint = protoMergeImpl(other)
    /**
     * Every instance returns the one shared companion descriptor instead of building its own.
     */
    override val descriptor: MessageDescriptor<SkiPathPoint> get() = Companion.descriptor
    /**
     * The encoded size is computed on first access and then cached per instance, which holds
     * because every field is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }



    public companion object : Message.Companion<SkiPathPoint> {
        override fun decodeWith(u: MessageDecoder): SkiPathPoint = SkiPathPoint.decodeWithImpl(u)

        /**
         * Each FieldDescriptor receives this::descriptor as a property reference rather than its
         * value, so each one can point back at a descriptor still being built.
         */
        override val descriptor: MessageDescriptor<SkiPathPoint> by lazy {
            // Field numbers 1 to 5 are the wire tags, so changing one makes earlier encoded data
            // decode into the wrong field. jsonName gives the camelCase key used in JSON.
            MessageDescriptor(
                messageClass = SkiPathPoint::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "x",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "x",
                        value = SkiPathPoint::x
                    ), 
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "y",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "y",
                        value = SkiPathPoint::y
                    ), 
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "left_value",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "leftValue",
                        value = SkiPathPoint::leftValue
                    ), 
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "right_value",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "rightValue",
                        value = SkiPathPoint::rightValue
                    ), 
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "time",
                        number = 5,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "time",
                        value = SkiPathPoint::time
                    )
                )
            )
        }
        /**
         * A single all-zero point, created on first use and shared.
         */
        public val defaultInstance: SkiPathPoint by lazy { SkiPathPoint() }
    }
}
