package com.talmetro.carv.proto.db

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Protobuf message for one run. Every field uses its proto3 default (empty string, 0, 0.0, false),
 * and a field holding its default is not written on the wire. So a decoded sessionValid of false
 * cannot be told apart from one that was never set. Fields whose numbers are not described below
 * are kept in unknownFields, so they survive a decode and re-encode.
 */
@Export
data class Run(
    val sessionId: String = "",
    val userId: String = "",
    val sessionRunIndex: Int = 0,
    val sessionDay: Int = 0,
    val sessionMonth: Int = 0,
    val sessionYear: Int = 0,
    val sessionTimezoneOffset: Int = 0,
    val sessionValidCarv: Boolean = false,
    val startTime: Double = 0.0,
    val skiIq: Double = 0.0,
    val pisteId: String = "",
    val resortId: String = "",
    val skiingDistance: Double = 0.0,
    val sessionValid: Boolean = false,
    val startOfTurn: Double = 0.0,
    val endOfTurn: Double = 0.0,
    val topple: Double = 0.0,
    val edgeSimilarity: Double = 0.0,
    val edgeAngle: Double = 0.0,
    val edgeSmoothness: Double = 0.0,
    val earlyEdging: Double = 0.0,
    val turnShape: Double = 0.0,
    val parallelSkis: Double = 0.0,
    val pressureSmoothness: Double = 0.0,
    val outsideSkiPressure: Double = 0.0,
    val maxEdgeAngle: Double = 0.0,
    val outsideSkiPressureDisplayed: Double = 0.0,
    val edgeAngleScaled: Double = 0.0,
    val turnComparisonEdging: Double = 0.0,
    val turnComparisonPressure: Double = 0.0,
    val berpBalance: Double = 0.0,
    val berpEdging: Double = 0.0,
    val berpRotary: Double = 0.0,
    val berpPressure: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging is delegated to protoMergeImpl. other is nullable to match Message.plus.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The encoded size is computed once per instance and then cached. Every property is a val, so
     * the cached value stays correct. copy() creates a new instance with its own cache.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Run> {
        /**
         * A single shared Run() holding all defaults, created on first use.
         */
        val defaultInstance by lazy { Run() }
        override fun decodeWith(u: MessageDecoder) = Run.decodeWithImpl(u)

        /**
         * Each field refers back through the property reference this@Companion::descriptor rather
         * than its value. That lets the list be built while this lazy descriptor is still
         * initializing without a recursive read. The lazy also delays this setup until the
         * descriptor is first needed.
         */
        override val descriptor: MessageDescriptor<Run> by lazy {
            // The capacity matches the 34 fields added below, so update it when a field is added.
            val fieldsList = ArrayList<FieldDescriptor<Run, *>>(34)
            fieldsList.apply {
                // The number is what goes on the wire. Renaming a Kotlin property or jsonName
                // leaves stored bytes readable, but changing or reusing a number misreads existing
                // data. name is the schema field name, and jsonName is the key used in JSON
                // mapping.
                add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "session_id", number = 1,
                    type = FieldDescriptor.Type.Primitive.String(), jsonName = "sessionId", value = Run::sessionId))
                add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "user_id", number = 2,
                    type = FieldDescriptor.Type.Primitive.String(), jsonName = "userId", value = Run::userId))
                add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "session_run_index", number = 3,
                    type = FieldDescriptor.Type.Primitive.Int32(), jsonName = "sessionRunIndex", value = Run::sessionRunIndex))
                add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "session_day", number = 4,
                    type = FieldDescriptor.Type.Primitive.Int32(), jsonName = "sessionDay", value = Run::sessionDay))
                add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "session_month", number = 5,
                    type = FieldDescriptor.Type.Primitive.Int32(), jsonName = "sessionMonth", value = Run::sessionMonth))
                add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "session_year", number = 6,
                    type = FieldDescriptor.Type.Primitive.Int32(), jsonName = "sessionYear", value = Run::sessionYear))
                // This is declared Int32, not a zigzag type, so a negative offset is encoded as a
                // 10-byte varint. For example, -60 takes 10 bytes, while 60 takes 1.
                add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "session_timezone_offset", number = 7,
                    type = FieldDescriptor.Type.Primitive.Int32(), jsonName = "sessionTimezoneOffset", value = Run::sessionTimezoneOffset))
                // Field 8 (session_valid_carv) and field 14 (session_valid) are separate flags
                // with separate numbers, so neither one replaces the other.
                add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "session_valid_carv", number = 8,
                    type = FieldDescriptor.Type.Primitive.Bool(), jsonName = "sessionValidCarv", value = Run::sessionValidCarv))
                add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "start_time", number = 9,
                    type = FieldDescriptor.Type.Primitive.Double(), jsonName = "startTime", value = Run::startTime))
                add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "ski_iq", number = 10,
                    type = FieldDescriptor.Type.Primitive.Double(), jsonName = "skiIq", value = Run::skiIq))
                add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "piste_id", number = 11,
                    type = FieldDescriptor.Type.Primitive.String(), jsonName = "pisteId", value = Run::pisteId))
                add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "resort_id", number = 12,
                    type = FieldDescriptor.Type.Primitive.String(), jsonName = "resortId", value = Run::resortId))
                add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "skiing_distance", number = 13,
                    type = FieldDescriptor.Type.Primitive.Double(), jsonName = "skiingDistance", value = Run::skiingDistance))
                add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "session_valid", number = 14,
                    type = FieldDescriptor.Type.Primitive.Bool(), jsonName = "sessionValid", value = Run::sessionValid))
                add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "start_of_turn", number = 15,
                    type = FieldDescriptor.Type.Primitive.Double(), jsonName = "startOfTurn", value = Run::startOfTurn))
                add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "end_of_turn", number = 16,
                    type = FieldDescriptor.Type.Primitive.Double(), jsonName = "endOfTurn", value = Run::endOfTurn))
                add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "topple", number = 17,
                    type = FieldDescriptor.Type.Primitive.Double(), jsonName = "topple", value = Run::topple))
                add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "edge_similarity", number = 18,
                    type = FieldDescriptor.Type.Primitive.Double(), jsonName = "edgeSimilarity", value = Run::edgeSimilarity))
                add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "edge_angle", number = 19,
                    type = FieldDescriptor.Type.Primitive.Double(), jsonName = "edgeAngle", value = Run::edgeAngle))
                add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "edge_smoothness", number = 20,
                    type = FieldDescriptor.Type.Primitive.Double(), jsonName = "edgeSmoothness", value = Run::edgeSmoothness))
                add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "early_edging", number = 21,
                    type = FieldDescriptor.Type.Primitive.Double(), jsonName = "earlyEdging", value = Run::earlyEdging))
                add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "turn_shape", number = 22,
                    type = FieldDescriptor.Type.Primitive.Double(), jsonName = "turnShape", value = Run::turnShape))
                add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "parallel_skis", number = 23,
                    type = FieldDescriptor.Type.Primitive.Double(), jsonName = "parallelSkis", value = Run::parallelSkis))
                add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "pressure_smoothness", number = 24,
                    type = FieldDescriptor.Type.Primitive.Double(), jsonName = "pressureSmoothness", value = Run::pressureSmoothness))
                add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "outside_ski_pressure", number = 25,
                    type = FieldDescriptor.Type.Primitive.Double(), jsonName = "outsideSkiPressure", value = Run::outsideSkiPressure))
                add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "max_edge_angle", number = 26,
                    type = FieldDescriptor.Type.Primitive.Double(), jsonName = "maxEdgeAngle", value = Run::maxEdgeAngle))
                add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "outside_ski_pressure_displayed", number = 27,
                    type = FieldDescriptor.Type.Primitive.Double(), jsonName = "outsideSkiPressureDisplayed", value = Run::outsideSkiPressureDisplayed))
                add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "edge_angle_scaled", number = 28,
                    type = FieldDescriptor.Type.Primitive.Double(), jsonName = "edgeAngleScaled", value = Run::edgeAngleScaled))
                add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "turn_comparison_edging", number = 29,
                    type = FieldDescriptor.Type.Primitive.Double(), jsonName = "turnComparisonEdging", value = Run::turnComparisonEdging))
                add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "turn_comparison_pressure", number = 30,
                    type = FieldDescriptor.Type.Primitive.Double(), jsonName = "turnComparisonPressure", value = Run::turnComparisonPressure))
                add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "berp_balance", number = 31,
                    type = FieldDescriptor.Type.Primitive.Double(), jsonName = "berpBalance", value = Run::berpBalance))
                add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "berp_edging", number = 32,
                    type = FieldDescriptor.Type.Primitive.Double(), jsonName = "berpEdging", value = Run::berpEdging))
                add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "berp_rotary", number = 33,
                    type = FieldDescriptor.Type.Primitive.Double(), jsonName = "berpRotary", value = Run::berpRotary))
                add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "berp_pressure", number = 34,
                    type = FieldDescriptor.Type.Primitive.Double(), jsonName = "berpPressure", value = Run::berpPressure))
            }
            // fullName is the schema-qualified name "db.Run" and does not follow the Kotlin
            // package. It must match the schema for any lookup by type name.
            MessageDescriptor(
                fullName = "db.Run",
                messageClass = Run::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
