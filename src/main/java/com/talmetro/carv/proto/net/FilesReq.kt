/*
 * Requests files for a session, combining a repeated list of FileType messages with a session uuid
 * string. The companion's descriptor maps them to protobuf fields 1 and 2 for pbandk, and merging
 * and decoding go through the protoMergeImpl and decodeWithImpl helpers.
 */
package com.talmetro.carv.proto.net

import com.talmetro.carv.proto.data.FileType
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * fileType repeats field 1 as nested FileType messages. An empty list writes nothing; otherwise
 * each element becomes one field 1 entry, so two file types give two entries in list order.
 */
@Export
public data class FilesReq(
    public val fileType: List<FileType> = emptyList(),
    public val sessionUuid: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override fun plus(other: Message?): FilesReq = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<FilesReq>
        get() = Companion.descriptor

    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<FilesReq> {
        public val defaultInstance: FilesReq by lazy { FilesReq() }

        override fun decodeWith(u: MessageDecoder): FilesReq = decodeWithImpl(u)

        /**
         * Built lazily on first access; FileType.Companion in the field type lets pbandk encode
         * and decode each nested element.
         */
        override val descriptor: MessageDescriptor<FilesReq> by lazy {
            // jsonName follows the proto3 lower-camel rule, so file_type becomes fileType and
            // session_uuid becomes sessionUuid. The numbers 1 and 2 are the wire tags and must
            // stay fixed for data that is already encoded.
            MessageDescriptor(
                messageClass = FilesReq::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "file_type",
                        number = 1,
                        type = FieldDescriptor.Type.Repeated<FileType>(valueType = FieldDescriptor.Type.Message(messageCompanion = FileType.Companion)),
                        value = FilesReq::fileType,
                        jsonName = "fileType"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "session_uuid",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = FilesReq::sessionUuid,
                        jsonName = "sessionUuid"
                    )
                )
            )
        }
    }
}
