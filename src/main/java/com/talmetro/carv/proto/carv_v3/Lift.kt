/*
 * Defines an immutable protobuf message, built on the pbandk library, that holds a lift's metrics,
 * a path of coordinates, an index and a nested OLift record. The companion's lazily built
 * descriptor maps field numbers 1 to 4 to the constructor properties. Decoding, size and merging
 * reach that descriptor through pbandk's generic helpers. Fields absent from input keep their
 * defaults: null messages, an empty path and an index of 0.
 */
package com.talmetro.carv.proto.carv_v3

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
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Lift>
        get() = Companion.descriptor
    /**
     * The size is computed once on first access and then reused for this instance, whose
     * properties are all read-only.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Lift> {
        /**
         * Created only when first requested; it equals Lift() with every field at its default.
         */
        val defaultInstance by lazy { Lift() }
        override fun decodeWith(u: MessageDecoder) = Lift.decodeWithImpl(u)

        /**
         * Each field refers back through the property reference this::descriptor rather than the
         * built value, so building the list does not need the descriptor to exist yet.
         */
        override val descriptor: MessageDescriptor<Lift> by lazy {
            MessageDescriptor(
                messageClass = Lift::class,
                messageCompanion = this,
                fields = listOf(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "metrics",
                    number = 1,
                    type = FieldDescriptor.Type.Message(Metrics),
                    jsonName = "metrics",
                    value = Lift::metrics
                    ),
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "path",
                    number = 2,
                    type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(Coordinate)),
                    jsonName = "path",
                    value = Lift::path
                    ),
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "lift_index",
                    number = 3,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "liftIndex",
                    value = Lift::liftIndex
                    ),
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "lift",
                    number = 4,
                    type = FieldDescriptor.Type.Message(OLift),
                    jsonName = "lift",
                    value = Lift::lift
                    ),
                )
            )
        }}}
