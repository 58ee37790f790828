/*
 * Models a response message carrying one optional Countries message in protobuf field 1, named
 * "all" in JSON, and keeps any unrecognized fields in unknownFields. The companion supplies
 * decodeWith and a lazily built descriptor, whose single FieldDescriptor ties field number 1 to
 * the all property. Merging through plus is handed to protoMergeImpl.
 */
package com.talmetro.carv.proto.net

import com.talmetro.carv.proto.data.Countries
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class GetCountriesRes internal constructor(
    val all: Countries? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): GetCountriesRes = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<GetCountriesRes> get() = Companion.descriptor
    /**
     * The size is computed on first use and then cached for each instance, which stays valid
     * because every property is a val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<GetCountriesRes> {
        val defaultInstance by lazy { GetCountriesRes() }
        override fun decodeWith(u: MessageDecoder): GetCountriesRes = decodeWithImpl(u)

        override val descriptor: MessageDescriptor<GetCountriesRes> by lazy {
            MessageDescriptor(
                GetCountriesRes::class,
                this@Companion,
                listOf(
                    FieldDescriptor<GetCountriesRes, Countries?>(
                        this@Companion::descriptor,
                        "all",
                        1,
                        FieldDescriptor.Type.Message(Countries),
                        GetCountriesRes::all,
                        jsonName = "all"
                    )
                )
            )
        }
    }
}
