package com.talmetro.carv.proto.carv_v2

import com.talmetro.carv.proto.event.Carv
import pbandk.Export
import pbandk.JsName
import pbandk.ListWithSize
import pbandk.MessageDecoder
import pbandk.MessageMap

// Top-level helpers for the carv_v2 messages: the decoders and merge functions for
// the jump, metric and coach types, plus their orDefault lookups.

private fun Jump.Companion.decodeWithImpl(u: MessageDecoder): Jump {
    // Fields missing from the input keep these zero defaults. Field numbers not matched below end
    // up in unknownFields.
    var startTime = 0.0
    var endTime = 0.0
    var height = 0.0
    var distance = 0.0
    var airtime = 0.0
    var bodyImpact = 0.0
    var bootsImpact = 0.0
    var leftRightForceRatioAtTakeoff = 0.0
    var leftRightForceRatioAtLanding = 0.0
    var pitchRotation = 0.0
    var yawRotation = 0.0
    var rollRotation = 0.0

    val unknownFields = u.readMessage(Jump) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // The cast throws ClassCastException if the decoder hands over a value of another
            // type.
            1 -> startTime = fieldValue as Double
            2 -> endTime = fieldValue as Double
            3 -> height = fieldValue as Double
            4 -> distance = fieldValue as Double
            5 -> airtime = fieldValue as Double
            6 -> bodyImpact = fieldValue as Double
            7 -> bootsImpact = fieldValue as Double
            8 -> leftRightForceRatioAtTakeoff = fieldValue as Double
            9 -> leftRightForceRatioAtLanding = fieldValue as Double
            10 -> pitchRotation = fieldValue as Double
            11 -> yawRotation = fieldValue as Double
            12 -> rollRotation = fieldValue as Double
        }
    }

    // The arguments are positional and all Doubles, so they must follow the constructor's
    // parameter order. A swapped pair still compiles.
    return Jump(startTime, endTime, height, distance, airtime, bodyImpact, bootsImpact, leftRightForceRatioAtTakeoff, leftRightForceRatioAtLanding, pitchRotation, yawRotation, rollRotation, unknownFields)
}

/**
 * A null receiver yields the shared defaultInstance. JsName gives each orDefault overload its own
 * exported name, since JavaScript functions cannot be overloaded.
 */
@Export
@JsName(name = "orDefaultForFormattedMetric")
public fun FormattedMetric?.orDefault(): FormattedMetric = this ?: FormattedMetric.defaultInstance

// Scalar fields come from plus; unknown fields of both are combined.
private fun FormattedMetric.protoMergeImpl(plus: pbandk.Message?): FormattedMetric = (plus as? FormattedMetric)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

private fun FormattedMetric.Companion.decodeWithImpl(u: MessageDecoder): FormattedMetric {
    var symbol = ""
    var displayValue = ""
    var displayStr = ""

    val unknownFields = u.readMessage(FormattedMetric) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> symbol = fieldValue as String
            2 -> displayValue = fieldValue as String
            3 -> displayStr = fieldValue as String
        }
    }

    return FormattedMetric(symbol, displayValue, displayStr, unknownFields)
}

@Export
@JsName(name = "orDefaultForMetric")
public fun Metric?.orDefault(): Metric = this ?: Metric.defaultInstance

/**
 * As with FormattedMetric, value and quantity come from plus. A null plus, or a plus of another
 * type, leaves this unchanged.
 */
private fun Metric.protoMergeImpl(plus: pbandk.Message?): Metric = (plus as? Metric)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

private fun Metric.Companion.decodeWithImpl(u: MessageDecoder): Metric {
    var value = 0.0
    // Quantity defaults to the enum constant for wire value 0.
    var quantity = Metric.Quantity.fromValue(0)

    val unknownFields = u.readMessage(Metric) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> value = fieldValue as Double
            2 -> quantity = fieldValue as Metric.Quantity
        }
    }

    return Metric(value, quantity, unknownFields)
}

@Export
@JsName(name = "orDefaultForNamedMetric")
public fun NamedMetric?.orDefault(): NamedMetric = this ?: NamedMetric.defaultInstance

/**
 * The nested metric is merged when this has one. Otherwise plus's metric, possibly null, is taken
 * as is.
 */
private fun NamedMetric.protoMergeImpl(plus: pbandk.Message?): NamedMetric = (plus as? NamedMetric)?.let {
    it.copy(
        metric = metric?.plus(plus.metric) ?: plus.metric,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

private fun NamedMetric.Companion.decodeWithImpl(u: MessageDecoder): NamedMetric {
    var name = ""
    var metric: Metric? = null

    val unknownFields = u.readMessage(NamedMetric) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> name = fieldValue as String
            3 -> metric = fieldValue as Metric
        }
    }

    return NamedMetric(name, metric, unknownFields)
}

@Export
@JsName(name = "orDefaultForCoach")
public fun Coach?.orDefault(): Coach = this ?: Coach.defaultInstance

/**
 * Repeated fields are concatenated with this's elements first. Graphs and unknown fields are
 * combined with +.
 */
private fun Coach.protoMergeImpl(plus: pbandk.Message?): Coach = (plus as? Coach)?.let {
    it.copy(
        leftCarv = leftCarv + plus.leftCarv,
        rightCarv = rightCarv + plus.rightCarv,
        skiPath = skiPath + plus.skiPath,
        graphs = graphs + plus.graphs,
        upperBodyPath = upperBodyPath + plus.upperBodyPath,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
private fun Coach.Companion.decodeWithImpl(u: MessageDecoder): Coach {
    // Each builder stays null until its field first appears.
    var leftCarv: ListWithSize.Builder<Carv>? = null
    var rightCarv: ListWithSize.Builder<Carv>? = null
    var skiPath: ListWithSize.Builder<SkiPathPoint>? = null
    var graphs: MessageMap.Builder<Int, Graph>? = null
    var upperBodyPath: ListWithSize.Builder<Point>? = null

    // Repeated and map fields may arrive in several chunks; each chunk is appended.
    val unknownFields = u.readMessage(Coach) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> leftCarv = (leftCarv ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Carv> }
            2 -> rightCarv = (rightCarv ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Carv> }
            3 -> skiPath = (skiPath ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<SkiPathPoint> }
            4 -> graphs = (graphs ?: MessageMap.Builder()).apply { this.entries += fieldValue as Sequence<MessageMap.Entry<Int, Graph>> }
            5 -> upperBodyPath = (upperBodyPath ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Point> }
        }
    }

    // fixed turns each builder into the list or map passed to the constructor, including a builder
    // left null because its field never appeared. The order must match Coach's parameters.
    return Coach(
        ListWithSize.Builder.fixed(leftCarv),
        ListWithSize.Builder.fixed(rightCarv),
        ListWithSize.Builder.fixed(skiPath),
        MessageMap.Builder.fixed(graphs),
        ListWithSize.Builder.fixed(upperBodyPath),
        unknownFields
    )
}

@Export
@JsName(name = "orDefaultForCoachGraphsEntry")
public fun Coach.GraphsEntry?.orDefault(): Coach.GraphsEntry = this ?: Coach.GraphsEntry.defaultInstance

/**
 * This follows the same rule as NamedMetric: value is merged when present here, else plus's value
 * is used.
 */
private fun Coach.GraphsEntry.protoMergeImpl(plus: pbandk.Message?): Coach.GraphsEntry = (plus as? Coach.GraphsEntry)?.let {
    it.copy(
        value = value?.plus(plus.value) ?: plus.value,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

private fun Coach.GraphsEntry.Companion.decodeWithImpl(u: MessageDecoder): Coach.GraphsEntry {
    // A missing key decodes as 0 and a missing value as null.
    var key = 0
    var value: Graph? = null

    val unknownFields = u.readMessage(Coach.GraphsEntry) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> key = fieldValue as Int
            2 -> value = fieldValue as Graph
        }
    }

    return Coach.GraphsEntry(key, value, unknownFields)
}

@Export
@JsName(name = "orDefaultForGraph")
public fun Graph?.orDefault(): Graph = this ?: Graph.defaultInstance
