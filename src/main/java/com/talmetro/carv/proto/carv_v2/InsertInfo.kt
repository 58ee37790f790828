/*
 * Defines an immutable protobuf message, encoded and decoded by the pbandk runtime, with one enum
 * field and three unsigned 32-bit fields. Each field defaults to wire value 0, and fields the
 * descriptor does not list are kept in unknownFields. Decoding, merging and size calculation all
 * go through the companion object and its descriptor, which sets the field numbers and wire types.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.FieldDescriptor.Type
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * size, version and serial are uint32 on the wire but Int in Kotlin, so a wire value above
 * Int.MAX_VALUE, such as 3000000000, reads back as a negative Int.
 */
@Export
data class InsertInfo(
    val side: Side = Side.fromValue(0),
    val size: Int = 0,
    val version: Int = 0,
    val serial: Int = 0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Hands merging with another message to protoMergeImpl.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)

    /**
     * Computes the encoded size on first access and caches it; the cached value stays correct
     * because every property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override val descriptor get() = InsertInfo.descriptor

    companion object : Message.Companion<InsertInfo> {
        /**
         * Created once on first use and equal to a message with every field at its default.
         */
        val defaultInstance by lazy { InsertInfo() }

        /**
         * The runtime calls this to decode; parsing is handed to decodeWithImpl.
         */
        override fun decodeWith(u: MessageDecoder) = InsertInfo.decodeWithImpl(u)

        /**
         * Lazy because each field descriptor points back to this descriptor through a property
         * reference, which is only read after the descriptor has been built.
         */
        override val descriptor: MessageDescriptor<InsertInfo> by lazy {
            // Field numbers 1 to 4 and their wire types fix the encoded format, so changing either
            // one breaks messages that were already encoded.
            MessageDescriptor(
                messageClass = InsertInfo::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor<InsertInfo, Side>(
                        messageDescriptor = this@Companion::descriptor,
                        name = "side",
                        number = 1,
                        type = Type.Enum(enumCompanion = Side),
                        jsonName = "side",
                        value = InsertInfo::side
                    ),
                    FieldDescriptor<InsertInfo, Int>(
                        messageDescriptor = this@Companion::descriptor,
                        name = "size",
                        number = 2,
                        type = Type.Primitive.UInt32(),
                        jsonName = "size",
                        value = InsertInfo::size
                    ),
                    FieldDescriptor<InsertInfo, Int>(
                        messageDescriptor = this@Companion::descriptor,
                        name = "version",
                        number = 3,
                        type = Type.Primitive.UInt32(),
                        jsonName = "version",
                        value = InsertInfo::version
                    ),
                    FieldDescriptor<InsertInfo, Int>(
                        messageDescriptor = this@Companion::descriptor,
                        name = "serial",
                        number = 4,
                        type = Type.Primitive.UInt32(),
                        jsonName = "serial",
                        value = InsertInfo::serial
                    )
                )
            )
        }
    }
}
