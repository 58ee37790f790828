/*
 * Defines a protobuf message with a single string field, number 1, named code; pbandk merges and
 * decodes it through helper functions, and reads or writes the field through the lazily built
 * companion descriptor, by number or JSON name.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class CountryQuery(
    val code: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    /**
     * Computed on first access and then reused, which holds because every property is a val.
     */
    override val protoSize by lazy {super<pbandk.Message>.protoSize }
    companion object : pbandk.Message.Companion<CountryQuery> {
        val defaultInstance by lazy { CountryQuery() }
        override fun decodeWith(u: MessageDecoder): CountryQuery = CountryQuery.decodeWithImpl(u)

        /**
         * Built on first access; the field points back through a property reference instead of
         * reading descriptor during construction.
         */
        override val descriptor: MessageDescriptor<CountryQuery> by lazy {
            MessageDescriptor(
                messageClass = CountryQuery::class, messageCompanion = this@Companion, fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "code",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "code",
                        value = CountryQuery::code
                    )
                )
            )
        }
    }

    /**
     * Returns the companion's shared descriptor, so every instance uses one object.
     */
    override val descriptor: MessageDescriptor<CountryQuery>
        get() = CountryQuery.descriptor
}
