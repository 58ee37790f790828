/*
 * Defines an immutable protobuf message that pairs a Side enum value with a double time. It
 * follows the same pbandk pattern as SyncTimestamp: a shared companion descriptor drives encoding,
 * decoding and merging, and plus merges another message into a new Taillift.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * side defaults to the Side entry for wire value 0 and time defaults to 0.0. defaultInstance and
 * any field left unset therefore carry these values.
 */
@Export
data class Taillift(
    val side: Side = Side.fromValue(0),
    val time: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): Taillift = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Taillift> get() = Companion.descriptor
    /**
     * The size is cached per instance, which holds because both fields and unknownFields are
     * immutable vals.
     */
    override val protoSize: Int by lazy { super.protoSize }
    companion object : pbandk.Message.Companion<Taillift> {
        val defaultInstance: Taillift by lazy { Taillift() }
        override fun decodeWith(u: MessageDecoder): Taillift = Taillift.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<Taillift> by lazy {
            // side is an enum field whose Side companion converts wire integers to Side values
            // during decoding. Numbers 1 and 2 are the wire tags and must stay fixed to keep
            // already encoded data readable.
            MessageDescriptor(
                messageClass = Taillift::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "side",
                        number = 1,
                        type = FieldDescriptor.Type.Enum(enumCompanion = Side),
                        jsonName = "side",
                        value = Taillift::side
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "time",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "time",
                        value = Taillift::time
                    )
                )
            )
        }
    }
}
