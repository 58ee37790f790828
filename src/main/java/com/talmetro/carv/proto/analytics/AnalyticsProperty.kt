/*
 * Defines a pbandk protobuf message that holds one analytics value: text, a 64-bit integer or a
 * double, kept in a single oneof. The three nullable getters read that oneof by type check. The
 * companion descriptor maps field numbers 1 to 3 onto those getters, so pbandk's generic encoding,
 * decoding, merging and sizing can work on this class. Decoding goes through decodeWith and
 * merging through plus, and both hand off to pbandk implementations driven by that descriptor.
 */
package com.talmetro.carv.proto.analytics

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class AnalyticsProperty(
    val property: Property<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
): Message {
    /**
     * At most one case is held at a time, and a null property means no case is set.
     */
    sealed class Property<V>(value: V): Message.OneOf<V>(value) {
        class Text(text: String = ""): Property<String>(text)
        class Int_(int: Long = 0L): Property<Long>(int)
        class Double_(double: kotlin.Double = 0.0): Property<kotlin.Double>(double)
    }

    /**
     * Returns null both when property is null and when another case is set, so Int_(5) gives text
     * == null and int == 5.
     */
    val text: String?
        get() = property.let { it as? Property.Text }?.value

    val int: Long?
        get() = property.let { it as? Property.Int_ }?.value

    val double: kotlin.Double?
        get() = property.let { it as? Property.Double_ }?.value

    override operator fun plus(other: Message?): AnalyticsProperty = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<AnalyticsProperty>
        get() = Companion.descriptor

    /**
     * Computed on first access and then reused, because every field of the message is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object: Message.Companion<AnalyticsProperty> {
        /**
         * An empty message with no oneof case set and no unknown fields.
         */
        val defaultInstance: AnalyticsProperty by lazy { AnalyticsProperty() }

        override fun decodeWith(u: MessageDecoder): AnalyticsProperty = decodeWithImpl(u)

        /**
         * Each field descriptor refers back through the property reference this::descriptor, so
         * the fields can be listed before the descriptor itself is built.
         */
        override val descriptor: MessageDescriptor<AnalyticsProperty> by lazy {
            MessageDescriptor(
                messageClass = AnalyticsProperty::class, messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor, name = "text", number = 1, type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                        oneofMember = true, jsonName = "text", value = AnalyticsProperty::text
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor, name = "int", number = 2, type = FieldDescriptor.Type.Primitive.Int64(hasPresence = true),
                        oneofMember = true, jsonName = "int", value = AnalyticsProperty::int
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor, name = "double", number = 3, type = FieldDescriptor.Type.Primitive.Double(hasPresence = true),
                        oneofMember = true, jsonName = "double", value = AnalyticsProperty::double
                    )
                )
            )
        }
    }
}
