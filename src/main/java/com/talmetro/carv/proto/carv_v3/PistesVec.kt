/*
 * Defines an immutable pbandk protobuf message that holds a list of Piste messages as repeated
 * field number 1. The companion builds its descriptor lazily and exposes it for encoding, decoding
 * and JSON mapping, while plus and decodeWith hand their work to protoMergeImpl and
 * decodeWithImpl.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class PistesVec(
    val all: List<Piste> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): PistesVec = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<PistesVec> get() = Companion.descriptor
    /**
     * Computed on first read and then reused, which holds because every property is a read-only
     * val, so the encoded size stays fixed for the instance.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<PistesVec> {
        val defaultInstance: PistesVec by lazy { PistesVec() }

        override val descriptor: MessageDescriptor<PistesVec> by lazy {
            // The field passes this::descriptor as a property reference, so it can point back to
            // its owning descriptor without reading it while this lazy initializer is still
            // running.
            MessageDescriptor(
                messageClass = PistesVec::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "all",
                        number = 1,
                        type = FieldDescriptor.Type.Repeated(
                            valueType = FieldDescriptor.Type.Message(
                                messageCompanion = Piste
                            )
                        ),
                        jsonName = "all",
                        value = PistesVec::all
                    )
                )
            )
        }

        override fun decodeWith(u: MessageDecoder): PistesVec = decodeWithImpl(u)
    }
}
