/*
 * Wraps a list of Piste messages as one pbandk protobuf message, so a whole collection can be
 * encoded, decoded and merged as a single value. The companion's lazily built descriptor maps wire
 * field 1 to the all property and drives pbandk's generic encoding. Decoding and merging go
 * through the decodeWithImpl and protoMergeImpl helpers.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export

@Export
public data class PistesVec(
    val all: List<Piste> = emptyList(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): PistesVec = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<PistesVec> get() = Companion.descriptor
    /**
     * The size is computed on first access and then reused for this instance.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : pbandk.Message.Companion<PistesVec> {
        public val defaultInstance: PistesVec by lazy { PistesVec() }
        override fun decodeWith(u: pbandk.MessageDecoder): PistesVec = PistesVec.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<PistesVec> by lazy {
            pbandk.MessageDescriptor(
                messageClass = PistesVec::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "all",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Repeated(valueType = pbandk.FieldDescriptor.Type.Message(messageCompanion = Piste.Companion)),
                        jsonName = "all",
                        value = PistesVec::all
                    )
                )
            )
        }
    }
}
