/*
 * Models a protobuf message holding a repeated list of Firmware messages as field number 1, on the
 * pbandk runtime. The companion builds the field descriptor lazily, and pbandk uses it to encode
 * and decode the message; merging and decoding go through protoMergeImpl and decodeWithImpl.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class FirmwareListRes(
    val all: List<Firmware> = emptyList(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : Message {

    override operator fun plus(other: Message?) = protoMergeImpl(other)

    override val descriptor get() = Companion.descriptor

    /**
     * The size is computed once per instance on first read, and protoSize returns that cached
     * value afterwards.
     */
    private val protoSizeLazy by lazy { super.protoSize }

    override val protoSize get() = protoSizeLazy

    companion object : Message.Companion<FirmwareListRes> {

        val defaultInstance by lazy { FirmwareListRes() }

        override fun decodeWith(u: MessageDecoder) = FirmwareListRes.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<FirmwareListRes> by lazy {
            MessageDescriptor(
                messageClass = FirmwareListRes::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "all",
                        number = 1,
                        type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(Firmware)),
                        jsonName = "all",
                        value = FirmwareListRes::all
                    )
                )
            )
        }
    }
}
