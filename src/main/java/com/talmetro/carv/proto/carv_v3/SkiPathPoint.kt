/*
 * Defines an immutable protobuf message for one point, holding x, y, leftValue, rightValue and
 * time as doubles that default to 0.0. Encoding, decoding and merging run through the pbandk
 * runtime, which reads the field layout from the companion's lazily built descriptor.
 * unknownFields carries wire fields whose numbers match none of the five declared ones.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export

@Export
@Suppress("RedundantVisibilityModifier", "RedundantUnitReturnType", "unused")
data class SkiPathPoint(
    val x: Double = 0.0,
    val y: Double = 0.0,
    val leftValue: Double = 0.0,
    val rightValue: Double = 0.0,
    val time: Double = 0.0,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merging is delegated to protoMergeImpl, which is defined outside this class. The return type
     * is narrowed to SkiPathPoint, so callers need no cast.
     */
    override operator fun plus(other: pbandk.Message?): SkiPathPoint = protoMergeImpl(other)

    override val descriptor: pbandk.MessageDescriptor<SkiPathPoint>
        get() = Companion.descriptor
    /**
     * The size comes from the Message default and is computed once, on first access. Caching is
     * sound only because every field is a val, so the encoded size cannot change after
     * construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object: pbandk.Message.Companion<SkiPathPoint> {
        /**
         * A shared all-zero instance, created on first use.
         */
        val defaultInstance: SkiPathPoint by lazy { SkiPathPoint() }
        override fun decodeWith(u: pbandk.MessageDecoder): SkiPathPoint = SkiPathPoint.decodeWithImpl(u)

        /**
         * Built lazily because each field descriptor refers back to this descriptor. Passing
         * this::descriptor as a property reference defers that read, so building the list does not
         * recurse into this lazy block. The numbers 1 to 5 are the wire tags and must stay fixed
         * for data already encoded. name is the proto field name and jsonName its camelCase key,
         * so left_value maps to leftValue.
         */
        override val descriptor: pbandk.MessageDescriptor<SkiPathPoint> by lazy {
            // The capacity of 5 matches the five fields added below.
            val fieldsList = ArrayList<pbandk.FieldDescriptor<SkiPathPoint, *>>(5)
            fieldsList.add(
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "x",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "x",
                    value = SkiPathPoint::x
                )
            )
            fieldsList.add(
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "y",
                    number = 2,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "y",
                    value = SkiPathPoint::y
                )
            )
            fieldsList.add(
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "left_value",
                    number = 3,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "leftValue",
                    value = SkiPathPoint::leftValue
                )
            )
            fieldsList.add(
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "right_value",
                    number = 4,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "rightValue",
                    value = SkiPathPoint::rightValue
                )
            )
            fieldsList.add(
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "time",
                    number = 5,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "time",
                    value = SkiPathPoint::time
                )
            )
            pbandk.MessageDescriptor(
                messageClass = SkiPathPoint::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
