package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.JsName
import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder

private fun Session.StateDebug.Companion.decodeWithImpl(u: MessageDecoder): Session.StateDebug {
    // Fields absent from the input keep these zero defaults, so a missing field and an explicit
    // zero decode the same.
    var time = 0.0
    // A missing state becomes the enum entry for wire value 0.
    var state = Activity.Companion.fromValue(0)
    var altitude = 0.0
    var lat = 0.0
    var lon = 0.0
    var speed = 0.0
    var bearing = 0.0
    var altitudeDiffMean = 0.0
    var bearingDiff = 0.0
    var bearingDiffStd = 0.0
    var bearingStd = 0.0
    var speedMean = 0.0
    var speedStd = 0.0

    // Field numbers differ from the constructor order: lon is field 7, speed 5 and bearing 6
    val unknownFields = u.readMessage(Session.StateDebug.Companion) { fieldNumber, value ->
        when (fieldNumber) {
            // A scalar field seen twice keeps its last value, because each occurrence overwrites
            // the variable.
            1 -> time = (value as Double)
            2 -> state = (value as Activity)
            3 -> altitude = (value as Double)
            4 -> lat = (value as Double)
            5 -> speed = (value as Double)
            6 -> bearing = (value as Double)
            7 -> lon = (value as Double)
            8 -> altitudeDiffMean = (value as Double)
            9 -> bearingDiff = (value as Double)
            10 -> bearingDiffStd = (value as Double)
            11 -> bearingStd = (value as Double)
            12 -> speedMean = (value as Double)
            13 -> speedStd = (value as Double)
        }
    }

    // Arguments follow the constructor order (lat, lon, speed, bearing), not the field-number
    // order used above.
    return Session.StateDebug(time, state, altitude, lat, lon, speed, bearing, altitudeDiffMean, bearingDiff, bearingDiffStd, bearingStd, speedMean, speedStd, unknownFields)
}

/**
 * A null receiver yields the shared default instance, never a new object.
 */
@Export @JsName(name = "orDefaultForSessionBattery")
public fun Session.Battery?.orDefault(): Session.Battery = this ?: Session.Battery.defaultInstance

// Scalar fields are taken from plus; unknown fields of both messages are combined
private fun Session.Battery.protoMergeImpl(plus: Message?): Session.Battery = (plus as? Session.Battery)?.let {
    it.copy(
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

private fun Session.Battery.Companion.decodeWithImpl(u: MessageDecoder): Session.Battery {
    var maxTimePerPercent = 0.0
    var minTimePerPercent = 0.0
    var averageTimePerPercent = 0.0
    var medianTimePerPercent = 0.0

    val unknownFields = u.readMessage(Session.Battery.Companion) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> maxTimePerPercent = (value as Double)
            2 -> minTimePerPercent = (value as Double)
            3 -> averageTimePerPercent = (value as Double)
            4 -> medianTimePerPercent = (value as Double)
        }
    }

    return Session.Battery(maxTimePerPercent, minTimePerPercent, averageTimePerPercent, medianTimePerPercent, unknownFields)
}

@Export @JsName(name = "orDefaultForSessionMetricFromRun")
public fun Session.MetricFromRun?.orDefault(): Session.MetricFromRun = this ?: Session.MetricFromRun.defaultInstance

/**
 * Both value and runIndex come from plus. A null or foreign-typed plus leaves this untouched.
 */
private fun Session.MetricFromRun.protoMergeImpl(plus: Message?): Session.MetricFromRun = (plus as? Session.MetricFromRun)?.let {
    it.copy(
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

private fun Session.MetricFromRun.Companion.decodeWithImpl(u: MessageDecoder): Session.MetricFromRun {
    var value = 0.0
    var runIndex = 0

    // The lambda parameter is value_ because the message has its own field called value.
    val unknownFields = u.readMessage(Session.MetricFromRun.Companion) { fieldNumber, value_ ->
        when (fieldNumber) {
            1 -> value = (value_ as Double)
            2 -> runIndex = (value_ as Int)
        }
    }

    return Session.MetricFromRun(value, runIndex, unknownFields)
}

@Export @JsName(name = "orDefaultForSessionMeta")
public fun Session.Meta?.orDefault(): Session.Meta = this ?: Session.Meta.defaultInstance

// Repeated fields are concatenated, scalar fields are taken from plus
private fun Session.Meta.protoMergeImpl(plus: Message?): Session.Meta = (plus as? Session.Meta)?.let {
    it.copy(
        errors = this.errors + it.errors,
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

private fun Session.Meta.Companion.decodeWithImpl(u: MessageDecoder): Session.Meta {
    var processingTime = 0.0
    var errors: ListWithSize.Builder<com.talmetro.carv.proto.carv_v2.Error>? = null

    val unknownFields = u.readMessage(Session.Meta.Companion) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> processingTime = (value as Double)
            // Each occurrence of field 2 appends to the same builder, so errors split across
            // several chunks are kept in wire order. The builder stays null when the field never
            // appears.
            2 -> errors = (errors ?: ListWithSize.Builder()).apply { this += (value as Sequence<com.talmetro.carv.proto.carv_v2.Error>) }
        }
    }

    return Session.Meta(processingTime, ListWithSize.Builder.fixed(errors), unknownFields)
}

@Export @JsName(name = "orDefaultForSessionCarvOffset")
public fun Session.CarvOffset?.orDefault(): Session.CarvOffset = this ?: Session.CarvOffset.defaultInstance

/**
 * Both offset lists are concatenated with this message's entries first, while time is taken from
 * plus. If plus is null or another type, this is returned unchanged.
 */
private fun Session.CarvOffset.protoMergeImpl(plus: Message?): Session.CarvOffset = (plus as? Session.CarvOffset)?.let {
    it.copy(
        left = this.left + it.left,
        right = this.right + it.right,
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

private fun Session.CarvOffset.Companion.decodeWithImpl(u: MessageDecoder): Session.CarvOffset {
    var time = 0.0
    var left: ListWithSize.Builder<Int>? = null
    var right: ListWithSize.Builder<Int>? = null

    val unknownFields = u.readMessage(Session.CarvOffset.Companion) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> time = (value as Double)
            // Left and right offsets accumulate separately. A value seen again on the wire is
            // appended, not replaced.
            2 -> left = (left ?: ListWithSize.Builder()).apply { this += (value as Sequence<Int>) }
            3 -> right = (right ?: ListWithSize.Builder()).apply { this += (value as Sequence<Int>) }
        }
    }

    return Session.CarvOffset(time, ListWithSize.Builder.fixed(left), ListWithSize.Builder.fixed(right), unknownFields)
}

@Export @JsName(name = "orDefaultForSessionFeedbackCountEntry")
public fun Session.FeedbackCountEntry?.orDefault(): Session.FeedbackCountEntry = this ?: Session.FeedbackCountEntry.defaultInstance

/**
 * Key and value are both taken from plus, so merging keeps the later entry's pair.
 */
private fun Session.FeedbackCountEntry.protoMergeImpl(plus: Message?): Session.FeedbackCountEntry = (plus as? Session.FeedbackCountEntry)?.let {
    it.copy(
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

private fun Session.FeedbackCountEntry.Companion.decodeWithImpl(u: MessageDecoder): Session.FeedbackCountEntry {
    var key = 0
    var value = 0

    val unknownFields = u.readMessage(Session.FeedbackCountEntry.Companion) { fieldNumber, value_ ->
        when (fieldNumber) {
            1 -> key = (value_ as Int)
            2 -> value = (value_ as Int)
        }
    }

    return Session.FeedbackCountEntry(key, value, unknownFields)
}

@Export @JsName(name = "orDefaultForStateChange")
public fun StateChange?.orDefault(): StateChange = this ?: StateChange.defaultInstance

/**
 * Only unknown fields are combined. Every declared field comes from plus.
 */
private fun StateChange.protoMergeImpl(plus: Message?): StateChange = (plus as? StateChange)?.let {
    it.copy(
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this
