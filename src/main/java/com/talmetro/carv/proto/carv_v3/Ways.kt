/*
 * Defines a pbandk protobuf message that holds a map from 64-bit integer keys to Way messages,
 * plus AllEntry, the message that carries one key/value pair of that map. Each companion builds
 * its MessageDescriptor lazily, and decodeWith and plus hand the work to decodeWithImpl and
 * protoMergeImpl.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Ways(
    val all: Map<Long, @JvmSuppressWildcards com.talmetro.carv.proto.carv_v3.Way> = emptyMap(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)

    override val descriptor get() = Companion.descriptor

    /**
     * Computed on first access and then reused; the cache stays correct because every property of
     * this data class is a val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<Ways> {
        /**
         * A Ways with an empty map and no unknown fields, created on first use.
         */
        val defaultInstance by lazy { Ways() }

        override fun decodeWith(u: MessageDecoder) = Ways.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<Ways> by lazy {
            MessageDescriptor(
                messageClass = Ways::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "all",
                        number = 1,
                        type = FieldDescriptor.Type.Map<Long, com.talmetro.carv.proto.carv_v3.Way>(keyType = FieldDescriptor.Type.Primitive.Int64(), valueType = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v3.Way.Companion)),
                        jsonName = "all",
                        value = Ways::all
                    )
                )
            )
        }
    }

    /**
     * Each map entry is encoded as a nested message with the key as field 1 and the value as field
     * 2; the value is nullable because an entry may omit field 2.
     */
    @Export
    data class AllEntry(
        override val key: Long = 0L,
        override val value: com.talmetro.carv.proto.carv_v3.Way? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : pbandk.Message, Map.Entry<Long, com.talmetro.carv.proto.carv_v3.Way?> {
        override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)

        override val descriptor get() = Companion.descriptor

        override val protoSize by lazy { super.protoSize }

        companion object : pbandk.Message.Companion<AllEntry> {
            val defaultInstance by lazy { AllEntry() }

            override fun decodeWith(u: MessageDecoder) = AllEntry.decodeWithImpl(u)

            override val descriptor: MessageDescriptor<AllEntry> by lazy {
                MessageDescriptor(
                    messageClass = AllEntry::class,
                    messageCompanion = this,
                    fields = listOf(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "key",
                            number = 1,
                            type = FieldDescriptor.Type.Primitive.Int64(),
                            jsonName = "key",
                            value = AllEntry::key
                        ),
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "value",
                            number = 2,
                            type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v3.Way.Companion),
                            jsonName = "value",
                            value = AllEntry::value
                        )
                    )
                )
            }
        }
    }
}
