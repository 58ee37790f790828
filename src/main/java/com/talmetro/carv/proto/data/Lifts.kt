/*
 * Defines a pbandk protobuf message that pairs a map from string keys to MapLift messages with an
 * int64 version number. Decoding goes through decodeWith into decodeWithImpl, and merging goes
 * through plus into protoMergeImpl. Both are driven by the field list built in the companion
 * descriptor. The nested AllEntry type gives one map entry its wire shape, with the key as field 1
 * and the value as field 2. Each descriptor is built lazily on first use and then shared by every
 * instance.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Field 1 is the map and field 2 is the version, with defaults of an empty map and 0L. Fields
 * found on the wire but absent from the descriptor are kept in unknownFields rather than dropped.
 */
@Export
data class Lifts(
    val all: Map<kotlin.String, MapLift> = emptyMap(),
    val version: Long = 0L,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : pbandk.Message {

    /**
     * Implements Map.Entry so that a decoded entry can act as a map entry. The value is nullable
     * because an entry on the wire may carry no value field.
     */
    data class AllEntry(
        override val key: kotlin.String = "",
        override val value: com.talmetro.carv.proto.data.MapLift? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : pbandk.Message, Map.Entry<kotlin.String, com.talmetro.carv.proto.data.MapLift?> {

        override fun plus(other: pbandk.Message?): Lifts.AllEntry = protoMergeImpl(other)
        override val descriptor: pbandk.MessageDescriptor<Lifts.AllEntry> get() = Companion.descriptor
        /**
         * The encoded size is computed by the base implementation on first access and then reused
         * for this instance.
         */
        override val protoSize: Int by lazy { super.protoSize }

        companion object : pbandk.Message.Companion<Lifts.AllEntry> {
            val defaultInstance: Lifts.AllEntry by lazy { Lifts.AllEntry() }
            override fun decodeWith(u: MessageDecoder): Lifts.AllEntry = Lifts.AllEntry.decodeWithImpl(u)

            /**
             * Each field refers back to its owner through the property reference
             * this@Companion::descriptor rather than a value. Reading the value here would need
             * the descriptor while it is still being built.
             */
            override val descriptor: MessageDescriptor<Lifts.AllEntry> by lazy {
                val fieldsList = ArrayList<FieldDescriptor<Lifts.AllEntry, *>>(2)
                fieldsList.apply {
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "key",
                            number = 1,
                            type = FieldDescriptor.Type.Primitive.String(),
                            jsonName = "key",
                            value = Lifts.AllEntry::key
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "value",
                            number = 2,
                            type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.data.MapLift.Companion),
                            jsonName = "value",
                            value = Lifts.AllEntry::value
                        )
                    )
                }
                MessageDescriptor(
                    messageClass = Lifts.AllEntry::class,
                    messageCompanion = this,
                    fields = fieldsList
                )
            }
        }
    }

    /**
     * Combines other with this message through protoMergeImpl and returns the result as a new
     * Lifts.
     */
    override fun plus(other: pbandk.Message?): Lifts = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Lifts> get() = Companion.descriptor
    override val protoSize: Int by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<Lifts> {
        val defaultInstance: Lifts by lazy { Lifts() }
        override fun decodeWith(u: MessageDecoder): Lifts = Lifts.decodeWithImpl(u)

        /**
         * Field 1 is declared as a Map type with string keys and MapLift values, so it is read and
         * written as a series of key/value entries like AllEntry.
         */
        override val descriptor: MessageDescriptor<Lifts> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<Lifts, *>>(2)
            fieldsList.apply {
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "all",
                        number = 1,
                        type = FieldDescriptor.Type.Map<kotlin.String, com.talmetro.carv.proto.data.MapLift>(
                            keyType = FieldDescriptor.Type.Primitive.String(),
                            valueType = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.data.MapLift.Companion)
                        ),
                        jsonName = "all",
                        value = Lifts::all
                    )
                )
                // Version is carried as a signed 64-bit integer, which matches the Long property
                // it reads from.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "version",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Int64(),
                        jsonName = "version",
                        value = Lifts::version
                    )
                )
            }
            MessageDescriptor(
                messageClass = Lifts::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
