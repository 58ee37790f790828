/*
 * Models a protobuf message holding a map from string keys to Country messages, for the pbandk
 * Kotlin protobuf runtime. Countries carries the map as field 1, and AllEntry represents one
 * key/value pair of that map, with the key as field 1 and the value as field 2. Each companion
 * object supplies a lazily built descriptor and a decode entry point. Instances merge through plus
 * and cache their encoded size.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Countries(
    val all: Map<String, com.talmetro.carv.proto.carv_v3.Country> = emptyMap(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging with another message, which may be null, is handed to protoMergeImpl.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    /**
     * Each instance returns the single descriptor shared through the companion object.
     */
    override val descriptor: MessageDescriptor<com.talmetro.carv.proto.carv_v3.Countries>
        get() = Countries.descriptor
    /**
     * The encoded size is computed once, on first access, by the Message default. It stays valid
     * because every property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<com.talmetro.carv.proto.carv_v3.Countries> {
        /**
         * This default instance has an empty map and no unknown fields.
         */
        val defaultInstance: com.talmetro.carv.proto.carv_v3.Countries by lazy { Countries() }

        /**
         * Decoding is passed straight to decodeWithImpl with the given decoder.
         */
        override fun decodeWith(u: MessageDecoder) = Countries.decodeWithImpl(u)

        /**
         * This is lazy because the field list refers back to this::descriptor. The property
         * reference defers that read, so building the descriptor does not loop on itself.
         */
        override val descriptor: MessageDescriptor<com.talmetro.carv.proto.carv_v3.Countries> by lazy {
            MessageDescriptor(
                messageClass = com.talmetro.carv.proto.carv_v3.Countries::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "all",
                        number = 1,
                        type = FieldDescriptor.Type.Map(
                            keyType = FieldDescriptor.Type.Primitive.String(),
                            valueType = FieldDescriptor.Type.Message(com.talmetro.carv.proto.carv_v3.Country.Companion)
                        ),
                        jsonName = "all",
                        value = Countries::all
                    )
                )
            )
        }
    }

    /**
     * The entry also implements Map.Entry, so one map pair can be handled as a message. A null
     * value stands for an absent field 2.
     */
    data class AllEntry(
        override val key: String = "",
        override val value: com.talmetro.carv.proto.carv_v3.Country? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message, Map.Entry<String, com.talmetro.carv.proto.carv_v3.Country?> {
        override operator fun plus(other: Message?) = protoMergeImpl(other)
        override val descriptor: MessageDescriptor<com.talmetro.carv.proto.carv_v3.Countries.AllEntry>
            get() = AllEntry.descriptor
        /**
         * This caches the encoded size of one entry, just as the outer message does.
         */
        override val protoSize: Int by lazy { super.protoSize }

        companion object : Message.Companion<com.talmetro.carv.proto.carv_v3.Countries.AllEntry> {
            val defaultInstance: com.talmetro.carv.proto.carv_v3.Countries.AllEntry by lazy { AllEntry() }

            override fun decodeWith(u: MessageDecoder) = AllEntry.decodeWithImpl(u)

            /**
             * Key is field 1 and value is field 2, the layout protobuf uses for map entries.
             */
            override val descriptor: MessageDescriptor<com.talmetro.carv.proto.carv_v3.Countries.AllEntry> by lazy {
                MessageDescriptor(
                    messageClass = com.talmetro.carv.proto.carv_v3.Countries.AllEntry::class,
                    messageCompanion = this,
                    fields = listOf(
                        FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "key",
                            number = 1,
                            type = FieldDescriptor.Type.Primitive.String(),
                            jsonName = "key",
                            value = AllEntry::key
                        ),
                        FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "value",
                            number = 2,
                            type = FieldDescriptor.Type.Message(com.talmetro.carv.proto.carv_v3.Country.Companion),
                            jsonName = "value",
                            value = AllEntry::value
                        )
                    )
                )
            }
        }
    }
}
