/*
 * Bytes is a pbandk message wrapping one protobuf bytes field with number 1. As in Boundary, the
 * lazily built companion descriptor drives decoding, merging and size calculation.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export

@Export
public data class Bytes(
        public val bytes: pbandk.ByteArr = pbandk.ByteArr.empty,
        public override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override val descriptor: pbandk.MessageDescriptor<Bytes> get() = Companion.descriptor
    public override operator fun plus(other: pbandk.Message?): Bytes = protoMergeImpl(other)

    public override val protoSize: Int by lazy { super.protoSize }

    public companion object : pbandk.Message.Companion<Bytes> {
        /**
         * The lazy delegate builds this once, so every read of defaultInstance returns the same
         * object.
         */
        public val defaultInstance: Bytes by lazy { Bytes() }

        public override fun decodeWith(u: pbandk.MessageDecoder): Bytes = Bytes.decodeWithImpl(u)

        public override val descriptor: pbandk.MessageDescriptor<Bytes> by lazy {
            val fieldsList = ArrayList<pbandk.FieldDescriptor<Bytes, *>>(1)
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "bytes",
                number = 1,
                type = pbandk.FieldDescriptor.Type.Primitive.Bytes(),
                jsonName = "bytes",
                value = Bytes::bytes
            )
            // The descriptor lists just the bytes field, so a field number other than 1 is not
            // described here.
            pbandk.MessageDescriptor(
                messageClass = Bytes::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
