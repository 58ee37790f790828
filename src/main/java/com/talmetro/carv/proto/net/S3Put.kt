/*
 * Carries two strings, url and acl, as protobuf fields 1 and 2 for the pbandk runtime. The
 * companion's lazily built descriptor lists both fields, and merging and decoding go through the
 * protoMergeImpl and decodeWithImpl helpers.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Both strings default to empty, which proto3 treats as unset: an S3Put with an empty acl encodes
 * only field 1.
 */
@Export
public data class S3Put(
    public val url: String = "",
    public val acl: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override fun plus(other: Message?): S3Put = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<S3Put>
        get() = Companion.descriptor

    /**
     * Cached on first read, which holds because url and acl are immutable.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<S3Put> {
        public val defaultInstance: S3Put by lazy { S3Put() }

        override fun decodeWith(u: MessageDecoder): S3Put = decodeWithImpl(u)

        override val descriptor: MessageDescriptor<S3Put> by lazy {
            // Field numbers 1 and 2 identify url and acl on the wire; swapping them would make old
            // and new encodings read each other's values crossed.
            MessageDescriptor(
                messageClass = S3Put::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "url",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = S3Put::url,
                        jsonName = "url"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "acl",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = S3Put::acl,
                        jsonName = "acl"
                    )
                )
            )
        }
    }
}
