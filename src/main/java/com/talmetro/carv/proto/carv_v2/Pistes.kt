/*
 * Defines a protocol buffer message that maps 64-bit integer keys to Piste messages, using the
 * pbandk runtime. On the wire, the map is field 1, and each entry is carried as a nested AllEntry
 * message whose key is field 1 and whose value is field 2. Each class exposes a lazily built
 * MessageDescriptor, which pbandk reads to encode, decode, size and merge instances. Decoding
 * always goes through the companion's decodeWith.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * The map is read-only and defaults to empty, so an absent field 1 decodes to an empty map rather
 * than null.
 */
@Export
data class Pistes(
    val all: Map<Long, Piste> = emptyMap(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging takes the pbandk path named protoMergeImpl, which is passed the other message,
     * possibly null.
     */
    override operator fun plus(other: Message?): Pistes = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<Pistes>
        get() = Companion.descriptor

    // Computed once on first access and cached
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<Pistes> {
        val defaultInstance: Pistes by lazy { Pistes() }

        /**
         * Built lazily because the field descriptor points back at this property through
         * this::descriptor, and at Piste's companion for the value type.
         */
        override val descriptor: MessageDescriptor<Pistes> by lazy {
            MessageDescriptor(
                messageClass = Pistes::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "all",
                        number = 1,
                        type = FieldDescriptor.Type.Map(
                            keyType = FieldDescriptor.Type.Primitive.Int64(hasPresence = false),
                            valueType = FieldDescriptor.Type.Message(
                                messageCompanion = Piste
                            )
                        ),
                        jsonName = "all",
                        value = Pistes::all
                    )
                )
            )
        }

        /**
         * Reads fields through the given decoder; field numbers not listed in the descriptor end
         * up in unknownFields.
         */
        override fun decodeWith(u: MessageDecoder): Pistes = decodeWithImpl(u)
    }

    /**
     * Defaults follow proto3 scalars: a missing key reads as 0, and a missing value stays null,
     * which is why the entry's value type is nullable.
     */
    @Export
    data class AllEntry(
        override val key: Long = 0L,
        override val value: Piste? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message, Map.Entry<Long, Piste?> {
        /**
         * Merges in the same way as the outer message, but returns an AllEntry.
         */
        override operator fun plus(other: Message?): AllEntry = protoMergeImpl(other)

        override val descriptor: MessageDescriptor<AllEntry>
            get() = Companion.descriptor

        // Computed once on first access and cached
        override val protoSize: Int by lazy { super.protoSize }

        companion object : Message.Companion<AllEntry> {
            val defaultInstance: AllEntry by lazy { AllEntry() }

            /**
             * Field numbers 1 and 2 are the key and value slots of a map entry, matching the key
             * and value types in Pistes' map field.
             */
            override val descriptor: MessageDescriptor<AllEntry> by lazy {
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
                                messageCompanion = Piste
                            ),
                            jsonName = "value",
                            value = AllEntry::value
                        )
                    )
                )
            }

            /**
             * Each decoded entry becomes one key/value pair of Pistes.all.
             */
            override fun decodeWith(u: MessageDecoder): AllEntry = decodeWithImpl(u)
        }
    }
}
