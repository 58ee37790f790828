/*
 * Defines a protobuf message, built on pbandk, that holds an analytics event: a string name plus a
 * map from string keys to AnalyticsProperty messages. The companion descriptor gives each field
 * its number, wire type and JSON name, and the pbandk encode, decode and merge helpers that this
 * class delegates to use it. PropertiesEntry models a single key/value pair of that map.
 */
package com.talmetro.carv.proto.analytics

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class AnalyticsEvent(
    val name: String = "",
    val properties: Map<String, AnalyticsProperty> = emptyMap(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    /**
     * The value is computed from the descriptor on first access and then cached, which is sound
     * because every field of this data class is read-only.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Merges by delegating to protoMergeImpl and returns a new AnalyticsEvent, so the receiver is
     * left unchanged.
     */
    override operator fun plus(other: Message?): AnalyticsEvent = protoMergeImpl(other)

    override val descriptor get() = Companion.descriptor

    companion object : Message.Companion<AnalyticsEvent> {

        /**
         * An instance with an empty name, no properties and no unknown fields, created on first
         * use.
         */
        val defaultInstance: AnalyticsEvent by lazy { AnalyticsEvent() }

        override fun decodeWith(u: MessageDecoder): AnalyticsEvent = decodeWithImpl(u)

        /**
         * Lazy, because each FieldDescriptor points back to this descriptor through the
         * this::descriptor property reference, which is only read after construction finishes.
         */
        override val descriptor: MessageDescriptor<AnalyticsEvent> by lazy {
            MessageDescriptor(
                messageClass = AnalyticsEvent::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "name",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "name",
                        value = AnalyticsEvent::name
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "properties",
                        number = 2,
                        type = FieldDescriptor.Type.Map(
                            keyType = FieldDescriptor.Type.Primitive.String(),
                            valueType = FieldDescriptor.Type.Message(AnalyticsProperty.Companion)
                        ),
                        jsonName = "properties",
                        value = AnalyticsEvent::properties
                    )
                )
            )
        }
    }

    /**
     * Holds one properties pair, key as field 1 and value as field 2, the standard protobuf
     * map-entry layout. The value is nullable because an entry may carry no value.
     */
    data class PropertiesEntry(
        override val key: String = "",
        override val value: AnalyticsProperty? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message, Map.Entry<String, AnalyticsProperty?> {

        override val protoSize: Int by lazy { super.protoSize }

        override operator fun plus(other: Message?): PropertiesEntry = protoMergeImpl(other)

        override val descriptor get() = Companion.descriptor

        companion object : Message.Companion<PropertiesEntry> {

            val defaultInstance: PropertiesEntry by lazy { PropertiesEntry() }

            override fun decodeWith(u: MessageDecoder): PropertiesEntry = decodeWithImpl(u)

            /**
             * Lazy for the same reason as the outer descriptor: the field descriptors point back
             * to it through this::descriptor.
             */
            override val descriptor: MessageDescriptor<PropertiesEntry> by lazy {
                MessageDescriptor(
                    messageClass = PropertiesEntry::class,
                    messageCompanion = this,
                    fields = listOf(
                        FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "key",
                            number = 1,
                            type = FieldDescriptor.Type.Primitive.String(),
                            jsonName = "key",
                            value = PropertiesEntry::key
                        ),
                        FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "value",
                            number = 2,
                            type = FieldDescriptor.Type.Message(AnalyticsProperty.Companion),
                            jsonName = "value",
                            value = PropertiesEntry::value
                        )
                    )
                )
            }
        }
    }
}
