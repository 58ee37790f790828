/*
 * Defines a protobuf message with no declared fields, so an instance's whole content is whatever
 * unknownFields holds after decoding. Merging, sizing and encoding still go through the generic
 * pbandk helpers, driven by an empty descriptor.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
@Suppress(
    "DEPRECATION",
)
data class SetCodeCancelledRes(override val unknownFields: Map<Int, UnknownField> = emptyMap()) :
    Message {
    override operator fun plus(other: Message?): SetCodeCancelledRes = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<SetCodeCancelledRes>
        get() = Companion.descriptor

    /**
     * Cached on first access, which is sound because unknownFields is fixed at construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<SetCodeCancelledRes> {
        val defaultInstance: SetCodeCancelledRes by lazy { SetCodeCancelledRes() }

        override fun decodeWith(u: MessageDecoder): SetCodeCancelledRes = SetCodeCancelledRes.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<SetCodeCancelledRes> by lazy {
            // Capacity 0 matches the empty field list that the descriptor is built from.
            val fieldsList = ArrayList<FieldDescriptor<SetCodeCancelledRes, *>>(0)
            MessageDescriptor(
                SetCodeCancelledRes::class,
                this,
                fieldsList
            )
        }
    }
}
