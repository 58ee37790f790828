/*
 * Describes a protobuf message in the pbandk library's format whose single field `all` maps string
 * keys to `Country` messages, with `AllEntry` as the message for one map entry. Each message's
 * companion holds a lazily built descriptor that lists its fields by name, number, type and
 * accessor. The `plus`, `decodeWith` and `protoSize` members all work from that descriptor.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export

@Export
data class Countries(
    val all: Map<String, Country> = emptyMap(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): Countries = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<Countries> get() = Companion.descriptor
    /**
     * The size is cached on first access. Every field is a `val`, so the cached value stays valid
     * for the life of the instance.
     */
    override val protoSize: Int by lazy { super.protoSize }
    companion object : pbandk.Message.Companion<Countries> {
        /**
         * The default instance is built on first use with every field at its default value, so
         * `all` is the empty map.
         */
        val defaultInstance: Countries by lazy { Countries() }
        override fun decodeWith(u: pbandk.MessageDecoder): Countries = Countries.decodeWithImpl(u)

        /**
         * Each field descriptor refers back through the property reference `this::descriptor`.
         * That reference is not read while the lazy initializer is still running, so the
         * self-reference does not recurse.
         */
        override val descriptor: pbandk.MessageDescriptor<Countries> by lazy {
            pbandk.MessageDescriptor(
                messageClass = Countries::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "all",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Map(
                            pbandk.FieldDescriptor.Type.Primitive.String(),
                            pbandk.FieldDescriptor.Type.Message(Country.Companion)
                        ),
                        jsonName = "all",
                        value = Countries::all
                    )
                )
            )
        }
    }

/**
 * Carries one entry of `all`, with the key as field 1 and the value as field 2, matching the
 * protobuf map-entry layout. It also implements `Map.Entry`, so `key` and `value` serve both
 * interfaces.
 */
data class AllEntry(
    override val key: String = "",
    override val value: Country? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message, Map.Entry<String, Country?> {
    override operator fun plus(other: pbandk.Message?): AllEntry = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<AllEntry> get() = Companion.descriptor
    override val protoSize: Int by lazy { super.protoSize }
    companion object : pbandk.Message.Companion<AllEntry> {
        val defaultInstance: AllEntry by lazy { AllEntry() }
        override fun decodeWith(u: pbandk.MessageDecoder): AllEntry = AllEntry.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<AllEntry> by lazy {
            pbandk.MessageDescriptor(
                messageClass = AllEntry::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "key",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "key",
                        value = AllEntry::key
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "value",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Message(Country.Companion),
                        jsonName = "value",
                        value = AllEntry::value
                    )
                )
            )
        }
    }
}
}
