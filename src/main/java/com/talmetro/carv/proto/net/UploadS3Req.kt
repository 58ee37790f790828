/*
 * Defines an immutable protobuf request message with three string fields for the pbandk runtime.
 * Each field defaults to an empty string, and unrecognized fields are carried in unknownFields.
 * The companion builds a descriptor on first use that links proto field numbers 1 to 3, their
 * proto names and JSON names to the Kotlin properties. Decoding and merging are handed to
 * decodeWithImpl and protoMergeImpl.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class UploadS3Req(
    val uuid: String = "",
    val skierUuid: String = "",
    val notes: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    /**
     * Computed on first access and then reused. This works because every property is a val, and
     * copy() returns a new instance that computes its own size.
     */
    override val protoSize by lazy { super.protoSize }
    override val descriptor get() = Companion.descriptor

    companion object : Message.Companion<UploadS3Req> {
        /**
         * A single instance, created on first use, with every field left at its empty default.
         */
        val defaultInstance by lazy { UploadS3Req() }

        override fun decodeWith(u: MessageDecoder) = UploadS3Req.decodeWithImpl(u)

        /**
         * Each field points back to this property through a property reference rather than its
         * value. That lets the fields be created while the descriptor they belong to is still
         * being built.
         */
        override val descriptor: MessageDescriptor<UploadS3Req> by lazy {
            MessageDescriptor(
                messageClass = UploadS3Req::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "uuid",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "uuid",
                        value = UploadS3Req::uuid
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "skier_uuid",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "skierUuid",
                        value = UploadS3Req::skierUuid
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "notes",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "notes",
                        value = UploadS3Req::notes
                    )
                )
            )
        }
    }
}
