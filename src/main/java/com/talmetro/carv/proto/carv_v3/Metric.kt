/*
 * Defines a protocol-buffer message for the pbandk library that pairs a numeric reading with an
 * enum saying what kind of quantity it measures. Decoding, merging and size calculation go through
 * the shared descriptor built in the companion, which maps field 1 to the double and field 2 to
 * the enum. The enum keeps eighteen named constants plus a wrapper that holds any number the code
 * does not know. A Metric built with no arguments has value 0.0 and quantity SPEED, because number
 * 0 resolves to SPEED.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export

@Export
public data class Metric(
    public val `value`: Double = 0.0,
    public val quantity: Quantity = Quantity.fromValue(0),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): Metric = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<Metric> get() = Companion.descriptor
    /**
     * The size is computed once, on first access, and then reused; this stays correct because
     * every constructor field is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public sealed class Quantity(override val value: Int, override val name: String? = null) :
        pbandk.Message.Enum {
        /**
         * Equality uses only the number, so UNRECOGNIZED(3) equals ANGLE, and two UNRECOGNIZED(99)
         * instances are equal.
         */
        override fun equals(other: kotlin.Any?): Boolean = other is Quantity && other.value == value
        override fun hashCode(): Int = value.hashCode()
        /**
         * Only UNRECOGNIZED leaves name null, so UNRECOGNIZED(42) prints as
         * ...Metric.Quantity.UNRECOGNIZED(value=42).
         */
        override fun toString(): String =
            "com.talmetro.carv.proto.carv_v3.Metric.Quantity.${name
                ?: "UNRECOGNIZED"}(value=$value)"

        public object SPEED : Quantity(0, "SPEED")

        public object DISTANCE : Quantity(1, "DISTANCE")

        public object HEIGHT : Quantity(2, "HEIGHT")

        public object ANGLE : Quantity(3, "ANGLE")

        public object GFORCE : Quantity(4, "GFORCE")

        public object MILLISECONDS : Quantity(5, "MILLISECONDS")

        public object PERCENTAGE : Quantity(6, "PERCENTAGE")

        public object DIMLESS_WHOLE : Quantity(7, "DIMLESS_WHOLE")

        public object DIMLESS_FLOAT : Quantity(8, "DIMLESS_FLOAT")

        public object TIME_SHORT : Quantity(9, "TIME_SHORT")

        public object TIME_LONG : Quantity(10, "TIME_LONG")

        public object TIME_OF_DAY : Quantity(11, "TIME_OF_DAY")

        public object DURATION : Quantity(12, "DURATION")

        public object DURATION_NAMES : Quantity(13, "DURATION_NAMES")

        public object TEMPERATURE : Quantity(14, "TEMPERATURE")

        public object TIME_AUTO : Quantity(15, "TIME_AUTO")

        public object WEIGHT : Quantity(16, "WEIGHT")

        public object HUMAN_HEIGHT : Quantity(17, "HUMAN_HEIGHT")

        /**
         * Holds a number that has no named constant, so the number itself is not lost.
         */
        public class UNRECOGNIZED(value: Int) : Quantity(value)

        public companion object : pbandk.Message.Enum.Companion<Quantity> {
            /**
             * Lists the named constants in order 0 through 17, leaving out UNRECOGNIZED; both
             * lookups below scan this list from the start.
             */
            public val values: List<Quantity> by lazy {
                listOf(
                    SPEED,
                    DISTANCE,
                    HEIGHT,
                    ANGLE,
                    GFORCE,
                    MILLISECONDS,
                    PERCENTAGE,
                    DIMLESS_WHOLE,
                    DIMLESS_FLOAT,
                    TIME_SHORT,
                    TIME_LONG,
                    TIME_OF_DAY,
                    DURATION,
                    DURATION_NAMES,
                    TEMPERATURE,
                    TIME_AUTO,
                    WEIGHT,
                    HUMAN_HEIGHT
                )
            }

            /**
             * Never throws: fromValue(5) returns MILLISECONDS, while fromValue(18) returns a new
             * UNRECOGNIZED(18).
             */
            public override fun fromValue(value: Int): Quantity =
                values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)

            /**
             * Unlike fromValue, an unknown name throws; the match is exact and case-sensitive, so
             * "speed" fails.
             */
            public override fun fromName(name: String): Quantity =
                values.firstOrNull { it.name == name }
                    ?: throw IllegalArgumentException("No Quantity with name: $name")
        }
    }

    public companion object : pbandk.Message.Companion<Metric> {
        /**
         * Built once, on first use, with value 0.0, quantity SPEED and no unknown fields.
         */
        public val defaultInstance: Metric by lazy { Metric() }
        override fun decodeWith(u: pbandk.MessageDecoder): Metric = Metric.decodeWithImpl(u)

        /**
         * Built lazily because each field descriptor points back to this property; the numbers 1
         * and 2 are the field tags used to match fields in encoded data.
         */
        public override val descriptor: pbandk.MessageDescriptor<Metric> by lazy {
            pbandk.MessageDescriptor<Metric>(
                messageClass = Metric::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "value",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "value",
                        value = Metric::`value`
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "quantity",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Enum(Metric.Quantity),
                        jsonName = "quantity",
                        value = Metric::quantity
                    )
                )
            )
        }
    }
}
