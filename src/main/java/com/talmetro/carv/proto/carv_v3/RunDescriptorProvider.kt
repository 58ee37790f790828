/*
 * Builds the pbandk schema for the Run message as a MessageDescriptor holding one FieldDescriptor
 * for each of its 28 protobuf fields. Each descriptor ties a field's wire number, proto name and
 * wire type to the Run property that holds its value, plus a camelCase JSON name. Nested message
 * and enum types are named through their companion objects, so this schema links to Metrics, Turn,
 * Jump, Resort, Piste, Coordinate, YawTurn, TipInfo, Run.StateChange, Run.DebugSlope and
 * PisteDifficulty. Each invoke builds a new list and a new descriptor, and nothing is cached here.
 */
package com.talmetro.carv.proto.carv_v3

/**
 * Works as a no-argument function, so the schema is only built when invoke is called.
 */
internal object RunDescriptorProvider : () -> pbandk.MessageDescriptor<com.talmetro.carv.proto.carv_v3.Run> {
    /**
     * Appends the fields in ascending field-number order and wraps the list in a descriptor.
     * Numbers that are not listed, such as 2, 5, 8, 14, 16, 19 and 25 through 89, have no
     * descriptor here.
     */
    override fun invoke(): pbandk.MessageDescriptor<com.talmetro.carv.proto.carv_v3.Run> {
        // The capacity of 28 matches the 28 entries appended below, so the list never has to grow.
        // If a field is added or removed, this number should change with it.
        val fieldsList = ArrayList<pbandk.FieldDescriptor<com.talmetro.carv.proto.carv_v3.Run, *>>(28)
        fieldsList += run {
            // The reference is to the companion's descriptor property, not to its value. Building
            // a field descriptor therefore does not read Run's descriptor while that descriptor is
            // still being built here.
            val ref = com.talmetro.carv.proto.carv_v3.Run.Companion::descriptor
            // Arguments in order are the owning descriptor reference, proto name, field number,
            // wire type, value property, the false oneof-member flag and the JSON name. No entry
            // in this list sets the flag to true.
            pbandk.FieldDescriptor(ref, "metrics", 1, pbandk.FieldDescriptor.Type.Message(com.talmetro.carv.proto.carv_v3.Metrics), com.talmetro.carv.proto.carv_v3.Run::metrics, false, "metrics")
        }
        fieldsList += run {
            val ref = com.talmetro.carv.proto.carv_v3.Run.Companion::descriptor
            // Repeated wrapping a Message type declares a list of Turn messages read through
            // turnsOther. It is separate from field 21, which holds YawTurn messages.
            pbandk.FieldDescriptor(ref, "turns_other", 3, pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Message(com.talmetro.carv.proto.carv_v3.Turn)), com.talmetro.carv.proto.carv_v3.Run::turnsOther, false, "turnsOther")
        }
        fieldsList += run {
            val ref = com.talmetro.carv.proto.carv_v3.Run.Companion::descriptor
            pbandk.FieldDescriptor(ref, "jumps", 4, pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Message(com.talmetro.carv.proto.carv_v3.Jump)), com.talmetro.carv.proto.carv_v3.Run::jumps, false, "jumps")
        }
        fieldsList += run {
            val ref = com.talmetro.carv.proto.carv_v3.Run.Companion::descriptor
            // Int32 uses protobuf varint encoding, so with field number 6 the tag byte is (6 << 3)
            // | 0 = 48.
            pbandk.FieldDescriptor(ref, "run_index", 6, pbandk.FieldDescriptor.Type.Primitive.Int32(), com.talmetro.carv.proto.carv_v3.Run::runIndex, false, "runIndex")
        }
        fieldsList += run {
            val ref = com.talmetro.carv.proto.carv_v3.Run.Companion::descriptor
            pbandk.FieldDescriptor(ref, "states", 7, pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Message(com.talmetro.carv.proto.carv_v3.Run.StateChange)), com.talmetro.carv.proto.carv_v3.Run::states, false, "states")
        }
        fieldsList += run {
            val ref = com.talmetro.carv.proto.carv_v3.Run.Companion::descriptor
            pbandk.FieldDescriptor(ref, "in_drill", 9, pbandk.FieldDescriptor.Type.Primitive.Bool(), com.talmetro.carv.proto.carv_v3.Run::inDrill, false, "inDrill")
        }
        fieldsList += run {
            val ref = com.talmetro.carv.proto.carv_v3.Run.Companion::descriptor
            pbandk.FieldDescriptor(ref, "resort", 10, pbandk.FieldDescriptor.Type.Message(com.talmetro.carv.proto.carv_v3.Resort), com.talmetro.carv.proto.carv_v3.Run::resort, false, "resort")
        }
        fieldsList += run {
            val ref = com.talmetro.carv.proto.carv_v3.Run.Companion::descriptor
            pbandk.FieldDescriptor(ref, "pistes", 11, pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Message(com.talmetro.carv.proto.carv_v3.Piste)), com.talmetro.carv.proto.carv_v3.Run::pistes, false, "pistes")
        }
        fieldsList += run {
            val ref = com.talmetro.carv.proto.carv_v3.Run.Companion::descriptor
            // Lists Run.DebugSlope messages, whose latitude, longitude, slope and time property
            // references are defined alongside this provider.
            pbandk.FieldDescriptor(ref, "debug_slope", 12, pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Message(com.talmetro.carv.proto.carv_v3.Run.DebugSlope)), com.talmetro.carv.proto.carv_v3.Run::debugSlope, false, "debugSlope")
        }
        fieldsList += run {
            val ref = com.talmetro.carv.proto.carv_v3.Run.Companion::descriptor
            pbandk.FieldDescriptor(ref, "is_car_ride", 13, pbandk.FieldDescriptor.Type.Primitive.Bool(), com.talmetro.carv.proto.carv_v3.Run::isCarRide, false, "isCarRide")
        }
        fieldsList += run {
            val ref = com.talmetro.carv.proto.carv_v3.Run.Companion::descriptor
            pbandk.FieldDescriptor(ref, "piste", 15, pbandk.FieldDescriptor.Type.Message(com.talmetro.carv.proto.carv_v3.Piste), com.talmetro.carv.proto.carv_v3.Run::piste, false, "piste")
        }
        fieldsList += run {
            val ref = com.talmetro.carv.proto.carv_v3.Run.Companion::descriptor
            pbandk.FieldDescriptor(ref, "path", 17, pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Message(com.talmetro.carv.proto.carv_v3.Coordinate)), com.talmetro.carv.proto.carv_v3.Run::path, false, "path")
        }
        fieldsList += run {
            val ref = com.talmetro.carv.proto.carv_v3.Run.Companion::descriptor
            // An Enum type takes the PisteDifficulty companion, which supplies the mapping between
            // enum values and their numbers.
            pbandk.FieldDescriptor(ref, "difficulty", 18, pbandk.FieldDescriptor.Type.Enum(com.talmetro.carv.proto.carv_v3.PisteDifficulty), com.talmetro.carv.proto.carv_v3.Run::difficulty, false, "difficulty")
        }
        fieldsList += run {
            val ref = com.talmetro.carv.proto.carv_v3.Run.Companion::descriptor
            // Fields 20, 23 and 24 are proto strings, so they use the length-delimited wire type.
            pbandk.FieldDescriptor(ref, "tip", 20, pbandk.FieldDescriptor.Type.Primitive.String(), com.talmetro.carv.proto.carv_v3.Run::tip, false, "tip")
        }
        fieldsList += run {
            val ref = com.talmetro.carv.proto.carv_v3.Run.Companion::descriptor
            pbandk.FieldDescriptor(ref, "turns", 21, pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Message(com.talmetro.carv.proto.carv_v3.YawTurn)), com.talmetro.carv.proto.carv_v3.Run::turns, false, "turns")
        }
        fieldsList += run {
            val ref = com.talmetro.carv.proto.carv_v3.Run.Companion::descriptor
            pbandk.FieldDescriptor(ref, "tip_info", 22, pbandk.FieldDescriptor.Type.Message(com.talmetro.carv.proto.carv_v3.TipInfo), com.talmetro.carv.proto.carv_v3.Run::tipInfo, false, "tipInfo")
        }
        fieldsList += run {
            val ref = com.talmetro.carv.proto.carv_v3.Run.Companion::descriptor
            pbandk.FieldDescriptor(ref, "tip_audio", 23, pbandk.FieldDescriptor.Type.Primitive.String(), com.talmetro.carv.proto.carv_v3.Run::tipAudio, false, "tipAudio")
        }
        fieldsList += run {
            val ref = com.talmetro.carv.proto.carv_v3.Run.Companion::descriptor
            pbandk.FieldDescriptor(ref, "tip_id", 24, pbandk.FieldDescriptor.Type.Primitive.String(), com.talmetro.carv.proto.carv_v3.Run::tipId, false, "tipId")
        }
        fieldsList += run {
            val ref = com.talmetro.carv.proto.carv_v3.Run.Companion::descriptor
            // Fields 90 through 99 are doubles and use the 64-bit wire type 1. Because their
            // numbers are above 15, each tag takes two bytes. For field 90, (90 << 3) | 1 = 721,
            // which encodes as the varint bytes 0xD1 0x05.
            pbandk.FieldDescriptor(ref, "cop_y_score", 90, pbandk.FieldDescriptor.Type.Primitive.Double(), com.talmetro.carv.proto.carv_v3.Run::copYScore, false, "copYScore")
        }
        fieldsList += run {
            val ref = com.talmetro.carv.proto.carv_v3.Run.Companion::descriptor
            pbandk.FieldDescriptor(ref, "roll_corr_avg", 91, pbandk.FieldDescriptor.Type.Primitive.Double(), com.talmetro.carv.proto.carv_v3.Run::rollCorrAvg, false, "rollCorrAvg")
        }
        fieldsList += run {
            val ref = com.talmetro.carv.proto.carv_v3.Run.Companion::descriptor
            pbandk.FieldDescriptor(ref, "roll_peak_score", 92, pbandk.FieldDescriptor.Type.Primitive.Double(), com.talmetro.carv.proto.carv_v3.Run::rollPeakScore, false, "rollPeakScore")
        }
        fieldsList += run {
            val ref = com.talmetro.carv.proto.carv_v3.Run.Companion::descriptor
            pbandk.FieldDescriptor(ref, "turn_pct_while_edge_tops_score", 93, pbandk.FieldDescriptor.Type.Primitive.Double(), com.talmetro.carv.proto.carv_v3.Run::turnPctWhileEdgeTopsScore, false, "turnPctWhileEdgeTopsScore")
        }
        fieldsList += run {
            val ref = com.talmetro.carv.proto.carv_v3.Run.Companion::descriptor
            pbandk.FieldDescriptor(ref, "smoothness_avg", 94, pbandk.FieldDescriptor.Type.Primitive.Double(), com.talmetro.carv.proto.carv_v3.Run::smoothnessAvg, false, "smoothnessAvg")
        }
        fieldsList += run {
            val ref = com.talmetro.carv.proto.carv_v3.Run.Companion::descriptor
            pbandk.FieldDescriptor(ref, "yaw_corr_score", 95, pbandk.FieldDescriptor.Type.Primitive.Double(), com.talmetro.carv.proto.carv_v3.Run::yawCorrScore, false, "yawCorrScore")
        }
        fieldsList += run {
            val ref = com.talmetro.carv.proto.carv_v3.Run.Companion::descriptor
            pbandk.FieldDescriptor(ref, "force_consistency_score", 96, pbandk.FieldDescriptor.Type.Primitive.Double(), com.talmetro.carv.proto.carv_v3.Run::forceConsistencyScore, false, "forceConsistencyScore")
        }
        fieldsList += run {
            val ref = com.talmetro.carv.proto.carv_v3.Run.Companion::descriptor
            pbandk.FieldDescriptor(ref, "force_out_in_score", 97, pbandk.FieldDescriptor.Type.Primitive.Double(), com.talmetro.carv.proto.carv_v3.Run::forceOutInScore, false, "forceOutInScore")
        }
        fieldsList += run {
            val ref = com.talmetro.carv.proto.carv_v3.Run.Companion::descriptor
            pbandk.FieldDescriptor(ref, "front_back_all_avg", 98, pbandk.FieldDescriptor.Type.Primitive.Double(), com.talmetro.carv.proto.carv_v3.Run::frontBackAllAvg, false, "frontBackAllAvg")
        }
        fieldsList += run {
            val ref = com.talmetro.carv.proto.carv_v3.Run.Companion::descriptor
            pbandk.FieldDescriptor(ref, "front_back_mid_avg", 99, pbandk.FieldDescriptor.Type.Primitive.Double(), com.talmetro.carv.proto.carv_v3.Run::frontBackMidAvg, false, "frontBackMidAvg")
        }
        // Pairs the Run class and its companion with the finished field list, so the list order is
        // the order the descriptor holds its fields.
        return pbandk.MessageDescriptor(com.talmetro.carv.proto.carv_v3.Run::class, com.talmetro.carv.proto.carv_v3.Run.Companion, fieldsList)
    }
}
