/*
 * Models a protobuf message holding a string-keyed map of Country messages, built on the pbandk
 * runtime. Countries is the outer message, and its companion lazily builds the descriptor that
 * tells pbandk field 1 is a map. Each map entry is described as an AllEntry message, with the key
 * as field 1 and the value as field 2. Decoding goes through the companion's decodeWith, merging
 * through plus, and wire fields absent from the descriptor are kept in unknownFields.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

@Export
data class Countries(
    val all: Map<String, Country> = mapOf(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = mapOf()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): Countries = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<Countries>
        get() = Companion.descriptor
    /**
     * Computed on first access and then cached; every property is a val, so the cached size cannot
     * go stale.
     */
    override val protoSize: Int by lazy { super.protoSize }
    companion object : pbandk.Message.Companion<Countries> {
        val defaultInstance: Countries by lazy { Countries() }
        override fun decodeWith(u: pbandk.MessageDecoder): Countries = Countries.decodeWithImpl(u)

        /**
         * Fields point back through the property reference this@Companion::descriptor rather than
         * its value, so building a field never reads the descriptor while it is still
         * initializing.
         */
        override val descriptor: pbandk.MessageDescriptor<Countries> by lazy {
            // Capacity 1 matches the single field added below.
            val fieldsList = ArrayList<pbandk.FieldDescriptor<Countries, *>>(1)
            fieldsList.add(
                pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "all",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Map<String, Country?>(pbandk.FieldDescriptor.Type.Primitive.String(), pbandk.FieldDescriptor.Type.Message(Country.Companion)),
                    jsonName = "all",
                    value = Countries::all
                )
            )
            pbandk.MessageDescriptor(
                messageClass = Countries::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }

    /**
     * Describes one map entry as its own message and also serves as a Map.Entry; an entry with no
     * key decodes with key "" and value null.
     */
    data class AllEntry(
        override val key: String = "",
        override val value: Country? = null,
        override val unknownFields: Map<Int, pbandk.UnknownField> = mapOf()
    ) : pbandk.Message, Map.Entry<String, Country?> {
        override operator fun plus(other: pbandk.Message?): AllEntry = protoMergeImpl(other)
        override val descriptor: pbandk.MessageDescriptor<AllEntry>
            get() = Companion.descriptor
        override val protoSize: Int by lazy { super.protoSize }
        companion object : pbandk.Message.Companion<AllEntry> {
            val defaultInstance: AllEntry by lazy { AllEntry() }
            override fun decodeWith(u: pbandk.MessageDecoder): AllEntry = AllEntry.decodeWithImpl(u)

            override val descriptor: pbandk.MessageDescriptor<AllEntry> by lazy {
                // Capacity 2 matches the key and value fields.
                val fieldsList = ArrayList<pbandk.FieldDescriptor<AllEntry, *>>(2)
                fieldsList.add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "key",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "key",
                        value = AllEntry::key
                    )
                )
                fieldsList.add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "value",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Message(Country.Companion),
                        jsonName = "value",
                        value = AllEntry::value
                    )
                )
                pbandk.MessageDescriptor(
                    messageClass = AllEntry::class,
                    messageCompanion = this,
                    fields = fieldsList
                )
            }
        }
    }
}
