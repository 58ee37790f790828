/*
 * Returns a list of strings as repeated protobuf field 1 for pbandk. The lazily built descriptor
 * drives encoding and decoding, and plus delegates to protoMergeImpl.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * text is a repeated string; each occurrence on the wire becomes one list element in order, so
 * three entries decode to a three-element list, and none decode to the empty default.
 */
@Export
public data class FilesRes(
    public val text: List<String> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override fun plus(other: Message?): FilesRes = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<FilesRes>
        get() = Companion.descriptor

    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<FilesRes> {
        public val defaultInstance: FilesRes by lazy { FilesRes() }

        override fun decodeWith(u: MessageDecoder): FilesRes = decodeWithImpl(u)

        /**
         * Only the element type is declared for the repeated field; the list itself is read
         * through FilesRes::text.
         */
        override val descriptor: MessageDescriptor<FilesRes> by lazy {
            MessageDescriptor(
                messageClass = FilesRes::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "text",
                        number = 1,
                        type = FieldDescriptor.Type.Repeated<String>(valueType = FieldDescriptor.Type.Primitive.String()),
                        value = FilesRes::text,
                        jsonName = "text"
                    )
                )
            )
        }
    }
}
