/*
 * Builds the pbandk message descriptor for Turn: the table that ties each Turn property to its
 * protobuf field name, field number, field type and JSON key. The single invoke method adds one
 * FieldDescriptor per field to a list, then wraps that list with Turn's class and companion in a
 * MessageDescriptor. Every field entry points back to the enclosing descriptor through a reference
 * to Turn.Companion::descriptor, and reads its value through a property reference on Turn. Most
 * fields are doubles. The rest are five enums, three nested SkiMetrics messages, one bool and two
 * int32 fields.
 */
package com.talmetro.carv.proto.carv_v3

/**
 * The object is itself a zero-argument function that returns the descriptor, so it can be passed
 * wherever a descriptor factory is expected. It holds no fields or other state of its own.
 */
internal object TurnDescriptorInitializer : () -> pbandk.MessageDescriptor<Turn> {
    /**
     * Each call allocates a new list and a new MessageDescriptor. Nothing here caches the result,
     * so two calls give separate objects with the same content.
     */
    override fun invoke(): pbandk.MessageDescriptor<Turn> {
        // The capacity of 50 equals the number of add calls below: the 39 fields numbered 1 to 39,
        // plus 11 more at 42, 49, 98 to 104, 170 and 171. The list therefore never grows while it
        // is filled; a field added past 50 only costs one resize.
        val fieldsList = ArrayList<pbandk.FieldDescriptor<Turn, *>>(50)
        // A Double field is written with the fixed 64-bit wire type 1, so field 1's tag is (1 <<
        // 3) | 1 = 9, which fits in one byte. messageDescriptor is handed over as a function
        // reference rather than a value, so the descriptor under construction is not called while
        // this list is filled.
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "start_time",
                number = 1,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "startTime",
                value = Turn::startTime
            )
        )
        // jsonName is the lowerCamelCase form of name: each underscore is dropped and the letter
        // after it is upper-cased, so end_time becomes endTime. JSON input and output use this
        // key, while the binary form uses only the number 2.
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "end_time",
                number = 2,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "endTime",
                value = Turn::endTime
            )
        )
        // Here name and jsonName are identical because the name has no underscore.
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "duration",
                number = 3,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "duration",
                value = Turn::duration
            )
        )
        // The value property reference reads this field from a Turn instance whenever the message
        // is written out or printed.
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "mid_section_start",
                number = 4,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "midSectionStart",
                value = Turn::midSectionStart
            )
        )
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "mid_section_end",
                number = 5,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "midSectionEnd",
                value = Turn::midSectionEnd
            )
        )
        // Changing any existing entry from Double to an integer type would switch its wire type
        // from fixed 64-bit (1) to varint (0). Bytes written before the change would then no
        // longer decode into this field.
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "count_unsampled_left",
                number = 6,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "countUnsampledLeft",
                value = Turn::countUnsampledLeft
            )
        )
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "count_unsampled_right",
                number = 7,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "countUnsampledRight",
                value = Turn::countUnsampledRight
            )
        )
        // An Enum entry takes the enum's companion, here Turn.Kind, which maps wire numbers to
        // enum values. On the wire an enum is a varint, so field 8's tag is (8 << 3) | 0 = 64.
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "kind",
                number = 8,
                type = pbandk.FieldDescriptor.Type.Enum(Turn.Kind),
                jsonName = "kind",
                value = Turn::kind
            )
        )
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "direction",
                number = 9,
                type = pbandk.FieldDescriptor.Type.Enum(Turn.Direction),
                jsonName = "direction",
                value = Turn::direction
            )
        )
        // Enum field 10 has the tag (10 << 3) | 0 = 80, still a single byte.
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "category",
                number = 10,
                type = pbandk.FieldDescriptor.Type.Enum(Turn.Category),
                jsonName = "category",
                value = Turn::category
            )
        )
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "turn_radius",
                number = 11,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "turnRadius",
                value = Turn::turnRadius
            )
        )
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "gforce_avg",
                number = 12,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "gforceAvg",
                value = Turn::gforceAvg
            )
        )
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "speed_average",
                number = 13,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "speedAverage",
                value = Turn::speedAverage
            )
        )
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "force_left_right_ratio",
                number = 14,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "forceLeftRightRatio",
                value = Turn::forceLeftRightRatio
            )
        )
        // Field 15 has the tag (15 << 3) | 1 = 121, the last tag in this list that fits in one
        // varint byte.
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "force_inside_max",
                number = 15,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "forceInsideMax",
                value = Turn::forceInsideMax
            )
        )
        // From field 16 on, tags need two varint bytes: (16 << 3) | 1 = 129 exceeds 127.
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "force_outside_max",
                number = 16,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "forceOutsideMax",
                value = Turn::forceOutsideMax
            )
        )
        // force_inside_outside_ratio (17) and force_outside_inside_ratio (100, further down)
        // differ only in word order. Both their names and their JSON keys must stay distinct
        // within this message.
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "force_inside_outside_ratio",
                number = 17,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "forceInsideOutsideRatio",
                value = Turn::forceInsideOutsideRatio
            )
        )
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "yaw_change_avg",
                number = 18,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "yawChangeAvg",
                value = Turn::yawChangeAvg
            )
        )
        // yaw_change (19) and yaw_change_avg (18) are separate fields with separate numbers. Only
        // the number links bytes to a property, so swapping the numbers would silently swap the
        // two values.
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "yaw_change",
                number = 19,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "yawChange",
                value = Turn::yawChange
            )
        )
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "yaw_correlation",
                number = 20,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "yawCorrelation",
                value = Turn::yawCorrelation
            )
        )
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "roll_correlation",
                number = 21,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "rollCorrelation",
                value = Turn::rollCorrelation
            )
        )
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "roll_transition_speed_max",
                number = 22,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "rollTransitionSpeedMax",
                value = Turn::rollTransitionSpeedMax
            )
        )
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "roll_abs_max",
                number = 23,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "rollAbsMax",
                value = Turn::rollAbsMax
            )
        )
        // The JSON key drops all five underscores and capitalises each following letter, giving
        // accelerationAmplitudeBodySkiRatio.
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "acceleration_amplitude_body_ski_ratio",
                number = 24,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "accelerationAmplitudeBodySkiRatio",
                value = Turn::accelerationAmplitudeBodySkiRatio
            )
        )
        // The enum companion here is Turn.Surface, whose name differs from the field name
        // surface_type. The tag is (25 << 3) | 0 = 200.
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "surface_type",
                number = 25,
                type = pbandk.FieldDescriptor.Type.Enum(Turn.Surface),
                jsonName = "surfaceType",
                value = Turn::surfaceType
            )
        )
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "slope_angle",
                number = 26,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "slopeAngle",
                value = Turn::slopeAngle
            )
        )
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "slope_heading",
                number = 27,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "slopeHeading",
                value = Turn::slopeHeading
            )
        )
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "turn_percentage_while_edge_top",
                number = 28,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "turnPercentageWhileEdgeTop",
                value = Turn::turnPercentageWhileEdgeTop
            )
        )
        // A Message entry is length-delimited, wire type 2. Field 29's tag is (29 << 3) | 2 = 234,
        // followed by a varint byte length and then the nested SkiMetrics bytes.
        // SkiMetrics.Companion supplies the decoder for that nested message.
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "left",
                number = 29,
                type = pbandk.FieldDescriptor.Type.Message(SkiMetrics.Companion),
                jsonName = "left",
                value = Turn::left
            )
        )
        // right reuses the same SkiMetrics type as left and mid. Only the numbers 29, 30 and 31
        // tell the three apart on the wire.
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "right",
                number = 30,
                type = pbandk.FieldDescriptor.Type.Message(SkiMetrics.Companion),
                jsonName = "right",
                value = Turn::right
            )
        )
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "mid",
                number = 31,
                type = pbandk.FieldDescriptor.Type.Message(SkiMetrics.Companion),
                jsonName = "mid",
                value = Turn::mid
            )
        )
        // A Bool is a varint holding 0 or 1. The tag for field 32 is (32 << 3) | 0 = 256.
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "is_carving",
                number = 32,
                type = pbandk.FieldDescriptor.Type.Primitive.Bool(),
                jsonName = "isCarving",
                value = Turn::isCarving
            )
        )
        // The _downsamp suffix becomes Downsamp in the JSON key. Only the letter after an
        // underscore changes case.
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "yaw_correlation_downsamp",
                number = 33,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "yawCorrelationDownsamp",
                value = Turn::yawCorrelationDownsamp
            )
        )
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "roll_correlation_downsamp",
                number = 34,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "rollCorrelationDownsamp",
                value = Turn::rollCorrelationDownsamp
            )
        )
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "roll_correlation_no_mid",
                number = 35,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "rollCorrelationNoMid",
                value = Turn::rollCorrelationNoMid
            )
        )
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "cop_y_mid_score",
                number = 36,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "copYMidScore",
                value = Turn::copYMidScore
            )
        )
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "force_outside_inside_score",
                number = 37,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "forceOutsideInsideScore",
                value = Turn::forceOutsideInsideScore
            )
        )
        // A digit after an underscore stays as it is, so force_outside_inside_score_2 becomes
        // forceOutsideInsideScore2.
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "force_outside_inside_score_2",
                number = 38,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "forceOutsideInsideScore2",
                value = Turn::forceOutsideInsideScore2
            )
        )
        // A one-letter segment is upper-cased like any other, so cop_y_mid_score_2 becomes
        // copYMidScore2.
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "cop_y_mid_score_2",
                number = 39,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "copYMidScore2",
                value = Turn::copYMidScore2
            )
        )
        // Numbering jumps from 39 to 42. Numbers 40 and 41 have no entry in this list, so they are
        // not mapped to any Turn property.
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "force_outside_max_inside_min_ratio",
                number = 42,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "forceOutsideMaxInsideMinRatio",
                value = Turn::forceOutsideMaxInsideMinRatio
            )
        )
        // Number 49 is the last below the gap that ends at 98. Numbers 43 to 48 and 50 to 97 have
        // no entry here.
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "force_outside_inside_ratio_med",
                number = 49,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "forceOutsideInsideRatioMed",
                value = Turn::forceOutsideInsideRatioMed
            )
        )
        // An Int32 is a varint, wire type 0. Field 98's tag is (98 << 3) | 0 = 784, which encodes
        // as the two bytes 0x90 0x06. Under protobuf's int32 rules a negative value takes ten
        // bytes.
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "no_of_hops",
                number = 98,
                type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                jsonName = "noOfHops",
                value = Turn::noOfHops
            )
        )
        // Field 99 is the second Int32 entry and follows the same varint rules. Its tag is (99 <<
        // 3) | 0 = 792.
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "no_of_steps",
                number = 99,
                type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                jsonName = "noOfSteps",
                value = Turn::noOfSteps
            )
        )
        // Field 100 is a Double, so its tag is (100 << 3) | 1 = 801, which encodes as 0xA1 0x06.
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "force_outside_inside_ratio",
                number = 100,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "forceOutsideInsideRatio",
                value = Turn::forceOutsideInsideRatio
            )
        )
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "max_speed",
                number = 101,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "maxSpeed",
                value = Turn::maxSpeed
            )
        )
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "gforce_max",
                number = 102,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "gforceMax",
                value = Turn::gforceMax
            )
        )
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "pitch_correlation",
                number = 103,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "pitchCorrelation",
                value = Turn::pitchCorrelation
            )
        )
        // detection_type (104) is the fifth and last enum entry. Its companion,
        // Turn.DetectionType, decodes the varint into an enum value.
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "detection_type",
                number = 104,
                type = pbandk.FieldDescriptor.Type.Enum(Turn.DetectionType),
                jsonName = "detectionType",
                value = Turn::detectionType
            )
        )
        // Numbers 105 to 169 have no entry here. The tag for 170 is (170 << 3) | 1 = 1361, still
        // two varint bytes because it is below 16384.
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "force_inside_outside_ratio_start",
                number = 170,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "forceInsideOutsideRatioStart",
                value = Turn::forceInsideOutsideRatioStart
            )
        )
        // Field 171 is the 50th and last entry, which fills the capacity reserved at the top
        // exactly.
        fieldsList.add(
            pbandk.FieldDescriptor(
                messageDescriptor = Turn.Companion::descriptor,
                name = "force_inside_outside_ratio_mid_end",
                number = 171,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "forceInsideOutsideRatioMidEnd",
                value = Turn::forceInsideOutsideRatioMidEnd
            )
        )
        // messageCompanion is the Turn companion whose decoder builds Turn instances, and fields
        // is the list above in the order it was filled. Any field missing from that list is not
        // encoded or decoded through this descriptor.
        return pbandk.MessageDescriptor(
            messageClass = Turn::class,
            messageCompanion = Turn.Companion,
            fields = fieldsList
        )
    }
}
