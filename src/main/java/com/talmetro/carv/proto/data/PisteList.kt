/*
 * Wraps a repeated field of Piste messages as one pbandk protobuf message. Decoding enters through
 * the companion's decodeWith, and the lazily built descriptor tells pbandk that field 1 holds the
 * list under the JSON name "all".
 */
package com.talmetro.carv.proto.data

import pbandk.Export

@Export
data class PisteList(
    val all: List<Piste> = emptyList(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    /**
     * Computed once per instance and then cached, which holds because every property is an
     * immutable val.
     */
    override val protoSize by lazy { super.protoSize }
    override val descriptor get() = Companion.descriptor
    companion object : pbandk.Message.Companion<PisteList> {
        /**
         * Built on first access, with an empty list and no unknown fields.
         */
        val defaultInstance by lazy { PisteList() }
        override fun decodeWith(u: pbandk.MessageDecoder) = PisteList.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<PisteList> by lazy {
            val fieldsList = ArrayList<pbandk.FieldDescriptor<PisteList, *>>(1)
            // Field number 1 is the wire tag, so renumbering it would stop data already encoded
            // from decoding into this list.
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "all",
                number = 1,
                type = pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Message(Piste.Companion)),
                jsonName = "all",
                value = PisteList::all
            )
            pbandk.MessageDescriptor(PisteList::class, Companion, fieldsList)
        }
    }
}
