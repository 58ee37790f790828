/*
 * Defines an immutable protobuf response message holding a uint32 size and a repeated list of
 * FileMetadata messages. It follows the same pbandk pattern as the request: a cached protoSize,
 * merging through protoMergeImpl, and a lazily built descriptor that the runtime reads to encode
 * and decode.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export data class MetadataRes(
    val size: Int = 0,
    val files: List<FileMetadata> = emptyList(),
 override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    override val protoSize by lazy { super.protoSize }

    operator override fun plus(other: Message?) = protoMergeImpl(other)

    override val descriptor get() = Companion.descriptor

    companion object : Message.Companion<MetadataRes> {
        /**
         * Empty response with size 0 and no files.
         */
        val defaultInstance by lazy { MetadataRes() }

        override fun decodeWith(u: MessageDecoder) = MetadataRes.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<MetadataRes> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<MetadataRes, *>>(2)
            fieldsList.apply {
                // Declared as UInt32 but held in a signed Kotlin Int, so a wire value above
                // 2147483647 cannot show up as a positive number.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "size",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.UInt32(),
                        jsonName = "size",
                        value = MetadataRes::size
                    )
                )
                // Repeated message field: each element is decoded through FileMetadata.Companion,
                // and an absent field leaves the empty list default.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "files",
                        number = 2,
                        type = FieldDescriptor.Type.Repeated<FileMetadata>(
                            valueType = FieldDescriptor.Type.Message(messageCompanion = FileMetadata.Companion)
                        ),
                        jsonName = "files",
                        value = MetadataRes::files
                    )
                )
            }
            MessageDescriptor(
                messageClass = MetadataRes::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
