/*
 * Builds, on request, the pbandk descriptor for the Run message, which pairs each protobuf field
 * name, number and type with the Run property that holds its value. The object is itself a
 * function of no arguments returning that descriptor, so it can be passed wherever such a function
 * is expected. Each call to invoke puts together a new descriptor with 34 field entries. There are
 * four string fields, five int32 fields, two bool fields and twenty-three double fields. The field
 * numbers run upward but skip 10, 11, 14, 16 and 20.
 */
package com.talmetro.carv.proto.db

/** Builds the pbandk message descriptor listing every field of [Run]. */
internal object RunDescriptorFactory : () -> pbandk.MessageDescriptor<Run> {
    /**
     * Nothing is cached here, so each call builds a new descriptor and a new field list. A caller
     * that needs one shared instance must keep the result itself. Each entry pairs a snake_case
     * protobuf name with its lowerCamelCase JSON name. For example, session_timezone_offset maps
     * to sessionTimezoneOffset, following the protobuf JSON naming rule. Each entry's value is a
     * property reference on Run, which reads that field from a message when it is written out. Any
     * new Run property therefore needs its own entry here, or it will not be covered by this
     * descriptor.
     */
    override operator fun invoke(): pbandk.MessageDescriptor<Run> {
        // Every field points back to Run.Companion::descriptor as a property reference, not as a
        // value read now. This lets each field refer to the message descriptor without reading it
        // while the list is still being built. The number on each entry is the protobuf field tag,
        // so it must stay unique and unchanged. For example, with standard protobuf encoding,
        // sessionDay = 14 on the int32 field 4 is written as key (4 shl 3) or 0 = 32 followed by
        // the varint 14. A double on field 8 takes key (8 shl 3) or 1 = 65 and then eight bytes.
        return pbandk.MessageDescriptor(
            messageCompanion = Run.Companion,
            messageClass = Run::class,
            fields = listOf(
                pbandk.FieldDescriptor(
                    messageDescriptor = Run.Companion::descriptor,
                    name = "session_id",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    value = Run::sessionId,
                    jsonName = "sessionId"
                ), 
                pbandk.FieldDescriptor(
                    messageDescriptor = Run.Companion::descriptor,
                    name = "user_id",
                    number = 2,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    value = Run::userId,
                    jsonName = "userId"
                ), 
                pbandk.FieldDescriptor(
                    messageDescriptor = Run.Companion::descriptor,
                    name = "session_run_index",
                    number = 3,
                    type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                    value = Run::sessionRunIndex,
                    jsonName = "sessionRunIndex"
                ), 
                pbandk.FieldDescriptor(
                    messageDescriptor = Run.Companion::descriptor,
                    name = "session_day",
                    number = 4,
                    type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                    value = Run::sessionDay,
                    jsonName = "sessionDay"
                ), 
                pbandk.FieldDescriptor(
                    messageDescriptor = Run.Companion::descriptor,
                    name = "session_month",
                    number = 5,
                    type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                    value = Run::sessionMonth,
                    jsonName = "sessionMonth"
                ), 
                pbandk.FieldDescriptor(
                    messageDescriptor = Run.Companion::descriptor,
                    name = "session_year",
                    number = 6,
                    type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                    value = Run::sessionYear,
                    jsonName = "sessionYear"
                ), 
                pbandk.FieldDescriptor(
                    messageDescriptor = Run.Companion::descriptor,
                    name = "session_timezone_offset",
                    number = 7,
                    type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                    value = Run::sessionTimezoneOffset,
                    jsonName = "sessionTimezoneOffset"
                ), 
                pbandk.FieldDescriptor(
                    messageDescriptor = Run.Companion::descriptor,
                    name = "start_time",
                    number = 8,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    value = Run::startTime,
                    jsonName = "startTime"
                ), 
                pbandk.FieldDescriptor(
                    messageDescriptor = Run.Companion::descriptor,
                    name = "ski_iq",
                    number = 9,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    value = Run::skiIq,
                    jsonName = "skiIq"
                ), 
                pbandk.FieldDescriptor(
                    messageDescriptor = Run.Companion::descriptor,
                    name = "edge_similarity",
                    number = 12,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    value = Run::edgeSimilarity,
                    jsonName = "edgeSimilarity"
                ), 
                pbandk.FieldDescriptor(
                    messageDescriptor = Run.Companion::descriptor,
                    name = "edge_angle",
                    number = 13,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    value = Run::edgeAngle,
                    jsonName = "edgeAngle"
                ), 
                pbandk.FieldDescriptor(
                    messageDescriptor = Run.Companion::descriptor,
                    name = "edge_smoothness",
                    number = 15,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    value = Run::edgeSmoothness,
                    jsonName = "edgeSmoothness"
                ), 
                pbandk.FieldDescriptor(
                    messageDescriptor = Run.Companion::descriptor,
                    name = "early_edging",
                    number = 17,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    value = Run::earlyEdging,
                    jsonName = "earlyEdging"
                ), 
                pbandk.FieldDescriptor(
                    messageDescriptor = Run.Companion::descriptor,
                    name = "parallel_skis",
                    number = 18,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    value = Run::parallelSkis,
                    jsonName = "parallelSkis"
                ), 
                pbandk.FieldDescriptor(
                    messageDescriptor = Run.Companion::descriptor,
                    name = "outside_ski_pressure",
                    number = 19,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    value = Run::outsideSkiPressure,
                    jsonName = "outsideSkiPressure"
                ), 
                pbandk.FieldDescriptor(
                    messageDescriptor = Run.Companion::descriptor,
                    name = "max_edge_angle",
                    number = 21,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    value = Run::maxEdgeAngle,
                    jsonName = "maxEdgeAngle"
                ), 
                pbandk.FieldDescriptor(
                    messageDescriptor = Run.Companion::descriptor,
                    name = "turn_comparison_edging",
                    number = 22,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    value = Run::turnComparisonEdging,
                    jsonName = "turnComparisonEdging"
                ), 
                pbandk.FieldDescriptor(
                    messageDescriptor = Run.Companion::descriptor,
                    name = "turn_comparison_pressure",
                    number = 23,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    value = Run::turnComparisonPressure,
                    jsonName = "turnComparisonPressure"
                ), 
                pbandk.FieldDescriptor(
                    messageDescriptor = Run.Companion::descriptor,
                    name = "piste_id",
                    number = 24,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    value = Run::pisteId,
                    jsonName = "pisteId"
                ), 
                pbandk.FieldDescriptor(
                    messageDescriptor = Run.Companion::descriptor,
                    name = "skiing_distance",
                    number = 25,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    value = Run::skiingDistance,
                    jsonName = "skiingDistance"
                ), 
                pbandk.FieldDescriptor(
                    messageDescriptor = Run.Companion::descriptor,
                    name = "session_valid",
                    number = 26,
                    type = pbandk.FieldDescriptor.Type.Primitive.Bool(),
                    value = Run::sessionValid,
                    jsonName = "sessionValid"
                ), 
                pbandk.FieldDescriptor(
                    messageDescriptor = Run.Companion::descriptor,
                    name = "start_of_turn",
                    number = 27,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    value = Run::startOfTurn,
                    jsonName = "startOfTurn"
                ), 
                pbandk.FieldDescriptor(
                    messageDescriptor = Run.Companion::descriptor,
                    name = "end_of_turn",
                    number = 28,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    value = Run::endOfTurn,
                    jsonName = "endOfTurn"
                ), 
                pbandk.FieldDescriptor(
                    messageDescriptor = Run.Companion::descriptor,
                    name = "topple",
                    number = 29,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    value = Run::topple,
                    jsonName = "topple"
                ), 
                pbandk.FieldDescriptor(
                    messageDescriptor = Run.Companion::descriptor,
                    name = "turn_shape",
                    number = 30,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    value = Run::turnShape,
                    jsonName = "turnShape"
                ), 
                pbandk.FieldDescriptor(
                    messageDescriptor = Run.Companion::descriptor,
                    name = "pressure_smoothness",
                    number = 31,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    value = Run::pressureSmoothness,
                    jsonName = "pressureSmoothness"
                ), 
                pbandk.FieldDescriptor(
                    messageDescriptor = Run.Companion::descriptor,
                    name = "session_valid_carv",
                    number = 32,
                    type = pbandk.FieldDescriptor.Type.Primitive.Bool(),
                    value = Run::sessionValidCarv,
                    jsonName = "sessionValidCarv"
                ), 
                pbandk.FieldDescriptor(
                    messageDescriptor = Run.Companion::descriptor,
                    name = "outside_ski_pressure_displayed",
                    number = 33,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    value = Run::outsideSkiPressureDisplayed,
                    jsonName = "outsideSkiPressureDisplayed"
                ), 
                pbandk.FieldDescriptor(
                    messageDescriptor = Run.Companion::descriptor,
                    name = "edge_angle_scaled",
                    number = 34,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    value = Run::edgeAngleScaled,
                    jsonName = "edgeAngleScaled"
                ), 
                pbandk.FieldDescriptor(
                    messageDescriptor = Run.Companion::descriptor,
                    name = "berp_balance",
                    number = 35,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    value = Run::berpBalance,
                    jsonName = "berpBalance"
                ), 
                pbandk.FieldDescriptor(
                    messageDescriptor = Run.Companion::descriptor,
                    name = "berp_edging",
                    number = 36,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    value = Run::berpEdging,
                    jsonName = "berpEdging"
                ), 
                pbandk.FieldDescriptor(
                    messageDescriptor = Run.Companion::descriptor,
                    name = "berp_rotary",
                    number = 37,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    value = Run::berpRotary,
                    jsonName = "berpRotary"
                ), 
                pbandk.FieldDescriptor(
                    messageDescriptor = Run.Companion::descriptor,
                    name = "berp_pressure",
                    number = 38,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    value = Run::berpPressure,
                    jsonName = "berpPressure"
                ), 
                pbandk.FieldDescriptor(
                    messageDescriptor = Run.Companion::descriptor,
                    name = "resort_id",
                    number = 39,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    value = Run::resortId,
                    jsonName = "resortId"
                )
            )
        )
    }
}
