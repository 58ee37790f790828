package com.talmetro.carv.proto.carv_v3

import java.util.ArrayList
import pbandk.Export
import pbandk.MessageDecoder

/**
 * Reference to the property Session.weather
 */
public val weather: kotlin.reflect.KProperty1<Session, Weather?> = Session::weather

/**
 * Weather info.
 *
 * @property latitude The latitude of the location.
 * @property longitude The longitude of the location.
 * @property timezone Timezone identifier.
 * @property daily Daily weather.
 * @property hourly Hourly weather.
 * @property flags Weather flags.
 */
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
    override operator fun plus(other: pbandk.Message?): Weather = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Computed once per instance; this holds because every constructor property is a val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<Weather> {
        /**
         * Created once, with every field at its default.
         */
        val defaultInstance by lazy { Weather() }
        override fun decodeWith(u: MessageDecoder): Weather = Weather.decodeWithImpl(u)

        /**
         * The field descriptors get the property reference this@Companion::descriptor rather than
         * its value, so building this lazy descriptor never reads itself while it is still being
         * initialized.
         */
        override val descriptor: pbandk.MessageDescriptor<Weather> by lazy {
            pbandk.MessageDescriptor(
                messageClass = Weather::class,
                messageCompanion = this,
                fields = ArrayList<pbandk.FieldDescriptor<Weather, *>>(6).apply {
                    // Field numbers are the wire tags for encoded data, so changing or reusing one
                    // breaks decoding of previously encoded messages; jsonName sets the JSON key
                    // separately.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "latitude",
                            number = 1,
                            type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                            jsonName = "latitude",
                            value = Weather::latitude
                        )
                    )
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "longitude",
                            number = 2,
                            type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                            jsonName = "longitude",
                            value = Weather::longitude
                        )
                    )
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "timezone",
                            number = 3,
                            type = pbandk.FieldDescriptor.Type.Primitive.String(),
                            jsonName = "timezone",
                            value = Weather::timezone
                        )
                    )
                    // A null daily means the field is absent, which is distinct from an empty
                    // Daily message; the same holds for flags.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "daily",
                            number = 4,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Daily.Companion),
                            jsonName = "daily",
                            value = Weather::daily
                        )
                    )
                    // Repeated field: Hourly entries keep their list order, and an absent field
                    // decodes as an empty list.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "hourly",
                            number = 5,
                            type = pbandk.FieldDescriptor.Type.Repeated<Hourly>(valueType = pbandk.FieldDescriptor.Type.Message(messageCompanion = Hourly.Companion)),
                            jsonName = "hourly",
                            value = Weather::hourly
                        )
                    )
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "flags",
                            number = 6,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Flags.Companion),
                            jsonName = "flags",
                            value = Weather::flags
                        )
                    )
                }
            )
        }
    }
}
