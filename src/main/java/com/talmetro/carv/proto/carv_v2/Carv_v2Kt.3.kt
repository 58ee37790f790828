package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.JsName
import pbandk.MessageDecoder

/**
 * Fields absent from the input keep their zero values: the first enum value, 0.0 timestamps. A
 * field number seen more than once ends with its last value.
 */
private fun StateChange.Companion.decodeWithImpl(u: MessageDecoder): StateChange {
    var state: com.talmetro.carv.proto.carv_v2.Activity = Activity.fromValue(0)
    var timestamp: Double = 0.0
    var detectionTimestamp: Double = 0.0

    // Field numbers not listed in the when are ignored here. readMessage returns the unknown
    // fields, which are kept on the result.
    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> state = _fieldValue as com.talmetro.carv.proto.carv_v2.Activity
            2 -> timestamp = _fieldValue as Double
            3 -> detectionTimestamp = _fieldValue as Double
        }
    }

    return StateChange(state, timestamp, detectionTimestamp, unknownFields)
}

/**
 * Each orDefault overload gets its own JsName because the exported JavaScript names of these
 * overloads would otherwise clash.
 */
@Export
@JsName("orDefaultForFootlift")
public fun Footlift?.orDefault(): Footlift = this ?: Footlift.defaultInstance

/**
 * Copying from the incoming message means its side, timestamp and isDoublePop win outright. Only
 * unknownFields is combined, receiver's entries first.
 */
private fun Footlift.protoMergeImpl(plus: pbandk.Message?): Footlift = (plus as? Footlift)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun Footlift.Companion.decodeWithImpl(u: MessageDecoder): Footlift {
    var side: com.talmetro.carv.proto.carv_v2.Side = Side.fromValue(0)
    var timestamp: Double = 0.0
    var isDoublePop: Boolean = false

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> side = _fieldValue as com.talmetro.carv.proto.carv_v2.Side
            2 -> timestamp = _fieldValue as Double
            3 -> isDoublePop = _fieldValue as Boolean
        }
    }

    return Footlift(side, timestamp, isDoublePop, unknownFields)
}

@Export
@JsName("orDefaultForError")
public fun Error?.orDefault(): Error = this ?: Error.defaultInstance

private fun Error.protoMergeImpl(plus: pbandk.Message?): Error = (plus as? Error)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun Error.Companion.decodeWithImpl(u: MessageDecoder): Error {
    var code: Int = 0
    var message: String = ""

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> code = _fieldValue as Int
            2 -> message = _fieldValue as String
        }
    }

    return Error(code, message, unknownFields)
}

@Export
@JsName("orDefaultForSection")
public fun Section?.orDefault(): Section = this ?: Section.defaultInstance

// Oneof values of the same kind are merged; otherwise the incoming value wins when it is set.
private fun Section.protoMergeImpl(plus: pbandk.Message?): Section = (plus as? Section)?.let {
    it.copy(
        sections = when {
            // Two Run values are merged recursively. A Run merged with a Lift falls to the else
            // branch, where the incoming Lift replaces it.
            sections is Section.Sections.Run && it.sections is Section.Sections.Run -> Section.Sections.Run((sections as Section.Sections.Run).value + (it.sections as Section.Sections.Run).value)
            sections is Section.Sections.Lift && it.sections is Section.Sections.Lift -> Section.Sections.Lift((sections as Section.Sections.Lift).value + (it.sections as Section.Sections.Lift).value)
            sections is Section.Sections.Drill && it.sections is Section.Sections.Drill -> Section.Sections.Drill((sections as Section.Sections.Drill).value + (it.sections as Section.Sections.Drill).value)
            sections is Section.Sections.Challenge && it.sections is Section.Sections.Challenge -> Section.Sections.Challenge((sections as Section.Sections.Challenge).value + (it.sections as Section.Sections.Challenge).value)
            sections is Section.Sections.Monitor && it.sections is Section.Sections.Monitor -> Section.Sections.Monitor((sections as Section.Sections.Monitor).value + (it.sections as Section.Sections.Monitor).value)
            else -> it.sections ?: sections
        },
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun Section.Companion.decodeWithImpl(u: MessageDecoder): Section {
    // Stays null when no oneof member is on the wire. If several members appear, the last one
    // decoded wins.
    var sections: Section.Sections<*>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> sections = Section.Sections.Run(_fieldValue as Run)
            2 -> sections = Section.Sections.Lift(_fieldValue as Lift)
            4 -> sections = Section.Sections.Drill(_fieldValue as DrillSection)
            5 -> sections = Section.Sections.Challenge(_fieldValue as ChallengeSection)
            6 -> sections = Section.Sections.Monitor(_fieldValue as MonitorSection)
        }
    }

    return Section(sections, unknownFields)
}

@Export
@JsName("orDefaultForFlowSection")
public fun FlowSection?.orDefault(): FlowSection = this ?: FlowSection.defaultInstance

/**
 * Same oneof rule as Section: matching kinds are merged, otherwise a set incoming value replaces
 * the receiver's.
 */
private fun FlowSection.protoMergeImpl(plus: pbandk.Message?): FlowSection = (plus as? FlowSection)?.let {
    it.copy(
        flow = when {
            flow is FlowSection.Flow.Drill && it.flow is FlowSection.Flow.Drill -> FlowSection.Flow.Drill((flow as FlowSection.Flow.Drill).value + (it.flow as FlowSection.Flow.Drill).value)
            flow is FlowSection.Flow.Challenge && it.flow is FlowSection.Flow.Challenge -> FlowSection.Flow.Challenge((flow as FlowSection.Flow.Challenge).value + (it.flow as FlowSection.Flow.Challenge).value)
            flow is FlowSection.Flow.Monitor && it.flow is FlowSection.Flow.Monitor -> FlowSection.Flow.Monitor((flow as FlowSection.Flow.Monitor).value + (it.flow as FlowSection.Flow.Monitor).value)
            else -> it.flow ?: flow
        },
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun FlowSection.Companion.decodeWithImpl(u: MessageDecoder): FlowSection {
    var flow: FlowSection.Flow<*>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> flow = FlowSection.Flow.Drill(_fieldValue as DrillSection)
            2 -> flow = FlowSection.Flow.Challenge(_fieldValue as ChallengeSection)
            3 -> flow = FlowSection.Flow.Monitor(_fieldValue as MonitorSection)
        }
    }

    return FlowSection(flow, unknownFields)
}

@Export
@JsName("orDefaultForFlowSections")
public fun FlowSections?.orDefault(): FlowSections = this ?: FlowSections.defaultInstance

/**
 * Lists are concatenated with the receiver's entries first, so merging [a] with [b] gives [a, b].
 */
private fun FlowSections.protoMergeImpl(plus: pbandk.Message?): FlowSections = (plus as? FlowSections)?.let {
    it.copy(
        all = all + it.all,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun FlowSections.Companion.decodeWithImpl(u: MessageDecoder): FlowSections {
    // Created lazily on the first field 1, so all stays null when the field never appears.
    var all: pbandk.ListWithSize.Builder<FlowSection>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // Each occurrence of field 1 appends its elements rather than replacing earlier ones.
            1 -> all = (all ?: pbandk.ListWithSize.Builder()).apply { `plusAssign`(_fieldValue as Sequence<FlowSection>) }
        }
    }

    return FlowSections(pbandk.ListWithSize.Builder.fixed(all), unknownFields)
}

@Export
@JsName("orDefaultForRun")
public fun Run?.orDefault(): Run = this ?: Run.defaultInstance

/**
 * Nested messages are merged when both sides are set, otherwise the incoming one is used. Repeated
 * fields are concatenated, receiver first.
 */
private fun Run.protoMergeImpl(plus: pbandk.Message?): Run = (plus as? Run)?.let {
    it.copy(
        resort = resort?.plus(it.resort) ?: it.resort,
        pistes = pistes + it.pistes,
        piste = piste?.plus(it.piste) ?: it.piste,
        metrics = metrics?.plus(it.metrics) ?: it.metrics,
        turns = turns + it.turns,
        turnsOther = turnsOther + it.turnsOther,
        jumps = jumps + it.jumps,
        path = path + it.path,
        states = states + it.states,
        debugSlope = debugSlope + it.debugSlope,
        concept = concept?.plus(it.concept) ?: it.concept,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
