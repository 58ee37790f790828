/*
 * Models a response message with one optional Lifts message in protobuf field 1, exposed as all
 * and named "all" in JSON, and keeps unrecognized fields in unknownFields. The companion's lazily
 * built descriptor ties field number 1 to the all property. Decoding goes through decodeWith, and
 * merging through plus is handed to protoMergeImpl.
 */
package com.talmetro.carv.proto.net

import com.talmetro.carv.proto.data.Lifts
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class GetLiftsRes internal constructor(
    val all: Lifts? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): GetLiftsRes = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<GetLiftsRes> get() = Companion.descriptor
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<GetLiftsRes> {
        /**
         * A default with all set to null and no unknown fields, built once on first access.
         */
        val defaultInstance by lazy { GetLiftsRes() }
        override fun decodeWith(u: MessageDecoder): GetLiftsRes = decodeWithImpl(u)

        override val descriptor: MessageDescriptor<GetLiftsRes> by lazy {
            MessageDescriptor(
                GetLiftsRes::class,
                this@Companion,
                listOf(
                    FieldDescriptor<GetLiftsRes, Lifts?>(
                        this@Companion::descriptor,
                        "all",
                        1,
                        FieldDescriptor.Type.Message(Lifts),
                        GetLiftsRes::all,
                        jsonName = "all"
                    )
                )
            )
        }
    }
}
