/*
 * Signature is a pbandk protobuf message with an etag string as field 1 and a length as field 2,
 * plus any unknown fields kept from decoding. Merging, decoding and size calculation all go
 * through pbandk's generic implementations, which read the fields listed in the companion's
 * descriptor.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.collections.emptyMap
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

@Export
public data class Signature(
    public val etag: kotlin.String = "",
    public val length: kotlin.Long = 0L,
    public override val unknownFields: kotlin.collections.Map<kotlin.Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merging is delegated to protoMergeImpl, which takes a nullable other message.
     */
    public override operator fun plus(other: pbandk.Message?): Signature = protoMergeImpl(other)

    /**
     * The encoded size is computed on first read and then cached, which holds because every
     * property is a val.
     */
    public override val protoSize: Int by lazy { super.protoSize }

    public override val descriptor: pbandk.MessageDescriptor<Signature>
        get() = Companion.descriptor

    public companion object : pbandk.Message.Companion<Signature> {

        public val defaultInstance: Signature by lazy { Signature() }

        public override fun decodeWith(u: pbandk.MessageDecoder): Signature = decodeWithImpl(u)

        /**
         * Each field descriptor points back to this descriptor through a property reference, so
         * building the list does not recurse.
         */
        public override val descriptor: pbandk.MessageDescriptor<Signature> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<Signature, *>>(2)
            fieldsList.apply {
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "etag",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "etag",
                        value = Signature::etag
                    )
                )
                // The wire type is unsigned 64-bit while the Kotlin property is a signed Long.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "length",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.UInt64(),
                        jsonName = "length",
                        value = Signature::length
                    )
                )
            }
            MessageDescriptor(
                messageClass = Signature::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
