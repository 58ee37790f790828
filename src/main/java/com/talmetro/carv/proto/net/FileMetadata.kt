/*
 * Defines an immutable protobuf message describing a file by path, size and SHA-256 string,
 * serialized through the pbandk library. Its companion builds the field descriptor once, lazily,
 * and encoding, decoding, merging and JSON mapping all go through that descriptor. The
 * defaultInstance likewise holds a single empty message created on first use.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class FileMetadata(
    val path: String = "",
    val size: Int = 0,
    val sha256: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
): Message {
    /**
     * Merging is delegated to protoMergeImpl, which combines the two messages field by field
     * according to the descriptor.
     */
    override operator fun plus(other: Message?): FileMetadata = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<FileMetadata> get() = Companion.descriptor
    /**
     * Computed once and reused; every field is a val, so the value stays valid.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<FileMetadata> {
        val defaultInstance: FileMetadata by lazy { FileMetadata() }
        override fun decodeWith(u: MessageDecoder): FileMetadata = FileMetadata.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<FileMetadata> by lazy {
            // Field 2 is declared as uint32 on the wire while held as a Kotlin Int. Field 3 keeps
            // the proto name sha_256 but maps to the JSON key sha256. None of the three fields
            // track presence, so an empty path, a size of 0 or an empty hash is not written when
            // encoding.
            MessageDescriptor(
                messageClass = FileMetadata::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "path",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "path",
                        value = FileMetadata::path
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "size",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.UInt32(hasPresence = false),
                        jsonName = "size",
                        value = FileMetadata::size
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "sha_256",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "sha256",
                        value = FileMetadata::sha256
                    )
                )
            )
        }
    }
}
