/*
 * Defines a protobuf message that maps 64-bit keys to Resort messages and wires it into the pbandk
 * runtime through a lazily built descriptor. pbandk reads the descriptor's field list to encode,
 * decode and size the message, while decodeWith and plus hand off to helpers not defined here. The
 * nested entry type models one key/value pair the way protobuf sends map fields on the wire.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export

@Export
data class Resorts(val all: Map<Long, Resort?> = emptyMap(), override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor get() = Resorts.descriptor
    /**
     * Computed once on first access and then cached, which relies on every field being a read-only
     * val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<Resorts> {
        /**
         * Built once on first use, with an empty map and no unknown fields.
         */
        val defaultInstance by lazy { Resorts() }
        override fun decodeWith(u: pbandk.MessageDecoder) = Resorts.decodeWithImpl(u)

        /**
         * Lazy, because the field descriptors point back through the property reference
         * this::descriptor, which must not be evaluated while the descriptor is still being built.
         */
        override val descriptor: pbandk.MessageDescriptor<Resorts> by lazy {
            pbandk.MessageDescriptor(
                messageClass = Resorts::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "all",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Map<Long, Resort?>(keyType = pbandk.FieldDescriptor.Type.Primitive.Int64(), valueType = pbandk.FieldDescriptor.Type.Message(Resort)),
                        jsonName = "all",
                        value = Resorts::all
                    )
                )
            )
        }
    }

    /**
     * Also implements Map.Entry, so an entry can stand in for a map pair; the defaults of 0 and
     * null are what a decoded entry gets when a field is absent.
     */
    data class AllEntry(override val key: Long = 0L, override val value: Resort? = null, override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()) : pbandk.Message, Map.Entry<Long, Resort?> {
        override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
        override val descriptor get() = Resorts.AllEntry.descriptor
        override val protoSize by lazy { super.protoSize }

        companion object : pbandk.Message.Companion<Resorts.AllEntry> {
            val defaultInstance by lazy { Resorts.AllEntry() }
            override fun decodeWith(u: pbandk.MessageDecoder) = Resorts.AllEntry.decodeWithImpl(u)

            override val descriptor: pbandk.MessageDescriptor<Resorts.AllEntry> by lazy {
                // Key as int64 field 1 and value as message field 2 match protobuf's map-entry
                // layout, so changing either number breaks compatibility with data already
                // encoded.
                pbandk.MessageDescriptor(
                    messageClass = Resorts.AllEntry::class,
                    messageCompanion = this,
                    fields = listOf(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "key",
                            number = 1,
                            type = pbandk.FieldDescriptor.Type.Primitive.Int64(),
                            jsonName = "key",
                            value = Resorts.AllEntry::key
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "value",
                            number = 2,
                            type = pbandk.FieldDescriptor.Type.Message(Resort),
                            jsonName = "value",
                            value = Resorts.AllEntry::value
                        )
                    )
                )
            }
        }
    }
}
