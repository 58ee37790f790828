/*
 * Builds the pbandk message descriptor for SkiMetrics, a table of 82 double fields, each pairing a
 * protobuf field number with its proto name, its JSON name and a getter on SkiMetrics. A single
 * invoke call fills the list in ascending field-number order, then wraps it with the message class
 * and its companion into one MessageDescriptor, which pbandk's binary and JSON codecs can use to
 * map wire tags and JSON keys to properties. Every field has implicit presence, so a zero reads
 * the same as an absent value. Each FieldDescriptor points back to the descriptor through a
 * property reference rather than a value, so the descriptor does not have to exist before it is
 * built.
 */
package com.talmetro.carv.proto.data

/**
 * Because the object is a () -> MessageDescriptor<SkiMetrics>, it can be passed or called anywhere
 * such a function is expected, and calling it runs invoke below.
 */
internal object SkiMetricsDescriptorFactory : () -> pbandk.MessageDescriptor<SkiMetrics> {
    /**
     * Each call allocates a new list and 82 new FieldDescriptor objects, and nothing here caches
     * them, so a caller that wants one shared descriptor must keep the result itself.
     */
    override fun invoke(): pbandk.MessageDescriptor<SkiMetrics> {
        // The KClass is handed to the descriptor so that it knows which Kotlin type its fields
        // read from.
        val messageClass = SkiMetrics::class
        // Only the type argument goes unchecked here; the cast lets the descriptor hold the
        // companion as pbandk's Message.Companion<SkiMetrics>, through which pbandk can build
        // SkiMetrics instances from input.
        @Suppress("UNCHECKED_CAST")
        val messageCompanion = SkiMetrics.Companion as pbandk.Message.Companion<SkiMetrics>
        // The capacity of 82 matches the number of entries added below, so the backing array is
        // sized once; adding a field without raising this number only costs one resize.
        val fieldsList = ArrayList<pbandk.FieldDescriptor<SkiMetrics, *>>(82)
        // Field 1 is the smallest legal number; a double uses wire type 1 (fixed 64-bit), so its
        // tag byte is (1 << 3) | 1 = 0x09 and a nonzero value costs 9 bytes in total.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "moment_front_back",
            number = 1,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "momentFrontBack",
            value = SkiMetrics::momentFrontBack
        )
        // The jsonName is the lower camel form of the proto name: cop_y_all_avg drops each
        // underscore and capitalises the letter after it, giving copYAllAvg, and JSON input is
        // matched against this string.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "cop_y_all_avg",
            number = 2,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "copYAllAvg",
            value = SkiMetrics::copYAllAvg
        )
        // SkiMetrics::copYInitAvg is a property reference that the descriptor reads the value
        // through, so renaming that property means changing this line as well.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "cop_y_init_avg",
            number = 3,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "copYInitAvg",
            value = SkiMetrics::copYInitAvg
        )
        // With hasPresence = false, a 0.0 here is not written to the wire, and decoding a message
        // without tag 4 leaves the default, so zero and absent cannot be told apart.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "cop_y_mid_avg",
            number = 4,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "copYMidAvg",
            value = SkiMetrics::copYMidAvg
        )
        // Number 5 is followed by 7; no entry in this list claims 6, so a tag 6 arriving in binary
        // input has no field here to land in.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "cop_y_end_avg",
            number = 5,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "copYEndAvg",
            value = SkiMetrics::copYEndAvg
        )
        // Fields are identified on the wire by number, not by list position: this is the sixth
        // entry but number 7, and changing the number would stop old encoded data from matching
        // it.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "force_average",
            number = 7,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "forceAverage",
            value = SkiMetrics::forceAverage
        )
        // Protobuf requires every field number within a message to be distinct, so a second entry
        // using 8 would make decoding of that tag ambiguous.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "force_mid_turn",
            number = 8,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "forceMidTurn",
            value = SkiMetrics::forceMidTurn
        )
        // If the same tag appears more than once in binary input, standard protobuf decoding keeps
        // the last value for a scalar field such as this double.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "force_max",
            number = 9,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "forceMax",
            value = SkiMetrics::forceMax
        )
        // This field is stored as a Double like every entry in the list; any unit or scale comes
        // from whatever fills SkiMetrics, not from this descriptor.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "time_at_force_max",
            number = 10,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "timeAtForceMax",
            value = SkiMetrics::timeAtForceMax
        )
        // Number 11 is still in the one-byte tag range: (11 << 3) | 1 = 89.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "force_consistency",
            number = 11,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "forceConsistency",
            value = SkiMetrics::forceConsistency
        )
        // Number 12 gives tag (12 << 3) | 1 = 97, which is again a single byte.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "turn_percentage_at_force_max",
            number = 12,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "turnPercentageAtForceMax",
            value = SkiMetrics::turnPercentageAtForceMax
        )
        // The name is used exactly as given, turn_percentage_at_copy_max, and its JSON key follows
        // the same camel conversion as every other entry.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "turn_percentage_at_copy_max",
            number = 13,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "turnPercentageAtCopyMax",
            value = SkiMetrics::turnPercentageAtCopyMax
        )
        // Number 14 gives tag (14 << 3) | 1 = 113.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "yaw_min",
            number = 14,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "yawMin",
            value = SkiMetrics::yawMin
        )
        // Number 15 is the last number with a single-byte tag: (15 << 3) | 1 = 121, which is below
        // 128.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "yaw_max",
            number = 15,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "yawMax",
            value = SkiMetrics::yawMax
        )
        // From 16 onward, tags take two varint bytes: (16 << 3) | 1 = 129 exceeds 127, so a
        // nonzero yaw_range costs 10 bytes on the wire instead of 9.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "yaw_range",
            number = 16,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "yawRange",
            value = SkiMetrics::yawRange
        )
        // The descriptor holds yaw_at_force_max as its own value; nothing here derives it from
        // other yaw or force fields.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "yaw_at_force_max",
            number = 17,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "yawAtForceMax",
            value = SkiMetrics::yawAtForceMax
        )
        // Like every entry, this one points at the same SkiMetrics.Companion::descriptor, which
        // ties the field to the message that owns it.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "yaw_percentage_at_force_max",
            number = 18,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "yawPercentageAtForceMax",
            value = SkiMetrics::yawPercentageAtForceMax
        )
        // Number 19 gives tag 153, written as the varint bytes 0x99 0x01: the low seven bits with
        // the continuation bit set, then 153 >> 7 = 1.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "yaw_consistency",
            number = 19,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "yawConsistency",
            value = SkiMetrics::yawConsistency
        )
        // The roll_min through roll_consistency entries take the unbroken run of numbers 20 to 25.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "roll_min",
            number = 20,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "rollMin",
            value = SkiMetrics::rollMin
        )
        // The binary form of a double carries its 8 IEEE 754 bytes unchanged, so NaN or infinity
        // in this property is encoded like any other value.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "roll_max",
            number = 21,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "rollMax",
            value = SkiMetrics::rollMax
        )
        // roll_range is a separately stored field; nothing here computes it from roll_min and
        // roll_max, so keeping the three consistent rests with the code that builds SkiMetrics.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "roll_range",
            number = 22,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "rollRange",
            value = SkiMetrics::rollRange
        )
        // Number 23 gives tag (23 << 3) | 1 = 185, which takes two bytes.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "roll_at_force_max",
            number = 23,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "rollAtForceMax",
            value = SkiMetrics::rollAtForceMax
        )
        // The JSON key rollPercentageAtForceMax keeps the proto name's word order, with only the
        // underscores removed.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "roll_percentage_at_force_max",
            number = 24,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "rollPercentageAtForceMax",
            value = SkiMetrics::rollPercentageAtForceMax
        )
        // Number 25 closes the roll block; the edge fields continue directly at 26.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "roll_consistency",
            number = 25,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "rollConsistency",
            value = SkiMetrics::rollConsistency
        )
        // edge_min opens the contiguous run of edge fields from 26 to 32.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "edge_min",
            number = 26,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "edgeMin",
            value = SkiMetrics::edgeMin
        )
        // Number 27 gives tag 217, encoded as 0xD9 0x01 by the same seven-bit split shown for
        // field 19.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "edge_max",
            number = 27,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "edgeMax",
            value = SkiMetrics::edgeMax
        )
        // This is a plain double like the rest; whatever time base it uses is set outside this
        // descriptor.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "time_at_edge_max",
            number = 28,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "timeAtEdgeMax",
            value = SkiMetrics::timeAtEdgeMax
        )
        // edge_top_start_time (29) and edge_top_end_time (30) are independent doubles, and the
        // descriptor enforces no ordering between them.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "edge_top_start_time",
            number = 29,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "edgeTopStartTime",
            value = SkiMetrics::edgeTopStartTime
        )
        // A value of 0.0 for edge_top_end_time is dropped on encode, just as it is for the start
        // time.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "edge_top_end_time",
            number = 30,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "edgeTopEndTime",
            value = SkiMetrics::edgeTopEndTime
        )
        // Number 31 gives tag (31 << 3) | 1 = 249, which takes two bytes.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "edge_consistency",
            number = 31,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "edgeConsistency",
            value = SkiMetrics::edgeConsistency
        )
        // Number 32 ends the run that began at 26; the next field is number 33.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "turn_percentage_at_edge_max",
            number = 32,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "turnPercentageAtEdgeMax",
            value = SkiMetrics::turnPercentageAtEdgeMax
        )
        // Because smoothness is a single lowercase word with no underscore, its jsonName is
        // identical to its proto name.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "smoothness",
            number = 33,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "smoothness",
            value = SkiMetrics::smoothness
        )
        // The list jumps from 33 to 38; tags 34 to 37 in input match none of these fields.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "gforce_avg",
            number = 38,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "gforceAvg",
            value = SkiMetrics::gforceAvg
        )
        // In the JSON key gforceMax the f stays lowercase, because only letters that follow an
        // underscore are capitalised.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "gforce_max",
            number = 39,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "gforceMax",
            value = SkiMetrics::gforceMax
        )
        // The list jumps again from 39 to 44, so numbers 40 to 43 are not claimed here.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "roll_rate_median_start",
            number = 44,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "rollRateMedianStart",
            value = SkiMetrics::rollRateMedianStart
        )
        // The three roll_rate_median entries use numbers 44, 45 and 46 in start, mid, end order.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "roll_rate_median_mid",
            number = 45,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "rollRateMedianMid",
            value = SkiMetrics::rollRateMedianMid
        )
        // Number 46 gives tag (46 << 3) | 1 = 369, which takes two bytes.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "roll_rate_median_end",
            number = 46,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "rollRateMedianEnd",
            value = SkiMetrics::rollRateMedianEnd
        )
        // After 46 the next number is 60, so 47 to 59 are free in this list; tag (60 << 3) | 1 =
        // 481.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "cop_x_roll_corr_all",
            number = 60,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "copXRollCorrAll",
            value = SkiMetrics::copXRollCorrAll
        )
        // This entry skips 61 to 63 and pairs by name with copXRollCorrAll at number 60.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "cop_y_roll_corr_all",
            number = 64,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "copYRollCorrAll",
            value = SkiMetrics::copYRollCorrAll
        )
        // When an underscore comes before a digit, capitalising changes nothing, so
        // yaw_change_above_20 becomes yawChangeAbove20.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "yaw_change_above_20",
            number = 65,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "yawChangeAbove20",
            value = SkiMetrics::yawChangeAbove20
        )
        // edge_duration_above_20 sits at 66, between the two yaw_change_above entries at 65 and
        // 67.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "edge_duration_above_20",
            number = 66,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "edgeDurationAbove20",
            value = SkiMetrics::edgeDurationAbove20
        )
        // yaw_change_above_30 is a different field from yaw_change_above_20; they differ only in
        // their number and in the digits of their names.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "yaw_change_above_30",
            number = 67,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "yawChangeAbove30",
            value = SkiMetrics::yawChangeAbove30
        )
        // Numbers 65 to 73 run without a gap.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "yaw_change_edge",
            number = 68,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "yawChangeEdge",
            value = SkiMetrics::yawChangeEdge
        )
        // The JSON key yawChangeEnvelope follows the standard camel conversion.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "yaw_change_envelope",
            number = 69,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "yawChangeEnvelope",
            value = SkiMetrics::yawChangeEnvelope
        )
        // Entries 70 to 73 form a set of x and y variants at start and end, alongside the _all
        // pair at 60 and 64.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "cop_x_roll_corr_start",
            number = 70,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "copXRollCorrStart",
            value = SkiMetrics::copXRollCorrStart
        )
        // Number 71 gives tag (71 << 3) | 1 = 569, which takes two bytes.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "cop_y_roll_corr_start",
            number = 71,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "copYRollCorrStart",
            value = SkiMetrics::copYRollCorrStart
        )
        // copXRollCorrEnd is read through its own property reference, separate from the start
        // variant at 70.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "cop_x_roll_corr_end",
            number = 72,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "copXRollCorrEnd",
            value = SkiMetrics::copXRollCorrEnd
        )
        // Number 73 ends the contiguous run that started at 65.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "cop_y_roll_corr_end",
            number = 73,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "copYRollCorrEnd",
            value = SkiMetrics::copYRollCorrEnd
        )
        // force_min takes 75, skipping 74; after it comes the largest gap in the list, since the
        // next number is 171.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "force_min",
            number = 75,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "forceMin",
            value = SkiMetrics::forceMin
        )
        // 171 still fits a two-byte tag, as every field number up to 2047 does: (171 << 3) | 1 =
        // 1369.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "force_rolling_std",
            number = 171,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "forceRollingStd",
            value = SkiMetrics::forceRollingStd
        )
        // Numbers from 171 to 203 run without a gap to the end of the list.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "force_avg_start",
            number = 172,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "forceAvgStart",
            value = SkiMetrics::forceAvgStart
        )
        // The JSON key forceAvgMidEnd joins the three words after force_avg.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "force_avg_mid_end",
            number = 173,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "forceAvgMidEnd",
            value = SkiMetrics::forceAvgMidEnd
        )
        // roll_rolling_std at 174 is distinct from roll_rolling_std2 further down at 187.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "roll_rolling_std",
            number = 174,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "rollRollingStd",
            value = SkiMetrics::rollRollingStd
        )
        // yaw_rolling_std at 175 is distinct from yaw_rolling_std2 at 189.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "yaw_rolling_std",
            number = 175,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "yawRollingStd",
            value = SkiMetrics::yawRollingStd
        )
        // The six pitch entries take numbers 176 to 181 in the order all, init, mid, end, min,
        // max.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "pitch_all_avg",
            number = 176,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "pitchAllAvg",
            value = SkiMetrics::pitchAllAvg
        )
        // pitch_init_avg repeats the init naming used by cop_y_init_avg at number 3.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "pitch_init_avg",
            number = 177,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "pitchInitAvg",
            value = SkiMetrics::pitchInitAvg
        )
        // A value of 0.0 in pitchMidAvg is not written out and decodes back as 0.0.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "pitch_mid_avg",
            number = 178,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "pitchMidAvg",
            value = SkiMetrics::pitchMidAvg
        )
        // Number 179 gives tag (179 << 3) | 1 = 1433, which takes two bytes.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "pitch_end_avg",
            number = 179,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "pitchEndAvg",
            value = SkiMetrics::pitchEndAvg
        )
        // pitch_min and pitch_max are stored independently; the descriptor does not check that min
        // is at most max.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "pitch_min",
            number = 180,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "pitchMin",
            value = SkiMetrics::pitchMin
        )
        // Number 181 ends the pitch block; the turn-percentage fields follow at 182 and 183.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "pitch_max",
            number = 181,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "pitchMax",
            value = SkiMetrics::pitchMax
        )
        // This entry follows the same turn_percentage_at_ naming as numbers 12, 13 and 32.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "turn_percentage_at_pitch_max",
            number = 182,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "turnPercentageAtPitchMax",
            value = SkiMetrics::turnPercentageAtPitchMax
        )
        // turn_percentage_at_roll_max takes 183, well apart from the other turn percentages at 12,
        // 13, 32 and 182.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "turn_percentage_at_roll_max",
            number = 183,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "turnPercentageAtRollMax",
            value = SkiMetrics::turnPercentageAtRollMax
        )
        // The name is used as it stands; ln_cscore_edge_smooth becomes lnCscoreEdgeSmooth, so the
        // C of cscore is capitalised.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "ln_cscore_edge_smooth",
            number = 184,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "lnCscoreEdgeSmooth",
            value = SkiMetrics::lnCscoreEdgeSmooth
        )
        // This entry pairs with the edge variant at 184 and differs from it only in the force part
        // of its name.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "ln_cscore_force_smooth",
            number = 185,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "lnCscoreForceSmooth",
            value = SkiMetrics::lnCscoreForceSmooth
        )
        // force_rolling_std2 is its own field at 186, separate from force_rolling_std at 171; the
        // trailing 2 is kept as it is in the JSON key.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "force_rolling_std2",
            number = 186,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "forceRollingStd2",
            value = SkiMetrics::forceRollingStd2
        )
        // roll_rolling_std2 at 187 parallels force_rolling_std2 at 186.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "roll_rolling_std2",
            number = 187,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "rollRollingStd2",
            value = SkiMetrics::rollRollingStd2
        )
        // yaw_roll_corr becomes the JSON key yawRollCorr.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "yaw_roll_corr",
            number = 188,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "yawRollCorr",
            value = SkiMetrics::yawRollCorr
        )
        // Number 189 gives tag (189 << 3) | 1 = 1513, which takes two bytes.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "yaw_rolling_std2",
            number = 189,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "yawRollingStd2",
            value = SkiMetrics::yawRollingStd2
        )
        // roll_norm_mean and roll_cumulative_norm, at 190 and 191, are separate stored values.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "roll_norm_mean",
            number = 190,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "rollNormMean",
            value = SkiMetrics::rollNormMean
        )
        // The JSON key rollCumulativeNorm comes from the standard conversion.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "roll_cumulative_norm",
            number = 191,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "rollCumulativeNorm",
            value = SkiMetrics::rollCumulativeNorm
        )
        // yaw_rotation_smoothness at 192 is distinct from the _jx variant at 201.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "yaw_rotation_smoothness",
            number = 192,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "yawRotationSmoothness",
            value = SkiMetrics::yawRotationSmoothness
        )
        // fore_movement_0_20 becomes foreMovement020: removing the underscores between digits runs
        // 0 and 20 together, so the JSON key cannot be split back into the two numbers.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "fore_movement_0_20",
            number = 193,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "foreMovement020",
            value = SkiMetrics::foreMovement020
        )
        // In the same way, aft_movement_16_100 becomes aftMovement16100, and the Kotlin property
        // carries that merged name too.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "aft_movement_16_100",
            number = 194,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "aftMovement16100",
            value = SkiMetrics::aftMovement16100
        )
        // aft_movement_0_100 becomes aftMovement0100, which differs from the key at 194 only in
        // its leading digits.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "aft_movement_0_100",
            number = 195,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "aftMovement0100",
            value = SkiMetrics::aftMovement0100
        )
        // in_movement_0_33 becomes the JSON key inMovement033.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "in_movement_0_33",
            number = 196,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "inMovement033",
            value = SkiMetrics::inMovement033
        )
        // out_movement_16_100 becomes outMovement16100, mirroring the aft entry at 194.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "out_movement_16_100",
            number = 197,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "outMovement16100",
            value = SkiMetrics::outMovement16100
        )
        // out_movement_0_100 becomes outMovement0100, mirroring the aft entry at 195.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "out_movement_0_100",
            number = 198,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "outMovement0100",
            value = SkiMetrics::outMovement0100
        )
        // cop_x_roll_corr_0_33 becomes copXRollCorr033, a field separate from the start, end and
        // all variants at 60, 70 and 72.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "cop_x_roll_corr_0_33",
            number = 199,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "copXRollCorr033",
            value = SkiMetrics::copXRollCorr033
        )
        // cop_y_roll_corr_0_25 becomes copYRollCorr025; its digits differ from the x variant at
        // 199.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "cop_y_roll_corr_0_25",
            number = 200,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "copYRollCorr025",
            value = SkiMetrics::copYRollCorr025
        )
        // The name is kept exactly as given, and its suffix becomes Jx in the JSON key
        // yawRotationSmoothnessJx.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "yaw_rotation_smoothness_jx",
            number = 201,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "yawRotationSmoothnessJx",
            value = SkiMetrics::yawRotationSmoothnessJx
        )
        // Number 202 gives tag (202 << 3) | 1 = 1617, which takes two bytes.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "force_smoothness_dip",
            number = 202,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "forceSmoothnessDip",
            value = SkiMetrics::forceSmoothnessDip
        )
        // This is the 82nd and last entry, which fills the capacity reserved at the start; its
        // number, 203, is the highest in the list, with tag (203 << 3) | 1 = 1625.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = SkiMetrics.Companion::descriptor,
            name = "roll_max_0_10_yc",
            number = 203,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
            jsonName = "rollMax010Yc",
            value = SkiMetrics::rollMax010Yc
        )
        // The descriptor takes the class, the companion and the list as built, and the field order
        // it holds is the ascending-number order used above.
        return pbandk.MessageDescriptor(
            messageClass = messageClass,
            messageCompanion = messageCompanion,
            fields = fieldsList
        )
    }
}
