/*
 * Defines a protobuf request message for pbandk that declares no fields, so its descriptor holds
 * an empty list and only unknownFields can carry data.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class GetResortsReq(
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    private val protoSizeLazy: Lazy<Int> = lazy { super.protoSize }

    override val protoSize: Int
        get() = protoSizeLazy.value

    override val descriptor: MessageDescriptor<GetResortsReq>
        get() = Companion.descriptor

    override operator fun plus(other: Message?): GetResortsReq {
        return protoMergeImpl(other)
    }

    public companion object : Message.Companion<GetResortsReq> {
        override fun decodeWith(u: MessageDecoder): GetResortsReq = decodeWithImpl(u)

        override val descriptor: MessageDescriptor<GetResortsReq> by lazy {
            // The capacity of 0 matches the absence of declared fields, so any tag decoded for
            // this message is treated as unknown.
            val fieldsList = ArrayList<FieldDescriptor<GetResortsReq, *>>(0)
            MessageDescriptor(
                messageClass = GetResortsReq::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }

        /**
         * Created on first use with no unknown fields, and as a data class it equals any freshly
         * constructed GetResortsReq().
         */
        public val defaultInstance: GetResortsReq by lazy { GetResortsReq() }
    }
}
