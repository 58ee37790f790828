/*
 * Weather is a pbandk protobuf message holding a location, a timezone, optional daily and flags
 * submessages and a list of hourly entries. The companion builds a descriptor on first use that
 * ties each property to its field number and wire type. pbandk reads that descriptor to encode,
 * decode, size and convert the message to JSON, while decoding and merging go to decodeWithImpl
 * and protoMergeImpl.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export

@Export
data class Weather(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val timezone: String = "",
    val daily: Daily? = null,
    val hourly: List<Hourly> = emptyList(),
    val flags: Flags? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merging with another message is handed to protoMergeImpl, which returns a Weather.
     */
    override operator fun plus(other: pbandk.Message?): Weather = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<Weather> get() = Companion.descriptor
    /**
     * The size is computed on first access and then cached; since every property is a val, the
     * cached value stays valid for this instance.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<Weather> {
        /**
         * Built once and shared; every field holds its default value.
         */
        val defaultInstance: Weather by lazy { Weather() }
        override fun decodeWith(u: pbandk.MessageDecoder): Weather = Weather.decodeWithImpl(u)

        /**
         * Each field gets the property reference this::descriptor rather than its value, so
         * building the list does not read the descriptor while it is still being initialized.
         */
        override val descriptor: pbandk.MessageDescriptor<Weather> by lazy {
            val fieldsList = mutableListOf<pbandk.FieldDescriptor<Weather, *>>()
            // Field numbers 1 to 6 identify fields on the wire, so changing one breaks reading
            // data encoded earlier.
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "latitude",
                number = 1,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "latitude",
                value = Weather::latitude
            )
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "longitude",
                number = 2,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "longitude",
                value = Weather::longitude
            )
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "timezone",
                number = 3,
                type = pbandk.FieldDescriptor.Type.Primitive.String(),
                jsonName = "timezone",
                value = Weather::timezone
            )
            // A null daily or flags means the submessage is absent; its companion decodes the
            // nested bytes.
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "daily",
                number = 4,
                type = pbandk.FieldDescriptor.Type.Message(Daily.Companion),
                jsonName = "daily",
                value = Weather::daily
            )
            // Each list element is encoded as a separate Hourly entry, so an empty list writes
            // nothing.
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "hourly",
                number = 5,
                type = pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Message(Hourly.Companion)),
                jsonName = "hourly",
                value = Weather::hourly
            )
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "flags",
                number = 6,
                type = pbandk.FieldDescriptor.Type.Message(Flags.Companion),
                jsonName = "flags",
                value = Weather::flags
            )
            pbandk.MessageDescriptor(
                messageClass = Weather::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
