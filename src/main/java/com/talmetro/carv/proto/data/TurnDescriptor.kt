/*
 * Builds the metadata that the pbandk runtime uses to read and write a Turn message in protobuf
 * binary and JSON form. The object works as a factory: invoking it creates one MessageDescriptor
 * whose list holds 68 FieldDescriptor entries. Each entry ties a proto field name, a wire number,
 * a wire type and a JSON name to the Turn property that supplies its value. Each entry refers back
 * to Turn.Companion::descriptor as a property reference rather than reading it, so the list can be
 * built before that descriptor exists. Binary decoding matches fields by number and JSON by name,
 * so both must stay unique and unchanged once data has been stored.
 */
package com.talmetro.carv.proto.data

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Implementing the function type () -> MessageDescriptor<Turn> lets this stateless object stand
 * wherever a descriptor supplier is expected.
 */
internal object TurnDescriptor : () -> MessageDescriptor<Turn> {
  /**
   * Each call allocates a new descriptor and a new field list, so repeated calls give equal
   * content but distinct objects. messageClass and messageCompanion bind the descriptor to the
   * Turn type and its companion.
   */
  override fun invoke(): MessageDescriptor<Turn> = MessageDescriptor(
    messageClass = Turn::class,
    messageCompanion = Turn,
    fields = buildList(68) {
      // buildList(68) sizes the list for exactly the 68 add calls below: numbers 1–49, 98–106,
      // 125–132, 170 and 171, which is 49 + 9 + 8 + 2. The list never regrows, and a changed count
      // only affects the initial allocation. start_time is a double, written as an 8-byte fixed64
      // value after the one-byte key (1 shl 3) or 1 = 9.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "start_time",
          number = 1,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "startTime",
          value = Turn::startTime
        )
      )
      // Same layout as start_time with number 2, so its key byte is (2 shl 3) or 1 = 17.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "end_time",
          number = 2,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "endTime",
          value = Turn::endTime
        )
      )
      // The proto and JSON names are duration, but the value comes from Turn::duration_. This line
      // is the only place the three are linked, so renaming that property means updating this
      // reference.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "duration",
          number = 3,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "duration",
          value = Turn::duration_
        )
      )
      // mid_section_start and mid_section_end are plain doubles with numbers 4 and 5, each giving
      // a one-byte key.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "mid_section_start",
          number = 4,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "midSectionStart",
          value = Turn::midSectionStart
        )
      )
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "mid_section_end",
          number = 5,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "midSectionEnd",
          value = Turn::midSectionEnd
        )
      )
      // Although the name says count, this field is declared as a double, so it is encoded as an
      // 8-byte fixed64 value rather than a varint, and JSON output carries it as a number.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "count_unsampled_left",
          number = 6,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "countUnsampledLeft",
          value = Turn::countUnsampledLeft
        )
      )
      // Mirrors field 6 for the right side, with number 7 and key byte 57.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "count_unsampled_right",
          number = 7,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "countUnsampledRight",
          value = Turn::countUnsampledRight
        )
      )
      // An enum field passes the enum's companion so the runtime can map wire integers to
      // Turn.Kind values and back. On the wire it is a varint with key (8 shl 3) or 0 = 64.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "kind",
          number = 8,
          type = FieldDescriptor.Type.Enum(Turn.Kind),
          jsonName = "kind",
          value = Turn::kind
        )
      )
      // Same enum handling as kind, using the Turn.Direction companion, with number 9.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "direction",
          number = 9,
          type = FieldDescriptor.Type.Enum(Turn.Direction),
          jsonName = "direction",
          value = Turn::direction
        )
      )
      // Same enum handling, using the Turn.Category companion, with number 10.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "category",
          number = 10,
          type = FieldDescriptor.Type.Enum(Turn.Category),
          jsonName = "category",
          value = Turn::category
        )
      )
      // From here up to number 24, every entry except the enum surface_type is a double bound one
      // to one to the Turn property of the same camel-case name.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "turn_radius",
          number = 11,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "turnRadius",
          value = Turn::turnRadius
        )
      )
      // gforce_avg becomes gforceAvg in JSON: the underscore is dropped and the next letter is
      // upper-cased.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "gforce_avg",
          number = 12,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "gforceAvg",
          value = Turn::gforceAvg
        )
      )
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "speed_average",
          number = 13,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "speedAverage",
          value = Turn::speedAverage
        )
      )
      // A ratio stored as a double, number 14.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "force_left_right_ratio",
          number = 14,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "forceLeftRightRatio",
          value = Turn::forceLeftRightRatio
        )
      )
      // Number 15 is the highest whose double key still fits in one byte: (15 shl 3) or 1 = 121,
      // which is below 128.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "force_inside_max",
          number = 15,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "forceInsideMax",
          value = Turn::forceInsideMax
        )
      )
      // From number 16 on, keys need two varint bytes: (16 shl 3) or 1 = 129 exceeds 127.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "force_outside_max",
          number = 16,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "forceOutsideMax",
          value = Turn::forceOutsideMax
        )
      )
      // This inside/outside ratio is number 17. The separate force_outside_inside_ratio is number
      // 100 with a different JSON name, so swapping either number would decode stored values into
      // the wrong property.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "force_inside_outside_ratio",
          number = 17,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "forceInsideOutsideRatio",
          value = Turn::forceInsideOutsideRatio
        )
      )
      // yaw_change_avg (18) and yaw_change (19) are separate doubles, each with its own number and
      // JSON name.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "yaw_change_avg",
          number = 18,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "yawChangeAvg",
          value = Turn::yawChangeAvg
        )
      )
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "yaw_change",
          number = 19,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "yawChange",
          value = Turn::yawChange
        )
      )
      // yaw_correlation and roll_correlation (20, 21) have later variants at 33–35. All of them
      // stay distinct fields.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "yaw_correlation",
          number = 20,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "yawCorrelation",
          value = Turn::yawCorrelation
        )
      )
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "roll_correlation",
          number = 21,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "rollCorrelation",
          value = Turn::rollCorrelation
        )
      )
      // Number 22, double, two-byte key like every field from 16 upward.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "roll_transition_speed_max",
          number = 22,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "rollTransitionSpeedMax",
          value = Turn::rollTransitionSpeedMax
        )
      )
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "roll_abs_max",
          number = 23,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "rollAbsMax",
          value = Turn::rollAbsMax
        )
      )
      // The longest proto name here converts to accelerationAmplitudeBodySkiRatio by upper-casing
      // the letter after each underscore.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "acceleration_amplitude_body_ski_ratio",
          number = 24,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "accelerationAmplitudeBodySkiRatio",
          value = Turn::accelerationAmplitudeBodySkiRatio
        )
      )
      // Uses the Turn.Surface companion. The JSON name surfaceType differs from the Kotlin enum
      // type name, and only the descriptor's strings matter for JSON.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "surface_type",
          number = 25,
          type = FieldDescriptor.Type.Enum(Turn.Surface),
          jsonName = "surfaceType",
          value = Turn::surfaceType
        )
      )
      // slope_angle and slope_heading (26, 27) are independent doubles.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "slope_angle",
          number = 26,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "slopeAngle",
          value = Turn::slopeAngle
        )
      )
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "slope_heading",
          number = 27,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "slopeHeading",
          value = Turn::slopeHeading
        )
      )
      // Double with number 28. The JSON name keeps every word: turnPercentageWhileEdgeTop.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "turn_percentage_while_edge_top",
          number = 28,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "turnPercentageWhileEdgeTop",
          value = Turn::turnPercentageWhileEdgeTop
        )
      )
      // Message fields take the nested type's companion, here SkiMetrics. They are written
      // length-delimited with key (29 shl 3) or 2 = 234: a two-byte key, then a length, then the
      // nested bytes.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "left",
          number = 29,
          type = FieldDescriptor.Type.Message(SkiMetrics),
          jsonName = "left",
          value = Turn::left
        )
      )
      // right shares the SkiMetrics type with left and mid. Only the number (30) and the bound
      // property tell them apart.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "right",
          number = 30,
          type = FieldDescriptor.Type.Message(SkiMetrics),
          jsonName = "right",
          value = Turn::right
        )
      )
      // Third SkiMetrics field, number 31, read from Turn::mid.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "mid",
          number = 31,
          type = FieldDescriptor.Type.Message(SkiMetrics),
          jsonName = "mid",
          value = Turn::mid
        )
      )
      // Bool fields are written as a one-byte varint, 0 or 1, after key (32 shl 3) or 0 = 256,
      // which takes two bytes.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "is_carving",
          number = 32,
          type = FieldDescriptor.Type.Primitive.Bool(),
          jsonName = "isCarving",
          value = Turn::isCarving
        )
      )
      // The downsamp variants (33, 34) are separate doubles from yaw_correlation and
      // roll_correlation, not aliases, so each round-trips on its own.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "yaw_correlation_downsamp",
          number = 33,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "yawCorrelationDownsamp",
          value = Turn::yawCorrelationDownsamp
        )
      )
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "roll_correlation_downsamp",
          number = 34,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "rollCorrelationDownsamp",
          value = Turn::rollCorrelationDownsamp
        )
      )
      // Another roll correlation variant, number 35, with JSON name rollCorrelationNoMid.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "roll_correlation_no_mid",
          number = 35,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "rollCorrelationNoMid",
          value = Turn::rollCorrelationNoMid
        )
      )
      // cop_y_mid_score becomes copYMidScore: each single-letter segment is capitalised like any
      // other word.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "cop_y_mid_score",
          number = 36,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "copYMidScore",
          value = Turn::copYMidScore
        )
      )
      // Numbers 37 and 38 hold two separate scores whose proto names differ only by the _2 suffix.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "force_outside_inside_score",
          number = 37,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "forceOutsideInsideScore",
          value = Turn::forceOutsideInsideScore
        )
      )
      // The trailing _2 becomes a bare digit in JSON, forceOutsideInsideScore2, because there is
      // no letter to capitalise.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "force_outside_inside_score_2",
          number = 38,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "forceOutsideInsideScore2",
          value = Turn::forceOutsideInsideScore2
        )
      )
      // Same suffix rule as number 38: cop_y_mid_score_2 becomes copYMidScore2.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "cop_y_mid_score_2",
          number = 39,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "copYMidScore2",
          value = Turn::copYMidScore2
        )
      )
      // yaw_dot and yaw_diff_std (40, 41) are plain doubles.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "yaw_dot",
          number = 40,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "yawDot",
          value = Turn::yawDot
        )
      )
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "yaw_diff_std",
          number = 41,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "yawDiffStd",
          value = Turn::yawDiffStd
        )
      )
      // Number 42 becomes forceOutsideMaxInsideMinRatio in JSON.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "force_outside_max_inside_min_ratio",
          number = 42,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "forceOutsideMaxInsideMinRatio",
          value = Turn::forceOutsideMaxInsideMinRatio
        )
      )
      // Numbers 43–47 form a run of symmetry doubles, one per quantity, each with a unique number.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "roll_symmetry",
          number = 43,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "rollSymmetry",
          value = Turn::rollSymmetry
        )
      )
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "force_symmetry",
          number = 44,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "forceSymmetry",
          value = Turn::forceSymmetry
        )
      )
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "yaw_symmetry",
          number = 45,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "yawSymmetry",
          value = Turn::yawSymmetry
        )
      )
      // cop_y_symmetry (46) and cop_x_symmetry (47) differ only by one letter, in both the proto
      // name and the JSON name.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "cop_y_symmetry",
          number = 46,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "copYSymmetry",
          value = Turn::copYSymmetry
        )
      )
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "cop_x_symmetry",
          number = 47,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "copXSymmetry",
          value = Turn::copXSymmetry
        )
      )
      // Numbers 48 and 49 end the contiguous block that runs from 1. The next field jumps to 98.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "unit_outside_inside_ratio",
          number = 48,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "unitOutsideInsideRatio",
          value = Turn::unitOutsideInsideRatio
        )
      )
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "force_outside_inside_ratio_med",
          number = 49,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "forceOutsideInsideRatioMed",
          value = Turn::forceOutsideInsideRatioMed
        )
      )
      // Int32 is written as a varint. A negative value is sign-extended to 64 bits and takes 10
      // bytes, while small positive counts take one byte.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "no_of_hops",
          number = 98,
          type = FieldDescriptor.Type.Primitive.Int32(),
          jsonName = "noOfHops",
          value = Turn::noOfHops
        )
      )
      // Second int32 field, number 99. The key (99 shl 3) or 0 = 792 needs two bytes.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "no_of_steps",
          number = 99,
          type = FieldDescriptor.Type.Primitive.Int32(),
          jsonName = "noOfSteps",
          value = Turn::noOfSteps
        )
      )
      // Number 100 is a separate field from number 17, and its JSON name, forceOutsideInsideRatio,
      // must not be confused with forceInsideOutsideRatio.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "force_outside_inside_ratio",
          number = 100,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "forceOutsideInsideRatio",
          value = Turn::forceOutsideInsideRatio
        )
      )
      // max_speed and gforce_max (101, 102) are doubles.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "max_speed",
          number = 101,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "maxSpeed",
          value = Turn::maxSpeed
        )
      )
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "gforce_max",
          number = 102,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "gforceMax",
          value = Turn::gforceMax
        )
      )
      // pitch_correlation sits apart from the yaw and roll correlations at number 103.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "pitch_correlation",
          number = 103,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "pitchCorrelation",
          value = Turn::pitchCorrelation
        )
      )
      // Enum backed by the Turn.DetectionType companion, number 104, key (104 shl 3) or 0 = 832.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "detection_type",
          number = 104,
          type = FieldDescriptor.Type.Enum(Turn.DetectionType),
          jsonName = "detectionType",
          value = Turn::detectionType
        )
      )
      // Second bool field, number 105, encoded as 0 or 1 like is_carving.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "sub_par",
          number = 105,
          type = FieldDescriptor.Type.Primitive.Bool(),
          jsonName = "subPar",
          value = Turn::subPar
        )
      )
      // Nested message of type Coordinate at number 106, written length-delimited like the
      // SkiMetrics fields.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "coordinate",
          number = 106,
          type = FieldDescriptor.Type.Message(Coordinate),
          jsonName = "coordinate",
          value = Turn::coordinate
        )
      )
      // Numbering jumps from 106 to 125. Only the declared numbers are recognised as these fields.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "weight_transfer_turn_pct",
          number = 125,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "weightTransferTurnPct",
          value = Turn::weightTransferTurnPct
        )
      )
      // The JSON name joins the digit groups: force_outside_inside_0_20_yc becomes
      // forceOutsideInside020Yc. The separator between 0 and 20 is lost, and only the letter group
      // is capitalised.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "force_outside_inside_0_20_yc",
          number = 126,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "forceOutsideInside020Yc",
          value = Turn::forceOutsideInside020Yc
        )
      )
      // Numbers 127–131 are five doubles whose JSON names run their digits together:
      // roll_diff_median_0_20 becomes rollDiffMedian020.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "roll_diff_median_0_20",
          number = 127,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "rollDiffMedian020",
          value = Turn::rollDiffMedian020
        )
      )
      // Same pattern, number 128: 20_40 becomes 2040.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "roll_diff_median_20_40",
          number = 128,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "rollDiffMedian2040",
          value = Turn::rollDiffMedian2040
        )
      )
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "roll_diff_median_40_60",
          number = 129,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "rollDiffMedian4060",
          value = Turn::rollDiffMedian4060
        )
      )
      // Number 130: 60_80 becomes 6080.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "roll_diff_median_60_80",
          number = 130,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "rollDiffMedian6080",
          value = Turn::rollDiffMedian6080
        )
      )
      // Number 131: 80_100 becomes 80100.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "roll_diff_median_80_100",
          number = 131,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "rollDiffMedian80100",
          value = Turn::rollDiffMedian80100
        )
      )
      // turn_iq_21 becomes turnIq21. It is a double at number 132.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "turn_iq_21",
          number = 132,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "turnIq21",
          value = Turn::turnIq21
        )
      )
      // Number 170 gives key (170 shl 3) or 1 = 1361. That value is below 16384, so it still fits
      // in two varint bytes.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "force_inside_outside_ratio_start",
          number = 170,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "forceInsideOutsideRatioStart",
          value = Turn::forceInsideOutsideRatioStart
        )
      )
      // The last entry, number 171 with key 1369, brings the list to exactly the 68 entries
      // reserved by buildList.
      add(
        FieldDescriptor(
          messageDescriptor = Turn.Companion::descriptor,
          name = "force_inside_outside_ratio_mid_end",
          number = 171,
          type = FieldDescriptor.Type.Primitive.Double(),
          jsonName = "forceInsideOutsideRatioMidEnd",
          value = Turn::forceInsideOutsideRatioMidEnd
        )
      )
    }
  )
}
