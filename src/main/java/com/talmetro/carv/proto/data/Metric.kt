/*
 * Defines a protobuf message that carries a double value tagged with a Quantity unit kind, and
 * plugs it into the pbandk runtime. The data class passes merging, decoding and size computation
 * to pbandk helpers through the companion's descriptor, which maps field 1 to value and field 2 to
 * quantity. Quantity wraps enum numbers in sealed objects, so unknown numbers are kept as
 * UNRECOGNIZED instead of failing.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

@Export
data class Metric (
    val value: Double = 0.0,
    val quantity: Metric.Quantity = Metric.Quantity.fromValue(0),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): Metric = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<Metric> get() = Metric.descriptor
    /**
     * Computed once on first access and then cached; every field is a val, so the cached size
     * cannot go stale.
     */
    override val protoSize: Int by lazy { super.protoSize }
    sealed class Quantity(override val value: Int, override val name: kotlin.String? = null) : pbandk.Message.Enum {
        /**
         * Equality compares only the number, so UNRECOGNIZED(3) equals ANGLE.
         */
        override fun equals(other: Any?) = other is Quantity && other.value == value
        override fun hashCode() = value.hashCode()
        /**
         * name is null only for UNRECOGNIZED, which prints as, for example,
         * Metric.Quantity.UNRECOGNIZED(value=42).
         */
        override fun toString() = "com.talmetro.carv.proto.data.Metric.Quantity.${name ?: "UNRECOGNIZED"}(value=$value)"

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
        object WEIGHT : Quantity(16, "WEIGHT")
        object HUMAN_HEIGHT : Quantity(17, "HUMAN_HEIGHT")
        object UNKNOWN : Quantity(18, "UNKNOWN")
        class UNRECOGNIZED(value: Int) : Quantity(value)

        companion object : pbandk.Message.Enum.Companion<Quantity> {
            val values: List<Quantity> by lazy { listOf(SPEED, DISTANCE, HEIGHT, ANGLE, GFORCE, MILLISECONDS, PERCENTAGE, DIMLESS_WHOLE, DIMLESS_FLOAT, TIME_SHORT, TIME_LONG, TIME_OF_DAY, DURATION, DURATION_NAMES, TEMPERATURE, TIME_AUTO, WEIGHT, HUMAN_HEIGHT, UNKNOWN) }
            /**
             * Never throws: a number that is not listed, such as 42, yields a new
             * UNRECOGNIZED(42).
             */
            override fun fromValue(value: Int) = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            /**
             * Unlike fromValue, this throws for any unlisted name, including "UNRECOGNIZED", which
             * is not in values.
             */
            override fun fromName(name: String) = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No Quantity with name: $name")
        }
    }

    companion object : pbandk.Message.Companion<Metric> {
        /**
         * Holds value 0.0 and quantity SPEED.
         */
        val defaultInstance: Metric by lazy { Metric() }
        override fun decodeWith(u: pbandk.MessageDecoder): Metric = Metric.decodeWithImpl(u)

        /**
         * Lazy because each field descriptor refers back to this::descriptor. hasPresence = false
         * gives value no presence tracking, so a stored 0.0 cannot be told apart from an unset
         * value.
         */
        override val descriptor: pbandk.MessageDescriptor<Metric> by lazy {
            pbandk.MessageDescriptor(
                messageClass = Metric::class,
                messageCompanion = this,
                fields = listOf(pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "value",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
                    jsonName = "value",
                    value = Metric::value
                ),pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "quantity",
                    number = 2,
                    type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = Quantity),
                    jsonName = "quantity",
                    value = Metric::quantity
                ))
            )
        }
    }
}
