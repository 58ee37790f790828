/*
 * Defines the Resorts protobuf message for pbandk. It has one map field, number 1, that holds
 * Resort messages under 64-bit keys, plus unknownFields. The companion's descriptor lists that
 * field so pbandk can encode, decode and map it to JSON. The nested AllEntry type gives one
 * key/value pair the shape a map entry has on the wire. Merging and decoding are passed to
 * protoMergeImpl and decodeWithImpl, so the class itself holds only data and wiring.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Message for the resort map. all holds each Resort under its Long key. unknownFields keeps fields
 * the decoder did not match to a declared field, indexed by field number.
 */
@Export
data class Resorts(
    val all: Map<Long, Resort> = emptyMap(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merges other into this through protoMergeImpl. The narrowed return type lets callers get a
     * Resorts back without a cast.
     */
    override operator fun plus(other: Message?): Resorts = protoMergeImpl(other)

    /**
     * Each instance reads the companion's lazily built descriptor, so all instances share that one
     * object.
     */
    override val descriptor: MessageDescriptor<Resorts>
        get() = Companion.descriptor

    // Computed once on first access and cached
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Acts as this type's Message.Companion and supplies the descriptor and the decodeWith entry
     * point.
     */
    companion object : Message.Companion<Resorts> {
        /**
         * Shared empty message, created once on first access.
         */
        val defaultInstance: Resorts by lazy { Resorts() }

        /**
         * Built on first use. The fields reach it back through this::descriptor instead of reading
         * it during construction.
         */
        override val descriptor: MessageDescriptor<Resorts> by lazy {
            // Declares the single field: number 1, JSON name all, a map with Int64 keys without
            // presence and Resort message values. Values are read from an instance through
            // Resorts::all.
            MessageDescriptor(
                messageClass = Resorts::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "all",
                        number = 1,
                        type = FieldDescriptor.Type.Map<Long, Resort>(
                            keyType = FieldDescriptor.Type.Primitive.Int64(hasPresence = false),
                            valueType = FieldDescriptor.Type.Message(
                                messageCompanion = Resort
                            )
                        ),
                        jsonName = "all",
                        value = Resorts::all
                    )
                )
            )
        }

        /**
         * Decoding is passed to decodeWithImpl, an extension on this companion.
         */
        override fun decodeWith(u: MessageDecoder): Resorts = decodeWithImpl(u)
    }

    /**
     * One entry of the "all" map in its wire form. Key and value use numbers 1 and 2, the layout
     * protobuf uses for map entries, so these numbers must stay as they are.
     */
    @Export
    data class AllEntry(
        override val key: Long = 0L,
        override val value: Resort? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message, Map.Entry<Long, Resort?> {
        /**
         * Same merge hand-off as Resorts.plus, with the result narrowed to AllEntry.
         */
        override operator fun plus(other: Message?): AllEntry = protoMergeImpl(other)

        override val descriptor: MessageDescriptor<AllEntry>
            get() = Companion.descriptor

        // Computed once on first access and cached
        override val protoSize: Int by lazy { super.protoSize }

        companion object : Message.Companion<AllEntry> {
            /**
             * Default entry: key 0 and a null value.
             */
            val defaultInstance: AllEntry by lazy { AllEntry() }

            override val descriptor: MessageDescriptor<AllEntry> by lazy {
                // Declares key as Int64 without presence and value as a Resort message, each read
                // back through the matching AllEntry property. value is nullable here, while the
                // map in Resorts holds non-null Resort values.
                MessageDescriptor(
                    messageClass = AllEntry::class,
                    messageCompanion = this,
                    fields = listOf(
                        FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "key",
                            number = 1,
                            type = FieldDescriptor.Type.Primitive.Int64(hasPresence = false),
                            jsonName = "key",
                            value = AllEntry::key
                        ),
                        FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "value",
                            number = 2,
                            type = FieldDescriptor.Type.Message(
                                messageCompanion = Resort
                            ),
                            jsonName = "value",
                            value = AllEntry::value
                        )
                    )
                )
            }

            /**
             * Decoding is passed to the decodeWithImpl extension on this companion.
             */
            override fun decodeWith(u: MessageDecoder): AllEntry = decodeWithImpl(u)
        }
    }
}
