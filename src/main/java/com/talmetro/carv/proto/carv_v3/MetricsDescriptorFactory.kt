/*
 * Builds the pbandk MessageDescriptor that tells the pbandk runtime how each Metrics property maps
 * to a protobuf field: its proto name, field number, type, JSON name and the property it is read
 * from. One invoke call fills a list with 110 FieldDescriptor entries in ascending field-number
 * order, then wraps that list together with the Metrics class and companion. Every entry refers
 * back to Metrics.Companion::descriptor by callable reference. Message-typed entries hand nested
 * values to the Coordinate, Technique or SkiIq companions. The object holds no state, so each
 * invocation builds a new list and a new descriptor from the same fixed table.
 */
package com.talmetro.carv.proto.carv_v3

/**
 * Builds the pbandk message descriptor for [Metrics], listing every field with its
 * proto name, field number, type and JSON name.
 */
@Suppress("DEPRECATION", "REDUNDANT_VISIBILITY_MODIFIER")
internal object MetricsDescriptorFactory : () -> pbandk.MessageDescriptor<com.talmetro.carv.proto.carv_v3.Metrics> {
    /**
     * Implementing the function type lets the object itself be passed wherever a () ->
     * MessageDescriptor<Metrics> is expected. Every call allocates a fresh list and descriptor, so
     * two calls return distinct objects built from the same table; callers that need one shared
     * instance must keep the result themselves.
     */
    override fun invoke(): pbandk.MessageDescriptor<com.talmetro.carv.proto.carv_v3.Metrics> {
        // The capacity of 110 equals the exact number of add calls below, so the backing array
        // never has to grow during a call. Adding an entry without raising it costs only one
        // resize, not a failure. The star projection lets Double, Int and message-valued
        // descriptors share one list.
        val fields = ArrayList<pbandk.FieldDescriptor<com.talmetro.carv.proto.carv_v3.Metrics, *>>(110)
        // Field 1 is a protobuf double, written as a fixed 64-bit value with wire type 1, so its
        // tag byte is (1 << 3) | 1 = 9. The messageDescriptor argument is a callable reference, so
        // the Metrics descriptor is not read while this list is being built.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "start_time",
                number = 1,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::startTime,
                jsonName = "startTime"
            )
        )
        // The tag for field 2 as a double is (2 << 3) | 1 = 17. The JSON name comes from dropping
        // each underscore and capitalising the letter after it, so end_time becomes endTime.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "end_time",
                number = 2,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::endTime,
                jsonName = "endTime"
            )
        )
        // Because this proto name contains no underscore, its JSON name is identical to the proto
        // name.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "duration",
                number = 3,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::duration,
                jsonName = "duration"
            )
        )
        // The value argument is a Kotlin property reference, and a Metrics instance's maxSpeed is
        // read through it. Renaming the Kotlin property therefore requires changing this reference
        // too.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "max_speed",
                number = 4,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::maxSpeed,
                jsonName = "maxSpeed"
            )
        )
        // Binary encoding identifies fields only by number and wire type. Renaming average_speed
        // would change the JSON key but not the binary bytes, while changing number 5 would break
        // reading previously encoded data.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "average_speed",
                number = 5,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::averageSpeed,
                jsonName = "averageSpeed"
            )
        )
        // This is field 6 as a double. Switching its type to Int32 would change the wire type from
        // 1 to 0, so bytes written under the old type would no longer be read correctly.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "transition_min",
                number = 6,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::transitionMin,
                jsonName = "transitionMin"
            )
        )
        // transition_med sits at number 7, next to transition_min at 6. The two differ only in
        // their last segment, and each is read from its own Metrics property.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "transition_med",
                number = 7,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::transitionMed,
                jsonName = "transitionMed"
            )
        )
        // The JSON name follows the same rule as the other entries: skiing_duration drops its
        // underscore and capitalises d, giving skiingDuration.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "skiing_duration",
                number = 8,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::skiingDuration,
                jsonName = "skiingDuration"
            )
        )
        // Field 9 encodes as a double with tag (9 << 3) | 1 = 73, which still fits in a single
        // varint byte.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "waiting_duration",
                number = 9,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::waitingDuration,
                jsonName = "waitingDuration"
            )
        )
        // Field 10's tag is (10 << 3) | 1 = 81. Tags stay single-byte as long as the computed
        // value is below 128.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "carving_duration",
                number = 10,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::carvingDuration,
                jsonName = "carvingDuration"
            )
        )
        // skiing_distance is field 11. It is a plain double read from Metrics::skiingDistance,
        // with JSON name skiingDistance.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "skiing_distance",
                number = 11,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::skiingDistance,
                jsonName = "skiingDistance"
            )
        )
        // This proto name has no underscore, so both its name and JSON name are "ascent". Its
        // field number is 12.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "ascent",
                number = 12,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::ascent,
                jsonName = "ascent"
            )
        )
        // Field 13 pairs with ascent at 12. Each is a separate double with its own property
        // reference.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "descent",
                number = 13,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::descent,
                jsonName = "descent"
            )
        )
        // max_altitude is field 14, a double with tag (14 << 3) | 1 = 113.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "max_altitude",
                number = 14,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::maxAltitude,
                jsonName = "maxAltitude"
            )
        )
        // Field 15 is the last number whose tag fits in one byte: (15 << 3) | 1 = 121, which is
        // below 128. Every entry from 16 onward needs a two-byte tag.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "min_altitude",
                number = 15,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::minAltitude,
                jsonName = "minAltitude"
            )
        )
        // The first message-typed entry. Message fields use length-delimited wire type 2, so field
        // 16's tag is (16 << 3) | 2 = 130, which takes two varint bytes. Coordinate.Companion
        // supplies how the nested value is read and written.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "start",
                number = 16,
                type = pbandk.FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v3.Coordinate.Companion),
                value = com.talmetro.carv.proto.carv_v3.Metrics::start,
                jsonName = "start"
            )
        )
        // This entry reuses the Coordinate message type from field 16, but at number 17 and bound
        // to Metrics::end. The two coordinates are therefore told apart only by their field
        // numbers.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "end",
                number = 17,
                type = pbandk.FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v3.Coordinate.Companion),
                value = com.talmetro.carv.proto.carv_v3.Metrics::end,
                jsonName = "end"
            )
        )
        // slope_angle_avg at 18 is independent of gps_slope_angle_avg at 80. They share a name
        // suffix but have separate numbers and properties.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "slope_angle_avg",
                number = 18,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::slopeAngleAvg,
                jsonName = "slopeAngleAvg"
            )
        )
        // Field 19 is a double. Its JSON name, slopeAngleMax, capitalises each segment after the
        // first.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "slope_angle_max",
                number = 19,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::slopeAngleMax,
                jsonName = "slopeAngleMax"
            )
        )
        // The first Int32 entry. int32 uses varint wire type 0, so the tag is (20 << 3) | 0 = 160.
        // A small non-negative value takes one byte, while a negative value is sign-extended and
        // takes ten bytes.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "no_of_turns",
                number = 20,
                type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::noOfTurns,
                jsonName = "noOfTurns"
            )
        )
        // turns_left_count at 21 is an Int32 varint, like the neighbouring count fields at 20, 22
        // and 23.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "turns_left_count",
                number = 21,
                type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::turnsLeftCount,
                jsonName = "turnsLeftCount"
            )
        )
        // Field 22 is the right-hand counterpart of field 21. Both are Int32 and are read from
        // separate properties.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "turns_right_count",
                number = 22,
                type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::turnsRightCount,
                jsonName = "turnsRightCount"
            )
        )
        // no_of_jumps, number 23, becomes noOfJumps in JSON because the underscores before o and j
        // are dropped and those letters are capitalised.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "no_of_jumps",
                number = 23,
                type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::noOfJumps,
                jsonName = "noOfJumps"
            )
        )
        // score is Int32 rather than double, so it is written as a varint with tag (24 << 3) | 0 =
        // 192.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "score",
                number = 24,
                type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::score,
                jsonName = "score"
            )
        )
        // In max_g_force, the single letter g follows an underscore and is capitalised, so the
        // JSON name maxGForce contains two capitals in a row.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "max_g_force",
                number = 25,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::maxGForce,
                jsonName = "maxGForce"
            )
        )
        // Field 26 is a double. Its three segments join into maxTransitionSpeed.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "max_transition_speed",
                number = 26,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::maxTransitionSpeed,
                jsonName = "maxTransitionSpeed"
            )
        )
        // max_roll is field 27 and is read from Metrics::maxRoll.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "max_roll",
                number = 27,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::maxRoll,
                jsonName = "maxRoll"
            )
        )
        // The ratio fields at 28, 29 and 30 are all doubles, each bound to its own property.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "inside_outside_ratio",
                number = 28,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::insideOutsideRatio,
                jsonName = "insideOutsideRatio"
            )
        )
        // left_right_ratio uses number 29, and its JSON form is leftRightRatio.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "left_right_ratio",
                number = 29,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::leftRightRatio,
                jsonName = "leftRightRatio"
            )
        )
        // front_back_ratio is field 30, with JSON name frontBackRatio.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "front_back_ratio",
                number = 30,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::frontBackRatio,
                jsonName = "frontBackRatio"
            )
        )
        // "comovement" has no internal underscore, so it stays lowercase inside the JSON name
        // skiComovementAvg.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "ski_comovement_avg",
                number = 31,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::skiComovementAvg,
                jsonName = "skiComovementAvg"
            )
        )
        // Field 32 ends the unbroken run of numbers 1 to 32. The next entry jumps to 37.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "yaw_consistency_avg",
                number = 32,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::yawConsistencyAvg,
                jsonName = "yawConsistencyAvg"
            )
        )
        // Numbers 33 to 36 have no entry. A field arriving with one of those numbers is not mapped
        // to any Metrics property by this descriptor. Technique.Companion handles the nested
        // message at 37.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "technique",
                number = 37,
                type = pbandk.FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v3.Technique.Companion),
                value = com.talmetro.carv.proto.carv_v3.Metrics::technique,
                jsonName = "technique"
            )
        )
        // Number 38 is skipped between technique and gps_distance. Field 39 is a double with tag
        // (39 << 3) | 1 = 313.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "gps_distance",
                number = 39,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::gpsDistance,
                jsonName = "gpsDistance"
            )
        )
        // Number 40 is skipped. Field 41 is an Int32 varint read from Metrics::noOfTurnsDiscarded.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "no_of_turns_discarded",
                number = 41,
                type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::noOfTurnsDiscarded,
                jsonName = "noOfTurnsDiscarded"
            )
        )
        // The first of three SkiIq message fields; the others are 79 and 108. In the JSON name
        // skiIq18, the underscore before the digits is dropped and the digits stay as they are.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "ski_iq_18",
                number = 42,
                type = pbandk.FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v3.SkiIq.Companion),
                value = com.talmetro.carv.proto.carv_v3.Metrics::skiIq18,
                jsonName = "skiIq18"
            )
        )
        // Numbers 43 to 49 have no entry. From 50, the numbers run without gaps up to 123. The
        // lone y after an underscore is capitalised, giving copYInitAvg.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "cop_y_init_avg",
                number = 50,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::copYInitAvg,
                jsonName = "copYInitAvg"
            )
        )
        // Field 51 is one of three cop_y averages at 50, 51 and 52, each a separate double.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "cop_y_mid_avg",
                number = 51,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::copYMidAvg,
                jsonName = "copYMidAvg"
            )
        )
        // cop_y_end_avg is field 52, with JSON name copYEndAvg.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "cop_y_end_avg",
                number = 52,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::copYEndAvg,
                jsonName = "copYEndAvg"
            )
        )
        // roll_corr_med is field 53, a double read from Metrics::rollCorrMed.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "roll_corr_med",
                number = 53,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::rollCorrMed,
                jsonName = "rollCorrMed"
            )
        )
        // turn_pct_top is field 54. A related turn_pct_top_z_19 at 68 and turn_pct_top_z_20 at 100
        // are distinct fields with their own numbers.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "turn_pct_top",
                number = 54,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::turnPctTop,
                jsonName = "turnPctTop"
            )
        )
        // roll_rolling_std at 55 is separate from roll_rolling_std2 at 86. The trailing 2 is part
        // of the other name, not a second copy of this field.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "roll_rolling_std",
                number = 55,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::rollRollingStd,
                jsonName = "rollRollingStd"
            )
        )
        // yaw_corr_med is field 56. Its variants with _z_19 at 71 and _z_20 at 104 are separate
        // fields.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "yaw_corr_med",
                number = 56,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::yawCorrMed,
                jsonName = "yawCorrMed"
            )
        )
        // force_rolling_std is field 57, with JSON name forceRollingStd.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "force_rolling_std",
                number = 57,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::forceRollingStd,
                jsonName = "forceRollingStd"
            )
        )
        // force_in_out_mid_end is field 58; each of its five segments is capitalised after the
        // first in the JSON name forceInOutMidEnd.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "force_in_out_mid_end",
                number = 58,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::forceInOutMidEnd,
                jsonName = "forceInOutMidEnd"
            )
        )
        // force_in_out_start is field 59, a double bound to Metrics::forceInOutStart.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "force_in_out_start",
                number = 59,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::forceInOutStart,
                jsonName = "forceInOutStart"
            )
        )
        // Tracing the JSON name: force_out_in_score_2_mid_end drops every underscore, the 2 cannot
        // be capitalised and stays as is, and m becomes M, giving forceOutInScore2MidEnd.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "force_out_in_score_2_mid_end",
                number = 60,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::forceOutInScore2MidEnd,
                jsonName = "forceOutInScore2MidEnd"
            )
        )
        // cop_y_mid_score_2 at 61 and cop_y_mid_score at 62 differ only by "_2". Their JSON names,
        // copYMidScore2 and copYMidScore, stay distinct, and on the wire they are distinguished by
        // number.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "cop_y_mid_score_2",
                number = 61,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::copYMidScore2,
                jsonName = "copYMidScore2"
            )
        )
        // Field 62 is a double bound to Metrics::copYMidScore, distinct from copYMidScore2 at 61.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "cop_y_mid_score",
                number = 62,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::copYMidScore,
                jsonName = "copYMidScore"
            )
        )
        // roll_symmetry is field 63. It is separate from ln_roll_symmetry at 87 and
        // roll_symmetry_z_19 at 70.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "roll_symmetry",
                number = 63,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::rollSymmetry,
                jsonName = "rollSymmetry"
            )
        )
        // force_symmetry is field 64. Its _z_19 and _z_20 forms are fields 74 and 106.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "force_symmetry",
                number = 64,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::forceSymmetry,
                jsonName = "forceSymmetry"
            )
        )
        // cop_y_mid_score_2_z_19 becomes copYMidScore2Z19: the y and z after underscores are
        // capitalised, and the 2 and 19 are kept as they are.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "cop_y_mid_score_2_z_19",
                number = 65,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::copYMidScore2Z19,
                jsonName = "copYMidScore2Z19"
            )
        )
        // Field 66 is the first of a run of doubles whose names end in _z_19, continuing through
        // 74.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "roll_corr_score_z_19",
                number = 66,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::rollCorrScoreZ19,
                jsonName = "rollCorrScoreZ19"
            )
        )
        // max_edge_med_z_19 is field 67. It is not the same field as max_edge_median at 77, even
        // though the names share a prefix.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "max_edge_med_z_19",
                number = 67,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::maxEdgeMedZ19,
                jsonName = "maxEdgeMedZ19"
            )
        )
        // turn_pct_top_z_19 is field 68, with JSON name turnPctTopZ19.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "turn_pct_top_z_19",
                number = 68,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::turnPctTopZ19,
                jsonName = "turnPctTopZ19"
            )
        )
        // roll_rolling_std_z_19 is field 69, a double with tag (69 << 3) | 1 = 553.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "roll_rolling_std_z_19",
                number = 69,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::rollRollingStdZ19,
                jsonName = "rollRollingStdZ19"
            )
        )
        // roll_symmetry_z_19 is field 70, read from Metrics::rollSymmetryZ19.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "roll_symmetry_z_19",
                number = 70,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::rollSymmetryZ19,
                jsonName = "rollSymmetryZ19"
            )
        )
        // yaw_corr_med_z_19 is field 71, with JSON name yawCorrMedZ19.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "yaw_corr_med_z_19",
                number = 71,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::yawCorrMedZ19,
                jsonName = "yawCorrMedZ19"
            )
        )
        // force_rolling_std_z_19 is field 72, a double.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "force_rolling_std_z_19",
                number = 72,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::forceRollingStdZ19,
                jsonName = "forceRollingStdZ19"
            )
        )
        // force_out_in_score_mid_end_z_19 at 73 has no "_2" in its name, unlike
        // force_out_in_score_2_mid_end at 60, so the two map to different properties.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "force_out_in_score_mid_end_z_19",
                number = 73,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::forceOutInScoreMidEndZ19,
                jsonName = "forceOutInScoreMidEndZ19"
            )
        )
        // Field 74 closes the _z_19 run that started at 66.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "force_symmetry_z_19",
                number = 74,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::forceSymmetryZ19,
                jsonName = "forceSymmetryZ19"
            )
        )
        // ski_iq_value_18 at 75 is a plain double, while ski_iq_18 at 42 is a SkiIq message. They
        // have different numbers, types and properties.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "ski_iq_value_18",
                number = 75,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::skiIqValue18,
                jsonName = "skiIqValue18"
            )
        )
        // ski_iq_value_19 is field 76, a double paired with the SkiIq message ski_iq_19 at 79.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "ski_iq_value_19",
                number = 76,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::skiIqValue19,
                jsonName = "skiIqValue19"
            )
        )
        // max_edge_median is field 77, read from Metrics::maxEdgeMedian. Its JSON name is
        // maxEdgeMedian.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "max_edge_median",
                number = 77,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::maxEdgeMedian,
                jsonName = "maxEdgeMedian"
            )
        )
        // max_edge_max is field 78, with JSON name maxEdgeMax.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "max_edge_max",
                number = 78,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::maxEdgeMax,
                jsonName = "maxEdgeMax"
            )
        )
        // The second SkiIq message field. Its tag is (79 << 3) | 2 = 634, which is
        // length-delimited and takes two varint bytes.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "ski_iq_19",
                number = 79,
                type = pbandk.FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v3.SkiIq.Companion),
                value = com.talmetro.carv.proto.carv_v3.Metrics::skiIq19,
                jsonName = "skiIq19"
            )
        )
        // gps_slope_angle_avg at 80 is independent of slope_angle_avg at 18. Each has its own
        // number and property.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "gps_slope_angle_avg",
                number = 80,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::gpsSlopeAngleAvg,
                jsonName = "gpsSlopeAngleAvg"
            )
        )
        // gps_slope_angle_max is field 81, the counterpart of slope_angle_max at 19.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "gps_slope_angle_max",
                number = 81,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::gpsSlopeAngleMax,
                jsonName = "gpsSlopeAngleMax"
            )
        )
        // "cscore" contains no underscore, so only its first letter is capitalised, giving
        // edgeSmoothnessCscore.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "edge_smoothness_cscore",
                number = 82,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::edgeSmoothnessCscore,
                jsonName = "edgeSmoothnessCscore"
            )
        )
        // force_smoothness_cscore is field 83, and its JSON name follows the same pattern as field
        // 82: forceSmoothnessCscore.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "force_smoothness_cscore",
                number = 83,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::forceSmoothnessCscore,
                jsonName = "forceSmoothnessCscore"
            )
        )
        // The lone x after an underscore is capitalised, so out_cop_x_roll_corr_all becomes
        // outCopXRollCorrAll.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "out_cop_x_roll_corr_all",
                number = 84,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::outCopXRollCorrAll,
                jsonName = "outCopXRollCorrAll"
            )
        )
        // Field 85 is the y counterpart of field 84, with JSON name outCopYRollCorrAll.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "out_cop_y_roll_corr_all",
                number = 85,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::outCopYRollCorrAll,
                jsonName = "outCopYRollCorrAll"
            )
        )
        // The digit here is attached without an underscore, so the JSON name is rollRollingStd2. A
        // proto name such as roll_rolling_std_2 would produce the same JSON name, so JSON names
        // have to stay unique across entries.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "roll_rolling_std2",
                number = 86,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::rollRollingStd2,
                jsonName = "rollRollingStd2"
            )
        )
        // ln_roll_symmetry is field 87, with JSON name lnRollSymmetry. Its _z_20 form is field
        // 102.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "ln_roll_symmetry",
                number = 87,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::lnRollSymmetry,
                jsonName = "lnRollSymmetry"
            )
        )
        // inside_roll_rate_start is field 88, a double.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "inside_roll_rate_start",
                number = 88,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::insideRollRateStart,
                jsonName = "insideRollRateStart"
            )
        )
        // outside_roll_rate_end is field 89, read from Metrics::outsideRollRateEnd.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "outside_roll_rate_end",
                number = 89,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::outsideRollRateEnd,
                jsonName = "outsideRollRateEnd"
            )
        )
        // mid_roll_rate_start is field 90, paired with mid_roll_rate_end at 91.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "mid_roll_rate_start",
                number = 90,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::midRollRateStart,
                jsonName = "midRollRateStart"
            )
        )
        // mid_roll_rate_end is field 91, with JSON name midRollRateEnd.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "mid_roll_rate_end",
                number = 91,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::midRollRateEnd,
                jsonName = "midRollRateEnd"
            )
        )
        // "outin" and "maxmin" contain no underscores, so the JSON name is outinMaxmin, with only
        // the M capitalised.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "outin_maxmin",
                number = 92,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::outinMaxmin,
                jsonName = "outinMaxmin"
            )
        )
        // turn_radius is field 93, a double with tag (93 << 3) | 1 = 745.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "turn_radius",
                number = 93,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::turnRadius,
                jsonName = "turnRadius"
            )
        )
        // outside_yaw_roll_corr is field 94, paired with inside_yaw_roll_corr at 95.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "outside_yaw_roll_corr",
                number = 94,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::outsideYawRollCorr,
                jsonName = "outsideYawRollCorr"
            )
        )
        // inside_yaw_roll_corr is field 95, with JSON name insideYawRollCorr.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "inside_yaw_roll_corr",
                number = 95,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::insideYawRollCorr,
                jsonName = "insideYawRollCorr"
            )
        )
        // Field 96 starts a run of doubles whose names end in _z_20, continuing through 107 apart
        // from the SkiIq message at 108.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "out_cop_x_roll_corr_all_z_20",
                number = 96,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::outCopXRollCorrAllZ20,
                jsonName = "outCopXRollCorrAllZ20"
            )
        )
        // out_cop_y_roll_corr_all_z_20 is field 97, with JSON name outCopYRollCorrAllZ20.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "out_cop_y_roll_corr_all_z_20",
                number = 97,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::outCopYRollCorrAllZ20,
                jsonName = "outCopYRollCorrAllZ20"
            )
        )
        // roll_corr_z_20 is field 98, read from Metrics::rollCorrZ20.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "roll_corr_z_20",
                number = 98,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::rollCorrZ20,
                jsonName = "rollCorrZ20"
            )
        )
        // max_edge_med_z_20 is field 99, distinct from max_edge_med_z_19 at 67.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "max_edge_med_z_20",
                number = 99,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::maxEdgeMedZ20,
                jsonName = "maxEdgeMedZ20"
            )
        )
        // Field 100's tag is (100 << 3) | 1 = 801. That is still a two-byte varint, since two
        // bytes cover tags below 16384.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "turn_pct_top_z_20",
                number = 100,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::turnPctTopZ20,
                jsonName = "turnPctTopZ20"
            )
        )
        // roll_rolling_std2_z_20 keeps the attached 2, giving the JSON name rollRollingStd2Z20.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "roll_rolling_std2_z_20",
                number = 101,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::rollRollingStd2Z20,
                jsonName = "rollRollingStd2Z20"
            )
        )
        // ln_roll_symmetry_z_20 is field 102, a double.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "ln_roll_symmetry_z_20",
                number = 102,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::lnRollSymmetryZ20,
                jsonName = "lnRollSymmetryZ20"
            )
        )
        // inside_roll_rate_median_start_z_20 at 103 includes "median" in its name, which separates
        // it from inside_roll_rate_start at 88.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "inside_roll_rate_median_start_z_20",
                number = 103,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::insideRollRateMedianStartZ20,
                jsonName = "insideRollRateMedianStartZ20"
            )
        )
        // yaw_corr_med_z_20 is field 104, with JSON name yawCorrMedZ20.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "yaw_corr_med_z_20",
                number = 104,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::yawCorrMedZ20,
                jsonName = "yawCorrMedZ20"
            )
        )
        // outin_maxmin_ratio_z_20 becomes outinMaxminRatioZ20, because only the letters following
        // underscores are capitalised.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "outin_maxmin_ratio_z_20",
                number = 105,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::outinMaxminRatioZ20,
                jsonName = "outinMaxminRatioZ20"
            )
        )
        // force_symmetry_z_20 is field 106, a double.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "force_symmetry_z_20",
                number = 106,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::forceSymmetryZ20,
                jsonName = "forceSymmetryZ20"
            )
        )
        // ski_iq_value_20 is field 107, a double alongside the SkiIq message ski_iq_20 at 108.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "ski_iq_value_20",
                number = 107,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::skiIqValue20,
                jsonName = "skiIqValue20"
            )
        )
        // The third SkiIq message field, at 108. Like 42 and 79, its nested encoding is handled by
        // SkiIq.Companion.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "ski_iq_20",
                number = 108,
                type = pbandk.FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v3.SkiIq.Companion),
                value = com.talmetro.carv.proto.carv_v3.Metrics::skiIq20,
                jsonName = "skiIq20"
            )
        )
        // turn_bias_edge is field 109, paired with turn_bias_pressure at 110.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "turn_bias_edge",
                number = 109,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::turnBiasEdge,
                jsonName = "turnBiasEdge"
            )
        )
        // turn_bias_pressure is field 110, with JSON name turnBiasPressure.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "turn_bias_pressure",
                number = 110,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::turnBiasPressure,
                jsonName = "turnBiasPressure"
            )
        )
        // The 20 here is part of the proto name, not a field number. The JSON name is
        // yawChangeAbove20.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "yaw_change_above_20",
                number = 111,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::yawChangeAbove20,
                jsonName = "yawChangeAbove20"
            )
        )
        // edge_duration_above_20 is field 112, with JSON name edgeDurationAbove20.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "edge_duration_above_20",
                number = 112,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::edgeDurationAbove20,
                jsonName = "edgeDurationAbove20"
            )
        )
        // yaw_change_above_30 is field 113, separate from yaw_change_above_20 at 111.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "yaw_change_above_30",
                number = 113,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::yawChangeAbove30,
                jsonName = "yawChangeAbove30"
            )
        )
        // yaw_change_edge is field 114, a double.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "yaw_change_edge",
                number = 114,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::yawChangeEdge,
                jsonName = "yawChangeEdge"
            )
        )
        // yaw_change_envelope is field 115, read from Metrics::yawChangeEnvelope.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "yaw_change_envelope",
                number = 115,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::yawChangeEnvelope,
                jsonName = "yawChangeEnvelope"
            )
        )
        // Fields 116 to 119 are the start and end variants of the x and y roll correlation fields,
        // each a separate double.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "out_cop_x_roll_corr_start",
                number = 116,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::outCopXRollCorrStart,
                jsonName = "outCopXRollCorrStart"
            )
        )
        // out_cop_y_roll_corr_start is field 117, with JSON name outCopYRollCorrStart.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "out_cop_y_roll_corr_start",
                number = 117,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::outCopYRollCorrStart,
                jsonName = "outCopYRollCorrStart"
            )
        )
        // out_cop_x_roll_corr_end is field 118, a double.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "out_cop_x_roll_corr_end",
                number = 118,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::outCopXRollCorrEnd,
                jsonName = "outCopXRollCorrEnd"
            )
        )
        // out_cop_y_roll_corr_end is field 119, with JSON name outCopYRollCorrEnd.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "out_cop_y_roll_corr_end",
                number = 119,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::outCopYRollCorrEnd,
                jsonName = "outCopYRollCorrEnd"
            )
        )
        // out_cop_x_roll_corr_start_z_20 is field 120, the _z_20 form of field 116.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "out_cop_x_roll_corr_start_z_20",
                number = 120,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::outCopXRollCorrStartZ20,
                jsonName = "outCopXRollCorrStartZ20"
            )
        )
        // out_cop_y_roll_corr_start_z_20 is field 121, the _z_20 form of field 117.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "out_cop_y_roll_corr_start_z_20",
                number = 121,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::outCopYRollCorrStartZ20,
                jsonName = "outCopYRollCorrStartZ20"
            )
        )
        // cbrt_inside_roll_rate_start is field 122. It is a separate property from
        // inside_roll_rate_start at 88.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "cbrt_inside_roll_rate_start",
                number = 122,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::cbrtInsideRollRateStart,
                jsonName = "cbrtInsideRollRateStart"
            )
        )
        // This is the highest number, 123, and the 110th add call. Any added entry needs a number
        // not already in this list, and the capacity of 110 above would then no longer match the
        // count.
        fields.add(
            pbandk.FieldDescriptor(
                messageDescriptor = com.talmetro.carv.proto.carv_v3.Metrics.Companion::descriptor,
                name = "cbrt_inside_roll_rate_start_z_20",
                number = 123,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                value = com.talmetro.carv.proto.carv_v3.Metrics::cbrtInsideRollRateStartZ20,
                jsonName = "cbrtInsideRollRateStartZ20"
            )
        )
        // The list is handed over as built, in ascending field-number order. Metrics::class and
        // Metrics.Companion tie the descriptor to the message type whose properties the entries
        // reference.
        return pbandk.MessageDescriptor(
            messageClass = com.talmetro.carv.proto.carv_v3.Metrics::class,
            messageCompanion = com.talmetro.carv.proto.carv_v3.Metrics.Companion,
            fields = fields
        )
    }
}
