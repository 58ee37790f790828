/*
 * Lift is a pbandk protobuf message with four fields: optional nested Metrics and OLift messages,
 * a list of Coordinate path points and an Int32 lift index. The companion lazily builds one
 * descriptor that maps field numbers 1 to 4 to their wire types, proto names and JSON names.
 * Decoding goes through the companion's decodeWith, and merging goes through plus.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Lift(
    val metrics: Metrics? = null,
    val path: List<Coordinate> = emptyList(),
    val liftIndex: Int = 0,
    val lift: OLift? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * The merge is delegated to protoMergeImpl, which receives the other message, possibly null.
     */
    override operator fun plus(other: Message?): Lift = protoMergeImpl(other)

    /**
     * Every instance returns the companion's single descriptor instead of building its own.
     */
    override val descriptor: MessageDescriptor<Lift> get() = Companion.descriptor

    companion object : Message.Companion<Lift> {
        /**
         * Built on first use with every field at its default: null messages, an empty path and an
         * index of 0.
         */
        val defaultInstance: Lift by lazy { Lift() }

        override fun decodeWith(u: MessageDecoder): Lift = Lift.decodeWithImpl(u)

        /**
         * The field descriptors point back through the property reference
         * this@Companion::descriptor, so they are not read while this lazy value is still being
         * built.
         */
        override val descriptor: MessageDescriptor<Lift> by lazy {
            // The capacity of 4 matches the four fields added below.
            val fieldsList = ArrayList<FieldDescriptor<Lift, *>>(4)
            fieldsList.apply {
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "metrics",
                        number = 1,
                        type = FieldDescriptor.Type.Message(messageCompanion = Metrics.Companion),
                        value = Lift::metrics,
                        jsonName = "metrics"
                    )
                )
                // The path is a repeated field, and each Coordinate in it is a nested message.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "path",
                        number = 2,
                        type = FieldDescriptor.Type.Repeated<Coordinate>(
                            valueType = FieldDescriptor.Type.Message(messageCompanion = Coordinate.Companion)
                        ),
                        value = Lift::path,
                        jsonName = "path"
                    )
                )
                // The proto name is snake_case, while the JSON name is lowerCamelCase.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "lift_index",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        value = Lift::liftIndex,
                        jsonName = "liftIndex"
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "lift",
                        number = 4,
                        type = FieldDescriptor.Type.Message(messageCompanion = OLift.Companion),
                        value = Lift::lift,
                        jsonName = "lift"
                    )
                )
            }
            MessageDescriptor(
                messageClass = Lift::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }

    /**
     * The size is computed once by the Message default on first access and then cached. Because
     * every field is a val, the cached value stays valid.
     */
    override val protoSize: Int by lazy { super.protoSize }
}
