/*
 * Defines the Run protobuf message and its nested DebugSlope and StateChange messages as immutable
 * pbandk data classes. Each class pairs its fields with a companion that supplies a default
 * instance, a decoder entry point and a lazily built descriptor, which pbandk uses to encode,
 * decode and size the message. Values come in through decodeWith or the constructor and are
 * combined with plus. Instances share nothing except each companion's cached descriptor and
 * default instance.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.UnknownField

/**
 * Every field defaults to its proto3 zero value, so Run() equals defaultInstance and an unset
 * difficulty is the enum entry numbered 0. Nested messages are nullable so that an absent message
 * can be told apart from an empty one, and unknownFields keeps fields that this schema does not
 * list.
 */
@Export
data class Run(
    val resort: Resort? = null,
    val pistes: List<Piste> = emptyList(),
    val piste: Piste? = null,
    val difficulty: PisteDifficulty = PisteDifficulty.fromValue(0),
    val metrics: Metrics? = null,
    val turns: List<Turn> = emptyList(),
    val turnsOther: List<Turn> = emptyList(),
    val jumps: List<Jump> = emptyList(),
    val path: List<Coordinate> = emptyList(),
    val runIndex: Int = 0,
    val states: List<Run.StateChange> = emptyList(),
    val inDrill: Boolean = false,
    val isCarRide: Boolean = false,
    val debugSlope: List<Run.DebugSlope> = emptyList(),
    val copYScore: Double = 0.0,
    val rollCorrAvg: Double = 0.0,
    val rollPeakScore: Double = 0.0,
    val turnPctWhileEdgeTopsScore: Double = 0.0,
    val smoothnessAvg: Double = 0.0,
    val yawCorrScore: Double = 0.0,
    val forceConsistencyScore: Double = 0.0,
    val forceOutInScore: Double = 0.0,
    val frontBackAllAvg: Double = 0.0,
    val frontBackMidAvg: Double = 0.0,
    val concept: Concept? = null,
    val tip: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Computed on first access and cached; copy() yields a new instance that computes its own
     * size.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Run> {
        val defaultInstance by lazy { Run() }
        override fun decodeWith(u: MessageDecoder) = Run.decodeWithImpl(u)
        /**
         * Built once on first use rather than at class load, unlike StateChange, whose descriptor
         * is written inline below.
         */
        override val descriptor by lazy { RunCompanionDescriptor2() }
    }

    /**
     * Nested message of four doubles, each 0.0 when unset; it keeps its own unknownFields separate
     * from Run's.
     */
    data class DebugSlope(
        val time: Double = 0.0,
        val latitude: Double = 0.0,
        val longitude: Double = 0.0,
        val slope: Double = 0.0,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {

        override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
        override val descriptor get() = Companion.descriptor
        override val protoSize by lazy { super.protoSize }

        companion object : Message.Companion<Run.DebugSlope> {
            val defaultInstance by lazy { Run.DebugSlope() }
            override fun decodeWith(u: MessageDecoder) = Run.DebugSlope.decodeWithImpl(u)
            override val descriptor by lazy { RunDebugSlopeCompanionDescriptor2() }
        }
    }

    @pbandk.Export
    data class StateChange(
        val state: com.talmetro.carv.proto.carv_v2.Activity = com.talmetro.carv.proto.carv_v2.Activity.fromValue(0),
        val startTime: Double = 0.0,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {
        override operator fun plus(other: pbandk.Message?): StateChange = protoMergeImpl(other)
        override val descriptor: pbandk.MessageDescriptor<StateChange> get() = Companion.descriptor
        override val protoSize by lazy { super.protoSize }

        companion object : pbandk.Message.Companion<StateChange> {
            val defaultInstance by lazy { StateChange() }
            override fun decodeWith(u: pbandk.MessageDecoder): StateChange = StateChange.decodeWithImpl(u)

            /**
             * Each field descriptor takes this::descriptor as a property reference, so it can
             * point back at the message descriptor while that lazy value is still being built.
             */
            override val descriptor: pbandk.MessageDescriptor<StateChange> by lazy {
                val fieldsList = ArrayList<pbandk.FieldDescriptor<StateChange, *>>(2)
                // The number, not the Kotlin name, identifies the field on the wire; changing 1 or
                // 2 breaks compatibility with already encoded data.
                fieldsList.add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "state",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Enum(com.talmetro.carv.proto.carv_v2.Activity),
                        jsonName = "state",
                        value = StateChange::state
                    )
                )
                // jsonName gives the camelCase form used in JSON, while name keeps the schema's
                // snake_case start_time.
                fieldsList.add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "start_time",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "startTime",
                        value = StateChange::startTime
                    )
                )
                pbandk.MessageDescriptor(
                    messageClass = StateChange::class,
                    messageCompanion = this,
                    fields = fieldsList
                )
            }
        }
    }
}
