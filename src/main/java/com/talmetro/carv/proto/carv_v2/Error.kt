/*
 * Defines a protobuf error message with an int32 code (field 1) and a string msg (field 2),
 * handled through pbandk. Instances are immutable, with defaults of 0 and an empty string. The
 * companion's lazily built descriptor ties each field number to its property for encoding,
 * decoding and JSON names, and decoding and merging go through decodeWithImpl and protoMergeImpl.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Error(
    val code: Int = 0,
    val msg: String = "",
    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
    override operator fun plus(other: Message?): Error = protoMergeImpl(other)
    override val protoSize: Int by lazy { super.protoSize }
    override val descriptor get() = Companion.descriptor

    companion object : Message.Companion<Error> {
        val defaultInstance: Error by lazy { Error() }

        override val descriptor: MessageDescriptor<Error> by lazy {
            MessageDescriptor(
                messageClass = Error::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "code",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "code",
                        value = Error::code
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "msg",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "msg",
                        value = Error::msg
                    )
                )
            )
        }

        override fun decodeWith(u: MessageDecoder) = Error.decodeWithImpl(u)
    }
}
