/*
 * Models a turn as an immutable pbandk protobuf message. It has many scalar fields, optional
 * SkiMetrics for left, right and mid, an optional Coordinate, and five enum-typed fields. The
 * descriptor comes from TurnDescriptor and is built once, lazily; the descriptor getter, merge
 * operator and cached size all route through it. Each enum is a sealed class of named objects plus
 * an UNRECOGNIZED class, so unknown wire numbers are kept instead of rejected. Each enum default
 * in the constructor uses fromValue(0), giving VALID, LEFT, DISCARD, ICE and YAW.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * One detected turn: its timing and kind, the metrics of each ski and the overall turn figures.
 */
@Export
data class Turn(
    val startTime: Double = 0.0,
    val endTime: Double = 0.0,
    val duration_: Double = 0.0,
    val midSectionStart: Double = 0.0,
    val midSectionEnd: Double = 0.0,
    val countUnsampledLeft: Double = 0.0,
    val countUnsampledRight: Double = 0.0,
    val kind: Turn.Kind = Turn.Kind.fromValue(0),
    val direction: Turn.Direction = Turn.Direction.fromValue(0),
    val category: Turn.Category = Turn.Category.fromValue(0),
    val turnRadius: Double = 0.0,
    val gforceAvg: Double = 0.0,
    val speedAverage: Double = 0.0,
    val forceLeftRightRatio: Double = 0.0,
    val forceInsideMax: Double = 0.0,
    val forceOutsideMax: Double = 0.0,
    val forceInsideOutsideRatio: Double = 0.0,
    val yawChangeAvg: Double = 0.0,
    val yawChange: Double = 0.0,
    val yawCorrelation: Double = 0.0,
    val rollCorrelation: Double = 0.0,
    val rollTransitionSpeedMax: Double = 0.0,
    val rollAbsMax: Double = 0.0,
    val accelerationAmplitudeBodySkiRatio: Double = 0.0,
    val surfaceType: Turn.Surface = Turn.Surface.fromValue(0),
    val slopeAngle: Double = 0.0,
    val slopeHeading: Double = 0.0,
    val turnPercentageWhileEdgeTop: Double = 0.0,
    val left: SkiMetrics? = null,
    val right: SkiMetrics? = null,
    val mid: SkiMetrics? = null,
    val isCarving: Boolean = false,
    val yawCorrelationDownsamp: Double = 0.0,
    val rollCorrelationDownsamp: Double = 0.0,
    val rollCorrelationNoMid: Double = 0.0,
    val copYMidScore: Double = 0.0,
    val forceOutsideInsideScore: Double = 0.0,
    val forceOutsideInsideScore2: Double = 0.0,
    val copYMidScore2: Double = 0.0,
    val yawDot: Double = 0.0,
    val yawDiffStd: Double = 0.0,
    val forceOutsideMaxInsideMinRatio: Double = 0.0,
    val rollSymmetry: Double = 0.0,
    val forceSymmetry: Double = 0.0,
    val yawSymmetry: Double = 0.0,
    val copYSymmetry: Double = 0.0,
    val copXSymmetry: Double = 0.0,
    val unitOutsideInsideRatio: Double = 0.0,
    val forceOutsideInsideRatioMed: Double = 0.0,
    val noOfHops: Int = 0,
    val noOfSteps: Int = 0,
    val forceOutsideInsideRatio: Double = 0.0,
    val maxSpeed: Double = 0.0,
    val gforceMax: Double = 0.0,
    val pitchCorrelation: Double = 0.0,
    val detectionType: Turn.DetectionType = Turn.DetectionType.fromValue(0),
    val subPar: Boolean = false,
    val coordinate: Coordinate? = null,
    val weightTransferTurnPct: Double = 0.0,
    val forceOutsideInside020Yc: Double = 0.0,
    val rollDiffMedian020: Double = 0.0,
    val rollDiffMedian2040: Double = 0.0,
    val rollDiffMedian4060: Double = 0.0,
    val rollDiffMedian6080: Double = 0.0,
    val rollDiffMedian80100: Double = 0.0,
    val turnIq21: Double = 0.0,
    val forceInsideOutsideRatioStart: Double = 0.0,
    val forceInsideOutsideRatioMidEnd: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    // The merge operator of pbandk.Message, declared to return Turn rather than Message so merged
    // results need no cast.
    override operator fun plus(other: Message?): Turn = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Turn> get() = Companion.descriptor
    // Cached per instance on first read, so with this many fields the size is not recomputed on
    // each later access.
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<Turn> {
        /**
         * Shared all-defaults instance, created on first use. Its enum fields are VALID, LEFT,
         * DISCARD, ICE and YAW, and its message fields left, right, mid and coordinate are null.
         */
        val defaultInstance: Turn by lazy { Turn() }
        override fun decodeWith(u: MessageDecoder): Turn = Turn.decodeWithImpl(u)
        /**
         * Descriptor construction lives in TurnDescriptor; wrapping it in lazy means it runs once,
         * on the first read, whether that read comes from an instance or from the companion.
         */
        override val descriptor: MessageDescriptor<Turn> by lazy { TurnDescriptor() }
    }

    // Wire enum for the turn kind. Equality and hash use only the numeric value, so any two Kind
    // instances with the same number compare equal, including an UNRECOGNIZED built by hand with a
    // known number.
    public sealed class Kind(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
        public override fun equals(other: kotlin.Any?): Boolean = other is Turn.Kind && other.value == value
        public override fun hashCode(): kotlin.Int = value.hashCode()
        /**
         * name is null only for UNRECOGNIZED, so fromValue(42) prints as
         * com.talmetro.carv.proto.data.Turn.Kind.UNRECOGNIZED(value=42).
         */
        public override fun toString(): kotlin.String = "com.talmetro.carv.proto.data.Turn.Kind.${name ?: "UNRECOGNIZED"}(value=$value)"
        
        public object VALID : Turn.Kind(0, "VALID")
        public object QUICK : Turn.Kind(1, "QUICK")
        public object SLOW : Turn.Kind(2, "SLOW")
        public object NARROW : Turn.Kind(3, "NARROW")
        public object INCOMPLETE : Turn.Kind(4, "INCOMPLETE")
        public object SINGLE_POINT : Turn.Kind(5, "SINGLE_POINT")
        public object UNSORTED_TIMES : Turn.Kind(6, "UNSORTED_TIMES")
        public object NO_FORCE : Turn.Kind(7, "NO_FORCE")
        public object MISSING_DATA : Turn.Kind(8, "MISSING_DATA")
        public object CONSTANT_COP : Turn.Kind(9, "CONSTANT_COP")
        /**
         * Carries a number outside 0 to 9 so it is kept rather than lost; it has no name.
         */
        public class UNRECOGNIZED(value: Int) : Turn.Kind(value)
        
        public companion object : pbandk.Message.Enum.Companion<Turn.Kind> {
            /**
             * Listed in number order 0 to 9; fromValue and fromName scan this list, which does not
             * contain UNRECOGNIZED.
             */
            public val values: List<Turn.Kind> by lazy { listOf(VALID, QUICK, SLOW, NARROW, INCOMPLETE, SINGLE_POINT, UNSORTED_TIMES, NO_FORCE, MISSING_DATA, CONSTANT_COP) }
            /**
             * Linear scan by number with a fallback: fromValue(3) returns NARROW, and
             * fromValue(42) returns a new UNRECOGNIZED(42). It never throws.
             */
            public override fun fromValue(value: Int): Turn.Kind = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            /**
             * Exact, case-sensitive match on the names listed above. Unlike fromValue, it throws
             * IllegalArgumentException for an unknown name, and it can never return UNRECOGNIZED.
             */
            public override fun fromName(name: String): Turn.Kind = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No Kind with name: $name")
        }
    }
    
    // Follows the Kind pattern with two known values: fromValue(1) gives ROLL, and fromValue(2)
    // gives UNRECOGNIZED(2).
    public sealed class DetectionType(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
        public override fun equals(other: kotlin.Any?): Boolean = other is Turn.DetectionType && other.value == value
        public override fun hashCode(): kotlin.Int = value.hashCode()
        public override fun toString(): kotlin.String = "com.talmetro.carv.proto.data.Turn.DetectionType.${name ?: "UNRECOGNIZED"}(value=$value)"
        
        public object YAW : Turn.DetectionType(0, "YAW")
        public object ROLL : Turn.DetectionType(1, "ROLL")
        public class UNRECOGNIZED(value: Int) : Turn.DetectionType(value)
        
        public companion object : pbandk.Message.Enum.Companion<Turn.DetectionType> {
            public val values: List<Turn.DetectionType> by lazy { listOf(YAW, ROLL) }
            public override fun fromValue(value: Int): Turn.DetectionType = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            public override fun fromName(name: String): Turn.DetectionType = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No DetectionType with name: $name")
        }
    }
    
    // LEFT sits at 0, so a Turn built without a direction reads as LEFT; any number other than 0
    // or 1 becomes UNRECOGNIZED.
    public sealed class Direction(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
        public override fun equals(other: kotlin.Any?): Boolean = other is Turn.Direction && other.value == value
        public override fun hashCode(): kotlin.Int = value.hashCode()
        public override fun toString(): kotlin.String = "com.talmetro.carv.proto.data.Turn.Direction.${name ?: "UNRECOGNIZED"}(value=$value)"
        
        public object LEFT : Turn.Direction(0, "LEFT")
        public object RIGHT : Turn.Direction(1, "RIGHT")
        public class UNRECOGNIZED(value: Int) : Turn.Direction(value)
        
        public companion object : pbandk.Message.Enum.Companion<Turn.Direction> {
            public val values: List<Turn.Direction> by lazy { listOf(LEFT, RIGHT) }
            public override fun fromValue(value: Int): Turn.Direction = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            public override fun fromName(name: String): Turn.Direction = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No Direction with name: $name")
        }
    }
    
    // Seven known categories numbered 0 to 6, with DISCARD at 0 as the constructor default.
    // fromName("WEDGE") returns WEDGE, while fromName("wedge") throws.
    public sealed class Category(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
        public override fun equals(other: kotlin.Any?): Boolean = other is Turn.Category && other.value == value
        public override fun hashCode(): kotlin.Int = value.hashCode()
        public override fun toString(): kotlin.String = "com.talmetro.carv.proto.data.Turn.Category.${name ?: "UNRECOGNIZED"}(value=$value)"
        
        public object DISCARD : Turn.Category(0, "DISCARD")
        public object MEDRADCARV : Turn.Category(1, "MEDRADCARV")
        public object PARALLEL : Turn.Category(2, "PARALLEL")
        public object SHORTSKID : Turn.Category(3, "SHORTSKID")
        public object SHORTCARV : Turn.Category(4, "SHORTCARV")
        public object WEDGE : Turn.Category(5, "WEDGE")
        public object CHRISTIE : Turn.Category(6, "CHRISTIE")
        public class UNRECOGNIZED(value: Int) : Turn.Category(value)
        
        public companion object : pbandk.Message.Enum.Companion<Turn.Category> {
            public val values: List<Turn.Category> by lazy { listOf(DISCARD, MEDRADCARV, PARALLEL, SHORTSKID, SHORTCARV, WEDGE, CHRISTIE) }
            public override fun fromValue(value: Int): Turn.Category = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            public override fun fromName(name: String): Turn.Category = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No Category with name: $name")
        }
    }
    
    // Four known surfaces numbered 0 to 3, with ICE as the constructor default. fromValue(-1)
    // yields UNRECOGNIZED(-1), whose toString ends in UNRECOGNIZED(value=-1).
    public sealed class Surface(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
        public override fun equals(other: kotlin.Any?): Boolean = other is Turn.Surface && other.value == value
        public override fun hashCode(): kotlin.Int = value.hashCode()
        public override fun toString(): kotlin.String = "com.talmetro.carv.proto.data.Turn.Surface.${name ?: "UNRECOGNIZED"}(value=$value)"
        
        public object ICE : Turn.Surface(0, "ICE")
        public object PISTE : Turn.Surface(1, "PISTE")
        public object POWDER : Turn.Surface(2, "POWDER")
        public object BUMPS : Turn.Surface(3, "BUMPS")
        public class UNRECOGNIZED(value: Int) : Turn.Surface(value)
        
        public companion object : pbandk.Message.Enum.Companion<Turn.Surface> {
            public val values: List<Turn.Surface> by lazy { listOf(ICE, PISTE, POWDER, BUMPS) }
            public override fun fromValue(value: Int): Turn.Surface = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            public override fun fromName(name: String): Turn.Surface = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No Surface with name: $name")
        }
    }
}
