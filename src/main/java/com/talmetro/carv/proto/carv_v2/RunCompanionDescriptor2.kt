/*
 * Builds the pbandk descriptor for the Run message. invoke fills a list with one FieldDescriptor
 * per Run property, pairing each proto field name and number with its wire type, its camelCase
 * JSON name and a getter on Run. It then wraps that list together with Run's class and companion.
 * Nested message, repeated and enum fields point at the companions of Metrics, Turn, Jump,
 * StateChange, Resort, Piste, DebugSlope, Coordinate, Concept and PisteDifficulty, so their own
 * descriptors are reached through those companions. Each entry refers back to
 * Run.Companion::descriptor as a function reference rather than a value, so building the list does
 * not itself need the finished descriptor.
 */
package com.talmetro.carv.proto.carv_v2

import com.talmetro.carv.proto.carv_v2.Run.DebugSlope
import com.talmetro.carv.proto.carv_v2.Run.StateChange
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Exposed as a zero-argument function so the descriptor can be produced on demand; each invoke
 * call allocates a new field list and a new MessageDescriptor instead of returning a cached one.
 */
internal object RunCompanionDescriptor2 : () -> MessageDescriptor<Run> {
    override operator fun invoke(): MessageDescriptor<Run> {
        // The capacity of 26 equals the number of entries added below; adding or removing a field
        // without changing it only affects preallocation, not correctness.
        val fields = ArrayList<FieldDescriptor<Run, *>>(26)
        // Singular message field: the type carries the Metrics companion, so the nested bytes
        // under field 1 are read as a Metrics value, and Run::metrics supplies the value when
        // encoding.
        fields += FieldDescriptor(
            messageDescriptor = Run.Companion::descriptor,
            name = "metrics",
            number = 1,
            type = FieldDescriptor.Type.Message(
                messageCompanion = Metrics
            ),
            jsonName = "metrics",
            value = Run::metrics
        )
        // turns (2) and turns_other (3) share the Turn element type and differ only in number,
        // name and getter, so swapping their numbers would silently move data between the two
        // lists on the wire.
        fields += FieldDescriptor(
            messageDescriptor = Run.Companion::descriptor,
            name = "turns",
            number = 2,
            type = FieldDescriptor.Type.Repeated(
                valueType = FieldDescriptor.Type.Message(
                    messageCompanion = Turn
                )
            ),
            jsonName = "turns",
            value = Run::turns
        )
        fields += FieldDescriptor(
            messageDescriptor = Run.Companion::descriptor,
            name = "turns_other",
            number = 3,
            type = FieldDescriptor.Type.Repeated(
                valueType = FieldDescriptor.Type.Message(
                    messageCompanion = Turn
                )
            ),
            jsonName = "turnsOther",
            value = Run::turnsOther
        )
        fields += FieldDescriptor(
            messageDescriptor = Run.Companion::descriptor,
            name = "jumps",
            number = 4,
            type = FieldDescriptor.Type.Repeated(
                valueType = FieldDescriptor.Type.Message(
                    messageCompanion = Jump
                )
            ),
            jsonName = "jumps",
            value = Run::jumps
        )
        // Field number 5 has no entry, so data carrying field 5 is not mapped onto any Run
        // property by this descriptor; the same holds for 8, 14, 16 and 21 through 89.
        fields += FieldDescriptor(
            messageDescriptor = Run.Companion::descriptor,
            name = "run_index",
            number = 6,
            type = FieldDescriptor.Type.Primitive.Int32(),
            jsonName = "runIndex",
            value = Run::runIndex
        )
        // StateChange is imported as a nested type of Run, as is DebugSlope, while the other
        // element types are resolved directly in this package.
        fields += FieldDescriptor(
            messageDescriptor = Run.Companion::descriptor,
            name = "states",
            number = 7,
            type = FieldDescriptor.Type.Repeated(
                valueType = FieldDescriptor.Type.Message(
                    messageCompanion = StateChange
                )
            ),
            jsonName = "states",
            value = Run::states
        )
        // Proto3 bool scalar; jsonName switches from the snake_case proto name to camelCase, which
        // is the key used when Run is written as JSON.
        fields += FieldDescriptor(
            messageDescriptor = Run.Companion::descriptor,
            name = "in_drill",
            number = 9,
            type = FieldDescriptor.Type.Primitive.Bool(),
            jsonName = "inDrill",
            value = Run::inDrill
        )
        fields += FieldDescriptor(
            messageDescriptor = Run.Companion::descriptor,
            name = "resort",
            number = 10,
            type = FieldDescriptor.Type.Message(
                messageCompanion = Resort
            ),
            jsonName = "resort",
            value = Run::resort
        )
        // pistes (11) is a repeated Piste list while piste (15) is a single Piste, so both reuse
        // the same companion with different cardinality.
        fields += FieldDescriptor(
            messageDescriptor = Run.Companion::descriptor,
            name = "pistes",
            number = 11,
            type = FieldDescriptor.Type.Repeated(
                valueType = FieldDescriptor.Type.Message(
                    messageCompanion = Piste
                )
            ),
            jsonName = "pistes",
            value = Run::pistes
        )
        // debug_slope elements use the DebugSlope descriptor built in
        // RunDebugSlopeCompanionDescriptor2, whose four fields are all doubles.
        fields += FieldDescriptor(
            messageDescriptor = Run.Companion::descriptor,
            name = "debug_slope",
            number = 12,
            type = FieldDescriptor.Type.Repeated(
                valueType = FieldDescriptor.Type.Message(
                    messageCompanion = DebugSlope
                )
            ),
            jsonName = "debugSlope",
            value = Run::debugSlope
        )
        // is_car_ride is a second bool alongside in_drill, each read through its own getter on
        // Run.
        fields += FieldDescriptor(
            messageDescriptor = Run.Companion::descriptor,
            name = "is_car_ride",
            number = 13,
            type = FieldDescriptor.Type.Primitive.Bool(),
            jsonName = "isCarRide",
            value = Run::isCarRide
        )
        fields += FieldDescriptor(
            messageDescriptor = Run.Companion::descriptor,
            name = "piste",
            number = 15,
            type = FieldDescriptor.Type.Message(
                messageCompanion = Piste
            ),
            jsonName = "piste",
            value = Run::piste
        )
        // path is a repeated list of Coordinate messages, and repeated fields keep their element
        // order on the wire.
        fields += FieldDescriptor(
            messageDescriptor = Run.Companion::descriptor,
            name = "path",
            number = 17,
            type = FieldDescriptor.Type.Repeated(
                valueType = FieldDescriptor.Type.Message(
                    messageCompanion = Coordinate
                )
            ),
            jsonName = "path",
            value = Run::path
        )
        // Enum field: the PisteDifficulty companion converts between the numeric wire value and
        // the Kotlin value held in Run::difficulty.
        fields += FieldDescriptor(
            messageDescriptor = Run.Companion::descriptor,
            name = "difficulty",
            number = 18,
            type = FieldDescriptor.Type.Enum(
                enumCompanion = PisteDifficulty
            ),
            jsonName = "difficulty",
            value = Run::difficulty
        )
        fields += FieldDescriptor(
            messageDescriptor = Run.Companion::descriptor,
            name = "concept",
            number = 19,
            type = FieldDescriptor.Type.Message(
                messageCompanion = Concept
            ),
            jsonName = "concept",
            value = Run::concept
        )
        fields += FieldDescriptor(
            messageDescriptor = Run.Companion::descriptor,
            name = "tip",
            number = 20,
            type = FieldDescriptor.Type.Primitive.String(),
            jsonName = "tip",
            value = Run::tip
        )
        // Fields 90 through 99 form a contiguous block of ten double scores and averages, each
        // encoded as a 64-bit fixed value under its own number.
        fields += FieldDescriptor(
            messageDescriptor = Run.Companion::descriptor,
            name = "cop_y_score",
            number = 90,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "copYScore",
            value = Run::copYScore
        )
        fields += FieldDescriptor(
            messageDescriptor = Run.Companion::descriptor,
            name = "roll_corr_avg",
            number = 91,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "rollCorrAvg",
            value = Run::rollCorrAvg
        )
        fields += FieldDescriptor(
            messageDescriptor = Run.Companion::descriptor,
            name = "roll_peak_score",
            number = 92,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "rollPeakScore",
            value = Run::rollPeakScore
        )
        fields += FieldDescriptor(
            messageDescriptor = Run.Companion::descriptor,
            name = "turn_pct_while_edge_tops_score",
            number = 93,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "turnPctWhileEdgeTopsScore",
            value = Run::turnPctWhileEdgeTopsScore
        )
        fields += FieldDescriptor(
            messageDescriptor = Run.Companion::descriptor,
            name = "smoothness_avg",
            number = 94,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "smoothnessAvg",
            value = Run::smoothnessAvg
        )
        fields += FieldDescriptor(
            messageDescriptor = Run.Companion::descriptor,
            name = "yaw_corr_score",
            number = 95,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "yawCorrScore",
            value = Run::yawCorrScore
        )
        fields += FieldDescriptor(
            messageDescriptor = Run.Companion::descriptor,
            name = "force_consistency_score",
            number = 96,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "forceConsistencyScore",
            value = Run::forceConsistencyScore
        )
        fields += FieldDescriptor(
            messageDescriptor = Run.Companion::descriptor,
            name = "force_out_in_score",
            number = 97,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "forceOutInScore",
            value = Run::forceOutInScore
        )
        fields += FieldDescriptor(
            messageDescriptor = Run.Companion::descriptor,
            name = "front_back_all_avg",
            number = 98,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "frontBackAllAvg",
            value = Run::frontBackAllAvg
        )
        fields += FieldDescriptor(
            messageDescriptor = Run.Companion::descriptor,
            name = "front_back_mid_avg",
            number = 99,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "frontBackMidAvg",
            value = Run::frontBackMidAvg
        )
        // Binds the Run class and companion to the collected fields; the list is in ascending
        // field-number order, matching the numbers declared above.
        return MessageDescriptor(
            messageClass = Run::class,
            messageCompanion = Run,
            fields = fields
        )
    }
}
