/*
 * Defines the response message carrying a repeated list of Banner messages as field 1, with
 * unrecognised fields kept in unknownFields. Encoding, size, merging and decoding run through
 * pbandk defaults guided by the companion's lazily built descriptor.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class GetBannersRes(
    val all: List<Banner> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override val protoSize: Int by lazy { super.protoSize }

    override operator fun plus(other: Message?): GetBannersRes = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<GetBannersRes>
        get() = Companion.descriptor

    public companion object : Message.Companion<GetBannersRes> {
        public val defaultInstance: GetBannersRes by lazy { GetBannersRes() }

        override val descriptor: MessageDescriptor<GetBannersRes> by lazy {
            val fieldsList = mutableListOf<FieldDescriptor<GetBannersRes, *>>()
            // Field 1 is read through the all getter, and the descriptor is passed as a reference
            // because its lazy initializer is still running here.
            fieldsList += FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "all",
                number = 1,
                type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(Banner)),
                jsonName = "all",
                value = GetBannersRes::all
            )
            // With emptyList() as the constructor default, a response that carries no banners
            // yields all as an empty list rather than null.
            MessageDescriptor(
                messageClass = GetBannersRes::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }

        override fun decodeWith(u: MessageDecoder): GetBannersRes = GetBannersRes.decodeWithImpl(u)
    }
}
