/*
 * Defines a protobuf message, on the pbandk runtime, that carries a double value tagged with a
 * Quantity enum. The companion's descriptor lists field 1 as a double and field 2 as the enum, and
 * it is what the pbandk calls here are given. Quantity maps raw integers to named objects, and
 * fromValue wraps any other integer in UNRECOGNIZED instead of failing.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export

@Export
data class Metric(
    val value: Double = 0.0,
    val quantity: Quantity = Quantity.fromValue(0),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): Metric = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<Metric> get() = Companion.descriptor
    /**
     * Computed once on first read and then cached; the properties are read-only vals.
     */
    override val protoSize: Int by lazy { super.protoSize }
    companion object : pbandk.Message.Companion<Metric> {
        /**
         * Holds value 0.0 and quantity SPEED, because fromValue(0) resolves to SPEED.
         */
        val defaultInstance: Metric by lazy { Metric() }
        override fun decodeWith(u: pbandk.MessageDecoder): Metric = Metric.decodeWithImpl(u)

        /**
         * Each field refers back to the descriptor through a property reference rather than its
         * value, so the field list can be built while this lazy value is still being set up.
         */
        override val descriptor: pbandk.MessageDescriptor<Metric> by lazy {
            pbandk.MessageDescriptor(
                messageClass = com.talmetro.carv.proto.carv_v2.Metric::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "value",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        value = com.talmetro.carv.proto.carv_v2.Metric::value,
                        jsonName = "value"
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "quantity",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Enum(com.talmetro.carv.proto.carv_v2.Metric.Quantity.Companion),
                        value = com.talmetro.carv.proto.carv_v2.Metric::quantity,
                        jsonName = "quantity"
                    )
                )
            )
        }
    }
    sealed class Quantity(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
        /**
         * Equality looks only at the numeric value, so UNRECOGNIZED(3) equals ANGLE, and hashCode
         * agrees with this.
         */
        override fun equals(other: kotlin.Any?): Boolean = other is Quantity && other.value == value
        override fun hashCode(): Int = value
        /**
         * An unnamed entry prints as UNRECOGNIZED, e.g. UNRECOGNIZED(42) gives
         * "...Quantity.UNRECOGNIZED(value=42)".
         */
        override fun toString(): String = "com.talmetro.carv.proto.carv_v2.Metric.Quantity.${name ?: "UNRECOGNIZED"}(value=$value)"

        object SPEED : Quantity(0, "SPEED")
        object DISTANCE : Quantity(1, "DISTANCE")
        object HEIGHT : Quantity(2, "HEIGHT")
        object ANGLE : Quantity(3, "ANGLE")
        object GFORCE : Quantity(4, "GFORCE")
        object MILLISECONDS : Quantity(5, "MILLISECONDS")
        object PERCENTAGE : Quantity(6, "PERCENTAGE")
        object DIMLESS_WHOLE : Quantity(7, "DIMLESS_WHOLE")
        object DIMLESS_FLOAT : Quantity(8, "DIMLESS_FLOAT")
        object TIME_SHORT : Quantity(9, "TIME_SHORT")
        object TIME_LONG : Quantity(10, "TIME_LONG")
        object TIME_OF_DAY : Quantity(11, "TIME_OF_DAY")
        object DURATION : Quantity(12, "DURATION")
        object DURATION_NAMES : Quantity(13, "DURATION_NAMES")
        object TEMPERATURE : Quantity(14, "TEMPERATURE")
        object TIME_AUTO : Quantity(15, "TIME_AUTO")
        class UNRECOGNIZED(value: Int) : Quantity(value)
        companion object : pbandk.Message.Enum.Companion<Quantity> {
            /**
             * Searches values linearly: 15 gives TIME_AUTO and 16 gives UNRECOGNIZED(16). fromName
             * has no fallback and throws for any name that is not in the list.
             */
            override fun fromValue(value: Int): Quantity = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            override fun fromName(name: String): Quantity = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No Quantity with name: $name")
            /**
             * fromValue and fromName search only this list, so a named object left out of it would
             * decode as UNRECOGNIZED.
             */
            val values: List<Quantity> by lazy { listOf(SPEED, DISTANCE, HEIGHT, ANGLE, GFORCE, MILLISECONDS, PERCENTAGE, DIMLESS_WHOLE, DIMLESS_FLOAT, TIME_SHORT, TIME_LONG, TIME_OF_DAY, DURATION, DURATION_NAMES, TEMPERATURE, TIME_AUTO) }
        }
    }
}
