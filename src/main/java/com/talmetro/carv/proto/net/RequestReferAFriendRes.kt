/*
 * Defines a protobuf message with one string field, url, and connects it to pbandk. The
 * companion's lazily built descriptor maps field number 1 to the url property, and encoding,
 * decoding, merging and size all work through it.
 */
package com.talmetro.carv.proto.net

import pbandk.Export

@Export
public data class RequestReferAFriendRes(
    public val url: String = "",
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): RequestReferAFriendRes = protoMergeImpl(other)
    /**
     * Computed on first access and then reused, which holds because every property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }
    override val descriptor: pbandk.MessageDescriptor<RequestReferAFriendRes>
        get() = Companion.descriptor

    public companion object : pbandk.Message.Companion<RequestReferAFriendRes> {
        public val defaultInstance: RequestReferAFriendRes by lazy { RequestReferAFriendRes() }
        override fun decodeWith(u: pbandk.MessageDecoder): RequestReferAFriendRes = RequestReferAFriendRes.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<RequestReferAFriendRes> by lazy {
            // Each field points back through the property reference this::descriptor rather than
            // its value, so building the list never reads the descriptor while it is still being
            // initialised.
            pbandk.MessageDescriptor(
                messageClass = RequestReferAFriendRes::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "url",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "url",
                        value = RequestReferAFriendRes::url
                    )
                )
            )
        }
    }
}
