/*
 * Defines a protobuf message, Monitor, that holds an optional Kind plus three text fields (name,
 * summary and detail), and Kind, a one-field message that wraps the KindEnum code. Encoding,
 * decoding, merging and size all rely on each companion's lazily built descriptor, which lists
 * field numbers, types and the property accessors. Decoding goes from the companion's decodeWith
 * to decodeWithImpl, and merging goes through plus to protoMergeImpl. Integer codes that are not
 * listed become UNRECOGNIZED values instead of failing, so a decoded message keeps a code it does
 * not know.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * A null kind means the submessage is absent, while the string fields use "" as their default.
 * Fields with numbers other than 1 to 4 are kept in unknownFields.
 */
@Export
data class Monitor(
    val kind: Monitor.Kind? = null,
    val name: kotlin.String = "",
    val summary: kotlin.String = "",
    val detail: kotlin.String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging is delegated to protoMergeImpl, and the result is always a new Monitor because every
     * field is a val.
     */
    override operator fun plus(other: Message?): Monitor = protoMergeImpl(other)
    /**
     * The size is computed once per instance and then cached, which works because the instance is
     * immutable.
     */
    override val protoSize by lazy { super.protoSize }

    /**
     * The default kind is fromValue(0), which resolves to FRONT_BACK, so an empty Kind reads as
     * FRONT_BACK.
     */
    data class Kind(
        val kind: Monitor.Kind.KindEnum = Monitor.Kind.KindEnum.fromValue(0),
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        /**
         * The name is null only for UNRECOGNIZED, and toString uses that null to print the
         * placeholder label.
         */
        sealed class KindEnum(override val value: kotlin.Int, override val name: kotlin.String? = null) : Message.Enum {
            /**
             * Equality compares only the integer value, so a directly built UNRECOGNIZED(5) equals
             * PRESSURE_SMOOTHNESS. fromValue never builds one like that, because the lookup
             * matches first.
             */
            override fun equals(other: kotlin.Any?): kotlin.Boolean = other is Monitor.Kind.KindEnum && other.value == value
            override fun hashCode(): kotlin.Int = value.hashCode()
            /**
             * For example, UNRECOGNIZED(42) prints as ...KindEnum.UNRECOGNIZED(value=42).
             */
            override fun toString(): kotlin.String = "com.talmetro.carv.proto.data.Monitor.Kind.KindEnum.${name ?: "UNRECOGNIZED"}(value=$value)"

            object FRONT_BACK : KindEnum(0, "FRONT_BACK")

            object EDGE_ANGLE : KindEnum(1, "EDGE_ANGLE")

            object EDGE_SIMILARITY : KindEnum(2, "EDGE_SIMILARITY")

            object PARALLEL_INDEX : KindEnum(3, "PARALLEL_INDEX")

            object OUTSIDE_INSIDE : KindEnum(4, "OUTSIDE_INSIDE")

            object PRESSURE_SMOOTHNESS : KindEnum(5, "PRESSURE_SMOOTHNESS")

            object EDGING_SMOOTHNESS : KindEnum(6, "EDGING_SMOOTHNESS")

            object LATERAL_BALANCE : KindEnum(7, "LATERAL_BALANCE")

            object FORE_AFT_BALANCE : KindEnum(8, "FORE_AFT_BALANCE")

            object EDGE_DURATION : KindEnum(9, "EDGE_DURATION")

            object MAX_OUT_MIN_IN : KindEnum(10, "MAX_OUT_MIN_IN")

            object EARLY_EDGING : KindEnum(11, "EARLY_EDGING")

            object INSIDE_EARLY_EDGE_RATE : KindEnum(12, "INSIDE_EARLY_EDGE_RATE")

            object YAW_CHANGE_ABOVE_20 : KindEnum(13, "YAW_CHANGE_ABOVE_20")

            object YAW_CHANGE_ABOVE_30 : KindEnum(14, "YAW_CHANGE_ABOVE_30")

            object EDGE_DURATION_ABOVE_20 : KindEnum(15, "EDGE_DURATION_ABOVE_20")

            object YAW_CHANGE_EDGE : KindEnum(16, "YAW_CHANGE_EDGE")

            object YAW_CHANGE_ENVELOPE : KindEnum(17, "YAW_CHANGE_ENVELOPE")

            object FORE_MOVEMENT_0_20 : KindEnum(18, "FORE_MOVEMENT_0_20")

            object AFT_MOVEMENT_16_100 : KindEnum(19, "AFT_MOVEMENT_16_100")

            object AFT_MOVEMENT_0_100 : KindEnum(20, "AFT_MOVEMENT_0_100")

            object IN_MOVEMENT_0_33 : KindEnum(21, "IN_MOVEMENT_0_33")

            object OUT_MOVEMENT_16_100 : KindEnum(22, "OUT_MOVEMENT_16_100")

            object OUT_MOVEMENT_0_100 : KindEnum(23, "OUT_MOVEMENT_0_100")

            object OUTSIDE_INSIDE_0_20 : KindEnum(24, "OUTSIDE_INSIDE_0_20")

            object ROTATION_SMOOTHNESS : KindEnum(25, "ROTATION_SMOOTHNESS")

            object EARLY_EDGING_2 : KindEnum(26, "EARLY_EDGING_2")

            object PARALLEL_SKIS : KindEnum(27, "PARALLEL_SKIS")

            object TURN_SYMMETRY_EDGING : KindEnum(28, "TURN_SYMMETRY_EDGING")

            object TURN_SYMMETRY_PRESSURE : KindEnum(29, "TURN_SYMMETRY_PRESSURE")

            object ROLL_TURN_SKI_IQ : KindEnum(30, "ROLL_TURN_SKI_IQ")

            object TURN_SKI_IQ : KindEnum(31, "TURN_SKI_IQ")

            /**
             * Codes 32 to 1000 are not listed, so fromValue(32) yields UNRECOGNIZED(32).
             */
            object GESTURE : KindEnum(1001, "GESTURE")

            /**
             * Holds any integer that is not in values, so it can be encoded again unchanged.
             */
            class UNRECOGNIZED(value: kotlin.Int) : KindEnum(value)

            companion object : Message.Enum.Companion<Monitor.Kind.KindEnum> {
                // fromValue and fromName search only this list, so a new constant must be added
                // here as well as declared above. Otherwise it would decode as UNRECOGNIZED.
                val values: List<Monitor.Kind.KindEnum> by lazy { listOf(FRONT_BACK, EDGE_ANGLE, EDGE_SIMILARITY, PARALLEL_INDEX, OUTSIDE_INSIDE, PRESSURE_SMOOTHNESS, EDGING_SMOOTHNESS, LATERAL_BALANCE, FORE_AFT_BALANCE, EDGE_DURATION, MAX_OUT_MIN_IN, EARLY_EDGING, INSIDE_EARLY_EDGE_RATE, YAW_CHANGE_ABOVE_20, YAW_CHANGE_ABOVE_30, EDGE_DURATION_ABOVE_20, YAW_CHANGE_EDGE, YAW_CHANGE_ENVELOPE, FORE_MOVEMENT_0_20, AFT_MOVEMENT_16_100, AFT_MOVEMENT_0_100, IN_MOVEMENT_0_33, OUT_MOVEMENT_16_100, OUT_MOVEMENT_0_100, OUTSIDE_INSIDE_0_20, ROTATION_SMOOTHNESS, EARLY_EDGING_2, PARALLEL_SKIS, TURN_SYMMETRY_EDGING, TURN_SYMMETRY_PRESSURE, ROLL_TURN_SKI_IQ, TURN_SKI_IQ, GESTURE) }
                // The lookup is a linear scan over the 33 known entries. It never throws; for
                // example, fromValue(1001) gives GESTURE and fromValue(-1) gives UNRECOGNIZED(-1).
                override fun fromValue(value: kotlin.Int): Monitor.Kind.KindEnum = values.find { it.value == value } ?: UNRECOGNIZED(value)
                // Unlike fromValue, an unknown name throws. "UNRECOGNIZED" is not in values, so
                // that name throws too.
                override fun fromName(name: kotlin.String): Monitor.Kind.KindEnum = values.find { it.name == name } ?: throw IllegalArgumentException("No KindEnum with name: $name")
            }
        }

        override operator fun plus(other: Message?): Monitor.Kind = protoMergeImpl(other)
        /**
         * Every instance returns the single descriptor held by the companion.
         */
        override val descriptor get() = Monitor.Kind.descriptor
        override val protoSize by lazy { super.protoSize }

        companion object : Message.Companion<Monitor.Kind> {
            /**
             * Built on first access, with all fields at their defaults, so kind is FRONT_BACK.
             */
            val defaultInstance: Kind by lazy { Kind() }

            override fun decodeWith(u: MessageDecoder): Monitor.Kind = Monitor.Kind.decodeWithImpl(u)

            /**
             * Each FieldDescriptor points back through a property reference,
             * this@Companion::descriptor. That way the lazy descriptor is not read while it is
             * still being built.
             */
            override val descriptor: MessageDescriptor<Monitor.Kind> by lazy {
                val fieldsList = ArrayList<FieldDescriptor<Monitor.Kind, *>>(1)
                // Field 1 is an enum, so its value is read and written through KindEnum.Companion,
                // which means fromValue when decoding.
                fieldsList.add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "kind",
                        number = 1,
                        type = FieldDescriptor.Type.Enum(enumCompanion = Monitor.Kind.KindEnum.Companion),
                        jsonName = "kind",
                        value = Monitor.Kind::kind
                    )
                )
                // The message descriptor ties together the class, the companion that decodes it
                // and the ordered field list.
                MessageDescriptor(
                    messageClass = Monitor.Kind::class,
                    messageCompanion = this@Companion,
                    fields = fieldsList
                )
            }

        }
    }

    /**
     * All Monitor instances share the one descriptor built in the companion.
     */
    override val descriptor get() = Monitor.descriptor

    companion object : Message.Companion<Monitor> {
        /**
         * The kind is null here, and all three strings are empty.
         */
        val defaultInstance: Monitor by lazy { Monitor() }

        override fun decodeWith(u: MessageDecoder): Monitor = Monitor.decodeWithImpl(u)

        /**
         * The capacity of 4 matches the four fields added below. Field numbers 1 to 4 are the wire
         * tags, so changing them breaks compatibility with data already encoded.
         */
        override val descriptor: MessageDescriptor<Monitor> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<Monitor, *>>(4)
            // Field 1 is a nested message, not a bare enum, so kind is encoded with its own
            // length-delimited body.
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "kind",
                    number = 1,
                    type = FieldDescriptor.Type.Message(messageCompanion = Monitor.Kind.Companion),
                    jsonName = "kind",
                    value = Monitor::kind
                )
            )
            // The JSON names match the proto names, so JSON keys are not camel-cased differently.
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "name",
                    number = 2,
                    type = FieldDescriptor.Type.Primitive.String(),
                    jsonName = "name",
                    value = Monitor::name
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "summary",
                    number = 3,
                    type = FieldDescriptor.Type.Primitive.String(),
                    jsonName = "summary",
                    value = Monitor::summary
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "detail",
                    number = 4,
                    type = FieldDescriptor.Type.Primitive.String(),
                    jsonName = "detail",
                    value = Monitor::detail
                )
            )
            // The list order follows the field numbers, 1 to 4.
            MessageDescriptor(
                messageClass = Monitor::class,
                messageCompanion = this@Companion,
                fields = fieldsList
            )
        }

    }
}
