/*
 * Run is a pbandk protobuf message for one recorded run: its resort and pistes, metrics, turns,
 * jumps, coordinate path, activity state changes, debug slope samples, a set of scores and a tip.
 * Run and its nested StateChange and DebugSlope messages are built the same way. plus hands
 * merging to protoMergeImpl, decodeWith in each companion hands decoding to decodeWithImpl, and
 * descriptor reads one lazily built descriptor held by the companion.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Each field defaults to null, an empty list or string, false or zero, and difficulty defaults to
 * PisteDifficulty.fromValue(0). unknownFields holds fields, keyed by number, that this class does
 * not declare.
 */
@Export
public data class Run(
    public val resort: Resort? = null,
    public val pistes: List<Piste> = emptyList(),
    public val piste: Piste? = null,
    public val difficulty: PisteDifficulty = PisteDifficulty.fromValue(0),
    public val metrics: Metrics? = null,
    public val turns: List<YawTurn> = emptyList(),
    public val turnsOther: List<Turn> = emptyList(),
    public val jumps: List<Jump> = emptyList(),
    public val path: List<Coordinate> = emptyList(),
    public val runIndex: Int = 0,
    public val states: List<StateChange> = emptyList(),
    public val inDrill: Boolean = false,
    public val isCarRide: Boolean = false,
    public val debugSlope: List<DebugSlope> = emptyList(),
    public val copYScore: Double = 0.0,
    public val rollCorrAvg: Double = 0.0,
    public val rollPeakScore: Double = 0.0,
    public val turnPctWhileEdgeTopsScore: Double = 0.0,
    public val smoothnessAvg: Double = 0.0,
    public val yawCorrScore: Double = 0.0,
    public val forceConsistencyScore: Double = 0.0,
    public val forceOutInScore: Double = 0.0,
    public val frontBackAllAvg: Double = 0.0,
    public val frontBackMidAvg: Double = 0.0,
    public val tip: String = "",
    public val tipInfo: TipInfo? = null,
    public val tipAudio: String = "",
    public val tipId: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    /**
     * One entry of Run.states, pairing an Activity value with the startTime at which it applies.
     */
    public data class StateChange(
        public val state: Activity = Activity.fromValue(0),
        public val startTime: Double = 0.0,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override operator fun plus(other: Message?): StateChange = protoMergeImpl(other)
        override val descriptor: MessageDescriptor<StateChange> get() = Companion.descriptor
        /**
         * Computed on first access and then cached. This is sound because every field is a
         * read-only val, so the size cannot change afterwards.
         */
        override val protoSize: Int by lazy { super.protoSize }
        public companion object : Message.Companion<StateChange> {
            override fun decodeWith(u: MessageDecoder): StateChange = StateChange.decodeWithImpl(u)
            /**
             * Built once, on first use, from the same values as the constructor defaults.
             */
            public val defaultInstance: StateChange by lazy { StateChange(state=Activity.fromValue(0),startTime= 0.0) }

            override val descriptor: MessageDescriptor<StateChange> by lazy { StateChangeDescriptor() }

        }
    }

    /**
     * One entry of Run.debugSlope, holding a time, a latitude and longitude, and a slope value.
     */
    public data class DebugSlope(
        public val time: Double = 0.0,
        public val latitude: Double = 0.0,
        public val longitude: Double = 0.0,
        public val slope: Double = 0.0,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override operator fun plus(other: Message?): DebugSlope = protoMergeImpl(other)
        override val descriptor: MessageDescriptor<DebugSlope> get() = Companion.descriptor
        override val protoSize: Int by lazy { super.protoSize }
        public companion object : Message.Companion<DebugSlope> {
            override fun decodeWith(u: MessageDecoder): DebugSlope = DebugSlope.decodeWithImpl(u)
            public val defaultInstance: DebugSlope by lazy { DebugSlope(time= 0.0,latitude= 0.0,longitude= 0.0,slope= 0.0) }

            override val descriptor: MessageDescriptor<DebugSlope> by lazy { DebugSlopeDescriptor() }

        }
    }


    /**
     * Accepts a nullable Message and returns a new Run; the receiver itself is never modified.
     */
    override operator fun plus(other: Message?): Run = protoMergeImpl(other)
    /**
     * Every instance returns the companion's single descriptor rather than building its own.
     */
    override val descriptor: MessageDescriptor<Run> get() = Companion.descriptor
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<Run> {
        override fun decodeWith(u: MessageDecoder): Run = Run.decodeWithImpl(u)
        /**
         * Only the non-message fields are passed explicitly. resort, piste, metrics and tipInfo
         * keep their null defaults.
         */
        public val defaultInstance: Run by lazy { Run(pistes= emptyList(),difficulty=PisteDifficulty.fromValue(0),turns= emptyList(),turnsOther= emptyList(),jumps= emptyList(),path= emptyList(),runIndex= 0,states= emptyList(),inDrill= false,isCarRide= false,debugSlope= emptyList(),copYScore= 0.0,rollCorrAvg= 0.0,rollPeakScore= 0.0,turnPctWhileEdgeTopsScore= 0.0,smoothnessAvg= 0.0,yawCorrScore= 0.0,forceConsistencyScore= 0.0,forceOutInScore= 0.0,frontBackAllAvg= 0.0,frontBackMidAvg= 0.0,tip= "",tipAudio= "",tipId= "") }

        /**
         * RunDescriptorProvider runs only on the first access; after that, the same descriptor is
         * reused.
         */
        override val descriptor: MessageDescriptor<Run> by lazy { RunDescriptorProvider() }

    }
}
