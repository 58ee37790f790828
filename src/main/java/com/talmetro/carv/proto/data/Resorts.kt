/*
 * Defines a protobuf message for the pbandk library that holds a string-keyed map of Resort
 * messages and an Int64 version, plus a nested AllEntry message that mirrors one map pair.
 * Decoding enters through the companion's decodeWith and merging through plus, and both lean on a
 * lazily built descriptor whose field list ties each field number to a property getter. Fields the
 * descriptor does not list are kept in unknownFields. With no arguments, the map is empty and the
 * version is 0.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

@Export
public data class Resorts(
    public val all: Map<String, Resort> = emptyMap(),
    public val version: Long = 0L,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merging is handed off to protoMergeImpl, and the signature accepts a null argument.
     */
    override operator fun plus(other: pbandk.Message?): com.talmetro.carv.proto.data.Resorts = protoMergeImpl(other)
    /**
     * Each instance returns the companion's single descriptor instead of building its own.
     */
    override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.data.Resorts> get() = Companion.descriptor
    /**
     * The size is computed by the superclass on first access and cached for this instance, so
     * later reads do not recompute it.
     */
    override val protoSize: Int by lazy { super.protoSize }
    
    public companion object : pbandk.Message.Companion<com.talmetro.carv.proto.data.Resorts> {
        /**
         * An all-default instance is created once, on first use.
         */
        public val defaultInstance: com.talmetro.carv.proto.data.Resorts by lazy { com.talmetro.carv.proto.data.Resorts() }
        override fun decodeWith(u: pbandk.MessageDecoder): com.talmetro.carv.proto.data.Resorts = Resorts.decodeWithImpl(u)
        
        /**
         * The descriptor is built lazily, and each field refers back to it through the property
         * reference this@Companion::descriptor, so it is not read while it is still being
         * initialized.
         */
        override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.data.Resorts> by lazy {
            // The capacity of 2 matches the two fields added below.
            val fieldsList = ArrayList<pbandk.FieldDescriptor<com.talmetro.carv.proto.data.Resorts, *>>(2)
            // Field 1 is a map from String to Resort, whose pairs AllEntry mirrors as key field 1
            // and value field 2.
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "all",
                number = 1,
                type = pbandk.FieldDescriptor.Type.Map(pbandk.FieldDescriptor.Type.Primitive.String(), pbandk.FieldDescriptor.Type.Message(Resort)),
                jsonName = "all",
                value = com.talmetro.carv.proto.data.Resorts::all
            )
            // The Int64 wire type corresponds to the Kotlin Long property.
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "version",
                number = 2,
                type = pbandk.FieldDescriptor.Type.Primitive.Int64(),
                jsonName = "version",
                value = com.talmetro.carv.proto.data.Resorts::version
            )
            pbandk.MessageDescriptor<com.talmetro.carv.proto.data.Resorts>(
                messageClass = com.talmetro.carv.proto.data.Resorts::class,
                messageCompanion = this,
                fields = fieldsList,
            )
        }
    }
    
    /**
     * Implementing Map.Entry lets one pair stand in as an entry. The value is nullable and
     * defaults to null when no Resort is set, and the key defaults to the empty string.
     */
    public data class AllEntry(
        override val key: String = "",
        override val value: com.talmetro.carv.proto.data.Resort? = null,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message, Map.Entry<String, com.talmetro.carv.proto.data.Resort?> {
        override operator fun plus(other: pbandk.Message?): com.talmetro.carv.proto.data.Resorts.AllEntry = protoMergeImpl(other)
        override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.data.Resorts.AllEntry> get() = Companion.descriptor
        override val protoSize: Int by lazy { super.protoSize }
        
        public companion object : pbandk.Message.Companion<com.talmetro.carv.proto.data.Resorts.AllEntry> {
            public val defaultInstance: com.talmetro.carv.proto.data.Resorts.AllEntry by lazy { com.talmetro.carv.proto.data.Resorts.AllEntry() }
            override fun decodeWith(u: pbandk.MessageDecoder): com.talmetro.carv.proto.data.Resorts.AllEntry = AllEntry.decodeWithImpl(u)
            
            override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.data.Resorts.AllEntry> by lazy {
                val fieldsList = ArrayList<pbandk.FieldDescriptor<com.talmetro.carv.proto.data.Resorts.AllEntry, *>>(2)
                fieldsList += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "key",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "key",
                    value = com.talmetro.carv.proto.data.Resorts.AllEntry::key
                )
                // The value's message type is given by Resort's companion, the same one the outer
                // map field uses.
                fieldsList += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "value",
                    number = 2,
                    type = pbandk.FieldDescriptor.Type.Message(Resort),
                    jsonName = "value",
                    value = com.talmetro.carv.proto.data.Resorts.AllEntry::value
                )
                // Passing this as messageCompanion links the descriptor to decodeWith and
                // defaultInstance.
                pbandk.MessageDescriptor<com.talmetro.carv.proto.data.Resorts.AllEntry>(
                    messageClass = com.talmetro.carv.proto.data.Resorts.AllEntry::class,
                    messageCompanion = this,
                    fields = fieldsList,
                )
            }
        }
    }
}
