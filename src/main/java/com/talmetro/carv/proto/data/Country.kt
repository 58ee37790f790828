/*
 * Holds one country as a protobuf message with a code, a display name and the ids of its resorts,
 * built on pbandk. The companion's descriptor maps each property to its field number, wire type
 * and JSON name, and pbandk uses it to encode, decode and size the message. Because the string
 * fields have no presence tracking, an absent field decodes to an empty string, and missing ids
 * decode to an empty list.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Country(
    val code: String = "",
    val name: String = "",
    val resortIds: List<String> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Country> get() = Companion.descriptor
    /**
     * Cached per instance, which is sound because every property is a val; the size is computed
     * once from the descriptor on first access.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Country> {
        val defaultInstance: Country by lazy { Country() }
        override fun decodeWith(u: MessageDecoder): Country = Country.decodeWithImpl(u)

        /**
         * Each field points back through the property reference this::descriptor rather than the
         * built value, so the descriptor can be created lazily without depending on itself.
         */
        override val descriptor: MessageDescriptor<Country> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<Country, *>>(3)
            fieldsList += FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "code",
                number = 1,
                type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                jsonName = "code",
                value = Country::code
            )
            fieldsList += FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "name",
                number = 2,
                type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                jsonName = "name",
                value = Country::name
            )
            // Each id is written as its own tag-3 entry, since strings cannot be packed; the JSON
            // name uses camelCase while the proto name uses snake_case.
            fieldsList += FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "resort_ids",
                number = 3,
                type = FieldDescriptor.Type.Repeated(
                    valueType = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                    packed = false
                ),
                jsonName = "resortIds",
                value = Country::resortIds
            )
            MessageDescriptor(
                messageClass = Country::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
