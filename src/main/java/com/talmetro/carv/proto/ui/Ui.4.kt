package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.data.Metric
import com.talmetro.carv.proto.data.NamedMetric
import pbandk.Export
import pbandk.JsName
import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder

// UI message helpers: merge routines, decoders and default-instance fallbacks
// for the drill summary, monitor, challenge and drill messages.

// Merging copies the incoming message, appending repeated fields and merging nested ones.
private fun DrillSummary.protoMergeImpl(plus: Message?): DrillSummary {
    // Scalars are taken from plus, so the later message wins; repeated entries keep this message's
    // items first and then plus's. A null or differently typed plus returns this unchanged.
    return if (plus !is DrillSummary) this else plus.copy(
        all = this.all + plus.all,
        unknownFields = unknownFields + plus.unknownFields
    )
}

private fun DrillSummary.Companion.decodeWithImpl(u: MessageDecoder): DrillSummary {
    var _name: String? = null
    var _attempts: Int? = null
    var _passed: Int? = null
    var _levelLower: Int? = null
    var _levelUpper: Int? = null
    var _all: ListWithSize.Builder<Drill>? = null

    // A scalar seen more than once keeps its last value; unrecognised field numbers go into
    // unknownFields instead of being dropped.
    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> _name = fieldValue as String
            2 -> _attempts = fieldValue as Int
            3 -> _passed = fieldValue as Int
            4 -> _levelLower = fieldValue as Int
            5 -> _levelUpper = fieldValue as Int
            // A repeated field can arrive in several chunks, so the builder is created on first
            // sight and each chunk is appended rather than replacing earlier ones.
            6 -> (_all ?: ListWithSize.Builder<Drill>()).also {
                _all = it
            }.plusAssign(fieldValue as Sequence<Drill>)

        }
    }

    // Absent strings and numbers fall back to empty and zero, so a missing field and an explicit
    // zero decode the same.
    return DrillSummary(
        name = _name ?: "",
        attempts = _attempts ?: 0,
        passed = _passed ?: 0,
        levelLower = _levelLower ?: 0,
        levelUpper = _levelUpper ?: 0,
        all = ListWithSize.Builder.fixed(_all),
        unknownFields = unknownFields
    )
}

/**
 * Gives callers a non-null Monitor to read fields from without null checks.
 */
@Export @JsName("orDefaultForMonitor") fun Monitor?.orDefault() : Monitor = this ?: Monitor.defaultInstance

private fun Monitor.protoMergeImpl(plus: Message?): Monitor {
    // Nested messages present on both sides are merged field by field; if only one side has one,
    // that one is kept.
    return if (plus !is Monitor) this else plus.copy(
        graph = this.graph + plus.graph,
        startTime = this.startTime?.plus(plus.startTime) ?: plus.startTime,
        endTime = this.endTime?.plus(plus.endTime) ?: plus.endTime,
        unknownFields = unknownFields + plus.unknownFields
    )
}

private fun Monitor.Companion.decodeWithImpl(u: MessageDecoder): Monitor {
    var _name: String? = null
    var _average: Double? = null
    var _turns: Int? = null
    var _graph: ListWithSize.Builder<Double>? = null
    var _quantity: Metric.Quantity? = null
    var _startTime: NamedMetric? = null
    var _endTime: NamedMetric? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> _name = fieldValue as String
            2 -> _average = fieldValue as Double
            3 -> _turns = fieldValue as Int
            4 -> (_graph ?: ListWithSize.Builder<Double>()).also {
                _graph = it
            }.plusAssign(fieldValue as Sequence<Double>)

            5 -> _quantity = fieldValue as Metric.Quantity
            6 -> _startTime = fieldValue as NamedMetric
            7 -> _endTime = fieldValue as NamedMetric

        }
    }

    // An absent quantity maps to the enum's value 0.
    return Monitor(
        name = _name ?: "",
        average = _average ?: 0.0,
        turns = _turns ?: 0,
        graph = ListWithSize.Builder.fixed(_graph),
        quantity = _quantity ?: Metric.Quantity.fromValue(0),
        startTime = _startTime,
        endTime = _endTime,
        unknownFields = unknownFields
    )
}

@Export @JsName("orDefaultForChallenge") fun Challenge?.orDefault() : Challenge = this ?: Challenge.defaultInstance

private fun Challenge.protoMergeImpl(plus: Message?): Challenge {
    return if (plus !is Challenge) this else plus.copy(
        graph = this.graph + plus.graph,
        score = this.score?.plus(plus.score) ?: plus.score,
        kind = this.kind?.plus(plus.kind) ?: plus.kind,
        startTime = this.startTime?.plus(plus.startTime) ?: plus.startTime,
        endTime = this.endTime?.plus(plus.endTime) ?: plus.endTime,
        unknownFields = unknownFields + plus.unknownFields
    )
}

private fun Challenge.Companion.decodeWithImpl(u: MessageDecoder): Challenge {
    var _name: String? = null
    var _graph: ListWithSize.Builder<Double>? = null
    var _score: NamedMetric? = null
    var _attempts: Int? = null
    // Fully qualified because this package's own Challenge type shadows the data one.
    var _kind: com.talmetro.carv.proto.data.Challenge.Kind? = null
    var _startTime: NamedMetric? = null
    var _endTime: NamedMetric? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> _name = fieldValue as String
            2 -> (_graph ?: ListWithSize.Builder<Double>()).also {
                _graph = it
            }.plusAssign(fieldValue as Sequence<Double>)

            3 -> _score = fieldValue as NamedMetric
            4 -> _attempts = fieldValue as Int
            5 -> _kind = fieldValue as com.talmetro.carv.proto.data.Challenge.Kind
            6 -> _startTime = fieldValue as NamedMetric
            7 -> _endTime = fieldValue as NamedMetric

        }
    }

    // score, kind and the times are nested messages, so they stay null when absent and are not
    // defaulted.
    return Challenge(
        name = _name ?: "",
        graph = ListWithSize.Builder.fixed(_graph),
        score = _score,
        attempts = _attempts ?: 0,
        kind = _kind,
        startTime = _startTime,
        endTime = _endTime,
        unknownFields = unknownFields
    )
}

@Export @JsName("orDefaultForDrill") fun Drill?.orDefault() : Drill = this ?: Drill.defaultInstance

private fun Drill.protoMergeImpl(plus: Message?): Drill {
    // Drill has no repeated fields here; every nested message merges recursively and all other
    // fields come from plus.
    return if (plus !is Drill) this else plus.copy(
        score = this.score?.plus(plus.score) ?: plus.score,
        run = this.run?.plus(plus.run) ?: plus.run,
        video = this.video?.plus(plus.video) ?: plus.video,
        image = this.image?.plus(plus.image) ?: plus.image,
        startTime = this.startTime?.plus(plus.startTime) ?: plus.startTime,
        endTime = this.endTime?.plus(plus.endTime) ?: plus.endTime,
        unknownFields = unknownFields + plus.unknownFields
    )
}
