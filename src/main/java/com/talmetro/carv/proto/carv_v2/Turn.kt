/*
 * Holds one turn's measurements as an immutable protobuf message for the pbandk runtime, with four
 * nested enum types for the turn's kind, direction, category and surface. Decoding goes through
 * the companion's decodeWith, which hands the decoder to decodeWithImpl. Size and encoding rely on
 * a lazily built descriptor that every instance shares. Enum fields map wire integers through each
 * enum's fromValue, so numbers outside the known set survive as UNRECOGNIZED instances instead of
 * failing. Merging another message into a Turn goes through plus, which yields a Turn.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every property defaults to the zero value of its type, so a Turn() built with no arguments, as
 * defaultInstance is, carries 0.0 numbers, zero counts, false for isCarving and null for left,
 * right and mid. Each enum defaults to value 0, which resolves to VALID, LEFT, DISCARD and ICE.
 * unknownFields holds, keyed by field number, wire fields that have no property here.
 */
@Export
data class Turn(
    val startTime: Double = 0.0,
    val endTime: Double = 0.0,
    val duration: Double = 0.0,
    val midSectionStart: Double = 0.0,
    val midSectionEnd: Double = 0.0,
    val countUnsampledLeft: Double = 0.0,
    val countUnsampledRight: Double = 0.0,
    val kind: Turn.Kind = Turn.Kind.fromValue(0),
    val direction: Turn.Direction = Turn.Direction.fromValue(0),
    val category: Turn.Category = Turn.Category.fromValue(0),
    val turnRadius: Double = 0.0,
    val gforceAvg: Double = 0.0,
    val gforceMax: Double = 0.0,
    val speedAverage: Double = 0.0,
    val maxSpeed: Double = 0.0,
    val copYMidScore: Double = 0.0,
    val copYMidScore2: Double = 0.0,
    val forceOutsideInsideScore: Double = 0.0,
    val forceOutsideInsideScore2: Double = 0.0,
    val forceLeftRightRatio: Double = 0.0,
    val forceInsideMax: Double = 0.0,
    val forceOutsideMax: Double = 0.0,
    val forceInsideOutsideRatio: Double = 0.0,
    val forceInsideOutsideRatioStart: Double = 0.0,
    val forceInsideOutsideRatioMidEnd: Double = 0.0,
    val forceOutsideInsideRatio: Double = 0.0,
    val yawChangeAvg: Double = 0.0,
    val yawChange: Double = 0.0,
    val yawCorrelation: Double = 0.0,
    val yawCorrelationDownsamp: Double = 0.0,
    val pitchCorrelation: Double = 0.0,
    val rollCorrelation: Double = 0.0,
    val rollCorrelationNoMid: Double = 0.0,
    val rollTransitionSpeedMax: Double = 0.0,
    val rollAbsMax: Double = 0.0,
    val rollCorrelationDownsamp: Double = 0.0,
    val accelerationAmplitudeBodySkiRatio: Double = 0.0,
    val surfaceType: Turn.Surface = Turn.Surface.fromValue(0),
    val slopeAngle: Double = 0.0,
    val slopeHeading: Double = 0.0,
    val turnPercentageWhileEdgeTop: Double = 0.0,
    val left: SkiMetrics? = null,
    val right: SkiMetrics? = null,
    val mid: SkiMetrics? = null,
    val isCarving: Boolean = false,
    val noOfSteps: Int = 0,
    val noOfHops: Int = 0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    // Equality and hashing use only the numeric value, and the name plays no part, so a hand-built
    // UNRECOGNIZED(3) equals NARROW and both hash to 3.
    sealed class Kind(override val value: Int, override val name: String? = null) : Message.Enum {
        override fun equals(other: Any?): Boolean = other is Turn.Kind && other.value == value
        override fun hashCode(): Int = value
        /**
         * A known constant prints its name; fromValue(9) gives UNRECOGNIZED(9), which prints as
         * com.talmetro.carv.proto.carv_v2.Turn.Kind.UNRECOGNIZED(value=9) because its name is
         * null.
         */
        override fun toString(): String = "com.talmetro.carv.proto.carv_v2.Turn.Kind.${name ?: "UNRECOGNIZED"}(value=$value)"

        object VALID : Turn.Kind(0, "VALID")
        object QUICK : Turn.Kind(1, "QUICK")
        object SLOW : Turn.Kind(2, "SLOW")
        object NARROW : Turn.Kind(3, "NARROW")
        object INCOMPLETE : Turn.Kind(4, "INCOMPLETE")
        object SINGLE_POINT : Turn.Kind(5, "SINGLE_POINT")
        object UNSORTED_TIMES : Turn.Kind(6, "UNSORTED_TIMES")
        object NO_FORCE : Turn.Kind(7, "NO_FORCE")
        object MISSING_DATA : Turn.Kind(8, "MISSING_DATA")
        /**
         * Wraps any integer that has no constant above, so an unknown number is kept rather than
         * rejected; a new instance is created on each lookup and is not cached.
         */
        class UNRECOGNIZED(value: Int) : Turn.Kind(value)

        companion object : Message.Enum.Companion<Turn.Kind> {
            /**
             * Built once on first use; both lookups below scan this list in order.
             */
            val values: List<Turn.Kind> by lazy { listOf(VALID, QUICK, SLOW, NARROW, INCOMPLETE, SINGLE_POINT, UNSORTED_TIMES, NO_FORCE, MISSING_DATA) }
            /**
             * Linear search by number: for example, 4 returns INCOMPLETE and 12 returns a new
             * UNRECOGNIZED(12).
             */
            override fun fromValue(value: Int): Turn.Kind = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            /**
             * Unlike fromValue, this throws IllegalArgumentException when no name matches,
             * including for the text UNRECOGNIZED, since unrecognized instances have a null name
             * and are not in values.
             */
            override fun fromName(name: String): Turn.Kind = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No Kind with name: $name")
        }
    }

    // Only 0 and 1 have constants, so any other number, such as -1, becomes UNRECOGNIZED(-1);
    // equality and hashing follow value alone, as in Kind.
    sealed class Direction(override val value: Int, override val name: String? = null) : Message.Enum {
        override fun equals(other: Any?): Boolean = other is Turn.Direction && other.value == value
        override fun hashCode(): Int = value
        override fun toString(): String = "com.talmetro.carv.proto.carv_v2.Turn.Direction.${name ?: "UNRECOGNIZED"}(value=$value)"

        object LEFT : Turn.Direction(0, "LEFT")
        object RIGHT : Turn.Direction(1, "RIGHT")
        class UNRECOGNIZED(value: Int) : Turn.Direction(value)

        companion object : Message.Enum.Companion<Turn.Direction> {
            val values: List<Turn.Direction> by lazy { listOf(LEFT, RIGHT) }
            override fun fromValue(value: Int): Turn.Direction = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            override fun fromName(name: String): Turn.Direction = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No Direction with name: $name")
        }
    }

    // Follows the same lookup and equality rules as Kind; DISCARD holds value 0, so a Turn built
    // without a category reads as DISCARD.
    sealed class Category(override val value: Int, override val name: String? = null) : Message.Enum {
        override fun equals(other: Any?): Boolean = other is Turn.Category && other.value == value
        override fun hashCode(): Int = value
        override fun toString(): String = "com.talmetro.carv.proto.carv_v2.Turn.Category.${name ?: "UNRECOGNIZED"}(value=$value)"

        object DISCARD : Turn.Category(0, "DISCARD")
        object MEDRADCARV : Turn.Category(1, "MEDRADCARV")
        object PARALLEL : Turn.Category(2, "PARALLEL")
        object SHORTSKID : Turn.Category(3, "SHORTSKID")
        object SHORTCARV : Turn.Category(4, "SHORTCARV")
        object WEDGE : Turn.Category(5, "WEDGE")
        object CHRISTIE : Turn.Category(6, "CHRISTIE")
        class UNRECOGNIZED(value: Int) : Turn.Category(value)

        companion object : Message.Enum.Companion<Turn.Category> {
            val values: List<Turn.Category> by lazy { listOf(DISCARD, MEDRADCARV, PARALLEL, SHORTSKID, SHORTCARV, WEDGE, CHRISTIE) }
            override fun fromValue(value: Int): Turn.Category = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            override fun fromName(name: String): Turn.Category = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No Category with name: $name")
        }
    }

    // ICE holds value 0, so it is what surfaceType reads when a Turn is built without a surface.
    sealed class Surface(override val value: Int, override val name: String? = null) : Message.Enum {
        override fun equals(other: Any?): Boolean = other is Turn.Surface && other.value == value
        override fun hashCode(): Int = value
        override fun toString(): String = "com.talmetro.carv.proto.carv_v2.Turn.Surface.${name ?: "UNRECOGNIZED"}(value=$value)"

        object ICE : Turn.Surface(0, "ICE")
        object PISTE : Turn.Surface(1, "PISTE")
        object POWDER : Turn.Surface(2, "POWDER")
        object BUMPS : Turn.Surface(3, "BUMPS")
        class UNRECOGNIZED(value: Int) : Turn.Surface(value)

        companion object : Message.Enum.Companion<Turn.Surface> {
            val values: List<Turn.Surface> by lazy { listOf(ICE, PISTE, POWDER, BUMPS) }
            override fun fromValue(value: Int): Turn.Surface = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            override fun fromName(name: String): Turn.Surface = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No Surface with name: $name")
        }
    }

    // Delegates to protoMergeImpl and returns a Turn; the argument is nullable and typed as any
    // Message.
    override operator fun plus(other: Message?): Turn = protoMergeImpl(other)
    // Returns the companion's single descriptor, so all instances share one object.
    override val descriptor: MessageDescriptor<Turn> get() = Companion.descriptor
    // Computed on first read and then cached for the instance; because every property is a val,
    // the cached size keeps matching the contents.
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<Turn> {
        /**
         * Created once on first access and then shared; it equals Turn() because every property
         * takes its default.
         */
        val defaultInstance: Turn by lazy { Turn() }
        /**
         * Entry point the pbandk runtime calls when decoding; the parsing itself happens in
         * decodeWithImpl.
         */
        override fun decodeWith(u: MessageDecoder): Turn = Turn.decodeWithImpl(u)

        /**
         * Built lazily on first access, so TurnCompanionDescriptor2 is constructed only once.
         */
        override val descriptor: MessageDescriptor<Turn> by lazy { TurnCompanionDescriptor2() }
    }
}
