/*
 * Holds a protobuf message whose only field maps signed 64-bit keys to OLift messages, with
 * AllEntry modelling one key/value pair as a nested message (key as field 1, value as field 2).
 * Each companion lazily builds a MessageDescriptor that binds field numbers, wire types and JSON
 * names to property getters for the pbandk runtime. Decoding starts at decodeWith, merging at
 * plus, and the encoded size is cached per instance in protoSize.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class Lifts(
    public val all: Map<Long, OLift> = emptyMap(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * One pair of the all map in its wire shape; value is nullable because an entry can arrive
     * without field 2.
     */
    public data class AllEntry(
        override val key: Long = 0L,
        override val `value`: OLift? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message, Map.Entry<Long, OLift?> {
        public override val descriptor: MessageDescriptor<Lifts.AllEntry>
            get() = Lifts.AllEntry.Companion.descriptor

        /**
         * Computed on first access and then reused for this instance.
         */
        public override val protoSize: Int by lazy {
            @Suppress("DEPRECATION")
            super.protoSize
        }

        public override infix operator fun plus(other: Message?): Lifts.AllEntry =
                protoMergeImpl(other)

        public companion object : Message.Companion<Lifts.AllEntry> {
            public val defaultInstance: Lifts.AllEntry by lazy { Lifts.AllEntry() }

            public override val descriptor: MessageDescriptor<Lifts.AllEntry> by lazy {
                val fields = mutableListOf<FieldDescriptor<Lifts.AllEntry, *>>()
                // Field 1 uses the signed 64-bit type to match the Long keys of Lifts.all.
                FieldDescriptor(
                    messageDescriptor = this::descriptor, 
                    name = "key", 
                    number = 1, 
                    type = FieldDescriptor.Type.Primitive.Int64(), 
                    jsonName = "key", 
                    value = Lifts.AllEntry::key
                ).also(fields::add)
                // Field 2 is an embedded OLift, decoded through OLift's companion.
                FieldDescriptor(
                    messageDescriptor = this::descriptor, 
                    name = "value", 
                    number = 2, 
                    type = FieldDescriptor.Type.Message(messageCompanion = OLift), 
                    jsonName = "value", 
                    value = Lifts.AllEntry::value
                ).also(fields::add)
                // The field descriptors hold a reference to this property rather than its value,
                // so they can point back to the descriptor while it is still being built.
                MessageDescriptor(
                    Lifts.AllEntry::class, 
                    this, 
                    fields
                )
            }

            public override fun decodeWith(u: MessageDecoder): Lifts.AllEntry =
                    decodeWithImpl(u)
        }
    }

    public override val descriptor: MessageDescriptor<Lifts>
        get() = Lifts.Companion.descriptor

    public override val protoSize: Int by lazy {
        @Suppress("DEPRECATION")
        super.protoSize
    }

    /**
     * Returns a new Lifts built from this one and other, with the merge rules coming from
     * protoMergeImpl.
     */
    public override infix operator fun plus(other: Message?): Lifts = protoMergeImpl(other)

    public companion object : Message.Companion<Lifts> {
        // Built once on first use: an empty map with no unknown fields.
        public val defaultInstance: Lifts by lazy { Lifts() }

        public override val descriptor: MessageDescriptor<Lifts> by lazy {
            val fields = mutableListOf<FieldDescriptor<Lifts, *>>()
            // Declared as a map, so each pair is sent as a nested key/value message shaped like
            // AllEntry.
            FieldDescriptor(
                messageDescriptor = this::descriptor, 
                name = "all", 
                number = 1, 
                type = FieldDescriptor.Type.Map<kotlin.Long, OLift>(
                        keyType = FieldDescriptor.Type.Primitive.Int64(),
                        valueType = FieldDescriptor.Type.Message(messageCompanion = OLift)), 
                jsonName = "all", 
                value = Lifts::all
            ).also(fields::add)
            MessageDescriptor(
                Lifts::class, 
                this, 
                fields
            )
        }

        // Reads fields from u and builds a Lifts from them.
        public override fun decodeWith(u: MessageDecoder): Lifts = decodeWithImpl(u)
    }
}
