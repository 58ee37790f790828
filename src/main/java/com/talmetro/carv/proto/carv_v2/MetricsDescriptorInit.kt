/*
 * Builds the pbandk MessageDescriptor for the Metrics message, which the library uses to encode
 * and decode Metrics by field number and by JSON name. Each entry in the field list pairs a proto
 * field name and number with a wire type, a JSON name and the Metrics property that supplies its
 * value. The list has 70 entries in rising number order: 1 to 32, then 37, 39, 41 and 42, then 50
 * to 83. Numbers 33 to 36, 38, 40 and 43 to 49 have no entry here. Every entry passes
 * Metrics.Companion::descriptor as a reference, not a value, so the finished descriptor is not
 * read while it is still being built.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Silences the compiler errors for using declarations that are hidden outside their own module.
 * Without it, the MessageDescriptor and FieldDescriptor constructor calls below would not compile
 * here.
 */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
internal object MetricsDescriptorInit : () -> MessageDescriptor<Metrics> {
    /**
     * Each call builds a new descriptor and field list; nothing is cached in this object. Numbers
     * 20 to 24 and 41 are Int32 fields read as Kotlin Int, and the other primitive fields are
     * Double. Numbers 16 and 17 (Coordinate), 37 (Technique), and 42 and 79 (SkiIq) are message
     * fields with nullable values, where null means the field is absent. Each jsonName is the
     * snake_case name in lowerCamelCase, for example "max_g_force" becomes "maxGForce" and
     * "cop_y_mid_score_2_z" becomes "copYMidScore2Z". Changing a number changes the wire tag that
     * field is read from and written to.
     */
    override fun invoke(): MessageDescriptor<Metrics> =
        MessageDescriptor<Metrics>(
            messageClass = Metrics::class,
            messageCompanion = Metrics.Companion,
            fields = listOf(
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "start_time",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "startTime",
                    value = Metrics::startTime
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "end_time",
                    number = 2,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "endTime",
                    value = Metrics::endTime
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "duration",
                    number = 3,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "duration",
                    value = Metrics::duration
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "max_speed",
                    number = 4,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "maxSpeed",
                    value = Metrics::maxSpeed
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "average_speed",
                    number = 5,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "averageSpeed",
                    value = Metrics::averageSpeed
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "transition_min",
                    number = 6,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "transitionMin",
                    value = Metrics::transitionMin
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "transition_med",
                    number = 7,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "transitionMed",
                    value = Metrics::transitionMed
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "skiing_duration",
                    number = 8,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "skiingDuration",
                    value = Metrics::skiingDuration
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "waiting_duration",
                    number = 9,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "waitingDuration",
                    value = Metrics::waitingDuration
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "carving_duration",
                    number = 10,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "carvingDuration",
                    value = Metrics::carvingDuration
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "skiing_distance",
                    number = 11,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "skiingDistance",
                    value = Metrics::skiingDistance
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "ascent",
                    number = 12,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "ascent",
                    value = Metrics::ascent
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "descent",
                    number = 13,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "descent",
                    value = Metrics::descent
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "max_altitude",
                    number = 14,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "maxAltitude",
                    value = Metrics::maxAltitude
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "min_altitude",
                    number = 15,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "minAltitude",
                    value = Metrics::minAltitude
                ),
                FieldDescriptor<Metrics, Coordinate?>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "start",
                    number = 16,
                    type = FieldDescriptor.Type.Message(Coordinate.Companion),
                    jsonName = "start",
                    value = Metrics::start
                ),
                FieldDescriptor<Metrics, Coordinate?>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "end",
                    number = 17,
                    type = FieldDescriptor.Type.Message(Coordinate.Companion),
                    jsonName = "end",
                    value = Metrics::end
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "slope_angle_avg",
                    number = 18,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "slopeAngleAvg",
                    value = Metrics::slopeAngleAvg
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "slope_angle_max",
                    number = 19,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "slopeAngleMax",
                    value = Metrics::slopeAngleMax
                ),
                FieldDescriptor<Metrics, Int>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "no_of_turns",
                    number = 20,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "noOfTurns",
                    value = Metrics::noOfTurns
                ),
                FieldDescriptor<Metrics, Int>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "turns_left_count",
                    number = 21,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "turnsLeftCount",
                    value = Metrics::turnsLeftCount
                ),
                FieldDescriptor<Metrics, Int>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "turns_right_count",
                    number = 22,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "turnsRightCount",
                    value = Metrics::turnsRightCount
                ),
                FieldDescriptor<Metrics, Int>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "no_of_jumps",
                    number = 23,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "noOfJumps",
                    value = Metrics::noOfJumps
                ),
                FieldDescriptor<Metrics, Int>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "score",
                    number = 24,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "score",
                    value = Metrics::score
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "max_g_force",
                    number = 25,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "maxGForce",
                    value = Metrics::maxGForce
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "max_transition_speed",
                    number = 26,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "maxTransitionSpeed",
                    value = Metrics::maxTransitionSpeed
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "max_roll",
                    number = 27,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "maxRoll",
                    value = Metrics::maxRoll
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "inside_outside_ratio",
                    number = 28,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "insideOutsideRatio",
                    value = Metrics::insideOutsideRatio
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "left_right_ratio",
                    number = 29,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "leftRightRatio",
                    value = Metrics::leftRightRatio
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "front_back_ratio",
                    number = 30,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "frontBackRatio",
                    value = Metrics::frontBackRatio
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "ski_comovement_avg",
                    number = 31,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "skiComovementAvg",
                    value = Metrics::skiComovementAvg
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "yaw_consistency_avg",
                    number = 32,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "yawConsistencyAvg",
                    value = Metrics::yawConsistencyAvg
                ),
                FieldDescriptor<Metrics, Technique?>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "technique",
                    number = 37,
                    type = FieldDescriptor.Type.Message(Technique.Companion),
                    jsonName = "technique",
                    value = Metrics::technique
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "gps_distance",
                    number = 39,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "gpsDistance",
                    value = Metrics::gpsDistance
                ),
                FieldDescriptor<Metrics, Int>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "no_of_turns_discarded",
                    number = 41,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "noOfTurnsDiscarded",
                    value = Metrics::noOfTurnsDiscarded
                ),
                FieldDescriptor<Metrics, SkiIq?>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "old_iq",
                    number = 42,
                    type = FieldDescriptor.Type.Message(SkiIq.Companion),
                    jsonName = "oldIq",
                    value = Metrics::oldIq
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "cop_y_init_avg",
                    number = 50,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "copYInitAvg",
                    value = Metrics::copYInitAvg
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "cop_y_mid_avg",
                    number = 51,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "copYMidAvg",
                    value = Metrics::copYMidAvg
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "cop_y_end_avg",
                    number = 52,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "copYEndAvg",
                    value = Metrics::copYEndAvg
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "roll_corr_med",
                    number = 53,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "rollCorrMed",
                    value = Metrics::rollCorrMed
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "turn_pct_top",
                    number = 54,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "turnPctTop",
                    value = Metrics::turnPctTop
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "roll_rolling_std",
                    number = 55,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "rollRollingStd",
                    value = Metrics::rollRollingStd
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "yaw_corr_med",
                    number = 56,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "yawCorrMed",
                    value = Metrics::yawCorrMed
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "force_rolling_std",
                    number = 57,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "forceRollingStd",
                    value = Metrics::forceRollingStd
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "force_in_out_mid_end",
                    number = 58,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "forceInOutMidEnd",
                    value = Metrics::forceInOutMidEnd
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "force_in_out_start",
                    number = 59,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "forceInOutStart",
                    value = Metrics::forceInOutStart
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "force_out_in_score_2_mid_end",
                    number = 60,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "forceOutInScore2MidEnd",
                    value = Metrics::forceOutInScore2MidEnd
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "cop_y_mid_score_2",
                    number = 61,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "copYMidScore2",
                    value = Metrics::copYMidScore2
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "cop_y_mid_score",
                    number = 62,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "copYMidScore",
                    value = Metrics::copYMidScore
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "roll_symmetry",
                    number = 63,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "rollSymmetry",
                    value = Metrics::rollSymmetry
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "force_symmetry",
                    number = 64,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "forceSymmetry",
                    value = Metrics::forceSymmetry
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "cop_y_mid_score_2_z",
                    number = 65,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "copYMidScore2Z",
                    value = Metrics::copYMidScore2Z
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "roll_corr_score_z",
                    number = 66,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "rollCorrScoreZ",
                    value = Metrics::rollCorrScoreZ
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "max_edge_med_z",
                    number = 67,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "maxEdgeMedZ",
                    value = Metrics::maxEdgeMedZ
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "turn_pct_top_z",
                    number = 68,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "turnPctTopZ",
                    value = Metrics::turnPctTopZ
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "roll_rolling_std_z",
                    number = 69,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "rollRollingStdZ",
                    value = Metrics::rollRollingStdZ
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "roll_symmetry_z",
                    number = 70,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "rollSymmetryZ",
                    value = Metrics::rollSymmetryZ
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "yaw_corr_med_z",
                    number = 71,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "yawCorrMedZ",
                    value = Metrics::yawCorrMedZ
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "force_rolling_std_z",
                    number = 72,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "forceRollingStdZ",
                    value = Metrics::forceRollingStdZ
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "force_out_in_score_mid_end_z",
                    number = 73,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "forceOutInScoreMidEndZ",
                    value = Metrics::forceOutInScoreMidEndZ
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "force_symmetry_z",
                    number = 74,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "forceSymmetryZ",
                    value = Metrics::forceSymmetryZ
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "old_iq_score",
                    number = 75,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "oldIqScore",
                    value = Metrics::oldIqScore
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "scaled_sym_new_alg_iq",
                    number = 76,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "scaledSymNewAlgIq",
                    value = Metrics::scaledSymNewAlgIq
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "max_edge_median",
                    number = 77,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "maxEdgeMedian",
                    value = Metrics::maxEdgeMedian
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "max_edge_max",
                    number = 78,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "maxEdgeMax",
                    value = Metrics::maxEdgeMax
                ),
                FieldDescriptor<Metrics, SkiIq?>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "new_iq",
                    number = 79,
                    type = FieldDescriptor.Type.Message(SkiIq.Companion),
                    jsonName = "newIq",
                    value = Metrics::newIq
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "gps_slope_angle_avg",
                    number = 80,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "gpsSlopeAngleAvg",
                    value = Metrics::gpsSlopeAngleAvg
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "gps_slope_angle_max",
                    number = 81,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "gpsSlopeAngleMax",
                    value = Metrics::gpsSlopeAngleMax
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "edge_smoothness_cscore",
                    number = 82,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "edgeSmoothnessCscore",
                    value = Metrics::edgeSmoothnessCscore
                ),
                FieldDescriptor<Metrics, Double>(
                    messageDescriptor = Metrics.Companion::descriptor,
                    name = "force_smoothness_cscore",
                    number = 83,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "forceSmoothnessCscore",
                    value = Metrics::forceSmoothnessCscore
                )
            )
        )
}
