/*
 * Defines an immutable protobuf message holding a string etag and an unsigned 64-bit length,
 * serialized through pbandk. The companion builds its descriptor once, on first use, listing each
 * field's wire number, type, JSON name and getter, and pbandk drives encoding, size and merging
 * from it.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

@Export
data class Signature(
    val etag: kotlin.String = "",
    val length: kotlin.Long = 0L,
    override val unknownFields: Map<kotlin.Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): Signature = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<Signature> get() = Companion.descriptor
    /**
     * Cached on first read, which holds because every field is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }
    
    companion object : pbandk.Message.Companion<Signature> {
        val defaultInstance: Signature by lazy { Signature() }
        override fun decodeWith(u: pbandk.MessageDecoder): Signature = Signature.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<Signature> by lazy {
            val fieldsList = buildList(2) {
                // Passing the descriptor as a property reference means building this list does not
                // re-enter the lazy initializer that is still running.
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "etag",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "etag",
                    value = Signature::etag
                )
                // On the wire this is unsigned, but it lands in a signed Long, so lengths of 2^63
                // or more read as negative.
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "length",
                    number = 2,
                    type = pbandk.FieldDescriptor.Type.Primitive.UInt64(),
                    jsonName = "length",
                    value = Signature::length
                )
            }
            pbandk.MessageDescriptor(
                messageClass = Signature::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
