/*
 * Defines a pbandk protobuf message that holds a map from 64-bit integer keys to Way messages,
 * plus a nested entry message laid out as protobuf map entries are, with key as field 1 and value
 * as field 2. Each companion lazily builds a descriptor that lists the fields, their numbers,
 * their wire types and their JSON names. Each instance's descriptor property returns its
 * companion's descriptor. Decoding goes through decodeWith and merging goes through plus, and both
 * delegate to the decodeWithImpl and protoMergeImpl helpers.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Ways(
    val all: Map<Long, Way?> = emptyMap(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    /**
     * AllEntry implements Map.Entry, so a decoded entry is a key/value pair; the key defaults to 0
     * and the value defaults to null.
     */
    data class AllEntry(
        override val key: Long = 0L,
        override val value: Way? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message, Map.Entry<Long, Way?> {

        override val descriptor: MessageDescriptor<AllEntry>
            get() = AllEntry.descriptor

        /**
         * The size is computed on first access and then cached, which relies on every property
         * being read-only.
         */
        override val protoSize: Int by lazy { super.protoSize }

        override operator fun plus(other: Message?): AllEntry = protoMergeImpl(other)

        companion object : Message.Companion<AllEntry> {
            // Built once on first use, with every field left at its default.
            val defaultInstance: AllEntry by lazy { AllEntry() }
            // Lazy because each field descriptor refers back to this descriptor through a property
            // reference, so the descriptor cannot be read while it is still being built.
            override val descriptor: MessageDescriptor<AllEntry> by lazy {
                val fieldsList = ArrayList<FieldDescriptor<AllEntry, *>>(2)
                fieldsList.add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "key",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Int64(),
                        jsonName = "key",
                        value = AllEntry::key
                    )
                )
                fieldsList.add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "value",
                        number = 2,
                        type = FieldDescriptor.Type.Message(messageCompanion = Way.Companion),
                        jsonName = "value",
                        value = AllEntry::value
                    )
                )
                MessageDescriptor(
                    messageClass = AllEntry::class,
                    messageCompanion = this,
                    fields = fieldsList
                )
            }

            override fun decodeWith(u: MessageDecoder): AllEntry = AllEntry.decodeWithImpl(u)
        }
    }

    /**
     * Returns a new Ways that combines this message with other; neither input is changed.
     */
    override operator fun plus(other: Message?): Ways = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<Ways>
        get() = Ways.descriptor

    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<Ways> {
        val defaultInstance: Ways by lazy { Ways() }
        override val descriptor: MessageDescriptor<Ways> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<Ways, *>>(1)
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "all",
                    number = 1,
                    type = FieldDescriptor.Type.Map<Long, Way>(
                        keyType = FieldDescriptor.Type.Primitive.Int64(),
                        valueType = FieldDescriptor.Type.Message(messageCompanion = Way.Companion)
                    ),
                    jsonName = "all",
                    value = Ways::all
                )
            )
            MessageDescriptor(
                messageClass = Ways::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }

        override fun decodeWith(u: MessageDecoder): Ways = Ways.decodeWithImpl(u)
    }
}
