/*
 * Weather is a protobuf message that holds a location's coordinates and timezone, an optional
 * Daily block, a list of Hourly entries and optional Flags. pbandk handles its binary and JSON
 * encoding through the descriptor in the companion object. Decoding enters through the companion's
 * decodeWith and merging goes through plus, and both hand off to helper functions that work from
 * this descriptor's field list. Fields that a decoder does not recognise are kept in unknownFields
 * instead of being dropped.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * The constructor defaults also serve as the proto3 field defaults, so a payload without latitude
 * decodes to 0.0, one without hourly decodes to an empty list, and one without daily or flags
 * decodes to null.
 */
@Export
data class Weather(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val timezone: String = "",
    val daily: Daily? = null,
    val hourly: List<Hourly> = emptyList(),
    val flags: Flags? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The size is computed once on first access, which holds only because every property is a val;
     * an instance made with copy() gets its own cache.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Weather> {
        /**
         * A shared all-defaults instance, built once when first used.
         */
        val defaultInstance by lazy { Weather() }
        override fun decodeWith(u: MessageDecoder) = Weather.decodeWithImpl(u)

        /**
         * The lazy block lets each field entry refer back through this::descriptor. The number
         * values are the wire tags and jsonName gives the JSON keys, so renumbering a field would
         * misread data written with the old numbers. Because hourly is Repeated, each element is
         * written as its own field-5 entry.
         */
        override val descriptor: MessageDescriptor<Weather> by lazy {
            MessageDescriptor(
                messageClass = Weather::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "latitude",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "latitude",
                        value = Weather::latitude
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "longitude",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "longitude",
                        value = Weather::longitude
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "timezone",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "timezone",
                        value = Weather::timezone
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "daily",
                        number = 4,
                        type = FieldDescriptor.Type.Message(Daily),
                        jsonName = "daily",
                        value = Weather::daily
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "hourly",
                        number = 5,
                        type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(Hourly)),
                        jsonName = "hourly",
                        value = Weather::hourly
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "flags",
                        number = 6,
                        type = FieldDescriptor.Type.Message(Flags),
                        jsonName = "flags",
                        value = Weather::flags
                    )
                )
            )
        }
    }
}
