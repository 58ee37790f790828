/*
 * Defines the protobuf message carrying one string reason for a disconnect, which Ble's event
 * oneof holds as field 3. Its companion builds a one-field descriptor on first use, and pbandk
 * uses that descriptor for decoding, encoding, merging and size computation.
 */
package com.talmetro.carv.proto.log

import pbandk.Export

@Export
public data class Disconnect(
    public val reason: String = "",
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Follows protobuf merge rules, so a reason set in other replaces this one.
     */
    override operator fun plus(other: pbandk.Message?): Disconnect = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<Disconnect> get() = Companion.descriptor
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : pbandk.Message.Companion<Disconnect> {
        public val defaultInstance: Disconnect by lazy { Disconnect() }
        override fun decodeWith(u: pbandk.MessageDecoder): Disconnect = Disconnect.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<Disconnect> get() = _descriptor

        private val _descriptor: pbandk.MessageDescriptor<Disconnect> by lazy {
            val fieldSet = ArrayList<pbandk.FieldDescriptor<Disconnect, *>>(1)
            fieldSet += pbandk.FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "reason",
                number = 1,
                type = pbandk.FieldDescriptor.Type.Primitive.String(),
                jsonName = "reason",
                value = Disconnect::reason
            )
            pbandk.MessageDescriptor(
                messageClass = Disconnect::class,
                messageCompanion = this,
                fields = fieldSet
            )
        }
    }
}
