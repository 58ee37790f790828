/*
 * Defines an immutable protobuf response message holding one bytes field, session, which defaults
 * to empty. As with the request message, the companion builds a descriptor on first use that maps
 * the field to its property, and decoding and merging go through the Impl helpers.
 */
package com.talmetro.carv.proto.net

import pbandk.ByteArr
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class UploadS3Res(
    val session: ByteArr = ByteArr.empty,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val protoSize by lazy { super.protoSize }
    override val descriptor get() = Companion.descriptor

    companion object : Message.Companion<UploadS3Res> {
        val defaultInstance by lazy { UploadS3Res() }

        override fun decodeWith(u: MessageDecoder) = UploadS3Res.decodeWithImpl(u)

        /**
         * The only field is registered under number 2, not 1. Encoded data must tag session with 2
         * for it to be read into this property.
         */
        override val descriptor: MessageDescriptor<UploadS3Res> by lazy {
            MessageDescriptor(
                messageClass = UploadS3Res::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "session",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Bytes(),
                        jsonName = "session",
                        value = UploadS3Res::session
                    )
                )
            )
        }
    }
}
