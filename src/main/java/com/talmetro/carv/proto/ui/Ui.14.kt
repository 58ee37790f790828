package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.data.Metric
import com.talmetro.carv.proto.data.MetricType
import pbandk.Export
import pbandk.JsName
import pbandk.Message
import pbandk.MessageDecoder

private fun Achievement.Companion.decodeWithImpl(u: MessageDecoder): Achievement {
    // Fields missing from the input keep these zero, empty or null defaults.
    var year = 0
    var month = 0
    var day = 0
    var membership: Membership? = null
    var kind: Achievement.Kind<*>? = null

    // Field numbers not listed in the when are kept in unknownFields. The casts rely on the
    // decoder yielding the declared type for each field number, and a mismatch throws
    // ClassCastException.
    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            // If a field number repeats, the later value overwrites the earlier one.
            1 -> year = value as Int
            2 -> month = value as Int
            3 -> day = value as Int
            4 -> membership = value as Membership
            // Each oneof case overwrites kind, so if several of fields 5 to 10 arrive, the last
            // one read wins and the earlier ones are dropped.
            5 -> kind = Achievement.Kind.RunHighScore(value as RunHighScore)
            6 -> kind = Achievement.Kind.MetricHighScore(value as MetricHighScore)
            7 -> kind = Achievement.Kind.ConsistentScorer(value as ConsistentScorer)
            8 -> kind = Achievement.Kind.RunMilestone(value as RunMilestone)
            9 -> kind = Achievement.Kind.DistanceSkied(value as DistanceSkied)
            10 -> kind = Achievement.Kind.SeasonFirstSession(value as SeasonFirstSession)
        }
    }

    return Achievement(year, month, day, membership, kind, unknownFields)
}

@Export
@JsName("orDefaultForRunHighScore")
public fun RunHighScore?.orDefault(): RunHighScore = this ?: RunHighScore.defaultInstance

/**
 * The result is built from plus, so plus's scalar fields always win, even when they hold defaults.
 * Metric fields merge recursively when both sides are set, and otherwise take whichever side is
 * non-null. Unknown fields are concatenated with this side first. A null plus, or a plus of
 * another message type, returns this unchanged.
 */
private fun RunHighScore.protoMergeImpl(plus: Message?): RunHighScore = (plus as? RunHighScore)?.let {
    it.copy(
        oldSkiIqRecord = oldSkiIqRecord?.plus(it.oldSkiIqRecord) ?: it.oldSkiIqRecord,
        newSkiIdRecord = newSkiIdRecord?.plus(it.newSkiIdRecord) ?: it.newSkiIdRecord,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun RunHighScore.Companion.decodeWithImpl(u: MessageDecoder): RunHighScore {
    var piste_id = ""
    var piste_name = ""
    var old_ski_iq_record: Metric? = null
    var new_ski_id_record: Metric? = null

    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            1 -> piste_id = value as String
            2 -> piste_name = value as String
            3 -> old_ski_iq_record = value as Metric
            4 -> new_ski_id_record = value as Metric
        }
    }

    return RunHighScore(piste_id, piste_name, old_ski_iq_record, new_ski_id_record, unknownFields)
}

@Export
@JsName("orDefaultForMetricHighScore")
public fun MetricHighScore?.orDefault(): MetricHighScore = this ?: MetricHighScore.defaultInstance

private fun MetricHighScore.protoMergeImpl(plus: Message?): MetricHighScore = (plus as? MetricHighScore)?.let {
    it.copy(
        old = old?.plus(it.old) ?: it.old,
        new = new?.plus(it.new) ?: it.new,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun MetricHighScore.Companion.decodeWithImpl(u: MessageDecoder): MetricHighScore {
    // A missing enum field decodes to the value numbered 0.
    var metric_enum = MetricType.fromValue(0)
    var metric_name = ""
    var old: Metric? = null
    var new: Metric? = null

    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            1 -> metric_enum = value as MetricType
            2 -> metric_name = value as String
            3 -> old = value as Metric
            4 -> new = value as Metric
        }
    }

    return MetricHighScore(metric_enum, metric_name, old, new, unknownFields)
}

@Export
@JsName("orDefaultForConsistentScorer")
public fun ConsistentScorer?.orDefault(): ConsistentScorer = this ?: ConsistentScorer.defaultInstance

private fun ConsistentScorer.protoMergeImpl(plus: Message?): ConsistentScorer = (plus as? ConsistentScorer)?.let {
    it.copy(
        skiIqBeat = skiIqBeat?.plus(it.skiIqBeat) ?: it.skiIqBeat,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun ConsistentScorer.Companion.decodeWithImpl(u: MessageDecoder): ConsistentScorer {
    var number_of_runs = 0
    var ski_iq_beat: Metric? = null

    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            1 -> number_of_runs = value as Int
            2 -> ski_iq_beat = value as Metric
        }
    }

    return ConsistentScorer(number_of_runs, ski_iq_beat, unknownFields)
}

@Export
@JsName("orDefaultForRunMilestone")
public fun RunMilestone?.orDefault(): RunMilestone = this ?: RunMilestone.defaultInstance

/**
 * There are no message-typed fields to merge here, so runs and runs_fmt come straight from plus.
 */
private fun RunMilestone.protoMergeImpl(plus: Message?): RunMilestone = (plus as? RunMilestone)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun RunMilestone.Companion.decodeWithImpl(u: MessageDecoder): RunMilestone {
    var runs = 0
    var runs_fmt = ""

    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            1 -> runs = value as Int
            2 -> runs_fmt = value as String
        }
    }

    return RunMilestone(runs, runs_fmt, unknownFields)
}

@Export
@JsName("orDefaultForDistanceSkied")
public fun DistanceSkied?.orDefault(): DistanceSkied = this ?: DistanceSkied.defaultInstance

private fun DistanceSkied.protoMergeImpl(plus: Message?): DistanceSkied = (plus as? DistanceSkied)?.let {
    it.copy(
        distance = distance?.plus(it.distance) ?: it.distance,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun DistanceSkied.Companion.decodeWithImpl(u: MessageDecoder): DistanceSkied {
    var distance: Metric? = null

    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            1 -> distance = value as Metric
        }
    }

    return DistanceSkied(distance, unknownFields)
}

@Export
@JsName("orDefaultForSeasonFirstSession")
public fun SeasonFirstSession?.orDefault(): SeasonFirstSession = this ?: SeasonFirstSession.defaultInstance

private fun SeasonFirstSession.protoMergeImpl(plus: Message?): SeasonFirstSession = (plus as? SeasonFirstSession)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun SeasonFirstSession.Companion.decodeWithImpl(u: MessageDecoder): SeasonFirstSession {
    var year = 0

    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            1 -> year = value as Int
        }
    }

    return SeasonFirstSession(year, unknownFields)
}

@Export
@JsName("orDefaultForDemoDay")
public fun DemoDay?.orDefault(): DemoDay = this ?: DemoDay.defaultInstance

private fun DemoDay.protoMergeImpl(plus: Message?): DemoDay = (plus as? DemoDay)?.let {
    it.copy(
        day = day?.plus(it.day) ?: it.day,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
