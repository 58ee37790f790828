package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.data.Coordinate
import com.talmetro.carv.proto.data.Metric
import com.talmetro.carv.proto.data.NamedMetric
import com.talmetro.carv.proto.data.PisteDifficulty
import com.talmetro.carv.proto.data.SkiIq
import pbandk.Export
import pbandk.JsName
import pbandk.Message
import pbandk.MessageDecoder

private fun Activity.Companion.decodeWithImpl(u: MessageDecoder): Activity {
    // Defaults are the proto3 zero values, so an empty message decodes to empty strings, zero
    // counts and null submessages.
    var day: DateComponents? = null
    var date = ""
    var place = ""
    var noOfRuns = 0
    var duration: NamedMetric? = null
    var distance: NamedMetric? = null
    var descent: NamedMetric? = null
    var maxSpeed: NamedMetric? = null
    var paths: pbandk.ListWithSize.Builder<Path>? = null
    var iq: SkiIq? = null

    // Scalar fields seen more than once keep the last value. Absent fields keep the defaults
    // declared above.
    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when(fieldNumber) {
            1 -> day = fieldValue as DateComponents
            2 -> date = fieldValue as String
            3 -> place = fieldValue as String
            4 -> noOfRuns = fieldValue as Int
            5 -> duration = fieldValue as NamedMetric
            6 -> distance = fieldValue as NamedMetric
            7 -> descent = fieldValue as NamedMetric
            8 -> maxSpeed = fieldValue as NamedMetric
            // Repeated fields are delivered as sequences of elements
            9 -> paths = (paths ?: pbandk.ListWithSize.Builder()).apply { this += fieldValue as Sequence<Path> }
            10 -> iq = fieldValue as SkiIq
        }
    }
    return Activity(day, date, place, noOfRuns, duration, distance, descent, maxSpeed, pbandk.ListWithSize.Builder.fixed(paths), iq, unknownFields)
}

/**
 * This gives null-safe access for callers that may hold a missing Path.
 */
@Export @JsName(name = "orDefaultForPath")
public fun Path?.orDefault(): Path = this ?: Path.defaultInstance

/**
 * Repeated fields are concatenated with this message's elements first. Other fields come from the
 * incoming message because the copy starts from it.
 */
private fun Path.protoMergeImpl(plus: Message?): Path = (plus as? Path)?.let { m ->
    m.copy(
        path = path + m.path,
        turns = turns + m.turns,
        unknownFields = unknownFields + m.unknownFields
    )
} ?: this

private fun Path.Companion.decodeWithImpl(u: MessageDecoder): Path {
    // Enum value 0 is the default when the field is absent.
    var difficulty: PisteDifficulty = PisteDifficulty.fromValue(0)
    var path: pbandk.ListWithSize.Builder<Coordinate>? = null
    var turns: pbandk.ListWithSize.Builder<TurnInfo>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when(fieldNumber) {
            1 -> difficulty = fieldValue as PisteDifficulty
            2 -> path = (path ?: pbandk.ListWithSize.Builder()).apply { this += fieldValue as Sequence<Coordinate> }
            3 -> turns = (turns ?: pbandk.ListWithSize.Builder()).apply { this += fieldValue as Sequence<TurnInfo> }
        }
    }
    return Path(difficulty, pbandk.ListWithSize.Builder.fixed(path), pbandk.ListWithSize.Builder.fixed(turns), unknownFields)
}

@Export @JsName(name = "orDefaultForTurnInfo")
public fun TurnInfo?.orDefault(): TurnInfo = this ?: TurnInfo.defaultInstance

/**
 * Nested message fields merge recursively when both sides are set. subPar always takes the
 * incoming value.
 */
private fun TurnInfo.protoMergeImpl(plus: Message?): TurnInfo = (plus as? TurnInfo)?.let { m ->
    m.copy(
        coordinate = coordinate?.plus(m.coordinate) ?: m.coordinate,
        skiIq = skiIq?.plus(m.skiIq) ?: m.skiIq,
        unknownFields = unknownFields + m.unknownFields
    )
} ?: this

private fun TurnInfo.Companion.decodeWithImpl(u: MessageDecoder): TurnInfo {
    var coordinate: Coordinate? = null
    var subPar = false
    var skiIq: Metric? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when(fieldNumber) {
            1 -> coordinate = fieldValue as Coordinate
            2 -> subPar = fieldValue as Boolean
            3 -> skiIq = fieldValue as Metric
        }
    }
    return TurnInfo(coordinate, subPar, skiIq, unknownFields)
}

@Export @JsName(name = "orDefaultForDay")
public fun Day?.orDefault(): Day = this ?: Day.defaultInstance

private fun Day.protoMergeImpl(plus: Message?): Day = (plus as? Day)?.let { m ->
    m.copy(
        activity = activity?.plus(m.activity) ?: m.activity,
        iqs = iqs + m.iqs,
        sections = sections + m.sections,
        membership = membership?.plus(m.membership) ?: m.membership,
        unknownFields = unknownFields + m.unknownFields
    )
} ?: this

private fun Day.Companion.decodeWithImpl(u: MessageDecoder): Day {
    var activity: Activity? = null
    var noOfDrills = 0
    var noOfChallenges = 0
    var xp = 0
    var iqs: pbandk.ListWithSize.Builder<SkiIq>? = null
    var sections: pbandk.ListWithSize.Builder<Section>? = null
    var noOfRuns = 0
    var noOfMonitors = 0
    var membership: Membership? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when(fieldNumber) {
            1 -> activity = fieldValue as Activity
            2 -> noOfDrills = fieldValue as Int
            3 -> noOfChallenges = fieldValue as Int
            4 -> xp = fieldValue as Int
            6 -> iqs = (iqs ?: pbandk.ListWithSize.Builder()).apply { this += fieldValue as Sequence<SkiIq> }
            7 -> sections = (sections ?: pbandk.ListWithSize.Builder()).apply { this += fieldValue as Sequence<Section> }
            8 -> noOfRuns = fieldValue as Int
            9 -> noOfMonitors = fieldValue as Int
            10 -> membership = fieldValue as Membership
        }
    }
    // The constructor argument order differs from the field numbers: noOfRuns and noOfMonitors
    // come before xp.
    return Day(activity, noOfDrills, noOfChallenges, noOfRuns, noOfMonitors, xp, pbandk.ListWithSize.Builder.fixed(iqs), pbandk.ListWithSize.Builder.fixed(sections), membership, unknownFields)
}

@Export @JsName(name = "orDefaultForSection")
public fun Section?.orDefault(): Section = this ?: Section.defaultInstance

private fun Section.protoMergeImpl(plus: Message?): Section = (plus as? Section)?.let { m ->
    m.copy(
        sections = when {
            // Variants of the oneof merge only when both sides hold the same case. Otherwise the
            // incoming case replaces this one, and a null incoming case keeps the current value.
            sections is Section.Sections.Run && m.sections is Section.Sections.Run ->
                Section.Sections.Run(sections.value + m.sections.value)
            sections is Section.Sections.Lift && m.sections is Section.Sections.Lift ->
                Section.Sections.Lift(sections.value + m.sections.value)
            sections is Section.Sections.Monitor && m.sections is Section.Sections.Monitor ->
                Section.Sections.Monitor(sections.value + m.sections.value)
            sections is Section.Sections.Challenge && m.sections is Section.Sections.Challenge ->
                Section.Sections.Challenge(sections.value + m.sections.value)
            sections is Section.Sections.Drill && m.sections is Section.Sections.Drill ->
                Section.Sections.Drill(sections.value + m.sections.value)
            else -> m.sections ?: sections
        },
        unknownFields = unknownFields + m.unknownFields
    )
} ?: this
