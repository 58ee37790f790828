/*
 * Wraps one uuid string as protobuf field 1 for the pbandk runtime, so it can be encoded, decoded
 * and merged through the companion's descriptor and the protoMergeImpl and decodeWithImpl helpers.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * An empty uuid is the proto3 default, so it is left out of the encoding, and decoding a message
 * without field 1 gives back the same empty string.
 */
@Export
public data class FeedbackReq(
    public val uuid: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override fun plus(other: Message?): FeedbackReq = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<FeedbackReq>
        get() = Companion.descriptor

    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<FeedbackReq> {
        /**
         * Shared lazily built instance with uuid empty and no unknown fields.
         */
        public val defaultInstance: FeedbackReq by lazy { FeedbackReq() }

        override fun decodeWith(u: MessageDecoder): FeedbackReq = decodeWithImpl(u)

        /**
         * The descriptor is created on first use, and its field references this::descriptor to
         * avoid needing the finished value during construction.
         */
        override val descriptor: MessageDescriptor<FeedbackReq> by lazy {
            MessageDescriptor(
                messageClass = FeedbackReq::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "uuid",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = FeedbackReq::uuid,
                        jsonName = "uuid"
                    )
                )
            )
        }
    }
}
