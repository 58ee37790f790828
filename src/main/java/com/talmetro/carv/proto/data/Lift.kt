/*
 * Describes a Lift protobuf message for the pbandk runtime. It holds optional Metrics, a repeated
 * list of Coordinate points, an integer lift index, an optional MapLift, and any unrecognised
 * fields. The companion's lazily built descriptor maps each property to its field number, wire
 * type and JSON name. Decoding, merging and sizing go through that descriptor and the pbandk
 * helpers.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.MessageDecoder

@Export
data class Lift(
    val metrics: Metrics? = null,
    val path: List<com.talmetro.carv.proto.data.Coordinate> = emptyList(),
    val `liftIndex`: Int = 0,
    val lift: com.talmetro.carv.proto.data.MapLift? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
): pbandk.Message {
    /**
     * Merging is handed to protoMergeImpl, which returns a new Lift built from this message and
     * other.
     */
    override operator fun plus(other: pbandk.Message?): com.talmetro.carv.proto.data.Lift = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.data.Lift> get() = Companion.descriptor
    /**
     * The encoded size comes from the Message default and is computed on first access, then cached
     * for this instance.
     */
    override val protoSize: Int by lazy { super.protoSize }
    companion object: pbandk.Message.Companion<com.talmetro.carv.proto.data.Lift> {
        /**
         * A Lift with every default: null messages, an empty path, index 0 and no unknown fields.
         */
        val defaultInstance: com.talmetro.carv.proto.data.Lift by lazy { com.talmetro.carv.proto.data.Lift() }
        /**
         * Decoding is handed to decodeWithImpl, which reads from the given MessageDecoder.
         */
        override fun decodeWith(u: MessageDecoder): com.talmetro.carv.proto.data.Lift = com.talmetro.carv.proto.data.Lift.decodeWithImpl(u)

        /**
         * Each field passes this@Companion::descriptor as a property reference, not its value, so
         * building the list does not read descriptor while this lazy block is still running.
         */
        override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.data.Lift> by lazy {
            // The capacity of 4 matches the four fields added below.
            val fieldsList = ArrayList<pbandk.FieldDescriptor<com.talmetro.carv.proto.data.Lift, *>>(4)
            fieldsList.apply {
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "metrics",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Message(
                            messageCompanion = com.talmetro.carv.proto.data.Metrics
                        ),
                        jsonName = "metrics",
                        value = com.talmetro.carv.proto.data.Lift::metrics
                    )
                )
                // Field 2 is repeated, so each encoded Coordinate becomes one element of path.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "path",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Repeated<com.talmetro.carv.proto.data.Coordinate>(
                            valueType = pbandk.FieldDescriptor.Type.Message(
                                messageCompanion = com.talmetro.carv.proto.data.Coordinate
                            )
                        ),
                        jsonName = "path",
                        value = com.talmetro.carv.proto.data.Lift::path
                    )
                )
                // The proto name lift_index is written in JSON as liftIndex, and an Int32 that is
                // unset decodes to 0.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "lift_index",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "liftIndex",
                        value = com.talmetro.carv.proto.data.Lift::`liftIndex`
                    )
                )
                // This field uses number 5, not 4, so on the wire it must stay 5.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "lift",
                        number = 5,
                        type = pbandk.FieldDescriptor.Type.Message(
                            messageCompanion = com.talmetro.carv.proto.data.MapLift
                        ),
                        jsonName = "lift",
                        value = com.talmetro.carv.proto.data.Lift::lift
                    )
                )
            }
            // Ties the field list to the Lift class and this companion to make the finished
            // descriptor.
            pbandk.MessageDescriptor(
                messageClass = com.talmetro.carv.proto.data.Lift::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
