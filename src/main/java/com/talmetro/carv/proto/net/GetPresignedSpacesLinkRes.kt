/*
 * Defines a protobuf response message for pbandk that holds an optional S3Put under field 1 and a
 * string key under field 2. Instances are immutable. The companion lazily builds one shared
 * descriptor, and decoding, merging and size calculation all rely on it, so the field numbers
 * listed there set the wire format.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class GetPresignedSpacesLinkRes(
    public val files: S3Put? = null,
    public val key: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * The encoded size is computed by the default Message implementation on first read and then
     * reused, which works because every property is a val.
     */
    private val protoSizeLazy: Lazy<Int> = lazy { super.protoSize }

    override val protoSize: Int
        get() = protoSizeLazy.value

    override val descriptor: MessageDescriptor<GetPresignedSpacesLinkRes>
        get() = Companion.descriptor

    override operator fun plus(other: Message?): GetPresignedSpacesLinkRes {
        return protoMergeImpl(other)
    }

    public companion object : Message.Companion<GetPresignedSpacesLinkRes> {
        override fun decodeWith(u: MessageDecoder): GetPresignedSpacesLinkRes = decodeWithImpl(u)

        /**
         * Each field descriptor points back through a property reference rather than reading
         * descriptor directly, so building the list does not re-enter this lazy initializer.
         */
        override val descriptor: MessageDescriptor<GetPresignedSpacesLinkRes> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<GetPresignedSpacesLinkRes, *>>(2)
            // Numbers 1 and 2 are the wire tags, and renumbering them would misread data encoded
            // earlier.
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "files",
                    number = 1,
                    type = FieldDescriptor.Type.Message(messageCompanion = S3Put.Companion),
                    value = GetPresignedSpacesLinkRes::files,
                    jsonName = "files"
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "key",
                    number = 2,
                    type = FieldDescriptor.Type.Primitive.String(),
                    value = GetPresignedSpacesLinkRes::key,
                    jsonName = "key"
                )
            )
            MessageDescriptor(
                messageClass = GetPresignedSpacesLinkRes::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }

        public val defaultInstance: GetPresignedSpacesLinkRes by lazy { GetPresignedSpacesLinkRes() }
    }
}
