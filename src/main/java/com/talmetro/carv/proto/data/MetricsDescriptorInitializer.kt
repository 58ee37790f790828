/*
 * Assembles the pbandk message descriptor for Metrics as a table of 126 field entries. Each entry
 * ties together a protobuf field name and number, its wire type, its proto3 JSON key and the
 * Kotlin property that holds the value. invoke appends the entries into a pre-sized list in
 * ascending field-number order, then wraps the list, the Metrics class and its companion into one
 * MessageDescriptor. Every entry refers back to Metrics.Companion.descriptor through a property
 * reference rather than its value, so building the table never reads the descriptor being built.
 * Nothing is cached here: each call produces a fresh list and descriptor.
 */
package com.talmetro.carv.proto.data

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Builds the field table behind [Metrics.Companion.descriptor].
 */
internal object MetricsDescriptorInitializer : () -> MessageDescriptor<Metrics> {
    /**
     * Builds the descriptor from scratch on every call. The object implements the function type ()
     * -> MessageDescriptor<Metrics>, so it can be passed anywhere a zero-argument producer of that
     * descriptor is expected. Field numbers and names must stay unique across the entries.
     * Protobuf identifies a field on the wire by its number alone, so two entries sharing a number
     * would leave it ambiguous which property a value belongs to.
     */
    override fun invoke(): MessageDescriptor<Metrics> {
        // The capacity 126 equals the number of entries appended below: 26 for numbers 1 to 26, 4
        // for 37, 39, 41 and 42, 95 for 65 to 159, and 1 for 201, which gives 26 + 4 + 95 + 1 =
        // 126, so the backing array never regrows. Adding an entry without raising the capacity
        // costs one reallocation, not correctness. The element type uses a star projection because
        // value types differ between entries: Double, Int or a nested message.
        val list = ArrayList<FieldDescriptor<Metrics, *>>(126)
        // Every entry has the same shape. messageDescriptor names the owning descriptor, name is
        // the protobuf field name, number is the wire field number, type picks the codec, jsonName
        // is the JSON key and value is the property reference used to read the field from a
        // Metrics. For a double at number 1, the tag is (1 << 3) | 1 = 9, where wire type 1 is the
        // fixed 64-bit kind. A written start_time therefore costs 1 tag byte plus 8 value bytes.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "start_time",
            number = 1,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "startTime",
            value = Metrics::startTime
        )
        // jsonName follows the proto3 JSON rule: drop each underscore and upper-case the letter
        // after it, so end_time becomes endTime. Parsers that follow the proto3 JSON mapping also
        // accept the original name end_time as a key.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "end_time",
            number = 2,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "endTime",
            value = Metrics::endTime
        )
        // The name has no underscore, so name and jsonName are identical. The two only diverge for
        // multi-word names.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "duration",
            number = 3,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "duration",
            value = Metrics::duration
        )
        // Primitive.Double carries a 64-bit IEEE value unchanged in binary form, so NaN and
        // infinities survive a binary round trip. The proto3 JSON mapping writes those three as
        // the strings "NaN", "Infinity" and "-Infinity" rather than as numbers.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "max_speed",
            number = 4,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "maxSpeed",
            value = Metrics::maxSpeed
        )
        // Nothing in this table relates average_speed to duration, distance or max_speed. Each
        // double is described independently, so any consistency between them is up to whatever
        // fills the Metrics instance.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "average_speed",
            number = 5,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "averageSpeed",
            value = Metrics::averageSpeed
        )
        // From here to the end, list position follows field number: 6 comes after 5, and so on.
        // Keeping that order makes a skipped or repeated number easy to spot when entries are
        // inserted.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "transition_min",
            number = 6,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "transitionMin",
            value = Metrics::transitionMin
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "transition_med",
            number = 7,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "transitionMed",
            value = Metrics::transitionMed
        )
        // skiing_duration, waiting_duration and carving_duration (8 to 10) are three separate
        // doubles. The descriptor places no constraint on their sum relative to duration at number
        // 3.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "skiing_duration",
            number = 8,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "skiingDuration",
            value = Metrics::skiingDuration
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "waiting_duration",
            number = 9,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "waitingDuration",
            value = Metrics::waitingDuration
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "carving_duration",
            number = 10,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "carvingDuration",
            value = Metrics::carvingDuration
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "skiing_distance",
            number = 11,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "skiingDistance",
            value = Metrics::skiingDistance
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "ascent",
            number = 12,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "ascent",
            value = Metrics::ascent
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "descent",
            number = 13,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "descent",
            value = Metrics::descent
        )
        // Numbers 1 through 15 need only a single tag byte. For a double at 14 the tag is (14 <<
        // 3) | 1 = 113, which is below 128, so it fits in one varint byte.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "max_altitude",
            number = 14,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "maxAltitude",
            value = Metrics::maxAltitude
        )
        // Number 15 is the last field whose tag fits in one byte: (15 << 3) | 1 = 121. Every entry
        // after this one needs a two-byte tag.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "min_altitude",
            number = 15,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "minAltitude",
            value = Metrics::minAltitude
        )
        // start is a length-delimited nested message with tag (16 << 3) | 2 = 130. That exceeds
        // 127, so the varint tag spills into a second byte. Type.Message receives the nested
        // type's companion object, Coordinate.Companion, which is how the nested value's own type
        // is reached when it is encoded or decoded.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "start",
            number = 16,
            type = FieldDescriptor.Type.Message(Coordinate.Companion),
            jsonName = "start",
            value = Metrics::start
        )
        // start and end share the Coordinate type but have separate numbers, 16 and 17. Each is
        // written and read independently, and in standard protobuf an unset nested message is
        // simply not written.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "end",
            number = 17,
            type = FieldDescriptor.Type.Message(Coordinate.Companion),
            jsonName = "end",
            value = Metrics::end
        )
        // slope_angle_avg and slope_angle_max at 18 and 19 are distinct from gps_slope_angle_avg
        // and gps_slope_angle_max at 80 and 81. The names differ only by the gps_ prefix, so match
        // on the number when wiring a property.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "slope_angle_avg",
            number = 18,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "slopeAngleAvg",
            value = Metrics::slopeAngleAvg
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "slope_angle_max",
            number = 19,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "slopeAngleMax",
            value = Metrics::slopeAngleMax
        )
        // Int32 is varint-encoded on the wire. For a count of 12 at number 20, the tag (20 << 3) |
        // 0 = 160 takes two bytes and the value takes one. A negative int32 is sign-extended to 64
        // bits and costs ten value bytes. Seven entries use Int32: 20 to 24, 41 and 139.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "no_of_turns",
            number = 20,
            type = FieldDescriptor.Type.Primitive.Int32(),
            jsonName = "noOfTurns",
            value = Metrics::noOfTurns
        )
        // The left and right turn counts sit beside no_of_turns as three independent int32 fields.
        // Nothing here checks that left plus right equals the total.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "turns_left_count",
            number = 21,
            type = FieldDescriptor.Type.Primitive.Int32(),
            jsonName = "turnsLeftCount",
            value = Metrics::turnsLeftCount
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "turns_right_count",
            number = 22,
            type = FieldDescriptor.Type.Primitive.Int32(),
            jsonName = "turnsRightCount",
            value = Metrics::turnsRightCount
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "no_of_jumps",
            number = 23,
            type = FieldDescriptor.Type.Primitive.Int32(),
            jsonName = "noOfJumps",
            value = Metrics::noOfJumps
        )
        // As Int32, score spans -2147483648 to 2147483647. The proto3 JSON mapping writes int32 as
        // a JSON number, unlike int64, which it writes as a string.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "score",
            number = 24,
            type = FieldDescriptor.Type.Primitive.Int32(),
            jsonName = "score",
            value = Metrics::score
        )
        // The JSON rule upper-cases the single letter g after its underscore, so max_g_force
        // becomes maxGForce. That leaves two adjacent capitals, which a hand-written key must
        // match exactly.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "max_g_force",
            number = 25,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "maxGForce",
            value = Metrics::maxGForce
        )
        // max_transition_speed at 26 closes the contiguous run from 1. The next entry jumps to 37.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "max_transition_speed",
            number = 26,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "maxTransitionSpeed",
            value = Metrics::maxTransitionSpeed
        )
        // technique follows a gap of numbers 27 through 36. A payload carrying one of those
        // numbers has no matching entry here, and standard protobuf decoding treats such a field
        // as unknown rather than as an error. The nested value uses the Technique companion.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "technique",
            number = 37,
            type = FieldDescriptor.Type.Message(Technique.Companion),
            jsonName = "technique",
            value = Metrics::technique
        )
        // Number 38 is skipped before gps_distance at 39, and 40 is skipped before the next entry,
        // so those numbers are not described by this table.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "gps_distance",
            number = 39,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "gpsDistance",
            value = Metrics::gpsDistance
        )
        // no_of_turns_discarded is one of the seven Int32 entries. Like the others it is a varint,
        // so small non-negative counts stay short on the wire.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "no_of_turns_discarded",
            number = 41,
            type = FieldDescriptor.Type.Primitive.Int32(),
            jsonName = "noOfTurnsDiscarded",
            value = Metrics::noOfTurnsDiscarded
        )
        // ski_iq_18 is a nested SkiIq message. Four entries share that type: 42, 79, 108 and 141.
        // In the JSON key skiIq18 the digits after a dropped underscore are kept as they are,
        // since only letters change case.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "ski_iq_18",
            number = 42,
            type = FieldDescriptor.Type.Message(SkiIq.Companion),
            jsonName = "skiIq18",
            value = Metrics::skiIq18
        )
        // Number 65 follows a gap of 43 through 64. The JSON key for cop_y_mid_score_2_z_19 is
        // copYMidScore2Z19: the 2 stays a digit, while the z after the next underscore becomes Z.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "cop_y_mid_score_2_z_19",
            number = 65,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "copYMidScore2Z19",
            value = Metrics::copYMidScore2Z19
        )
        // Entries 65 through 74 all end in _z_19 and are all plain doubles. None of them is a
        // nested message or an Int32.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "roll_corr_score_z_19",
            number = 66,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "rollCorrScoreZ19",
            value = Metrics::rollCorrScoreZ19
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "max_edge_med_z_19",
            number = 67,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "maxEdgeMedZ19",
            value = Metrics::maxEdgeMedZ19
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "turn_pct_top_z_19",
            number = 68,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "turnPctTopZ19",
            value = Metrics::turnPctTopZ19
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "roll_rolling_std_z_19",
            number = 69,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "rollRollingStdZ19",
            value = Metrics::rollRollingStdZ19
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "roll_symmetry_z_19",
            number = 70,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "rollSymmetryZ19",
            value = Metrics::rollSymmetryZ19
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "yaw_corr_med_z_19",
            number = 71,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "yawCorrMedZ19",
            value = Metrics::yawCorrMedZ19
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "force_rolling_std_z_19",
            number = 72,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "forceRollingStdZ19",
            value = Metrics::forceRollingStdZ19
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "force_out_in_score_mid_end_z_19",
            number = 73,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "forceOutInScoreMidEndZ19",
            value = Metrics::forceOutInScoreMidEndZ19
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "force_symmetry_z_19",
            number = 74,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "forceSymmetryZ19",
            value = Metrics::forceSymmetryZ19
        )
        // ski_iq_value_18 is a plain double at 75, while ski_iq_18 at 42 is a nested SkiIq
        // message. The two names differ only by _value_, so the type column, not the name, tells
        // which is which.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "ski_iq_value_18",
            number = 75,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "skiIqValue18",
            value = Metrics::skiIqValue18
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "ski_iq_value_19",
            number = 76,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "skiIqValue19",
            value = Metrics::skiIqValue19
        )
        // max_edge_median at 77 and max_edge_max at 78 are separate doubles from the suffixed
        // max_edge_med_z_19, max_edge_med_z_20 and max_edge_med_z_21 at 67, 99 and 146. Each has
        // its own property reference.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "max_edge_median",
            number = 77,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "maxEdgeMedian",
            value = Metrics::maxEdgeMedian
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "max_edge_max",
            number = 78,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "maxEdgeMax",
            value = Metrics::maxEdgeMax
        )
        // ski_iq_19 at 79 is the second SkiIq entry. Unlike the 18 pair, its double counterpart
        // ski_iq_value_19 sits just before it at 76.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "ski_iq_19",
            number = 79,
            type = FieldDescriptor.Type.Message(SkiIq.Companion),
            jsonName = "skiIq19",
            value = Metrics::skiIq19
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "gps_slope_angle_avg",
            number = 80,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "gpsSlopeAngleAvg",
            value = Metrics::gpsSlopeAngleAvg
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "gps_slope_angle_max",
            number = 81,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "gpsSlopeAngleMax",
            value = Metrics::gpsSlopeAngleMax
        )
        // cscore is treated as one word by the JSON rule: only its first letter is capitalised, so
        // edge_smoothness_cscore becomes edgeSmoothnessCscore, not edgeSmoothnessCScore.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "edge_smoothness_cscore",
            number = 82,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "edgeSmoothnessCscore",
            value = Metrics::edgeSmoothnessCscore
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "force_smoothness_cscore",
            number = 83,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "forceSmoothnessCscore",
            value = Metrics::forceSmoothnessCscore
        )
        // out_cop_x_roll_corr_all and out_cop_y_roll_corr_all at 84 and 85 have _z_20 counterparts
        // at 96 and 97. Each suffixed form is its own field with its own number.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "out_cop_x_roll_corr_all",
            number = 84,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "outCopXRollCorrAll",
            value = Metrics::outCopXRollCorrAll
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "out_cop_y_roll_corr_all",
            number = 85,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "outCopYRollCorrAll",
            value = Metrics::outCopYRollCorrAll
        )
        // A digit that is not preceded by an underscore stays attached, so roll_rolling_std2
        // becomes rollRollingStd2. The first word always stays lower-case.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "roll_rolling_std2",
            number = 86,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "rollRollingStd2",
            value = Metrics::rollRollingStd2
        )
        // ln_roll_symmetry becomes lnRollSymmetry: the leading word ln keeps its lower case, and
        // only words after an underscore are capitalised.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "ln_roll_symmetry",
            number = 87,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "lnRollSymmetry",
            value = Metrics::lnRollSymmetry
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "inside_roll_rate_start",
            number = 88,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "insideRollRateStart",
            value = Metrics::insideRollRateStart
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "outside_roll_rate_end",
            number = 89,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "outsideRollRateEnd",
            value = Metrics::outsideRollRateEnd
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "mid_roll_rate_start",
            number = 90,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "midRollRateStart",
            value = Metrics::midRollRateStart
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "mid_roll_rate_end",
            number = 91,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "midRollRateEnd",
            value = Metrics::midRollRateEnd
        )
        // outin_maxmin becomes outinMaxmin, because the JSON rule only acts at underscores and
        // leaves runs of letters inside a word alone.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "outin_maxmin",
            number = 92,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "outinMaxmin",
            value = Metrics::outinMaxmin
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "turn_radius",
            number = 93,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "turnRadius",
            value = Metrics::turnRadius
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "outside_yaw_roll_corr",
            number = 94,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "outsideYawRollCorr",
            value = Metrics::outsideYawRollCorr
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "inside_yaw_roll_corr",
            number = 95,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "insideYawRollCorr",
            value = Metrics::insideYawRollCorr
        )
        // The run of _z_20 doubles starts here at 96. It runs to 107, then continues with
        // ski_iq_20 as a nested message at 108.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "out_cop_x_roll_corr_all_z_20",
            number = 96,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "outCopXRollCorrAllZ20",
            value = Metrics::outCopXRollCorrAllZ20
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "out_cop_y_roll_corr_all_z_20",
            number = 97,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "outCopYRollCorrAllZ20",
            value = Metrics::outCopYRollCorrAllZ20
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "roll_corr_z_20",
            number = 98,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "rollCorrZ20",
            value = Metrics::rollCorrZ20
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "max_edge_med_z_20",
            number = 99,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "maxEdgeMedZ20",
            value = Metrics::maxEdgeMedZ20
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "turn_pct_top_z_20",
            number = 100,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "turnPctTopZ20",
            value = Metrics::turnPctTopZ20
        )
        // roll_rolling_std2_z_20 becomes rollRollingStd2Z20. The 2 carried over from std2 and the
        // Z20 from the suffix sit side by side in the key.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "roll_rolling_std2_z_20",
            number = 101,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "rollRollingStd2Z20",
            value = Metrics::rollRollingStd2Z20
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "ln_roll_symmetry_z_20",
            number = 102,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "lnRollSymmetryZ20",
            value = Metrics::lnRollSymmetryZ20
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "inside_roll_rate_median_start_z_20",
            number = 103,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "insideRollRateMedianStartZ20",
            value = Metrics::insideRollRateMedianStartZ20
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "yaw_corr_med_z_20",
            number = 104,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "yawCorrMedZ20",
            value = Metrics::yawCorrMedZ20
        )
        // outin_maxmin_ratio_z_20 at 105 has no unsuffixed ratio counterpart in this table. The
        // closest name, outin_maxmin, is a separate double at 92.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "outin_maxmin_ratio_z_20",
            number = 105,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "outinMaxminRatioZ20",
            value = Metrics::outinMaxminRatioZ20
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "force_symmetry_z_20",
            number = 106,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "forceSymmetryZ20",
            value = Metrics::forceSymmetryZ20
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "ski_iq_value_20",
            number = 107,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "skiIqValue20",
            value = Metrics::skiIqValue20
        )
        // ski_iq_20 at 108 directly follows its double counterpart ski_iq_value_20 at 107. Both
        // are read through their own property references.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "ski_iq_20",
            number = 108,
            type = FieldDescriptor.Type.Message(SkiIq.Companion),
            jsonName = "skiIq20",
            value = Metrics::skiIq20
        )
        // turn_bias_edge and turn_bias_pressure at 109 and 110 are independent doubles. The table
        // does not pair or constrain them.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "turn_bias_edge",
            number = 109,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "turnBiasEdge",
            value = Metrics::turnBiasEdge
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "turn_bias_pressure",
            number = 110,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "turnBiasPressure",
            value = Metrics::turnBiasPressure
        )
        // yaw_change_above_20 becomes yawChangeAbove20. Here the trailing 20 follows an underscore
        // but, being a digit, is left unchanged.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "yaw_change_above_20",
            number = 111,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "yawChangeAbove20",
            value = Metrics::yawChangeAbove20
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "edge_duration_above_20",
            number = 112,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "edgeDurationAbove20",
            value = Metrics::edgeDurationAbove20
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "yaw_change_above_30",
            number = 113,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "yawChangeAbove30",
            value = Metrics::yawChangeAbove30
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "yaw_change_edge",
            number = 114,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "yawChangeEdge",
            value = Metrics::yawChangeEdge
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "yaw_change_envelope",
            number = 115,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "yawChangeEnvelope",
            value = Metrics::yawChangeEnvelope
        )
        // Numbers 116 to 119 cover the start and end forms for both x and y. The _z_20 forms at
        // 120 and 121 exist only for the start pair.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "out_cop_x_roll_corr_start",
            number = 116,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "outCopXRollCorrStart",
            value = Metrics::outCopXRollCorrStart
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "out_cop_y_roll_corr_start",
            number = 117,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "outCopYRollCorrStart",
            value = Metrics::outCopYRollCorrStart
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "out_cop_x_roll_corr_end",
            number = 118,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "outCopXRollCorrEnd",
            value = Metrics::outCopXRollCorrEnd
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "out_cop_y_roll_corr_end",
            number = 119,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "outCopYRollCorrEnd",
            value = Metrics::outCopYRollCorrEnd
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "out_cop_x_roll_corr_start_z_20",
            number = 120,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "outCopXRollCorrStartZ20",
            value = Metrics::outCopXRollCorrStartZ20
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "out_cop_y_roll_corr_start_z_20",
            number = 121,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "outCopYRollCorrStartZ20",
            value = Metrics::outCopYRollCorrStartZ20
        )
        // cbrt_inside_roll_rate_start at 122 sits next to its _z_20 form at 123, while the closely
        // named inside_roll_rate_start is a separate double at 88.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "cbrt_inside_roll_rate_start",
            number = 122,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "cbrtInsideRollRateStart",
            value = Metrics::cbrtInsideRollRateStart
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "cbrt_inside_roll_rate_start_z_20",
            number = 123,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "cbrtInsideRollRateStartZ20",
            value = Metrics::cbrtInsideRollRateStartZ20
        )
        // When underscores sit between two digit groups, the groups merge: fore_movement_0_20
        // becomes foreMovement020. The JSON key alone no longer shows where the split was.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "fore_movement_0_20",
            number = 124,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "foreMovement020",
            value = Metrics::foreMovement020
        )
        // aft_movement_16_100 becomes aftMovement16100. The digit groups 16 and 100 run together
        // once the underscore is dropped.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "aft_movement_16_100",
            number = 125,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "aftMovement16100",
            value = Metrics::aftMovement16100
        )
        // aft_movement_0_100 becomes aftMovement0100, a key that aft_movement_01_00 would also
        // produce. Mapping a JSON key back to its field therefore relies on the jsonName stored in
        // this entry, not on undoing the rule.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "aft_movement_0_100",
            number = 126,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "aftMovement0100",
            value = Metrics::aftMovement0100
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "in_movement_0_33",
            number = 127,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "inMovement033",
            value = Metrics::inMovement033
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "out_movement_16_100",
            number = 128,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "outMovement16100",
            value = Metrics::outMovement16100
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "out_movement_0_100",
            number = 129,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "outMovement0100",
            value = Metrics::outMovement0100
        )
        // The mid_ entries at 130 to 135 mirror the unprefixed entries at 124 to 129 one for one,
        // each exactly 6 numbers higher. For example, mid_fore_movement_0_20 at 130 pairs with
        // fore_movement_0_20 at 124.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "mid_fore_movement_0_20",
            number = 130,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "midForeMovement020",
            value = Metrics::midForeMovement020
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "mid_aft_movement_16_100",
            number = 131,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "midAftMovement16100",
            value = Metrics::midAftMovement16100
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "mid_aft_movement_0_100",
            number = 132,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "midAftMovement0100",
            value = Metrics::midAftMovement0100
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "mid_in_movement_0_33",
            number = 133,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "midInMovement033",
            value = Metrics::midInMovement033
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "mid_out_movement_16_100",
            number = 134,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "midOutMovement16100",
            value = Metrics::midOutMovement16100
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "mid_out_movement_0_100",
            number = 135,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "midOutMovement0100",
            value = Metrics::midOutMovement0100
        )
        // Only three of the six mid_ fields get a _z_21 form: fore 0_20, aft 16_100 and in 0_33,
        // at 136 to 138.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "mid_fore_movement_0_20_z_21",
            number = 136,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "midForeMovement020Z21",
            value = Metrics::midForeMovement020Z21
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "mid_aft_movement_16_100_z_21",
            number = 137,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "midAftMovement16100Z21",
            value = Metrics::midAftMovement16100Z21
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "mid_in_movement_0_33_z_21",
            number = 138,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "midInMovement033Z21",
            value = Metrics::midInMovement033Z21
        )
        // roll_turns_count is the only Int32 numbered above 41. Like no_of_turns, it is a separate
        // varint field, and the table does not tie the two together.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "roll_turns_count",
            number = 139,
            type = FieldDescriptor.Type.Primitive.Int32(),
            jsonName = "rollTurnsCount",
            value = Metrics::rollTurnsCount
        )
        // ski_iq_value_21 at 140 and ski_iq_21 at 141 follow the same double-then-message pairing
        // as 107 and 108.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "ski_iq_value_21",
            number = 140,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "skiIqValue21",
            value = Metrics::skiIqValue21
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "ski_iq_21",
            number = 141,
            type = FieldDescriptor.Type.Message(SkiIq.Companion),
            jsonName = "skiIq21",
            value = Metrics::skiIq21
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "roll_corr_z_21",
            number = 142,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "rollCorrZ21",
            value = Metrics::rollCorrZ21
        )
        // roll_inside_0_10_yc becomes rollInside010Yc. The 0 and 10 merge into 010, and yc after
        // its underscore becomes Yc.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "roll_inside_0_10_yc",
            number = 143,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "rollInside010Yc",
            value = Metrics::rollInside010Yc
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "roll_symmetry_per_turn",
            number = 144,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "rollSymmetryPerTurn",
            value = Metrics::rollSymmetryPerTurn
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "force_symmetry_per_turn",
            number = 145,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "forceSymmetryPerTurn",
            value = Metrics::forceSymmetryPerTurn
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "max_edge_med_z_21",
            number = 146,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "maxEdgeMedZ21",
            value = Metrics::maxEdgeMedZ21
        )
        // Here a _z_21 form is numbered below its unsuffixed base: rotation_smoothness_jx_z_21 is
        // 147, while rotation_smoothness_jx is 155. The same holds for yaw_diff_std at 148 and
        // 154, outside_inside_0_20_yc at 150 and 156, and roll_symmetry, whose _z_21 form at 152
        // follows roll_symmetry_per_turn at 144. Pairing cannot be inferred from number order.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "rotation_smoothness_jx_z_21",
            number = 147,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "rotationSmoothnessJxZ21",
            value = Metrics::rotationSmoothnessJxZ21
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "yaw_diff_std_z_21",
            number = 148,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "yawDiffStdZ21",
            value = Metrics::yawDiffStdZ21
        )
        // force_smoothness_dip at 149 is separate from force_smoothness_cscore at 83. Neither has
        // a suffixed form in this table.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "force_smoothness_dip",
            number = 149,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "forceSmoothnessDip",
            value = Metrics::forceSmoothnessDip
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "outside_inside_0_20_yc_z_21",
            number = 150,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "outsideInside020YcZ21",
            value = Metrics::outsideInside020YcZ21
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "roll_inside_0_10_yc_z_21",
            number = 151,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "rollInside010YcZ21",
            value = Metrics::rollInside010YcZ21
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "roll_symmetry_z_21",
            number = 152,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "rollSymmetryZ21",
            value = Metrics::rollSymmetryZ21
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "force_symmetry_z_21",
            number = 153,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "forceSymmetryZ21",
            value = Metrics::forceSymmetryZ21
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "yaw_diff_std",
            number = 154,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "yawDiffStd",
            value = Metrics::yawDiffStd
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "rotation_smoothness_jx",
            number = 155,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "rotationSmoothnessJx",
            value = Metrics::rotationSmoothnessJx
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "outside_inside_0_20_yc",
            number = 156,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "outsideInside020Yc",
            value = Metrics::outsideInside020Yc
        )
        // edge_comparison_21 and pressure_comparison_21 end in _21 without a z. Their JSON keys,
        // edgeComparison21 and pressureComparison21, differ from the _z_21 style, which yields
        // Z21.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "edge_comparison_21",
            number = 157,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "edgeComparison21",
            value = Metrics::edgeComparison21
        )
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "pressure_comparison_21",
            number = 158,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "pressureComparison21",
            value = Metrics::pressureComparison21
        )
        // outside_inside_ratio at 159 closes the contiguous run from 65. The next entry jumps past
        // 160 through 200.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "outside_inside_ratio",
            number = 159,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "outsideInsideRatio",
            value = Metrics::outsideInsideRatio
        )
        // Number 201 follows the gap 160 through 200. Its length-delimited tag (201 << 3) | 2 =
        // 1610 still fits in two varint bytes. The nested type is read through
        // Pre19PerformanceMetrics.Companion, and the JSON key pre19PerformanceMetrics keeps the 19
        // attached to pre.
        list += FieldDescriptor(
            messageDescriptor = Metrics.Companion::descriptor,
            name = "pre_19_performance_metrics",
            number = 201,
            type = FieldDescriptor.Type.Message(Pre19PerformanceMetrics.Companion),
            jsonName = "pre19PerformanceMetrics",
            value = Metrics::pre19PerformanceMetrics
        )
        // The list is complete at this point. The descriptor receives it together with
        // Metrics::class and Metrics.Companion, the same companion whose descriptor property every
        // entry's messageDescriptor reference names. That is why each reference can be resolved
        // once the returned descriptor is stored there.
        return MessageDescriptor(Metrics::class, Metrics.Companion, list)
    }
}
