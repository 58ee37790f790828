/*
 * Defines an immutable protobuf message holding an etag string and a length, whose layout the
 * pbandk runtime reads from the companion's descriptor to encode, decode and merge it. A missing
 * field reads as "" or 0, and field numbers not in the descriptor are kept in unknownFields.
 */
package com.talmetro.carv.proto.carv_v3

@pbandk.Export
data class Signature(
    val etag: String = "",
    val length: Long = 0L,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merging goes through protoMergeImpl and returns a new Signature rather than changing this
     * one.
     */
    override operator fun plus(other: pbandk.Message?): Signature = protoMergeImpl(other)
    override val descriptor get() = Signature.descriptor
    /**
     * The encoded size is computed on first use and then cached, which is sound only because every
     * property is a val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<Signature> {
        override fun decodeWith(u: pbandk.MessageDecoder) = this.decodeWithImpl(u)

        /**
         * Each field passes this::descriptor as a reference, not a value, so the descriptor is not
         * read while its lazy initializer is still running.
         */
        override val descriptor: pbandk.MessageDescriptor<Signature> by lazy {
            pbandk.MessageDescriptor(
                messageClass = Signature::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "etag",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "etag",
                        value = Signature::etag
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "length",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.UInt64(),
                        jsonName = "length",
                        value = Signature::length
                    )
                )
            )
        }

        /**
         * Shared instance with every field at its default.
         */
        val defaultInstance by lazy { Signature() }
    }
}
