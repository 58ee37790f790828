/*
 * Builds the pbandk message descriptor for SkiMetrics, which the library uses to map between the
 * Kotlin message class, the protobuf binary encoding and the proto3 JSON form. The object is
 * itself a zero-argument function: each invoke call allocates a fresh list, appends one
 * FieldDescriptor per field, and wraps the list together with the class and its companion. Every
 * entry is a scalar double and points back through SkiMetrics.Companion::descriptor, so the fields
 * and the message resolve to the same descriptor. Entries are appended in ascending field number,
 * running from 1 to 185 with gaps.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Holding no state, the object can be called any number of times, and each call builds a new
 * descriptor from scratch. Nothing is cached here, so a caller that needs a single shared instance
 * must keep the result itself.
 */
internal object SkiMetricsCompanionDescriptor2 : () -> MessageDescriptor<SkiMetrics> {
    /**
     * The result depends only on constants and property references, so every call yields the same
     * shape: 49 fields over the numbers 1 to 5, 7 to 33, 38 to 39 and 171 to 185.
     */
    override fun invoke(): pbandk.MessageDescriptor<SkiMetrics> {
        // The capacity of 49 equals the number of += appends below, so the backing array never
        // grows. Adding or removing a field without updating this number only costs a resize, not
        // correctness.
        val fieldsList = ArrayList<
                FieldDescriptor<SkiMetrics, *>>(49)
        // Each entry ties together the proto name, the wire tag number, the value type and the
        // getter pbandk reads when encoding. With Primitive.Double the value goes on the wire as a
        // 64-bit fixed field (wire type 1), so field 1 is keyed as (1 << 3) | 1 = 9. The number,
        // not the name, identifies the field in binary data, so changing it breaks reading of
        // bytes written earlier.
        fieldsList += FieldDescriptor(
            name = "moment_front_back",
            number = 1,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "momentFrontBack",
            value = SkiMetrics::momentFrontBack,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        // jsonName is the lowerCamelCase form of name used in proto3 JSON: each underscore is
        // dropped and the next letter is upper-cased. So cop_y_all_avg becomes copYAllAvg, and the
        // single-letter y segment turns into a lone capital Y.
        fieldsList += FieldDescriptor(
            name = "cop_y_all_avg",
            number = 2,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "copYAllAvg",
            value = SkiMetrics::copYAllAvg,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        fieldsList += FieldDescriptor(
            name = "cop_y_init_avg",
            number = 3,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "copYInitAvg",
            value = SkiMetrics::copYInitAvg,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        fieldsList += FieldDescriptor(
            name = "cop_y_mid_avg",
            number = 4,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "copYMidAvg",
            value = SkiMetrics::copYMidAvg,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        // Fields 2 through 5 form a set of four averages suffixed all, init, mid and end. Their
        // descriptors differ only in name, number, JSON name and getter.
        fieldsList += FieldDescriptor(
            name = "cop_y_end_avg",
            number = 5,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "copYEndAvg",
            value = SkiMetrics::copYEndAvg,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        // Number 6 is skipped and no descriptor in this list claims it, so the run resumes at 7.
        // Reusing 6 for a new field would give it the same tag that any older data written with 6
        // carries.
        fieldsList += FieldDescriptor(
            name = "force_average",
            number = 7,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "forceAverage",
            value = SkiMetrics::forceAverage,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        fieldsList += FieldDescriptor(
            name = "force_mid_turn",
            number = 8,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "forceMidTurn",
            value = SkiMetrics::forceMidTurn,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        fieldsList += FieldDescriptor(
            name = "force_max",
            number = 9,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "forceMax",
            value = SkiMetrics::forceMax,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        fieldsList += FieldDescriptor(
            name = "time_at_force_max",
            number = 10,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "timeAtForceMax",
            value = SkiMetrics::timeAtForceMax,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        fieldsList += FieldDescriptor(
            name = "force_consistency",
            number = 11,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "forceConsistency",
            value = SkiMetrics::forceConsistency,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        fieldsList += FieldDescriptor(
            name = "turn_percentage_at_force_max",
            number = 12,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "turnPercentageAtForceMax",
            value = SkiMetrics::turnPercentageAtForceMax,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        // The name and JSON name are kept exactly as written, turn_percentage_at_copy_max to
        // turnPercentageAtCopyMax. The JSON name must stay the camel form of the name, and
        // changing it changes the key written in JSON output.
        fieldsList += FieldDescriptor(
            name = "turn_percentage_at_copy_max",
            number = 13,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "turnPercentageAtCopyMax",
            value = SkiMetrics::turnPercentageAtCopyMax,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        fieldsList += FieldDescriptor(
            name = "yaw_min",
            number = 14,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "yawMin",
            value = SkiMetrics::yawMin,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        fieldsList += FieldDescriptor(
            name = "yaw_max",
            number = 15,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "yawMax",
            value = SkiMetrics::yawMax,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        // From field 16 onward the key (16 << 3) | 1 = 129 exceeds 127, so it takes two varint
        // bytes instead of the one byte used for fields 1 to 15.
        fieldsList += FieldDescriptor(
            name = "yaw_range",
            number = 16,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "yawRange",
            value = SkiMetrics::yawRange,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        fieldsList += FieldDescriptor(
            name = "yaw_at_force_max",
            number = 17,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "yawAtForceMax",
            value = SkiMetrics::yawAtForceMax,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        // The *_at_force_max fields for time, yaw and roll sit at 10, 17 and 23. They are
        // independent doubles, and nothing in this descriptor links their values to force_max at
        // 9.
        fieldsList += FieldDescriptor(
            name = "yaw_percentage_at_force_max",
            number = 18,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "yawPercentageAtForceMax",
            value = SkiMetrics::yawPercentageAtForceMax,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        fieldsList += FieldDescriptor(
            name = "yaw_consistency",
            number = 19,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "yawConsistency",
            value = SkiMetrics::yawConsistency,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        fieldsList += FieldDescriptor(
            name = "roll_min",
            number = 20,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "rollMin",
            value = SkiMetrics::rollMin,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        fieldsList += FieldDescriptor(
            name = "roll_max",
            number = 21,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "rollMax",
            value = SkiMetrics::rollMax,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        fieldsList += FieldDescriptor(
            name = "roll_range",
            number = 22,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "rollRange",
            value = SkiMetrics::rollRange,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        fieldsList += FieldDescriptor(
            name = "roll_at_force_max",
            number = 23,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "rollAtForceMax",
            value = SkiMetrics::rollAtForceMax,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        fieldsList += FieldDescriptor(
            name = "roll_percentage_at_force_max",
            number = 24,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "rollPercentageAtForceMax",
            value = SkiMetrics::rollPercentageAtForceMax,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        fieldsList += FieldDescriptor(
            name = "roll_consistency",
            number = 25,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "rollConsistency",
            value = SkiMetrics::rollConsistency,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        fieldsList += FieldDescriptor(
            name = "edge_min",
            number = 26,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "edgeMin",
            value = SkiMetrics::edgeMin,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        fieldsList += FieldDescriptor(
            name = "edge_max",
            number = 27,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "edgeMax",
            value = SkiMetrics::edgeMax,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        fieldsList += FieldDescriptor(
            name = "time_at_edge_max",
            number = 28,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "timeAtEdgeMax",
            value = SkiMetrics::timeAtEdgeMax,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        // The time and percentage fields use the same double type as every other entry, so this
        // descriptor enforces no unit or range on them. Any double the property holds is handed to
        // the encoder unchanged.
        fieldsList += FieldDescriptor(
            name = "edge_top_start_time",
            number = 29,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "edgeTopStartTime",
            value = SkiMetrics::edgeTopStartTime,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        fieldsList += FieldDescriptor(
            name = "edge_top_end_time",
            number = 30,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "edgeTopEndTime",
            value = SkiMetrics::edgeTopEndTime,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        fieldsList += FieldDescriptor(
            name = "edge_consistency",
            number = 31,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "edgeConsistency",
            value = SkiMetrics::edgeConsistency,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        fieldsList += FieldDescriptor(
            name = "turn_percentage_at_edge_max",
            number = 32,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "turnPercentageAtEdgeMax",
            value = SkiMetrics::turnPercentageAtEdgeMax,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        // smoothness at 33 ends the contiguous run. Numbers 34 to 37 have no entry, and the gforce
        // pair picks up at 38.
        fieldsList += FieldDescriptor(
            name = "smoothness",
            number = 33,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "smoothness",
            value = SkiMetrics::smoothness,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        fieldsList += FieldDescriptor(
            name = "gforce_avg",
            number = 38,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "gforceAvg",
            value = SkiMetrics::gforceAvg,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        fieldsList += FieldDescriptor(
            name = "gforce_max",
            number = 39,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "gforceMax",
            value = SkiMetrics::gforceMax,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        // Numbers jump from 39 to 171 here. Keys from this point on also need two varint bytes;
        // for example, (171 << 3) | 1 = 1369. Any new field must take a number not already listed,
        // since two descriptors with the same number would claim the same wire data.
        fieldsList += FieldDescriptor(
            name = "force_rolling_std",
            number = 171,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "forceRollingStd",
            value = SkiMetrics::forceRollingStd,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        fieldsList += FieldDescriptor(
            name = "force_avg_start",
            number = 172,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "forceAvgStart",
            value = SkiMetrics::forceAvgStart,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        fieldsList += FieldDescriptor(
            name = "force_avg_mid_end",
            number = 173,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "forceAvgMidEnd",
            value = SkiMetrics::forceAvgMidEnd,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        // The rolling_std fields are spread across 171, 174 and 175 rather than grouped, so
        // ordering by name does not match ordering by number. The list itself is kept in number
        // order.
        fieldsList += FieldDescriptor(
            name = "roll_rolling_std",
            number = 174,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "rollRollingStd",
            value = SkiMetrics::rollRollingStd,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        fieldsList += FieldDescriptor(
            name = "yaw_rolling_std",
            number = 175,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "yawRollingStd",
            value = SkiMetrics::yawRollingStd,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        // The pitch averages at 176 to 179 reuse the all, init, mid and end pattern of the cop_y
        // fields at 2 to 5, but under separate numbers. They share no descriptor entries with
        // them.
        fieldsList += FieldDescriptor(
            name = "pitch_all_avg",
            number = 176,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "pitchAllAvg",
            value = SkiMetrics::pitchAllAvg,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        fieldsList += FieldDescriptor(
            name = "pitch_init_avg",
            number = 177,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "pitchInitAvg",
            value = SkiMetrics::pitchInitAvg,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        fieldsList += FieldDescriptor(
            name = "pitch_mid_avg",
            number = 178,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "pitchMidAvg",
            value = SkiMetrics::pitchMidAvg,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        fieldsList += FieldDescriptor(
            name = "pitch_end_avg",
            number = 179,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "pitchEndAvg",
            value = SkiMetrics::pitchEndAvg,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        fieldsList += FieldDescriptor(
            name = "pitch_min",
            number = 180,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "pitchMin",
            value = SkiMetrics::pitchMin,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        fieldsList += FieldDescriptor(
            name = "pitch_max",
            number = 181,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "pitchMax",
            value = SkiMetrics::pitchMax,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        fieldsList += FieldDescriptor(
            name = "turn_percentage_at_pitch_max",
            number = 182,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "turnPercentageAtPitchMax",
            value = SkiMetrics::turnPercentageAtPitchMax,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        fieldsList += FieldDescriptor(
            name = "turn_percentage_at_roll_max",
            number = 183,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "turnPercentageAtRollMax",
            value = SkiMetrics::turnPercentageAtRollMax,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        // The ln_ prefix camel-cases to lnCscore: the underscore after ln is dropped and the c is
        // upper-cased. The rest of cscore stays lower-case because it has no underscore inside.
        fieldsList += FieldDescriptor(
            name = "ln_cscore_edge_smooth",
            number = 184,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "lnCscoreEdgeSmooth",
            value = SkiMetrics::lnCscoreEdgeSmooth,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        // This is the last and highest field number, 185, well below the protobuf maximum of 2^29
        // - 1 = 536870911.
        fieldsList += FieldDescriptor(
            name = "ln_cscore_force_smooth",
            number = 185,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "lnCscoreForceSmooth",
            value = SkiMetrics::lnCscoreForceSmooth,
            messageDescriptor = SkiMetrics.Companion::descriptor
        )
        // The class and companion tell pbandk which message type these field descriptors belong
        // to. The fields argument receives the list exactly as built, so the append order above is
        // the order handed to the library.
        return MessageDescriptor(
            messageClass = SkiMetrics::class,
            messageCompanion = SkiMetrics.Companion,
            fields = fieldsList
        )
    }
}
