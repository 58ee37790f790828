/*
 * Defines an immutable protobuf message with two string fields, name and mime, encoded and decoded
 * through the pbandk library. Encoding, decoding, merging and JSON mapping all read the lazily
 * built companion descriptor, which maps each property to its field number and wire type.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class FileMeta(
    val name: String = "",
    val mime: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
): Message {
    override operator fun plus(other: Message?): FileMeta = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<FileMeta> get() = Companion.descriptor
    /**
     * Caching the size on first access is valid because every field is a val, so the encoded size
     * cannot change after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<FileMeta> {
        val defaultInstance: FileMeta by lazy { FileMeta() }
        /**
         * Decoding is handed to the generated decodeWithImpl, which fills the constructor
         * arguments from the decoder's fields.
         */
        override fun decodeWith(u: MessageDecoder): FileMeta = FileMeta.decodeWithImpl(u)

        /**
         * Each FieldDescriptor receives this::descriptor as a property reference rather than its
         * value, so building the field list does not re-enter this lazy initializer.
         */
        override val descriptor: MessageDescriptor<FileMeta> by lazy {
            // With hasPresence = false both strings follow proto3 implicit presence: an empty
            // string counts as unset and is left out of the encoding.
            MessageDescriptor(
                messageClass = FileMeta::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "name",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "name",
                        value = FileMeta::name
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "mime",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "mime",
                        value = FileMeta::mime
                    )
                )
            )
        }
    }
}
