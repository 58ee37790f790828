/*
 * Boundary is a pbandk protobuf message holding a string label (field 2) and an unsigned 32-bit
 * value (field 4). The lazily built companion descriptor maps each property to its field number
 * and wire type, and decoding, merging and sizing all go through it.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export

@Export
public data class Boundary(
        public val `value`: Int = 0,
        public val label: String = "",
        public override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override val descriptor: pbandk.MessageDescriptor<Boundary> get() = Companion.descriptor
    public override operator fun plus(other: pbandk.Message?): Boundary = protoMergeImpl(other)

    /**
     * This size is computed once per instance, which is sound because every property is a val.
     */
    public override val protoSize: Int by lazy { super.protoSize }

    public companion object : pbandk.Message.Companion<Boundary> {
        public val defaultInstance: Boundary by lazy { Boundary() }

        public override fun decodeWith(u: pbandk.MessageDecoder): Boundary = Boundary.decodeWithImpl(u)

        public override val descriptor: pbandk.MessageDescriptor<Boundary> by lazy {
            // The capacity of 2 matches the two fields. Each field gets this::descriptor as a
            // reference, so it can point back at a descriptor that is still being built.
            val fieldsList = ArrayList<pbandk.FieldDescriptor<Boundary, *>>(2)
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "label",
                number = 2,
                type = pbandk.FieldDescriptor.Type.Primitive.String(),
                jsonName = "label",
                value = Boundary::label
            )
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "value",
                number = 4,
                type = pbandk.FieldDescriptor.Type.Primitive.UInt32(),
                jsonName = "value",
                value = Boundary::`value`
            )
            pbandk.MessageDescriptor(
                messageClass = Boundary::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
