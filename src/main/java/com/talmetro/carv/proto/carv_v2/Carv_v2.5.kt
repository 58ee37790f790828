package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.JsName

/**
 * Merges plus into this. A non-Session plus leaves this unchanged. Starting from plus means its
 * scalars win. Nested messages merge recursively, lists concatenate with this first, and map keys
 * present in both take plus's value.
 */
private fun Session.protoMergeImpl(plus: pbandk.Message?): Session = (plus as? Session)?.let {
    it.copy(
        metrics = metrics?.plus(plus.metrics) ?: plus.metrics,
        sections = sections + plus.sections,
        config = config?.plus(plus.config) ?: plus.config,
        coachConfig = coachConfig?.plus(plus.coachConfig) ?: plus.coachConfig,
        debugState = debugState + plus.debugState,
        battery = battery?.plus(plus.battery) ?: plus.battery,
        skiIqMax = skiIqMax?.plus(plus.skiIqMax) ?: plus.skiIqMax,
        coach = coach?.plus(plus.coach) ?: plus.coach,
        meta = meta?.plus(plus.meta) ?: plus.meta,
        offsets = offsets + plus.offsets,
        debugCommands = debugCommands + plus.debugCommands,
        feedbackCount = feedbackCount + plus.feedbackCount,
        weather = weather?.plus(plus.weather) ?: plus.weather,
        states = states + plus.states,
        unknownFields = (this.unknownFields + plus.unknownFields)
    )
} ?: this

// Session
private fun Session.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Session {
    // Each field starts at its proto3 zero value, so an absent field decodes to the default.
    var atVersion: String = ""
    var atIsValid: Boolean = false
    var atMetrics: Metrics? = null
    var atLiftDuration: Double = 0.0
    var atDistanceOnLift: Double = 0.0
    var atSections: pbandk.ListWithSize.Builder<Section>? = null
    var atCarvOffset: pbandk.ListWithSize.Builder<Session.CarvOffset>? = null
    var atNoOfRuns: Int = 0
    var atNoOfValidRuns: Int = 0
    var atNoOfLifts: Int = 0
    var atConfig: SessionConfig? = null
    var atCoachConfig: CoachConfig? = null
    var atDebugState: pbandk.ListWithSize.Builder<Session.StateDebug>? = null
    var atBattery: Session.Battery? = null
    var atIndexLastRun: Int = 0
    var atIndexLastLift: Int = 0
    var atSkiIqMax: Session.MetricFromRun? = null
    var atCoach: Coach? = null
    var atMeta: Session.Meta? = null
    var atDebugCommands: pbandk.ListWithSize.Builder<Command>? = null
    var atFeedbackCount: pbandk.MessageMap.Builder<Int, Int>? = null
    var atWeather: Weather? = null
    var atNoOfSteps: Int = 0
    var atNoOfTurns: Int = 0
    var atNoOfHops: Int = 0
    var atStates: pbandk.ListWithSize.Builder<StateChange>? = null

    // Field numbers not matched below, such as 5, 19 and 20, are not assigned and end up in the
    // returned unknownFields.
    val unknownFields = u.readMessage(this@decodeWithImpl) { fieldNr, fieldValue ->
        when (fieldNr) {
            1 -> atVersion = (fieldValue as String)
            2 -> atIsValid = (fieldValue as Boolean)
            // A repeated occurrence of a message field replaces the earlier one rather than
            // merging with it.
            3 -> atMetrics = (fieldValue as Metrics)
            4 -> atLiftDuration = (fieldValue as Double)
            6 -> atDistanceOnLift = (fieldValue as Double)
            // Repeated fields can arrive in several chunks. The builder is created on first sight
            // and appended to, so all occurrences are kept in wire order.
            7 -> atSections = ((atSections ?: pbandk.ListWithSize.Builder()) .apply { this.addAll((fieldValue as Sequence<Section>)) })
            8 -> atCarvOffset = ((atCarvOffset ?: pbandk.ListWithSize.Builder()) .apply { this.addAll((fieldValue as Sequence<Session.CarvOffset>)) })
            9 -> atNoOfRuns = (fieldValue as Int)
            10 -> atNoOfValidRuns = (fieldValue as Int)
            11 -> atNoOfLifts = (fieldValue as Int)
            12 -> atConfig = (fieldValue as SessionConfig)
            13 -> atCoachConfig = (fieldValue as CoachConfig)
            14 -> atDebugState = ((atDebugState ?: pbandk.ListWithSize.Builder()) .apply { this.addAll((fieldValue as Sequence<Session.StateDebug>)) })
            15 -> atBattery = (fieldValue as Session.Battery)
            16 -> atIndexLastRun = (fieldValue as Int)
            17 -> atIndexLastLift = (fieldValue as Int)
            18 -> atSkiIqMax = (fieldValue as Session.MetricFromRun)
            21 -> atCoach = (fieldValue as Coach)
            22 -> atMeta = (fieldValue as Session.Meta)
            23 -> atDebugCommands = ((atDebugCommands ?: pbandk.ListWithSize.Builder()) .apply { this.addAll((fieldValue as Sequence<Command>)) })
            24 -> atFeedbackCount = ((atFeedbackCount ?: pbandk.MessageMap.Builder()) .apply { this.entries.addAll((fieldValue as Sequence<pbandk.MessageMap.Entry<Int, Int>>)) })
            25 -> atWeather = (fieldValue as Weather)
            26 -> atNoOfSteps = (fieldValue as Int)
            27 -> atNoOfTurns = (fieldValue as Int)
            28 -> atNoOfHops = (fieldValue as Int)
            29 -> atStates = ((atStates ?: pbandk.ListWithSize.Builder()) .apply { this.addAll((fieldValue as Sequence<StateChange>)) })
        }
    }

    // A null builder means that field never appeared. Field 8 is stored as offsets.
    return Session(version = atVersion, valid = atIsValid, metrics = atMetrics, liftDuration = atLiftDuration, distanceOnLift = atDistanceOnLift, sections = pbandk.ListWithSize.Builder.fixed(atSections), noOfRuns = atNoOfRuns, noOfValidRuns = atNoOfValidRuns, noOfLifts = atNoOfLifts, config = atConfig, coachConfig = atCoachConfig, debugState = pbandk.ListWithSize.Builder.fixed(atDebugState), battery = atBattery, indexLastRun = atIndexLastRun, indexLastLift = atIndexLastLift, skiIqMax = atSkiIqMax, coach = atCoach, meta = atMeta, offsets = pbandk.ListWithSize.Builder.fixed(atCarvOffset), debugCommands = pbandk.ListWithSize.Builder.fixed(atDebugCommands), feedbackCount = pbandk.MessageMap.Builder.fixed(atFeedbackCount), weather = atWeather, noOfSteps = atNoOfSteps, noOfTurns = atNoOfTurns, noOfHops = atNoOfHops, states = pbandk.ListWithSize.Builder.fixed(atStates), unknownFields = unknownFields)
}

/**
 * Null becomes the shared default instance. The JsName keeps this export distinct from other
 * orDefault overloads in JavaScript.
 */
@Export
@JsName("orDefaultForSessionStateDebug")
fun Session.StateDebug?.orDefault() =  this ?: Session.StateDebug.defaultInstance
/**
 * Known fields all come from plus; only the unknown fields of both sides are combined.
 */
private fun Session.StateDebug.protoMergeImpl(plus: pbandk.Message?): Session.StateDebug = (plus as? Session.StateDebug)?.let {
    it.copy(
        unknownFields = (this.unknownFields + plus.unknownFields)
    )
} ?: this
