/*
 * Describes the protobuf layout of Run for the pbandk runtime. Each FieldDescriptor ties a field's
 * proto name and wire number to a type and to the Run property that reads its value. The finished
 * descriptor binds this list to Run::class and to Run.Companion. pbandk uses such descriptors to
 * map wire numbers and JSON names onto properties, so the list has to agree with Run's properties.
 * Message fields name the companion of their own type: Metrics, Turn, Jump, Coordinate, YawTurn,
 * TipInfo, Resort, Piste, TipFlowKind, Run.StateChange and Run.DebugSlope. PisteDifficulty is the
 * only enum field.
 */
package com.talmetro.carv.proto.data

// Builds the lazily created message descriptor of Run.
private object RunDescriptorBuilder : () -> pbandk.MessageDescriptor<Run> {
    /**
     * Each call builds a new descriptor. Fields are listed in ascending wire number from 1 to 99,
     * and some numbers are skipped, for example 2, 5 and 8. The numbers are the protobuf tags that
     * identify fields on the wire, so renumbering one breaks reading bytes written before the
     * change. A new field needs an unused number and a matching Run property. jsonName is the
     * lowerCamelCase form of name: turn_pct_while_edge_tops_score becomes
     * turnPctWhileEdgeTopsScore. messageDescriptor is passed as the reference
     * Run.Companion::descriptor and is not read, so each field can point back to this descriptor
     * while it is still being built.
     */
    override fun invoke(): pbandk.MessageDescriptor<Run> = pbandk.MessageDescriptor(
        messageClass = Run::class,
        fields = listOf(
            pbandk.FieldDescriptor(
                messageDescriptor = Run.Companion::descriptor,
                name = "metrics",
                number = 1,
                type = pbandk.FieldDescriptor.Type.Message(Metrics.Companion),
                jsonName = "metrics",
                value = Run::metrics
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Run.Companion::descriptor,
                name = "turns_other",
                number = 3,
                type = pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Message(Turn.Companion)),
                jsonName = "turnsOther",
                value = Run::turnsOther
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Run.Companion::descriptor,
                name = "jumps",
                number = 4,
                type = pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Message(Jump.Companion)),
                jsonName = "jumps",
                value = Run::jumps
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Run.Companion::descriptor,
                name = "run_index",
                number = 6,
                type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                jsonName = "runIndex",
                value = Run::runIndex
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Run.Companion::descriptor,
                name = "states",
                number = 7,
                type = pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Message(Run.StateChange.Companion)),
                jsonName = "states",
                value = Run::states
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Run.Companion::descriptor,
                name = "in_drill",
                number = 9,
                type = pbandk.FieldDescriptor.Type.Primitive.Bool(),
                jsonName = "inDrill",
                value = Run::inDrill
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Run.Companion::descriptor,
                name = "debug_slope",
                number = 12,
                type = pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Message(Run.DebugSlope.Companion)),
                jsonName = "debugSlope",
                value = Run::debugSlope
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Run.Companion::descriptor,
                name = "is_car_ride",
                number = 13,
                type = pbandk.FieldDescriptor.Type.Primitive.Bool(),
                jsonName = "isCarRide",
                value = Run::isCarRide
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Run.Companion::descriptor,
                name = "path",
                number = 17,
                type = pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Message(Coordinate.Companion)),
                jsonName = "path",
                value = Run::path
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Run.Companion::descriptor,
                name = "difficulty",
                number = 18,
                type = pbandk.FieldDescriptor.Type.Enum(PisteDifficulty.Companion),
                jsonName = "difficulty",
                value = Run::difficulty
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Run.Companion::descriptor,
                name = "tip",
                number = 20,
                type = pbandk.FieldDescriptor.Type.Primitive.String(),
                jsonName = "tip",
                value = Run::tip
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Run.Companion::descriptor,
                name = "turns",
                number = 21,
                type = pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Message(YawTurn.Companion)),
                jsonName = "turns",
                value = Run::turns
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Run.Companion::descriptor,
                name = "tip_info",
                number = 22,
                type = pbandk.FieldDescriptor.Type.Message(TipInfo.Companion),
                jsonName = "tipInfo",
                value = Run::tipInfo
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Run.Companion::descriptor,
                name = "tip_audio",
                number = 23,
                type = pbandk.FieldDescriptor.Type.Primitive.String(),
                jsonName = "tipAudio",
                value = Run::tipAudio
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Run.Companion::descriptor,
                name = "tip_id",
                number = 24,
                type = pbandk.FieldDescriptor.Type.Primitive.String(),
                jsonName = "tipId",
                value = Run::tipId
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Run.Companion::descriptor,
                name = "resort",
                number = 25,
                type = pbandk.FieldDescriptor.Type.Message(Resort.Companion),
                jsonName = "resort",
                value = Run::resort
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Run.Companion::descriptor,
                name = "piste",
                number = 26,
                type = pbandk.FieldDescriptor.Type.Message(Piste.Companion),
                jsonName = "piste",
                value = Run::piste
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Run.Companion::descriptor,
                name = "tip_short",
                number = 27,
                type = pbandk.FieldDescriptor.Type.Primitive.String(),
                jsonName = "tipShort",
                value = Run::tipShort
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Run.Companion::descriptor,
                name = "tip_flow",
                number = 28,
                type = pbandk.FieldDescriptor.Type.Message(TipFlowKind.Companion),
                jsonName = "tipFlow",
                value = Run::tipFlow
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Run.Companion::descriptor,
                name = "cop_y_score",
                number = 90,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "copYScore",
                value = Run::copYScore
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Run.Companion::descriptor,
                name = "roll_corr_avg",
                number = 91,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "rollCorrAvg",
                value = Run::rollCorrAvg
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Run.Companion::descriptor,
                name = "roll_peak_score",
                number = 92,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "rollPeakScore",
                value = Run::rollPeakScore
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Run.Companion::descriptor,
                name = "turn_pct_while_edge_tops_score",
                number = 93,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "turnPctWhileEdgeTopsScore",
                value = Run::turnPctWhileEdgeTopsScore
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Run.Companion::descriptor,
                name = "smoothness_avg",
                number = 94,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "smoothnessAvg",
                value = Run::smoothnessAvg
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Run.Companion::descriptor,
                name = "yaw_corr_score",
                number = 95,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "yawCorrScore",
                value = Run::yawCorrScore
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Run.Companion::descriptor,
                name = "force_consistency_score",
                number = 96,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "forceConsistencyScore",
                value = Run::forceConsistencyScore
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Run.Companion::descriptor,
                name = "force_out_in_score",
                number = 97,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "forceOutInScore",
                value = Run::forceOutInScore
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Run.Companion::descriptor,
                name = "front_back_all_avg",
                number = 98,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "frontBackAllAvg",
                value = Run::frontBackAllAvg
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Run.Companion::descriptor,
                name = "front_back_mid_avg",
                number = 99,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "frontBackMidAvg",
                value = Run::frontBackMidAvg
            )
        ),
        messageCompanion = Run.Companion
    )
}
