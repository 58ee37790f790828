/*
 * Defines the Turn protobuf message as an immutable pbandk data class. It holds turn timing, five
 * enum classifications, many double-valued measurements, three optional nested SkiMetrics messages
 * and a few counts and flags. Decoding enters through the companion's decodeWith. The companion's
 * lazily built descriptor ties each property to its wire number, protobuf name and JSON name, and
 * pbandk uses it to encode, decode and size the message. Five nested sealed classes convert wire
 * integers to named constants and back, keeping unrecognised numbers rather than rejecting them.
 * Instances never change after construction: merging with plus or calling copy gives a new Turn.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export

/**
 * Every constructor parameter has a default, so Turn() is an all-zero message: numbers are 0.0 or
 * 0, isCarving is false, each enum is whichever constant has value 0, and the three nested
 * messages are null. Field values cannot tell an unset field from one explicitly set to its
 * default; a never-set direction reads as LEFT. Wire fields the descriptor does not list end up in
 * unknownFields, which is kept so they are not lost.
 */
@Export
public data class Turn(
    public val startTime: Double = 0.0,
    public val endTime: Double = 0.0,
    public val duration: Double = 0.0,
    public val midSectionStart: Double = 0.0,
    public val midSectionEnd: Double = 0.0,
    public val countUnsampledLeft: Double = 0.0,
    public val countUnsampledRight: Double = 0.0,
    public val kind: Turn.Kind = Turn.Kind.fromValue(0),
    public val detectionType: Turn.DetectionType = Turn.DetectionType.fromValue(0),
    public val direction: Turn.Direction = Turn.Direction.fromValue(0),
    public val category: Turn.Category = Turn.Category.fromValue(0),
    public val turnRadius: Double = 0.0,
    public val gforceAvg: Double = 0.0,
    public val gforceMax: Double = 0.0,
    public val speedAverage: Double = 0.0,
    public val maxSpeed: Double = 0.0,
    public val copYMidScore: Double = 0.0,
    public val copYMidScore2: Double = 0.0,
    public val forceOutsideInsideScore: Double = 0.0,
    public val forceOutsideInsideScore2: Double = 0.0,
    public val forceLeftRightRatio: Double = 0.0,
    public val forceInsideMax: Double = 0.0,
    public val forceOutsideMax: Double = 0.0,
    public val forceInsideOutsideRatio: Double = 0.0,
    public val forceInsideOutsideRatioStart: Double = 0.0,
    public val forceInsideOutsideRatioMidEnd: Double = 0.0,
    public val forceOutsideInsideRatio: Double = 0.0,
    public val forceOutsideInsideRatioMed: Double = 0.0,
    public val forceOutsideMaxInsideMinRatio: Double = 0.0,
    public val yawChangeAvg: Double = 0.0,
    public val yawChange: Double = 0.0,
    public val yawCorrelation: Double = 0.0,
    public val yawCorrelationDownsamp: Double = 0.0,
    public val pitchCorrelation: Double = 0.0,
    public val rollCorrelation: Double = 0.0,
    public val rollCorrelationNoMid: Double = 0.0,
    public val rollTransitionSpeedMax: Double = 0.0,
    public val rollAbsMax: Double = 0.0,
    public val rollCorrelationDownsamp: Double = 0.0,
    public val accelerationAmplitudeBodySkiRatio: Double = 0.0,
    public val surfaceType: Turn.Surface = Turn.Surface.fromValue(0),
    public val slopeAngle: Double = 0.0,
    public val slopeHeading: Double = 0.0,
    public val turnPercentageWhileEdgeTop: Double = 0.0,
    val left: SkiMetrics? = null,
    val right: SkiMetrics? = null,
    val mid: SkiMetrics? = null,
    public val isCarving: Boolean = false,
    val noOfSteps: Int = 0,
    public val noOfHops: Int = 0,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    // Merging is handed to protoMergeImpl and returns a Turn rather than changing this one. It
    // accepts a null or general pbandk.Message, as the pbandk.Message interface requires.
    override operator fun plus(other: pbandk.Message?): Turn = protoMergeImpl(other)
    // Always returns the single descriptor held by the companion, so every instance shares one
    // field table instead of building its own.
    override val descriptor: pbandk.MessageDescriptor<Turn> get() = Companion.descriptor
    // Computed on first access and then cached for this instance. This is sound because every
    // property is a val. A copy() is a new instance and computes its own size.
    override val protoSize: Int by lazy { super.protoSize }
    // Each constant carries its wire integer in value and its protobuf name in name. Only
    // UNRECOGNIZED leaves name null.
    public sealed class Kind(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
        /**
         * Equality looks only at value and ignores name and the concrete subclass. An UNRECOGNIZED
         * built by hand with 1 therefore equals QUICK, although fromValue never creates such an
         * instance.
         */
        public override fun equals(other: kotlin.Any?): Boolean = other is Turn.Kind && other.value == value
        public override fun hashCode(): kotlin.Int = value.hashCode()
        /**
         * A null name prints as UNRECOGNIZED. For example, fromValue(42).toString() ends in
         * "Turn.Kind.UNRECOGNIZED(value=42)".
         */
        public override fun toString(): kotlin.String = "com.talmetro.carv.proto.carv_v3.Turn.Kind.${name ?: "UNRECOGNIZED"}(value=$value)"
        
        /**
         * Value 0, so this is the Kind every default Turn carries.
         */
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
         * A new instance is made for each unknown number and keeps that number. Re-encoding a
         * decoded Turn therefore writes back the same integer it read.
         */
        public class UNRECOGNIZED(value: Int) : Turn.Kind(value)
        
        public companion object : pbandk.Message.Enum.Companion<Turn.Kind> {
            /**
             * Lists every named Kind exactly once and is built on first use. The lookups below
             * match on value or name, so list order does not affect their results.
             */
            public val values: List<Turn.Kind> by lazy { listOf(VALID, QUICK, SLOW, NARROW, INCOMPLETE, SINGLE_POINT, UNSORTED_TIMES, NO_FORCE, MISSING_DATA, CONSTANT_COP) }
            /**
             * Searches the list linearly and never throws. For example, 3 gives NARROW, while 12
             * or -1 gives UNRECOGNIZED(12) or UNRECOGNIZED(-1).
             */
            public override fun fromValue(value: Int): Turn.Kind = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            /**
             * Unlike fromValue, an unknown name is an error. The match is exact and
             * case-sensitive, so "VALID" works but "valid" throws IllegalArgumentException.
             */
            public override fun fromName(name: String): Turn.Kind = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No Kind with name: $name")
        }
    }
    
    // Follows the same value-and-name pattern as Kind, with two named values. Any wire number
    // other than 0 or 1 decodes as UNRECOGNIZED.
    public sealed class DetectionType(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
        public override fun equals(other: kotlin.Any?): Boolean = other is Turn.DetectionType && other.value == value
        public override fun hashCode(): kotlin.Int = value.hashCode()
        public override fun toString(): kotlin.String = "com.talmetro.carv.proto.carv_v3.Turn.DetectionType.${name ?: "UNRECOGNIZED"}(value=$value)"
        
        /**
         * Value 0, so a Turn without this field set reports YAW.
         */
        public object YAW : Turn.DetectionType(0, "YAW")
        public object ROLL : Turn.DetectionType(1, "ROLL")
        public class UNRECOGNIZED(value: Int) : Turn.DetectionType(value)
        
        public companion object : pbandk.Message.Enum.Companion<Turn.DetectionType> {
            public val values: List<Turn.DetectionType> by lazy { listOf(YAW, ROLL) }
            /**
             * For example, 1 gives ROLL and 2 gives UNRECOGNIZED(2).
             */
            public override fun fromValue(value: Int): Turn.DetectionType = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            public override fun fromName(name: String): Turn.DetectionType = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No DetectionType with name: $name")
        }
    }
    
    // Two named directions, with the same equality, printing and lookup rules as Kind.
    public sealed class Direction(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
        public override fun equals(other: kotlin.Any?): Boolean = other is Turn.Direction && other.value == value
        public override fun hashCode(): kotlin.Int = value.hashCode()
        public override fun toString(): kotlin.String = "com.talmetro.carv.proto.carv_v3.Turn.Direction.${name ?: "UNRECOGNIZED"}(value=$value)"
        
        /**
         * As value 0, this is also the default direction. An explicit LEFT and an unset direction
         * compare equal.
         */
        public object LEFT : Turn.Direction(0, "LEFT")
        public object RIGHT : Turn.Direction(1, "RIGHT")
        public class UNRECOGNIZED(value: Int) : Turn.Direction(value)
        
        public companion object : pbandk.Message.Enum.Companion<Turn.Direction> {
            public val values: List<Turn.Direction> by lazy { listOf(LEFT, RIGHT) }
            /**
             * For example, 0 gives LEFT, 1 gives RIGHT, and anything else is kept as UNRECOGNIZED
             * with its number.
             */
            public override fun fromValue(value: Int): Turn.Direction = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            public override fun fromName(name: String): Turn.Direction = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No Direction with name: $name")
        }
    }
    
    // Seven named categories, numbered 0 to 6 with no gaps.
    public sealed class Category(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
        public override fun equals(other: kotlin.Any?): Boolean = other is Turn.Category && other.value == value
        public override fun hashCode(): kotlin.Int = value.hashCode()
        public override fun toString(): kotlin.String = "com.talmetro.carv.proto.carv_v3.Turn.Category.${name ?: "UNRECOGNIZED"}(value=$value)"
        
        /**
         * Value 0, so a Turn built with no category is DISCARD.
         */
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
            /**
             * For example, 4 gives SHORTCARV and 7 gives UNRECOGNIZED(7). Adding a constant means
             * updating both the object list above and values, or the new number will still decode
             * as UNRECOGNIZED.
             */
            public override fun fromValue(value: Int): Turn.Category = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            public override fun fromName(name: String): Turn.Category = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No Category with name: $name")
        }
    }
    
    // Four named surfaces, numbered 0 to 3, following the same pattern as the other nested enums.
    public sealed class Surface(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
        public override fun equals(other: kotlin.Any?): Boolean = other is Turn.Surface && other.value == value
        public override fun hashCode(): kotlin.Int = value.hashCode()
        public override fun toString(): kotlin.String = "com.talmetro.carv.proto.carv_v3.Turn.Surface.${name ?: "UNRECOGNIZED"}(value=$value)"
        
        /**
         * Value 0, so ICE is what a Turn reports when surfaceType was never set.
         */
        public object ICE : Turn.Surface(0, "ICE")
        public object PISTE : Turn.Surface(1, "PISTE")
        public object POWDER : Turn.Surface(2, "POWDER")
        public object BUMPS : Turn.Surface(3, "BUMPS")
        public class UNRECOGNIZED(value: Int) : Turn.Surface(value)
        
        public companion object : pbandk.Message.Enum.Companion<Turn.Surface> {
            public val values: List<Turn.Surface> by lazy { listOf(ICE, PISTE, POWDER, BUMPS) }
            /**
             * For example, 2 gives POWDER and 9 gives UNRECOGNIZED(9).
             */
            public override fun fromValue(value: Int): Turn.Surface = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            public override fun fromName(name: String): Turn.Surface = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No Surface with name: $name")
        }
    }
    
    // Acts as the pbandk entry point for the Turn type. It provides a shared default, decoding,
    // and the field descriptor that drives encoding and JSON conversion.
    public companion object : pbandk.Message.Companion<Turn> {
        /**
         * Created once, on first use, with every field at its default. It equals any freshly
         * constructed Turn() because data-class equality compares all properties.
         */
        public val defaultInstance: Turn by lazy { Turn() }
        /**
         * Decoding is handed to decodeWithImpl, reading from whichever decoder pbandk supplies.
         */
        public override fun decodeWith(u: pbandk.MessageDecoder): Turn = Turn.decodeWithImpl(u)

        /**
         * Built once, on first access, and reused by every instance through the descriptor
         * property above. Each entry ties a property getter to a wire number. Changing a number or
         * type breaks the reading of data already encoded with the old one.
         */
        public override val descriptor: pbandk.MessageDescriptor<Turn> by lazy {
            // Capacity 50 matches the 50 fields added below, so the list never has to grow.
            val fieldsList = ArrayList<pbandk.FieldDescriptor<Turn, *>>(50)
            fieldsList.apply {
                // A reference to descriptor is passed instead of its value because the descriptor
                // is still being built here. Reading it now would re-enter this same lazy
                // initializer.
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "start_time", number = 1, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "startTime", value = Turn::startTime))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "end_time", number = 2, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "endTime", value = Turn::endTime))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "duration", number = 3, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "duration", value = Turn::duration))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "mid_section_start", number = 4, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "midSectionStart", value = Turn::midSectionStart))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "mid_section_end", number = 5, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "midSectionEnd", value = Turn::midSectionEnd))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "count_unsampled_left", number = 6, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "countUnsampledLeft", value = Turn::countUnsampledLeft))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "count_unsampled_right", number = 7, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "countUnsampledRight", value = Turn::countUnsampledRight))
                // Enum fields name their companion so that pbandk can turn wire integers into Kind
                // objects through fromValue, and unknown numbers become UNRECOGNIZED.
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "kind", number = 8, type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = Turn.Kind.Companion), jsonName = "kind", value = Turn::kind))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "detection_type", number = 9, type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = Turn.DetectionType.Companion), jsonName = "detectionType", value = Turn::detectionType))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "direction", number = 10, type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = Turn.Direction.Companion), jsonName = "direction", value = Turn::direction))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "category", number = 11, type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = Turn.Category.Companion), jsonName = "category", value = Turn::category))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "turn_radius", number = 12, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "turnRadius", value = Turn::turnRadius))
                // The wire numbers skip from 12 to 16 here, and later from 19 to 33, 56 to 64, 67
                // to 127, and past 129 and 131. Only the listed numbers are decoded into
                // properties; anything else goes to unknownFields.
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "gforce_avg", number = 16, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "gforceAvg", value = Turn::gforceAvg))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "gforce_max", number = 17, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "gforceMax", value = Turn::gforceMax))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "speed_average", number = 18, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "speedAverage", value = Turn::speedAverage))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "max_speed", number = 19, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "maxSpeed", value = Turn::maxSpeed))
                // The numbered names are separate fields with their own wire numbers. For example,
                // cop_y_mid_score is 33 and cop_y_mid_score2 is 34.
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "cop_y_mid_score", number = 33, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "copYMidScore", value = Turn::copYMidScore))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "cop_y_mid_score2", number = 34, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "copYMidScore2", value = Turn::copYMidScore2))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "force_outside_inside_score", number = 35, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "forceOutsideInsideScore", value = Turn::forceOutsideInsideScore))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "force_outside_inside_score2", number = 36, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "forceOutsideInsideScore2", value = Turn::forceOutsideInsideScore2))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "force_left_right_ratio", number = 37, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "forceLeftRightRatio", value = Turn::forceLeftRightRatio))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "force_inside_max", number = 38, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "forceInsideMax", value = Turn::forceInsideMax))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "force_outside_max", number = 39, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "forceOutsideMax", value = Turn::forceOutsideMax))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "force_inside_outside_ratio", number = 40, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "forceInsideOutsideRatio", value = Turn::forceInsideOutsideRatio))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "force_inside_outside_ratio_start", number = 41, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "forceInsideOutsideRatioStart", value = Turn::forceInsideOutsideRatioStart))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "force_inside_outside_ratio_mid_end", number = 42, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "forceInsideOutsideRatioMidEnd", value = Turn::forceInsideOutsideRatioMidEnd))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "force_outside_inside_ratio", number = 43, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "forceOutsideInsideRatio", value = Turn::forceOutsideInsideRatio))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "force_outside_inside_ratio_med", number = 44, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "forceOutsideInsideRatioMed", value = Turn::forceOutsideInsideRatioMed))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "force_outside_max_inside_min_ratio", number = 45, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "forceOutsideMaxInsideMinRatio", value = Turn::forceOutsideMaxInsideMinRatio))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "yaw_change_avg", number = 46, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "yawChangeAvg", value = Turn::yawChangeAvg))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "yaw_change", number = 47, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "yawChange", value = Turn::yawChange))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "yaw_correlation", number = 48, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "yawCorrelation", value = Turn::yawCorrelation))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "yaw_correlation_downsamp", number = 49, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "yawCorrelationDownsamp", value = Turn::yawCorrelationDownsamp))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "pitch_correlation", number = 50, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "pitchCorrelation", value = Turn::pitchCorrelation))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "roll_correlation", number = 51, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "rollCorrelation", value = Turn::rollCorrelation))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "roll_correlation_no_mid", number = 52, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "rollCorrelationNoMid", value = Turn::rollCorrelationNoMid))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "roll_transition_speed_max", number = 53, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "rollTransitionSpeedMax", value = Turn::rollTransitionSpeedMax))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "roll_abs_max", number = 54, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "rollAbsMax", value = Turn::rollAbsMax))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "roll_correlation_downsamp", number = 55, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "rollCorrelationDownsamp", value = Turn::rollCorrelationDownsamp))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "acceleration_amplitude_body_ski_ratio", number = 56, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "accelerationAmplitudeBodySkiRatio", value = Turn::accelerationAmplitudeBodySkiRatio))
                // The protobuf name surface_type differs from the Kotlin name surfaceType. JSON
                // output uses the jsonName "surfaceType", and the binary encoding uses only the
                // number 64.
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "surface_type", number = 64, type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = Turn.Surface.Companion), jsonName = "surfaceType", value = Turn::surfaceType))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "slope_angle", number = 65, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "slopeAngle", value = Turn::slopeAngle))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "slope_heading", number = 66, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "slopeHeading", value = Turn::slopeHeading))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "turn_percentage_while_edge_top", number = 67, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "turnPercentageWhileEdgeTop", value = Turn::turnPercentageWhileEdgeTop))
                // The three nested fields, numbered 127 to 129, are messages decoded through the
                // SkiMetrics companion. Their properties are nullable, so a missing sub-message
                // stays null instead of becoming an empty one.
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "left", number = 127, type = pbandk.FieldDescriptor.Type.Message(messageCompanion = SkiMetrics.Companion), jsonName = "left", value = Turn::left))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "right", number = 128, type = pbandk.FieldDescriptor.Type.Message(messageCompanion = SkiMetrics.Companion), jsonName = "right", value = Turn::right))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "mid", number = 129, type = pbandk.FieldDescriptor.Type.Message(messageCompanion = SkiMetrics.Companion), jsonName = "mid", value = Turn::mid))
                // The only boolean field, encoded as a protobuf bool under number 131.
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "is_carving", number = 131, type = pbandk.FieldDescriptor.Type.Primitive.Bool(), jsonName = "isCarving", value = Turn::isCarving))
                // The two count fields are protobuf int32, matching the Kotlin Int properties,
                // unlike the double-precision fields above.
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "no_of_steps", number = 134, type = pbandk.FieldDescriptor.Type.Primitive.Int32(), jsonName = "noOfSteps", value = Turn::noOfSteps))
                add(pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "no_of_hops", number = 135, type = pbandk.FieldDescriptor.Type.Primitive.Int32(), jsonName = "noOfHops", value = Turn::noOfHops))
            }
            // Registers the message under the protobuf name carv_v3.Turn, not the Kotlin package
            // path. It links the Kotlin class, this companion and the field list so pbandk can
            // find all three from any one of them.
            pbandk.MessageDescriptor(
                fullName = "carv_v3.Turn",
                messageClass = Turn::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
