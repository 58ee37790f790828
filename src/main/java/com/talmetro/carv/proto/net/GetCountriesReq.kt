/*
 * Defines a request message with no declared fields, so any decoded fields end up only in
 * unknownFields. The companion builds its descriptor once and hands decoding to pbandk, while size
 * and merging use the Message defaults.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class GetCountriesReq(
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override val protoSize: Int by lazy { super.protoSize }

    override operator fun plus(other: Message?): GetCountriesReq = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<GetCountriesReq>
        get() = Companion.descriptor

    public companion object : Message.Companion<GetCountriesReq> {
        /**
         * One shared empty instance, built on first use; since the class is immutable it can be
         * reused freely.
         */
        public val defaultInstance: GetCountriesReq by lazy { GetCountriesReq() }

        override val descriptor: MessageDescriptor<GetCountriesReq> by lazy {
            val fieldsList = mutableListOf<FieldDescriptor<GetCountriesReq, *>>()
            MessageDescriptor(
                messageClass = GetCountriesReq::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }

        override fun decodeWith(u: MessageDecoder): GetCountriesReq = GetCountriesReq.decodeWithImpl(u)
    }
}
