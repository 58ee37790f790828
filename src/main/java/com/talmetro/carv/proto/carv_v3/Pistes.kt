/*
 * Models a protobuf message whose only field, number 1, maps Int64 keys to Piste messages, using
 * pbandk. The companion builds a descriptor once, on first use, and pbandk reads it to size,
 * encode, decode and write the message as JSON. AllEntry describes one key/value pair of that map,
 * with key as field 1 and value as field 2. Merging is handed to protoMergeImpl and decoding to
 * decodeWithImpl.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export

@Export
data class Pistes(
    val all: Map<Long, Piste> = emptyMap(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = mapOf()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): Pistes = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<Pistes> get() = Companion.descriptor
    /**
     * The size is worked out on first read and then kept; the data class cannot change, so the
     * kept value stays correct.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<Pistes> {
        /**
         * Holds an empty map and no unknown fields, and is built on first use.
         */
        val defaultInstance: Pistes by lazy { Pistes() }
        override fun decodeWith(u: pbandk.MessageDecoder): Pistes = Pistes.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<Pistes> by lazy {
            // A starting capacity of 1 matches the one field added below.
            val fieldsList = ArrayList<pbandk.FieldDescriptor<Pistes, *>>(1)
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = Companion::descriptor,
                name = "all",
                number = 1,
                type = pbandk.FieldDescriptor.Type.Map(
                    keyType = pbandk.FieldDescriptor.Type.Primitive.Int64(),
                    valueType = pbandk.FieldDescriptor.Type.Message(Piste)
                ),
                jsonName = "all",
                value = Pistes::all
            )
            pbandk.MessageDescriptor(Pistes::class, Companion, fieldsList)
        }
    }

    data class AllEntry(
        override val key: Long = 0L,
        override val value: Piste? = null,
        override val unknownFields: Map<Int, pbandk.UnknownField> = mapOf()
    ) : pbandk.Message, Map.Entry<Long, Piste?> {
        override operator fun plus(other: pbandk.Message?): AllEntry = protoMergeImpl(other)
        override val descriptor: pbandk.MessageDescriptor<AllEntry> get() = Companion.descriptor
        override val protoSize: Int by lazy { super.protoSize }

        companion object : pbandk.Message.Companion<AllEntry> {
            val defaultInstance: AllEntry by lazy { AllEntry() }
            override fun decodeWith(u: pbandk.MessageDecoder): AllEntry = AllEntry.decodeWithImpl(u)

            override val descriptor: pbandk.MessageDescriptor<AllEntry> by lazy {
                // A starting capacity of 2 fits the key and value fields.
                val fieldsList = ArrayList<pbandk.FieldDescriptor<AllEntry, *>>(2)
                fieldsList += pbandk.FieldDescriptor(
                    messageDescriptor = Companion::descriptor,
                    name = "key",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Primitive.Int64(),
                    jsonName = "key",
                    value = AllEntry::key
                )
                fieldsList += pbandk.FieldDescriptor(
                    messageDescriptor = Companion::descriptor,
                    name = "value",
                    number = 2,
                    type = pbandk.FieldDescriptor.Type.Message(Piste),
                    jsonName = "value",
                    value = AllEntry::value
                )
                pbandk.MessageDescriptor(AllEntry::class, Companion, fieldsList)
            }
        }
    }
}
