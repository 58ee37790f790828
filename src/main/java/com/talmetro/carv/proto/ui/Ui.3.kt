package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.data.Coordinate
import com.talmetro.carv.proto.data.FreeskiLiveCard
import com.talmetro.carv.proto.data.Meta
import com.talmetro.carv.proto.data.NamedMetric
import com.talmetro.carv.proto.data.Piste
import com.talmetro.carv.proto.data.SessionConfig
import com.talmetro.carv.proto.data.SkiIq
import pbandk.Export
import pbandk.JsName

// Decoders, field-by-field merge logic and default-instance helpers for the
// section, run and lift messages.

private fun Section.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Section {
    var sections: Section.Sections<*>? = null

    // Any field number outside 1 to 5 reaches no branch here and is kept only in unknownFields.
    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // Each branch replaces the oneof, so when several members appear on the wire the last
            // one read wins; with none, sections stays null.
            1 -> sections = Section.Sections.Run(fieldValue as Run)
            2 -> sections = Section.Sections.Lift(fieldValue as Lift)
            3 -> sections = Section.Sections.Monitor(fieldValue as Monitor)
            4 -> sections = Section.Sections.Challenge(fieldValue as Challenge)
            5 -> sections = Section.Sections.Drill(fieldValue as DrillSummary)
        }
    }

    return Section(sections, unknownFields)
}

/**
 * Each orDefault overload carries its own JsName because JavaScript exports cannot tell overloads
 * apart by receiver type.
 */
@Export
@JsName("orDefaultForRun")
public fun Run?.orDefault(): Run = this ?: Run.defaultInstance

// index, sessionId and indexInSession are taken from the other message.
private fun Run.protoMergeImpl(plus: pbandk.Message?): Run = (plus as? Run)?.let {
    // Copying the other message keeps its scalars. Nested messages are merged with this one's
    // value on the left, a null side yields the other side, and repeated fields are concatenated
    // with this message's items first. A null or non-Run argument returns this unchanged.
    it.copy(
        iq = iq?.plus(it.iq) ?: it.iq,
        descent = descent?.plus(it.descent) ?: it.descent,
        distance = distance?.plus(it.distance) ?: it.distance,
        maxSpeed = maxSpeed?.plus(it.maxSpeed) ?: it.maxSpeed,
        berp = berp?.plus(it.berp) ?: it.berp,
        path = path?.plus(it.path) ?: it.path,
        metrics = metrics + it.metrics,
        tip = tip?.plus(it.tip) ?: it.tip,
        piste = piste?.plus(it.piste) ?: it.piste,
        sessionConfig = sessionConfig?.plus(it.sessionConfig) ?: it.sessionConfig,
        startTime = startTime?.plus(it.startTime) ?: it.startTime,
        endTime = endTime?.plus(it.endTime) ?: it.endTime,
        meta = meta?.plus(it.meta) ?: it.meta,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun Run.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Run {
    var index: Int = 0
    var iq: SkiIq? = null
    var descent: NamedMetric? = null
    var distance: NamedMetric? = null
    var maxSpeed: NamedMetric? = null
    var berp: Berp? = null
    var path: Path? = null
    var metrics: pbandk.ListWithSize.Builder<NamedMetric>? = null
    var tip: FreeskiLiveCard? = null
    var sessionId: String = ""
    var piste: Piste? = null
    var sessionConfig: SessionConfig? = null
    var indexInSession: Int = 0
    var startTime: NamedMetric? = null
    var endTime: NamedMetric? = null
    var meta: Meta? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> index = fieldValue as Int
            2 -> iq = fieldValue as SkiIq
            // A singular message field seen twice is replaced rather than merged, so the later
            // occurrence wins.
            3 -> descent = fieldValue as NamedMetric
            4 -> distance = fieldValue as NamedMetric
            5 -> maxSpeed = fieldValue as NamedMetric
            7 -> berp = fieldValue as Berp
            8 -> path = fieldValue as Path
            // Repeated elements can arrive in several chunks, so one builder is created lazily and
            // every chunk is appended in wire order.
            9 -> (metrics ?: pbandk.ListWithSize.Builder()).apply {
                addAll(fieldValue as Sequence<NamedMetric>)
            }.let { metrics = it }

            10 -> tip = fieldValue as FreeskiLiveCard
            11 -> sessionId = fieldValue as String
            12 -> piste = fieldValue as Piste
            13 -> sessionConfig = fieldValue as SessionConfig
            14 -> indexInSession = fieldValue as Int
            15 -> startTime = fieldValue as NamedMetric
            16 -> endTime = fieldValue as NamedMetric
            17 -> meta = fieldValue as Meta
        }
    }

    // fixed is called even when field 9 never appeared and metrics is still null.
    return Run(
        index,
        iq,
        descent,
        distance,
        maxSpeed,
        berp,
        path,
        pbandk.ListWithSize.Builder.fixed(metrics),
        tip,
        sessionId,
        piste,
        sessionConfig,
        indexInSession,
        startTime,
        endTime,
        meta,
        unknownFields
    )
}

@Export
@JsName("orDefaultForLift")
public fun Lift?.orDefault(): Lift = this ?: Lift.defaultInstance

// index, name, id and isNameGenerated are taken from the other message.
private fun Lift.protoMergeImpl(plus: pbandk.Message?): Lift = (plus as? Lift)?.let {
    // Unlike Run, path here is a repeated field, so it is concatenated (this first) instead of
    // merged as a message.
    it.copy(
        duration = duration?.plus(it.duration) ?: it.duration,
        metrics = metrics + it.metrics,
        path = path + it.path,
        startTime = startTime?.plus(it.startTime) ?: it.startTime,
        endTime = endTime?.plus(it.endTime) ?: it.endTime,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun Lift.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Lift {
    var index: Int = 0
    var duration: NamedMetric? = null
    var name: String = ""
    var metrics: pbandk.ListWithSize.Builder<NamedMetric>? = null
    var path: pbandk.ListWithSize.Builder<Coordinate>? = null
    var id: String = ""
    var isNameGenerated: Boolean = false
    var startTime: NamedMetric? = null
    var endTime: NamedMetric? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> index = fieldValue as Int
            2 -> duration = fieldValue as NamedMetric
            4 -> name = fieldValue as String
            5 -> (metrics ?: pbandk.ListWithSize.Builder()).apply {
                addAll(fieldValue as Sequence<NamedMetric>)
            }.let { metrics = it }

            // path gets its own builder, separate from metrics, and accumulates across chunks the
            // same way.
            6 -> (path ?: pbandk.ListWithSize.Builder()).apply {
                addAll(fieldValue as Sequence<Coordinate>)
            }.let { path = it }

            7 -> id = fieldValue as String
            8 -> isNameGenerated = fieldValue as Boolean
            9 -> startTime = fieldValue as NamedMetric
            10 -> endTime = fieldValue as NamedMetric
        }
    }

    return Lift(
        index,
        duration,
        name,
        pbandk.ListWithSize.Builder.fixed(metrics),
        pbandk.ListWithSize.Builder.fixed(path),
        id,
        isNameGenerated,
        startTime,
        endTime,
        unknownFields
    )
}

@Export
@JsName("orDefaultForDrillSummary")
public fun DrillSummary?.orDefault(): DrillSummary = this ?: DrillSummary.defaultInstance
