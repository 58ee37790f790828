/*
 * Defines an immutable protobuf message for the pbandk runtime holding an optional Kind wrapper
 * and three strings, name, summary and subtitle, each on its own field number, plus any
 * unknownFields. Kind is itself a one-field message whose enum maps wire numbers 0 to 17 to named
 * singletons and turns any other number into UNRECOGNIZED instead of failing. Each companion
 * lazily builds a descriptor of field numbers, types and JSON names that decoding, merging and
 * size work are driven by, via the decodeWithImpl and protoMergeImpl helpers.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export

@Export
data class Monitor(
    val kind: Kind? = null,
    val name: String = "",
    val summary: String = "",
    val subtitle: String = "",
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Wraps the enum in its own message; its default holds fromValue(0), which is FRONT_BACK.
     */
    data class Kind(
        val kind: KindEnum = KindEnum.fromValue(0),
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {
        /**
         * A null name marks a value outside the known list; only UNRECOGNIZED leaves it null.
         */
        sealed class KindEnum(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
            /**
             * Equality compares only the numeric value, so two separately created UNRECOGNIZED(42)
             * instances are equal and hash alike.
             */
            override fun equals(other: kotlin.Any?) = other is KindEnum && other.value == value
            override fun hashCode() = value.hashCode()
            /**
             * For UNRECOGNIZED(42) the null name prints as "...KindEnum.UNRECOGNIZED(value=42)".
             */
            override fun toString() = "com.talmetro.carv.proto.carv_v3.Monitor.Kind.KindEnum.${name ?: "UNRECOGNIZED"}(value=$value)"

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
            /**
             * Keeps unknown wire numbers so a decoded value survives unchanged instead of being
             * dropped or rejected.
             */
            class UNRECOGNIZED(value: Int) : KindEnum(value)

            companion object : pbandk.Message.Enum.Companion<KindEnum> {
                /**
                 * Lists the 18 known constants in numeric order; UNRECOGNIZED is not included, so
                 * lookups never return it by name.
                 */
                val values: List<KindEnum> by lazy { listOf(FRONT_BACK, EDGE_ANGLE, EDGE_SIMILARITY, PARALLEL_INDEX, OUTSIDE_INSIDE, PRESSURE_SMOOTHNESS, EDGING_SMOOTHNESS, LATERAL_BALANCE, FORE_AFT_BALANCE, EDGE_DURATION, MAX_OUT_MIN_IN, EARLY_EDGING, INSIDE_EARLY_EDGE_RATE, YAW_CHANGE_ABOVE_20, YAW_CHANGE_ABOVE_30, EDGE_DURATION_ABOVE_20, YAW_CHANGE_EDGE, YAW_CHANGE_ENVELOPE) }
                /**
                 * Linear search by number; fromValue(5) gives PRESSURE_SMOOTHNESS, while
                 * fromValue(18) gives a new UNRECOGNIZED(18).
                 */
                override fun fromValue(value: Int) = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
                /**
                 * Unlike fromValue, an unknown name throws, so fromName("UNRECOGNIZED") fails
                 * because that class is not in values.
                 */
                override fun fromName(name: String) = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No KindEnum with name: $name")
            }
        }

        companion object : pbandk.Message.Companion<Kind> {
            /**
             * Built on first use; every field at its default, so kind is FRONT_BACK.
             */
            val defaultInstance by lazy { Kind() }
            override fun decodeWith(u: pbandk.MessageDecoder): Kind = Kind.decodeWithImpl(u)

            override val descriptor: pbandk.MessageDescriptor<Kind> by lazy {
                pbandk.MessageDescriptor(
                    Kind::class,
                    this,
                    listOf(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "kind",
                            number = 1,
                            type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = KindEnum.Companion),
                            jsonName = "kind",
                            value = Kind::kind
                        )
                    )
                )
            }
        }

        override fun plus(other: pbandk.Message?): Kind = protoMergeImpl(other)
        /**
         * Computed once on first read and then reused for this instance.
         */
        override val protoSize by lazy { super.protoSize }
        /**
         * Every instance returns the one shared descriptor from the companion.
         */
        override val descriptor: pbandk.MessageDescriptor<Kind> get() = Kind.descriptor
    }

    companion object : pbandk.Message.Companion<Monitor> {
        /**
         * All fields empty: kind null and the three strings empty.
         */
        val defaultInstance by lazy { Monitor() }
        override fun decodeWith(u: pbandk.MessageDecoder): Monitor = Monitor.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<Monitor> by lazy {
            pbandk.MessageDescriptor(
                Monitor::class,
                this,
                listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "kind",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Kind.Companion),
                        jsonName = "kind",
                        value = Monitor::kind
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "name",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "name",
                        value = Monitor::name
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "summary",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "summary",
                        value = Monitor::summary
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "subtitle",
                        number = 4,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "subtitle",
                        value = Monitor::subtitle
                    )
                )
            )
        }
    }

    /**
     * Merges other into this copy through protoMergeImpl and returns a new Monitor; this instance
     * is not changed.
     */
    override fun plus(other: pbandk.Message?): Monitor = protoMergeImpl(other)
    override val protoSize by lazy { super.protoSize }
    override val descriptor: pbandk.MessageDescriptor<Monitor> get() = Monitor.descriptor
}
