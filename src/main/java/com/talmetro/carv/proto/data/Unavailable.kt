/*
 * Defines a pbandk protobuf message with no declared fields that carries only unknown fields,
 * while its companion supplies decoding, a shared default instance and the descriptor.
 */
package com.talmetro.carv.proto.data

@pbandk.Export
data class Unavailable(
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merging is handed to protoMergeImpl.
     */
    override operator fun plus(other: pbandk.Message?): Unavailable = protoMergeImpl(other)
    /**
     * Every instance returns the one descriptor that the companion builds lazily.
     */
    override val descriptor: pbandk.MessageDescriptor<Unavailable> get() = Companion.descriptor
    /**
     * The base size calculation runs on first read and is then cached for this instance.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<Unavailable> {
        val defaultInstance: Unavailable by lazy { Unavailable() }
        override fun decodeWith(u: pbandk.MessageDecoder): Unavailable = Unavailable.decodeWithImpl(u)

        // Message without fields: the descriptor lists none
        override val descriptor: pbandk.MessageDescriptor<Unavailable> by lazy {
            // The capacity is zero because no fields are added.
            val fieldsList = ArrayList<pbandk.FieldDescriptor<Unavailable, *>>(0)
            pbandk.MessageDescriptor(
                    messageClass = Unavailable::class,
                    messageCompanion = this,
                    fields = fieldsList
            )
        }
    }
}
