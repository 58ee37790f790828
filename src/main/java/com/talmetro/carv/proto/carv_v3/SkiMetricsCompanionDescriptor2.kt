/*
 * Describes the SkiMetrics protobuf message to the pbandk runtime. A single callable object
 * returns a MessageDescriptor that pairs the Kotlin class and its companion with one
 * FieldDescriptor per message field. Each entry ties together a proto field name and number, its
 * wire type, a getter on SkiMetrics and the JSON key, so that encoding reads values through the
 * getters and decoding matches incoming field numbers to entries. All 67 fields are plain doubles,
 * and no state is kept between calls, so every invocation builds a fresh descriptor.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

// Builds the message descriptor of SkiMetrics for its companion's descriptor property.
internal object SkiMetricsCompanionDescriptor2 : () -> MessageDescriptor<SkiMetrics> {

    /**
     * Everything is rebuilt on each call and nothing is cached, so callers that want one shared
     * instance must keep the result, as the companion's descriptor property is described as doing.
     * Adding a field to the message means adding an entry below whose number no other entry
     * already uses.
     */
    override fun invoke(): MessageDescriptor<SkiMetrics> =
        MessageDescriptor(
            messageClass = SkiMetrics::class,
            messageCompanion = SkiMetrics.Companion,
            fields = buildList(67) {
                // Every entry passes the companion's descriptor as a property reference rather
                // than its value, because that descriptor is the object being built here. The
                // arguments run as owner, proto name, field number, type, getter, then JSON name.
                // Double() selects the 64-bit fixed wire type, so field 1 is written as the
                // one-byte key (1 << 3) | 1 = 9 followed by eight value bytes.
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "moment_front_back", 1, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::momentFrontBack, jsonName = "momentFrontBack"))
                // Each JSON name is the lowerCamelCase form of its proto name; for example,
                // cop_y_all_avg becomes copYAllAvg. Renaming either one changes the JSON written
                // and the JSON keys accepted, while binary data depends only on the field number.
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "cop_y_all_avg", 2, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::copYAllAvg, jsonName = "copYAllAvg"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "cop_y_init_avg", 3, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::copYInitAvg, jsonName = "copYInitAvg"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "cop_y_mid_avg", 4, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::copYMidAvg, jsonName = "copYMidAvg"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "cop_y_end_avg", 5, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::copYEndAvg, jsonName = "copYEndAvg"))
                // Number 6 is skipped between cop_y_end_avg (5) and force_average (7). Wire data
                // carrying 6 matches no entry here, and giving 6 to a new property would make any
                // such data decode into that property.
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "force_average", 7, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::forceAverage, jsonName = "forceAverage"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "force_mid_turn", 8, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::forceMidTurn, jsonName = "forceMidTurn"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "force_max", 9, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::forceMax, jsonName = "forceMax"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "time_at_force_max", 10, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::timeAtForceMax, jsonName = "timeAtForceMax"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "force_consistency", 11, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::forceConsistency, jsonName = "forceConsistency"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "turn_percentage_at_force_max", 12, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::turnPercentageAtForceMax, jsonName = "turnPercentageAtForceMax"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "turn_percentage_at_copy_max", 13, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::turnPercentageAtCopyMax, jsonName = "turnPercentageAtCopyMax"))
                // The yaw entries take the consecutive numbers 14 to 19 in the order min, max,
                // range, at force max, percentage at force max and consistency.
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "yaw_min", 14, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::yawMin, jsonName = "yawMin"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "yaw_max", 15, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::yawMax, jsonName = "yawMax"))
                // From number 16 on, the key no longer fits in one varint byte: (16 << 3) | 1 =
                // 129 exceeds 127, so this entry and every later one spends two key bytes per
                // encoded value.
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "yaw_range", 16, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::yawRange, jsonName = "yawRange"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "yaw_at_force_max", 17, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::yawAtForceMax, jsonName = "yawAtForceMax"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "yaw_percentage_at_force_max", 18, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::yawPercentageAtForceMax, jsonName = "yawPercentageAtForceMax"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "yaw_consistency", 19, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::yawConsistency, jsonName = "yawConsistency"))
                // The roll entries 20 to 25 repeat the yaw sequence exactly, with the same six
                // suffixes in the same order and consecutive numbers.
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "roll_min", 20, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::rollMin, jsonName = "rollMin"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "roll_max", 21, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::rollMax, jsonName = "rollMax"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "roll_range", 22, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::rollRange, jsonName = "rollRange"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "roll_at_force_max", 23, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::rollAtForceMax, jsonName = "rollAtForceMax"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "roll_percentage_at_force_max", 24, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::rollPercentageAtForceMax, jsonName = "rollPercentageAtForceMax"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "roll_consistency", 25, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::rollConsistency, jsonName = "rollConsistency"))
                // The edge entries 26 to 32 break that pattern: they carry time_at_edge_max, a top
                // start and end time and a turn percentage, and they have no range entry.
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "edge_min", 26, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::edgeMin, jsonName = "edgeMin"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "edge_max", 27, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::edgeMax, jsonName = "edgeMax"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "time_at_edge_max", 28, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::timeAtEdgeMax, jsonName = "timeAtEdgeMax"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "edge_top_start_time", 29, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::edgeTopStartTime, jsonName = "edgeTopStartTime"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "edge_top_end_time", 30, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::edgeTopEndTime, jsonName = "edgeTopEndTime"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "edge_consistency", 31, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::edgeConsistency, jsonName = "edgeConsistency"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "turn_percentage_at_edge_max", 32, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::turnPercentageAtEdgeMax, jsonName = "turnPercentageAtEdgeMax"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "smoothness", 33, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::smoothness, jsonName = "smoothness"))
                // Numbers 34 to 37 are absent before gforce_avg (38), and 40 to 43 are absent
                // after gforce_max (39). Entries stay in ascending number order, which makes gaps
                // like these easy to spot when choosing a number for a new field.
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "gforce_avg", 38, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::gforceAvg, jsonName = "gforceAvg"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "gforce_max", 39, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::gforceMax, jsonName = "gforceMax"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "roll_rate_median_start", 44, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::rollRateMedianStart, jsonName = "rollRateMedianStart"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "roll_rate_median_mid", 45, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::rollRateMedianMid, jsonName = "rollRateMedianMid"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "roll_rate_median_end", 46, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::rollRateMedianEnd, jsonName = "rollRateMedianEnd"))
                // Numbers 47 to 59 are unused before this entry, and 61 to 63 are unused before
                // cop_y_roll_corr_all (64). The correlation fields are therefore split across two
                // number ranges: the all-turn pair at 60 and 64, and the start and end pairs at 70
                // to 73.
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "cop_x_roll_corr_all", 60, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::copXRollCorrAll, jsonName = "copXRollCorrAll"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "cop_y_roll_corr_all", 64, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::copYRollCorrAll, jsonName = "copYRollCorrAll"))
                // The digits stay as they are in the JSON name yawChangeAbove20, since only the
                // letter following an underscore is capitalised, and a digit has no capital form.
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "yaw_change_above_20", 65, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::yawChangeAbove20, jsonName = "yawChangeAbove20"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "edge_duration_above_20", 66, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::edgeDurationAbove20, jsonName = "edgeDurationAbove20"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "yaw_change_above_30", 67, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::yawChangeAbove30, jsonName = "yawChangeAbove30"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "yaw_change_edge", 68, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::yawChangeEdge, jsonName = "yawChangeEdge"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "yaw_change_envelope", 69, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::yawChangeEnvelope, jsonName = "yawChangeEnvelope"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "cop_x_roll_corr_start", 70, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::copXRollCorrStart, jsonName = "copXRollCorrStart"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "cop_y_roll_corr_start", 71, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::copYRollCorrStart, jsonName = "copYRollCorrStart"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "cop_x_roll_corr_end", 72, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::copXRollCorrEnd, jsonName = "copXRollCorrEnd"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "cop_y_roll_corr_end", 73, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::copYRollCorrEnd, jsonName = "copYRollCorrEnd"))
                // Number 74 is skipped, and force_min (75) comes well after force_average (7) and
                // force_max (9), even though it belongs to the same group of force fields.
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "force_min", 75, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::forceMin, jsonName = "forceMin"))
                // Numbers jump from 75 to 171. The key is (171 << 3) | 1 = 1369, which still takes
                // two varint bytes because it is below 16384. Every field number up to 2047 keeps
                // a two-byte key.
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "force_rolling_std", 171, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::forceRollingStd, jsonName = "forceRollingStd"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "force_avg_start", 172, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::forceAvgStart, jsonName = "forceAvgStart"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "force_avg_mid_end", 173, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::forceAvgMidEnd, jsonName = "forceAvgMidEnd"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "roll_rolling_std", 174, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::rollRollingStd, jsonName = "rollRollingStd"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "yaw_rolling_std", 175, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::yawRollingStd, jsonName = "yawRollingStd"))
                // The pitch averages 176 to 179 use the same all, init, mid and end suffixes as
                // the cop_y averages 2 to 5, but they are separate fields with their own numbers
                // and getters.
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "pitch_all_avg", 176, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::pitchAllAvg, jsonName = "pitchAllAvg"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "pitch_init_avg", 177, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::pitchInitAvg, jsonName = "pitchInitAvg"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "pitch_mid_avg", 178, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::pitchMidAvg, jsonName = "pitchMidAvg"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "pitch_end_avg", 179, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::pitchEndAvg, jsonName = "pitchEndAvg"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "pitch_min", 180, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::pitchMin, jsonName = "pitchMin"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "pitch_max", 181, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::pitchMax, jsonName = "pitchMax"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "turn_percentage_at_pitch_max", 182, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::turnPercentageAtPitchMax, jsonName = "turnPercentageAtPitchMax"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "turn_percentage_at_roll_max", 183, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::turnPercentageAtRollMax, jsonName = "turnPercentageAtRollMax"))
                // The two ln_cscore entries, 184 and 185, are described here exactly like every
                // other double; this descriptor applies no scaling or transformation to their
                // values.
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "ln_cscore_edge_smooth", 184, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::lnCscoreEdgeSmooth, jsonName = "lnCscoreEdgeSmooth"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "ln_cscore_force_smooth", 185, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::lnCscoreForceSmooth, jsonName = "lnCscoreForceSmooth"))
                // force_rolling_std2 (186) and force_rolling_std (171) are distinct fields with
                // different numbers and getters, so a value decoded for one never fills the other.
                // The same holds for the roll pair 174 and 187.
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "force_rolling_std2", 186, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::forceRollingStd2, jsonName = "forceRollingStd2"))
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "roll_rolling_std2", 187, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::rollRollingStd2, jsonName = "rollRollingStd2"))
                // This last entry has the highest number, 188. After it the builder block returns
                // the finished list, which becomes the fields argument of MessageDescriptor
                // unchanged.
                add(FieldDescriptor(SkiMetrics.Companion::descriptor, "yaw_roll_corr", 188, FieldDescriptor.Type.Primitive.Double(), SkiMetrics::yawRollCorr, jsonName = "yawRollCorr"))
            }
        )
}
