/*
 * Describes the protobuf schema of Pre19PerformanceMetrics to pbandk, so the library can encode,
 * decode and map the message to JSON without hand-written code. The object's invoke builds one
 * MessageDescriptor that lists 21 fields, numbered 1 through 21 in order, each a protobuf double.
 * Each field pairs its protobuf name with a lowerCamel JSON name and a getter on the message
 * class, and pbandk reads values through that getter when serializing. Each field also points back
 * to the companion's descriptor property, tying the field to the message that owns it.
 */
package com.talmetro.carv.proto.data

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Implementing Function0 makes the object usable wherever a no-argument provider of the descriptor
 * is expected, such as a lazy initializer. Because the object holds no state, every call to invoke
 * yields an equivalent descriptor. Each field's messageDescriptor is passed as the callable
 * reference Pre19PerformanceMetrics.Companion::descriptor, not the descriptor itself. Creating a
 * callable reference does not read the property, so the field list can be built while that
 * descriptor is still being initialized without reading it early.
 */
internal object Pre19PerformanceMetricsDescriptor : Function0<MessageDescriptor<Pre19PerformanceMetrics>> {
    /**
     * The expression body builds a new MessageDescriptor and field list on every call, so callers
     * should build it once and keep the result. The field numbers set the wire tags, computed as
     * number shifted left by three, ORed with wire type 1 for doubles. For field 1 that is (1 <<
     * 3) | 1 = 9, which fits in one varint byte. For field 16 it is (16 << 3) | 1 = 129, which
     * needs two bytes. Renumbering a field makes previously encoded data decode into the wrong
     * property. Each jsonName follows the protobuf JSON rule: underscores are dropped and the next
     * character is uppercased, so force_out_in_score_2_mid_end becomes forceOutInScore2MidEnd,
     * with the digit left unchanged. As proto3 scalar doubles, these fields are normally left out
     * of the binary encoding when they hold 0.0, so a decoded zero cannot be told apart from a
     * field that was never set.
     */
    override operator fun invoke(): MessageDescriptor<Pre19PerformanceMetrics> = MessageDescriptor(
        messageClass = Pre19PerformanceMetrics::class,
        messageCompanion = Pre19PerformanceMetrics.Companion,
        fields = listOf(
            FieldDescriptor(
                messageDescriptor = Pre19PerformanceMetrics.Companion::descriptor,
                name = "max_roll",
                number = 1,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "maxRoll",
                value = Pre19PerformanceMetrics::maxRoll
            ),
            FieldDescriptor(
                messageDescriptor = Pre19PerformanceMetrics.Companion::descriptor,
                name = "inside_outside_ratio",
                number = 2,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "insideOutsideRatio",
                value = Pre19PerformanceMetrics::insideOutsideRatio
            ),
            FieldDescriptor(
                messageDescriptor = Pre19PerformanceMetrics.Companion::descriptor,
                name = "left_right_ratio",
                number = 3,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "leftRightRatio",
                value = Pre19PerformanceMetrics::leftRightRatio
            ),
            FieldDescriptor(
                messageDescriptor = Pre19PerformanceMetrics.Companion::descriptor,
                name = "front_back_ratio",
                number = 4,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "frontBackRatio",
                value = Pre19PerformanceMetrics::frontBackRatio
            ),
            FieldDescriptor(
                messageDescriptor = Pre19PerformanceMetrics.Companion::descriptor,
                name = "ski_comovement_avg",
                number = 5,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "skiComovementAvg",
                value = Pre19PerformanceMetrics::skiComovementAvg
            ),
            FieldDescriptor(
                messageDescriptor = Pre19PerformanceMetrics.Companion::descriptor,
                name = "yaw_consistency_avg",
                number = 6,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "yawConsistencyAvg",
                value = Pre19PerformanceMetrics::yawConsistencyAvg
            ),
            FieldDescriptor(
                messageDescriptor = Pre19PerformanceMetrics.Companion::descriptor,
                name = "cop_y_init_avg",
                number = 7,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "copYInitAvg",
                value = Pre19PerformanceMetrics::copYInitAvg
            ),
            FieldDescriptor(
                messageDescriptor = Pre19PerformanceMetrics.Companion::descriptor,
                name = "cop_y_mid_avg",
                number = 8,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "copYMidAvg",
                value = Pre19PerformanceMetrics::copYMidAvg
            ),
            FieldDescriptor(
                messageDescriptor = Pre19PerformanceMetrics.Companion::descriptor,
                name = "cop_y_end_avg",
                number = 9,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "copYEndAvg",
                value = Pre19PerformanceMetrics::copYEndAvg
            ),
            FieldDescriptor(
                messageDescriptor = Pre19PerformanceMetrics.Companion::descriptor,
                name = "roll_corr_med",
                number = 10,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "rollCorrMed",
                value = Pre19PerformanceMetrics::rollCorrMed
            ),
            FieldDescriptor(
                messageDescriptor = Pre19PerformanceMetrics.Companion::descriptor,
                name = "turn_pct_top",
                number = 11,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "turnPctTop",
                value = Pre19PerformanceMetrics::turnPctTop
            ),
            FieldDescriptor(
                messageDescriptor = Pre19PerformanceMetrics.Companion::descriptor,
                name = "roll_rolling_std",
                number = 12,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "rollRollingStd",
                value = Pre19PerformanceMetrics::rollRollingStd
            ),
            FieldDescriptor(
                messageDescriptor = Pre19PerformanceMetrics.Companion::descriptor,
                name = "yaw_corr_med",
                number = 13,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "yawCorrMed",
                value = Pre19PerformanceMetrics::yawCorrMed
            ),
            FieldDescriptor(
                messageDescriptor = Pre19PerformanceMetrics.Companion::descriptor,
                name = "force_rolling_std",
                number = 14,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "forceRollingStd",
                value = Pre19PerformanceMetrics::forceRollingStd
            ),
            FieldDescriptor(
                messageDescriptor = Pre19PerformanceMetrics.Companion::descriptor,
                name = "force_in_out_mid_end",
                number = 15,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "forceInOutMidEnd",
                value = Pre19PerformanceMetrics::forceInOutMidEnd
            ),
            FieldDescriptor(
                messageDescriptor = Pre19PerformanceMetrics.Companion::descriptor,
                name = "force_in_out_start",
                number = 16,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "forceInOutStart",
                value = Pre19PerformanceMetrics::forceInOutStart
            ),
            FieldDescriptor(
                messageDescriptor = Pre19PerformanceMetrics.Companion::descriptor,
                name = "force_out_in_score_2_mid_end",
                number = 17,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "forceOutInScore2MidEnd",
                value = Pre19PerformanceMetrics::forceOutInScore2MidEnd
            ),
            FieldDescriptor(
                messageDescriptor = Pre19PerformanceMetrics.Companion::descriptor,
                name = "cop_y_mid_score_2",
                number = 18,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "copYMidScore2",
                value = Pre19PerformanceMetrics::copYMidScore2
            ),
            FieldDescriptor(
                messageDescriptor = Pre19PerformanceMetrics.Companion::descriptor,
                name = "cop_y_mid_score",
                number = 19,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "copYMidScore",
                value = Pre19PerformanceMetrics::copYMidScore
            ),
            FieldDescriptor(
                messageDescriptor = Pre19PerformanceMetrics.Companion::descriptor,
                name = "force_symmetry",
                number = 20,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "forceSymmetry",
                value = Pre19PerformanceMetrics::forceSymmetry
            ),
            FieldDescriptor(
                messageDescriptor = Pre19PerformanceMetrics.Companion::descriptor,
                name = "roll_symmetry",
                number = 21,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "rollSymmetry",
                value = Pre19PerformanceMetrics::rollSymmetry
            )
        )
    )
}
