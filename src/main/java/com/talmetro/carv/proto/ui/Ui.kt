/*
 * Supplies, for each UI protobuf message in this package, three pbandk helpers: orDefault swaps a
 * null reference for the message's default instance, protoMergeImpl combines a message with
 * another of the same type, and decodeWithImpl builds a message from a MessageDecoder. Each
 * decoder keeps one local per field and lets readMessage call back with each field number and its
 * decoded value. The decoder casts that value and builds the message only once the whole body has
 * been read, passing on the unknown fields that readMessage returns. Repeated fields collect into
 * lazily created ListWithSize builders, and oneof fields are wrapped in their sealed case. Merging
 * starts from a copy of the other message, so its scalars win; it then merges nested messages,
 * concatenates lists, recombines oneof cases and joins the unknown-field maps.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.JsName
import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder
import com.talmetro.carv.proto.data.Coordinate
import com.talmetro.carv.proto.data.Metric
import com.talmetro.carv.proto.data.NamedMetric
import com.talmetro.carv.proto.data.PisteDifficulty
import com.talmetro.carv.proto.data.FreeskiLiveCard
import com.talmetro.carv.proto.data.Meta
import com.talmetro.carv.proto.data.Piste
import com.talmetro.carv.proto.data.SessionConfig
import com.talmetro.carv.proto.data.Asset
import com.talmetro.carv.proto.data.Skill
import com.talmetro.carv.proto.data.TurnDirLegSide
import com.talmetro.carv.proto.data.PerformanceMetric
import com.talmetro.carv.proto.data.TestDrill
import com.talmetro.carv.proto.net.LeaderboardMetric
import com.talmetro.carv.proto.data.MetricType
import com.talmetro.carv.proto.analytics.Screen
import kotlin.collections.addAll

/**
 * Every helper of this kind is named orDefault and differs only by receiver type, so each one is
 * exported to JavaScript under its own JsName. A null Empty becomes the default instance; a
 * non-null one is returned unchanged.
 */
@Export
@JsName(name = "orDefaultForEmpty")
public fun Empty?.orDefault(): Empty =
    this ?: Empty.defaultInstance

// Keeps [plus] and adds the unknown fields of both messages; other message types leave this unchanged.
fun Empty.protoMergeImpl(plus: Message?): Empty = (plus as? Empty)?.let {
  // Map addition keeps the entries of both maps, and on a shared field number the entry from the
  // other message replaces this one's. For example, this {7: a} plus other {7: b, 9: c} gives {7:
  // b, 9: c}.
  it.copy(unknownFields = this.unknownFields + (plus as Empty).unknownFields)
} ?: this

/**
 * Empty declares no fields, so the callback ignores everything and the whole body ends up in the
 * map that readMessage returns.
 */
fun Empty.Companion.decodeWithImpl(u: MessageDecoder): Empty = Empty(
    unknownFields = u.readMessage(Empty.Companion) { _, _ ->  }
)

@Export
@JsName(name = "orDefaultForDateComponents")
public fun DateComponents?.orDefault(): DateComponents =
    this ?: DateComponents.defaultInstance

/**
 * Only the unknown fields are combined. Year, month and day come from the copied other message,
 * even where it holds 0, so merging {5, 3, 1} with {0, 4, 2} gives {0, 4, 2}.
 */
fun DateComponents.protoMergeImpl(plus: Message?): DateComponents = (plus as? DateComponents)?.let {
  it.copy(unknownFields = this.unknownFields + (plus as DateComponents).unknownFields)
} ?: this

fun DateComponents.Companion.decodeWithImpl(u: MessageDecoder): DateComponents {
  // Each field starts at 0 and keeps that value when absent. If a field number repeats on the
  // wire, the later value overwrites the earlier one: year 5 followed by year 7 yields 7.
  var year: Int = 0
  var month: Int = 0
  var day: Int = 0

  // readMessage consumes the whole message and calls the lambda once per declared field it reads.
  // It returns the unknown fields, which the let passes to the constructor.
  u.readMessage(DateComponents) { fieldNumber, fieldValue ->
    when(fieldNumber) {
       1 -> year = fieldValue as Int
       2 -> month = fieldValue as Int
       3 -> day = fieldValue as Int
    }
  }.let { return DateComponents(year = year, month = month, day = day, unknownFields = it) }
}

@Export
@JsName(name = "orDefaultForLinks")
public fun Links?.orDefault(): Links =
    this ?: Links.defaultInstance

/**
 * All six link strings are taken from the other message, and only the unknown fields are joined.
 */
fun Links.protoMergeImpl(plus: Message?): Links = (plus as? Links)?.let {
  it.copy(unknownFields = this.unknownFields + (plus as Links).unknownFields)
} ?: this

fun Links.Companion.decodeWithImpl(u: MessageDecoder): Links {
  // Each link stays an empty string when its field does not appear on the wire.
  var video: String = ""
  var tracker: String = ""
  var force: String = ""
  var motion: String = ""
  var passwordReset: String = ""
  var sizeChart: String = ""

  u.readMessage(Links) { fieldNumber, fieldValue ->
    when(fieldNumber) {
       1 -> video = fieldValue as String
       2 -> tracker = fieldValue as String
       3 -> force = fieldValue as String
       4 -> motion = fieldValue as String
       5 -> passwordReset = fieldValue as String
       6 -> sizeChart = fieldValue as String
       else -> {}
    }
  }.let { return Links(video = video, tracker = tracker, force = force, motion = motion,
      passwordReset = passwordReset, sizeChart = sizeChart, unknownFields = it) }
}

@Export
@JsName(name = "orDefaultForActivities")
public fun Activities?.orDefault(): Activities =
    this ?: Activities.defaultInstance

/**
 * The other message's activities are appended after this one's, with no deduplication: [a, b] plus
 * [c] gives [a, b, c].
 */
fun Activities.protoMergeImpl(plus: Message?): Activities = (plus as? Activities)?.let {
  it.copy(
      all = all + (plus as Activities).all,
      unknownFields = this.unknownFields + (plus as Activities).unknownFields
  )
} ?: this

fun Activities.Companion.decodeWithImpl(u: MessageDecoder): Activities {
  // The builder stays null until field 1 first arrives, so a message without activities never
  // allocates one.
  var all: ListWithSize.Builder<Activity>? = null

  u.readMessage(Activities) { fieldNumber, fieldValue ->
    when(fieldNumber) {
       // A single occurrence of field 1 can carry several elements. Each batch is appended to the
       // same builder in wire order, and Builder.fixed turns the builder into the list, or into an
       // empty list when it is still null.
       1 -> all = (all ?: ListWithSize.Builder()).apply { this += (fieldValue as Sequence<Activity>) }
    }
  }.let { return Activities(all = ListWithSize.Builder.fixed(all), unknownFields = it) }
}

@Export
@JsName(name = "orDefaultForActivity")
public fun Activity?.orDefault(): Activity =
    this ?: Activity.defaultInstance

// Nested messages are merged when present on this side, repeated paths are concatenated.
fun Activity.protoMergeImpl(plus: Message?): Activity = (plus as? Activity)?.let {
  // date, place and noOfRuns come from the other activity. A nested metric such as duration is
  // merged into this side's value when this side has one; otherwise the other's value is used as
  // is, even if it is null.
  it.copy(
      day = day?.plus((plus as Activity).day) ?: (plus as Activity).day,
      duration = duration?.plus((plus as Activity).duration) ?: (plus as Activity).duration,
      distance = distance?.plus((plus as Activity).distance) ?: (plus as Activity).distance,
      descent = descent?.plus((plus as Activity).descent) ?: (plus as Activity).descent,
      maxSpeed = maxSpeed?.plus((plus as Activity).maxSpeed) ?: (plus as Activity).maxSpeed,
      paths = paths + (plus as Activity).paths,
      iq = iq?.plus((plus as Activity).iq) ?: (plus as Activity).iq,
      unknownFields = this.unknownFields + (plus as Activity).unknownFields
  )
} ?: this

fun Activity.Companion.decodeWithImpl(u: MessageDecoder): Activity {
    // Nested messages start as null and stay null when absent, whereas strings and counts fall
    // back to empty and 0.
    var day: DateComponents? = null
    var date = ""
    var place = ""
    var noOfRuns = 0
    var duration: NamedMetric? = null
    var distance: NamedMetric? = null
    var descent: NamedMetric? = null
    var maxSpeed: NamedMetric? = null
    var paths: pbandk.ListWithSize.Builder<Path>? = null
    var iq: com.talmetro.carv.proto.data.SkiIq? = null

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
            10 -> iq = fieldValue as com.talmetro.carv.proto.data.SkiIq
        }
    }
    // The arguments are passed by position. Several neighbours share a type (the four NamedMetric
    // fields), so a change in the constructor's parameter order would still compile but would
    // silently swap values.
    return Activity(day, date, place, noOfRuns, duration, distance, descent, maxSpeed, pbandk.ListWithSize.Builder.fixed(paths), iq, unknownFields)
}

@Export @JsName(name = "orDefaultForPath")
public fun Path?.orDefault(): Path = this ?: Path.defaultInstance

/**
 * difficulty comes from the other path. Coordinates and turns are concatenated with this path's
 * entries first, so 3 points plus 2 points gives 5.
 */
fun Path.protoMergeImpl(plus: Message?): Path = (plus as? Path)?.let { m ->
    m.copy(
        path = path + m.path,
        turns = turns + m.turns,
        unknownFields = unknownFields + m.unknownFields
    )
} ?: this

fun Path.Companion.decodeWithImpl(u: MessageDecoder): Path {
    // fromValue(0) gives the PisteDifficulty entry for wire value 0, which is kept when field 1
    // never arrives.
    var difficulty: PisteDifficulty = PisteDifficulty.fromValue(0)
    var path: pbandk.ListWithSize.Builder<Coordinate>? = null
    var turns: pbandk.ListWithSize.Builder<TurnInfo>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when(fieldNumber) {
            1 -> difficulty = fieldValue as PisteDifficulty
            // Coordinates and turns use separate builders, so interleaved occurrences of fields 2
            // and 3 still keep each list in its own wire order.
            2 -> path = (path ?: pbandk.ListWithSize.Builder()).apply { this += fieldValue as Sequence<Coordinate> }
            3 -> turns = (turns ?: pbandk.ListWithSize.Builder()).apply { this += fieldValue as Sequence<TurnInfo> }
        }
    }
    return Path(difficulty, pbandk.ListWithSize.Builder.fixed(path), pbandk.ListWithSize.Builder.fixed(turns), unknownFields)
}

@Export @JsName(name = "orDefaultForTurnInfo")
public fun TurnInfo?.orDefault(): TurnInfo = this ?: TurnInfo.defaultInstance

/**
 * subPar comes from the other turn. Coordinate and skiIq merge when this turn has them; otherwise
 * they take the other turn's value.
 */
fun TurnInfo.protoMergeImpl(plus: Message?): TurnInfo = (plus as? TurnInfo)?.let { m ->
    m.copy(
        coordinate = coordinate?.plus(m.coordinate) ?: m.coordinate,
        skiIq = skiIq?.plus(m.skiIq) ?: m.skiIq,
        unknownFields = unknownFields + m.unknownFields
    )
} ?: this

fun TurnInfo.Companion.decodeWithImpl(u: MessageDecoder): TurnInfo {
    // A turn without field 1 keeps a null coordinate rather than a default one, and subPar stays
    // false.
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

/**
 * The counters and xp come from the other day and are not summed: xp 10 merged with xp 5 gives 5.
 * activity and membership merge, while iqs and sections are concatenated.
 */
fun Day.protoMergeImpl(plus: Message?): Day = (plus as? Day)?.let { m ->
    m.copy(
        activity = activity?.plus(m.activity) ?: m.activity,
        iqs = iqs + m.iqs,
        sections = sections + m.sections,
        membership = membership?.plus(m.membership) ?: m.membership,
        unknownFields = unknownFields + m.unknownFields
    )
} ?: this

fun Day.Companion.decodeWithImpl(u: MessageDecoder): Day {
    var activity: Activity? = null
    var noOfDrills = 0
    var noOfChallenges = 0
    var xp = 0
    var iqs: pbandk.ListWithSize.Builder<com.talmetro.carv.proto.data.SkiIq>? = null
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
            // The iqs and sections lists each grow their own lazily created builder. A day with
            // neither field yields two empty lists.
            6 -> iqs = (iqs ?: pbandk.ListWithSize.Builder()).apply { this += fieldValue as Sequence<com.talmetro.carv.proto.data.SkiIq> }
            7 -> sections = (sections ?: pbandk.ListWithSize.Builder()).apply { this += fieldValue as Sequence<Section> }
            8 -> noOfRuns = fieldValue as Int
            9 -> noOfMonitors = fieldValue as Int
            10 -> membership = fieldValue as Membership
        }
    }
    // All five counters are Int and are passed by position in the order drills, challenges, runs,
    // monitors, xp. This call must match the constructor's parameter order exactly, because a swap
    // would compile and put values in the wrong fields.
    return Day(activity, noOfDrills, noOfChallenges, noOfRuns, noOfMonitors, xp, pbandk.ListWithSize.Builder.fixed(iqs), pbandk.ListWithSize.Builder.fixed(sections), membership, unknownFields)
}

@Export @JsName(name = "orDefaultForSection")
public fun Section?.orDefault(): Section = this ?: Section.defaultInstance

/**
 * sections is a oneof. When both messages hold the same case, for example Run and Run, the two
 * inner messages merge. When the cases differ, the other message's case replaces this one. When
 * the other side holds no case, this side's case is kept.
 */
fun Section.protoMergeImpl(plus: Message?): Section = (plus as? Section)?.let { m ->
    m.copy(
        sections = when {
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

// Decoders, field-by-field merge logic and default-instance helpers for the
// section, run and lift messages.

fun Section.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Section {
    // Fields 1 to 5 each select one case of the oneof. Every occurrence replaces whatever was
    // stored before, including an earlier value of the same case, so the last case on the wire
    // wins.
    var sections: Section.Sections<*>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> sections = Section.Sections.Run(fieldValue as Run)
            2 -> sections = Section.Sections.Lift(fieldValue as Lift)
            3 -> sections = Section.Sections.Monitor(fieldValue as Monitor)
            4 -> sections = Section.Sections.Challenge(fieldValue as Challenge)
            5 -> sections = Section.Sections.Drill(fieldValue as DrillSummary)
        }
    }

    return Section(sections, unknownFields)
}

@Export
@JsName("orDefaultForRun")
public fun Run?.orDefault(): Run = this ?: Run.defaultInstance

// index, sessionId and indexInSession are taken from the other message.
fun Run.protoMergeImpl(plus: pbandk.Message?): Run = (plus as? Run)?.let {
    // Each nested field is merged only when this run has a value; otherwise it takes the other
    // run's value, so null on both sides stays null. The metrics lists are concatenated, with this
    // run's entries first.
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

fun Run.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Run {
    // Numeric and string fields default to 0 and empty, while every message-typed field defaults
    // to null.
    var index: Int = 0
    var iq: com.talmetro.carv.proto.data.SkiIq? = null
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
            2 -> iq = fieldValue as com.talmetro.carv.proto.data.SkiIq
            3 -> descent = fieldValue as NamedMetric
            4 -> distance = fieldValue as NamedMetric
            5 -> maxSpeed = fieldValue as NamedMetric
            7 -> berp = fieldValue as Berp
            8 -> path = fieldValue as Path
            // The builder is created on the first occurrence of field 9 and assigned back through
            // let. Later occurrences append to that same builder instead of replacing it.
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

    // This call passes seventeen positional arguments. Neighbours of the same type (descent,
    // distance and maxSpeed; startTime and endTime) would silently swap if the constructor were
    // reordered.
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
fun Lift.protoMergeImpl(plus: pbandk.Message?): Lift = (plus as? Lift)?.let {
    // duration and the two times merge into this lift's values when present. The metrics and path
    // lists are concatenated, with this lift's entries first.
    it.copy(
        duration = duration?.plus(it.duration) ?: it.duration,
        metrics = metrics + it.metrics,
        path = path + it.path,
        startTime = startTime?.plus(it.startTime) ?: it.startTime,
        endTime = endTime?.plus(it.endTime) ?: it.endTime,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun Lift.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Lift {
    // index defaults to 0, isNameGenerated to false, and the strings to empty. Nested metrics stay
    // null when absent.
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
            // Fields 5 and 6 fill separate builders. Each is created on first use and reassigned
            // through let so that later occurrences append to it.
            5 -> (metrics ?: pbandk.ListWithSize.Builder()).apply {
                addAll(fieldValue as Sequence<NamedMetric>)
            }.let { metrics = it }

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

// UI message helpers: merge routines, decoders and default-instance fallbacks
// for the drill summary, monitor, challenge and drill messages.

// Merging copies the incoming message, appending repeated fields and merging nested ones.
fun DrillSummary.protoMergeImpl(plus: Message?): DrillSummary {
    // name, attempts, passed and both level bounds come from the other summary, and only the drill
    // list is concatenated. A null argument, or one of another type, returns this summary
    // unchanged.
    return if (plus !is DrillSummary) this else plus.copy(
        all = this.all + plus.all,
        unknownFields = unknownFields + plus.unknownFields
    )
}

fun DrillSummary.Companion.decodeWithImpl(u: MessageDecoder): DrillSummary {
    // The nullable temporaries only record whether a field was seen. The constructor call turns
    // each missing one into an empty string or 0, giving the same results as the decoders that
    // initialise with defaults.
    var _name: String? = null
    var _attempts: Int? = null
    var _passed: Int? = null
    var _levelLower: Int? = null
    var _levelUpper: Int? = null
    var _all: ListWithSize.Builder<Drill>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> _name = fieldValue as String
            2 -> _attempts = fieldValue as Int
            3 -> _passed = fieldValue as Int
            4 -> _levelLower = fieldValue as Int
            5 -> _levelUpper = fieldValue as Int
            // also stores the new builder on first use before plusAssign appends the batch, so
            // every occurrence of field 6 lands in one list.
            6 -> (_all ?: ListWithSize.Builder<Drill>()).also {
                _all = it
            }.plusAssign(fieldValue as Sequence<Drill>)

        }
    }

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

@Export @JsName("orDefaultForMonitor") fun Monitor?.orDefault() : Monitor = this ?: Monitor.defaultInstance

/**
 * graph samples are appended: [1.0, 2.0] plus [3.0] gives [1.0, 2.0, 3.0]. name, average, turns
 * and quantity come from the other monitor, and the two times merge when this side has them.
 */
fun Monitor.protoMergeImpl(plus: Message?): Monitor {
    return if (plus !is Monitor) this else plus.copy(
        graph = this.graph + plus.graph,
        startTime = this.startTime?.plus(plus.startTime) ?: plus.startTime,
        endTime = this.endTime?.plus(plus.endTime) ?: plus.endTime,
        unknownFields = unknownFields + plus.unknownFields
    )
}

fun Monitor.Companion.decodeWithImpl(u: MessageDecoder): Monitor {
    // When absent, average becomes 0.0, turns becomes 0, and quantity becomes the Metric.Quantity
    // entry for wire value 0. startTime and endTime stay null.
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
            // Graph values from each occurrence of field 4 are appended in wire order to one
            // shared builder.
            4 -> (_graph ?: ListWithSize.Builder<Double>()).also {
                _graph = it
            }.plusAssign(fieldValue as Sequence<Double>)

            5 -> _quantity = fieldValue as Metric.Quantity
            6 -> _startTime = fieldValue as NamedMetric
            7 -> _endTime = fieldValue as NamedMetric

        }
    }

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

/**
 * score, kind and both times merge through their own merge when this challenge has them, and the
 * graph is concatenated. name and attempts come from the other challenge.
 */
fun Challenge.protoMergeImpl(plus: Message?): Challenge {
    return if (plus !is Challenge) this else plus.copy(
        graph = this.graph + plus.graph,
        score = this.score?.plus(plus.score) ?: plus.score,
        kind = this.kind?.plus(plus.kind) ?: plus.kind,
        startTime = this.startTime?.plus(plus.startTime) ?: plus.startTime,
        endTime = this.endTime?.plus(plus.endTime) ?: plus.endTime,
        unknownFields = unknownFields + plus.unknownFields
    )
}

fun Challenge.Companion.decodeWithImpl(u: MessageDecoder): Challenge {
    // name and attempts fall back to an empty string and 0 when absent. _score, _kind and the two
    // times are passed on as null.
    var _name: String? = null
    var _graph: ListWithSize.Builder<Double>? = null
    var _score: NamedMetric? = null
    var _attempts: Int? = null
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

fun Drill.protoMergeImpl(plus: Message?): Drill {
    // score, run, video, image and both times merge when this drill has them. name, summary,
    // skills, level and kind come from the other drill.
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

fun Drill.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Drill {
    var name = ""
    var summary = ""
    // score and run use the data package's classes. The full names matter because this package
    // declares its own Score and Run, which an unqualified name would resolve to.
    var score: com.talmetro.carv.proto.data.Score? = null
    var run: com.talmetro.carv.proto.data.Run? = null
    var video: Asset? = null
    var image: Asset? = null
    var skills = ""
    var level = 0
    var startTime: NamedMetric? = null
    var endTime: NamedMetric? = null
    // kind starts at the KindEnum entry for wire value 0 and keeps it when field 11 is absent.
    var kind: com.talmetro.carv.proto.data.Drill.Kind.KindEnum = com.talmetro.carv.proto.data.Drill.Kind.KindEnum.fromValue(0)
    
    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> name = fieldValue as String
            2 -> summary = fieldValue as String
            3 -> score = fieldValue as com.talmetro.carv.proto.data.Score
            4 -> run = fieldValue as com.talmetro.carv.proto.data.Run
            5 -> video = fieldValue as Asset
            6 -> image = fieldValue as Asset
            7 -> skills = fieldValue as String
            8 -> level = fieldValue as Int
            9 -> startTime = fieldValue as NamedMetric
            10 -> endTime = fieldValue as NamedMetric
            11 -> kind = fieldValue as com.talmetro.carv.proto.data.Drill.Kind.KindEnum
        }
    }
    
    // Twelve positional arguments are passed. name, summary and skills are all String, so their
    // order has to match the constructor's.
    return Drill(name, summary, score, run, video, image, skills, level, startTime, endTime, kind, unknownFields)
}

@pbandk.Export
@pbandk.JsName("orDefaultForId")
public fun Id?.orDefault(): Id = this ?: Id.defaultInstance

fun Id.protoMergeImpl(plus: pbandk.Message?): Id {
    // uuid comes from the other id, and only the unknown fields are joined. A null or foreign
    // argument returns this id.
    val temp = (plus as? Id)
    return temp?.copy(unknownFields = this.unknownFields + temp.unknownFields) ?: this
}

fun Id.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Id {
    // uuid stays empty when field 1 does not appear.
    var uuid = ""
    
    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> uuid = fieldValue as String
        }
    }
    
    return Id(uuid, unknownFields)
}

@pbandk.Export
@pbandk.JsName("orDefaultForBerpId")
public fun BerpId?.orDefault(): BerpId = this ?: BerpId.defaultInstance

fun BerpId.protoMergeImpl(plus: pbandk.Message?): BerpId {
    // uuid, index and skill all come from the other message, and only the unknown fields are
    // joined.
    val temp = (plus as? BerpId)
    return temp?.copy(unknownFields = this.unknownFields + temp.unknownFields) ?: this
}

fun BerpId.Companion.decodeWithImpl(u: pbandk.MessageDecoder): BerpId {
    var uuid = ""
    var index = 0
    // skill starts at the Skill entry for wire value 0 and keeps it when field 3 is absent.
    var skill: Skill = Skill.fromValue(0)
    
    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> uuid = fieldValue as String
            2 -> index = fieldValue as Int
            3 -> skill = fieldValue as Skill
        }
    }
    
    return BerpId(uuid, index, skill, unknownFields)
}

@pbandk.Export
@pbandk.JsName("orDefaultForBerp")
public fun Berp?.orDefault(): Berp = this ?: Berp.defaultInstance

fun Berp.protoMergeImpl(plus: pbandk.Message?): Berp {
    val temp = (plus as? Berp)
    // Every field except unknownFields is a nested message. Each part merges into this side's
    // value when present and otherwise takes the other's, so the result holds nothing copied
    // blindly from the other side except where this side is null.
    return temp?.copy(
            balance = balance?.plus(temp.balance) ?: temp.balance,
            edging = edging?.plus(temp.edging) ?: temp.edging,
            rotary = rotary?.plus(temp.rotary) ?: temp.rotary,
            pressure = pressure?.plus(temp.pressure) ?: temp.pressure,
            leftTurnLeftSki = leftTurnLeftSki?.plus(temp.leftTurnLeftSki) ?: temp.leftTurnLeftSki,
            leftTurnRightSki = leftTurnRightSki?.plus(temp.leftTurnRightSki) ?: temp.leftTurnRightSki,
            rightTurnLeftSki = rightTurnLeftSki?.plus(temp.rightTurnLeftSki) ?: temp.rightTurnLeftSki,
            rightTurnRightSki = rightTurnRightSki?.plus(temp.rightTurnRightSki) ?: temp.rightTurnRightSki,
            unknownFields = this.unknownFields + temp.unknownFields
        ) ?: this
}

fun Berp.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Berp {
    // All eight parts default to null; a Berp read from an empty body therefore has every
    // component null.
    var balance: Balance? = null
    var edging: Edging? = null
    var rotary: Rotary? = null
    var pressure: Pressure? = null
    var leftTurnLeftSki: TurnDirLegSide? = null
    var leftTurnRightSki: TurnDirLegSide? = null
    var rightTurnLeftSki: TurnDirLegSide? = null
    var rightTurnRightSki: TurnDirLegSide? = null
    
    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> balance = fieldValue as Balance
            2 -> edging = fieldValue as Edging
            3 -> rotary = fieldValue as Rotary
            4 -> pressure = fieldValue as Pressure
            5 -> leftTurnLeftSki = fieldValue as TurnDirLegSide
            6 -> leftTurnRightSki = fieldValue as TurnDirLegSide
            7 -> rightTurnLeftSki = fieldValue as TurnDirLegSide
            8 -> rightTurnRightSki = fieldValue as TurnDirLegSide
        }
    }
    
    // The four per-leg fields share the type TurnDirLegSide. Their position in this call is what
    // decides which wire field ends up in which constructor slot.
    return Berp(balance, edging, rotary, pressure, leftTurnLeftSki, leftTurnRightSki, rightTurnLeftSki, rightTurnRightSki, unknownFields)
}

@pbandk.Export
@pbandk.JsName("orDefaultForAreaInfo")
public fun AreaInfo?.orDefault(): AreaInfo = this ?: AreaInfo.defaultInstance

fun AreaInfo.protoMergeImpl(plus: pbandk.Message?): AreaInfo {
    val temp = (plus as? AreaInfo)
    // The image merges when this side has one. skill and summary come from the other message.
    return temp?.copy(image = image?.plus(temp.image) ?: temp.image, unknownFields = this.unknownFields + temp.unknownFields) ?: this
}

fun AreaInfo.Companion.decodeWithImpl(u: pbandk.MessageDecoder): AreaInfo {
    // skill starts at the entry for wire value 0, summary at empty, and image at null.
    var skill: Skill = Skill.fromValue(0)
    var summary = ""
    var image: Asset? = null
    
    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> skill = fieldValue as Skill
            2 -> summary = fieldValue as String
            4 -> image = fieldValue as Asset
        }
    }
    
    return AreaInfo(skill, summary, image, unknownFields)
}

@pbandk.Export
@pbandk.JsName("orDefaultForAdvancedRotary")
public fun AdvancedRotary?.orDefault(): AdvancedRotary = this ?: AdvancedRotary.defaultInstance

fun AdvancedRotary.protoMergeImpl(plus: pbandk.Message?): AdvancedRotary {
    val temp = (plus as? AdvancedRotary)
    // As with AreaInfo, only the image merges. skill, summary, subheader and explanation come from
    // the other message.
    return temp?.copy(image = image?.plus(temp.image) ?: temp.image, unknownFields = this.unknownFields + temp.unknownFields) ?: this
}

@Export
@JsName(name = "orDefaultForBerpInfo")
public fun BerpInfo?.orDefault(): BerpInfo = this ?: BerpInfo.defaultInstance

fun BerpInfo.protoMergeImpl(plus: pbandk.Message?): BerpInfo = (plus as? BerpInfo)?.let {
    // All six nested parts merge field by field, and no plain scalar field is carried over from
    // either side.
    it.copy(
        iq = iq?.plus(it.iq) ?: it.iq,
        balance = balance?.plus(it.balance) ?: it.balance,
        edging = edging?.plus(it.edging) ?: it.edging,
        rotary = rotary?.plus(it.rotary) ?: it.rotary,
        pressure = pressure?.plus(it.pressure) ?: it.pressure,
        advancedRotary = advancedRotary?.plus(it.advancedRotary) ?: it.advancedRotary,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun BerpInfo.Companion.decodeWithImpl(decoder: pbandk.MessageDecoder): BerpInfo {
    // The unqualified SkiIq resolves to this package's SkiIq, which is decoded further down,
    // because no SkiIq is imported from the data package.
    var iq: SkiIq? = null
    var balance: AreaInfo? = null
    var edging: AreaInfo? = null
    var rotary: AreaInfo? = null
    var pressure: AreaInfo? = null
    var advancedRotary: AdvancedRotary? = null

    val unknownFields = decoder.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> iq = fieldValue as SkiIq
            2 -> balance = fieldValue as AreaInfo
            3 -> edging = fieldValue as AreaInfo
            4 -> rotary = fieldValue as AreaInfo
            5 -> pressure = fieldValue as AreaInfo
            6 -> advancedRotary = fieldValue as AdvancedRotary
            else -> {} // Ignore unknown fields.
        }
    }

    return BerpInfo(iq, balance, edging, rotary, pressure, advancedRotary, unknownFields)
}

@Export
@JsName(name = "orDefaultForBalance")
public fun Balance?.orDefault(): Balance = this ?: Balance.defaultInstance

fun Balance.protoMergeImpl(plus: pbandk.Message?): Balance = (plus as? Balance)?.let {
    // The score merges when present here and the metrics lists are concatenated. skill comes from
    // the other message.
    it.copy(
        score = score?.plus(it.score) ?: it.score,
        metrics = metrics + it.metrics,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun Balance.Companion.decodeWithImpl(decoder: pbandk.MessageDecoder): Balance {
    var score: Score? = null
    var skill: Skill = Skill.fromValue(0)
    var metrics: pbandk.ListWithSize.Builder<PerformanceMetric>? = null

    val unknownFields = decoder.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> score = fieldValue as Score
            2 -> skill = fieldValue as Skill
            3 -> metrics = (metrics ?: pbandk.ListWithSize.Builder()).apply {
                // The cast to Sequence is checked only for Sequence itself, because the element
                // type is erased at runtime. A wrong element type would fail only later, when an
                // element is used.
                @Suppress("UNCHECKED_CAST")
                addAll(fieldValue as Sequence<PerformanceMetric>)
            }
            else -> {} // Ignore unknown fields.
        }
    }

    return Balance(score, skill, pbandk.ListWithSize.Builder.fixed(metrics), unknownFields)
}

@Export
@JsName(name = "orDefaultForEdging")
public fun Edging?.orDefault(): Edging = this ?: Edging.defaultInstance

fun Edging.protoMergeImpl(plus: pbandk.Message?): Edging = (plus as? Edging)?.let {
    // Edging has the same layout as Balance and merges the same way: the score merges, the metrics
    // are concatenated, and skill comes from the other message.
    it.copy(
        score = score?.plus(it.score) ?: it.score,
        metrics = metrics + it.metrics,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun Edging.Companion.decodeWithImpl(decoder: pbandk.MessageDecoder): Edging {
    // This decoder mirrors the Balance one. Fields 1 to 3 map to score, skill and metrics, and
    // absent fields keep null, the wire-0 skill, and an empty list.
    var score: Score? = null
    var skill: Skill = Skill.fromValue(0)
    var metrics: pbandk.ListWithSize.Builder<PerformanceMetric>? = null

    val unknownFields = decoder.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> score = fieldValue as Score
            2 -> skill = fieldValue as Skill
            3 -> metrics = (metrics ?: pbandk.ListWithSize.Builder()).apply {
                @Suppress("UNCHECKED_CAST")
                addAll(fieldValue as Sequence<PerformanceMetric>)
            }
            else -> {} // Ignore unknown fields.
        }
    }

    return Edging(score, skill, pbandk.ListWithSize.Builder.fixed(metrics), unknownFields)
}

@Export
@JsName(name = "orDefaultForRotary")
public fun Rotary?.orDefault(): Rotary = this ?: Rotary.defaultInstance

fun Rotary.protoMergeImpl(plus: pbandk.Message?): Rotary = (plus as? Rotary)?.let {
    // advancedCarving comes from the other message, so merging a rotary with true into one holding
    // false yields false.
    it.copy(
        score = score?.plus(it.score) ?: it.score,
        metrics = metrics + it.metrics,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun Rotary.Companion.decodeWithImpl(decoder: pbandk.MessageDecoder): Rotary {
    var score: Score? = null
    var skill: Skill = Skill.fromValue(0)
    var metrics: pbandk.ListWithSize.Builder<PerformanceMetric>? = null
    var advancedCarving: Boolean = false

    val unknownFields = decoder.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> score = fieldValue as Score
            2 -> skill = fieldValue as Skill
            3 -> metrics = (metrics ?: pbandk.ListWithSize.Builder()).apply {
                @Suppress("UNCHECKED_CAST")
                addAll(fieldValue as Sequence<PerformanceMetric>)
            }
            // Field 4 is the only field Rotary reads beyond the Balance layout, and it defaults to
            // false.
            4 -> advancedCarving = fieldValue as Boolean
            else -> {} // Ignore unknown fields.
        }
    }

    return Rotary(score, skill, pbandk.ListWithSize.Builder.fixed(metrics), advancedCarving, unknownFields)
}

@Export
@JsName(name = "orDefaultForPressure")
public fun Pressure?.orDefault(): Pressure = this ?: Pressure.defaultInstance

fun Pressure.protoMergeImpl(plus: pbandk.Message?): Pressure = (plus as? Pressure)?.let {
    // The score merges, the metrics are concatenated, and skill comes from the other pressure.
    it.copy(
        score = score?.plus(it.score) ?: it.score,
        metrics = metrics + it.metrics,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun AdvancedRotary.Companion.decodeWithImpl(decoder: pbandk.MessageDecoder): AdvancedRotary {
    // subheader and explanation stay empty and image stays null when their fields are absent.
    var skill: Skill = Skill.fromValue(0)
    var summary: String = ""
    var image: Asset? = null
    var subheader: String = ""
    var explanation: String = ""

    val unknownFields = decoder.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> skill = fieldValue as Skill
            2 -> summary = fieldValue as String
            4 -> image = fieldValue as Asset
            5 -> subheader = fieldValue as String
            6 -> explanation = fieldValue as String

            else -> {} // Ignore unknown fields.
        }
    }

    return AdvancedRotary(skill, summary, image, subheader, explanation, unknownFields)
}

// This part of the file holds the default-value accessors, merge helpers and
// wire decoders for the pressure, score, limits and sync status messages.

fun Pressure.Companion.decodeWithImpl(u: MessageDecoder): Pressure {
    // This works like the Balance decoder but appends each batch with += instead of addAll; both
    // add the whole sequence to the builder.
    var score: Score? = null
    var skill: Skill = Skill.fromValue(0)
    var metrics: pbandk.ListWithSize.Builder<com.talmetro.carv.proto.data.PerformanceMetric>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> score = fieldValue as Score
            2 -> skill = fieldValue as Skill
            3 -> metrics = (metrics ?: pbandk.ListWithSize.Builder()).apply { this += fieldValue as Sequence<PerformanceMetric> }
        }
    }

    return Pressure(score, skill, pbandk.ListWithSize.Builder.fixed(metrics), unknownFields)
}

@Export
@JsName("orDefaultForScore")
public fun Score?.orDefault(): Score = this ?: Score.defaultInstance

fun Score.protoMergeImpl(plus: Message?): Score = (plus as? Score)?.let {
    // value comes from the other score, while limits merge when this score has them. For example,
    // this score (value 40, with limits) merged with another (value 55, no limits) gives value 55
    // with this score's limits, because Limits merging a null returns itself.
    it.copy(
        limits = limits?.plus(it.limits) ?: it.limits,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun Score.Companion.decodeWithImpl(u: MessageDecoder): Score {
    // value defaults to 0.0 and limits to null.
    var value = 0.0
    var limits: Limits? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> value = fieldValue as Double
            2 -> limits = fieldValue as Limits
        }
    }

    return Score(value, limits, unknownFields)
}

@Export
@JsName("orDefaultForLimits")
public fun Limits?.orDefault(): Limits = this ?: Limits.defaultInstance

fun Limits.protoMergeImpl(plus: Message?): Limits = (plus as? Limits)?.let {
    // good, great and max all come from the other message. Merging never combines or compares the
    // thresholds.
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun Limits.Companion.decodeWithImpl(u: MessageDecoder): Limits {
    // All three thresholds default to 0.0 when their fields are absent.
    var good = 0.0
    var great = 0.0
    var max = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> good = fieldValue as Double
            2 -> great = fieldValue as Double
            3 -> max = fieldValue as Double
        }
    }

    return Limits(good, great, max, unknownFields)
}

@Export
@JsName("orDefaultForSyncStatus")
public fun SyncStatus?.orDefault(): SyncStatus = this ?: SyncStatus.defaultInstance

fun SyncStatus.protoMergeImpl(plus: Message?): SyncStatus = (plus as? SyncStatus)?.let {
    // status is a oneof with six cases. A same-case pair merges its inner messages, a different
    // case on the other side replaces this one, and a missing case on the other side keeps this
    // one.
    it.copy(
        status = when (val lhs = status) {
            is SyncStatus.Status.Needs -> when (val rhs = it.status) {
                is SyncStatus.Status.Needs -> SyncStatus.Status.Needs(lhs.value.plus(rhs.value))
                else -> rhs ?: lhs
            }
            is SyncStatus.Status.Upload -> when (val rhs = it.status) {
                is SyncStatus.Status.Upload -> SyncStatus.Status.Upload(lhs.value.plus(rhs.value))
                else -> rhs ?: lhs
            }
            is SyncStatus.Status.Download -> when (val rhs = it.status) {
                is SyncStatus.Status.Download -> SyncStatus.Status.Download(lhs.value.plus(rhs.value))
                else -> rhs ?: lhs
            }
            is SyncStatus.Status.Done -> when (val rhs = it.status) {
                is SyncStatus.Status.Done -> SyncStatus.Status.Done(lhs.value.plus(rhs.value))
                else -> rhs ?: lhs
            }
            is SyncStatus.Status.Server -> when (val rhs = it.status) {
                is SyncStatus.Status.Server -> SyncStatus.Status.Server(lhs.value.plus(rhs.value))
                else -> rhs ?: lhs
            }
            is SyncStatus.Status.Stop -> when (val rhs = it.status) {
                is SyncStatus.Status.Stop -> SyncStatus.Status.Stop(lhs.value.plus(rhs.value))
                else -> rhs ?: lhs
            }
            // When this side has no status, the other's status is taken, even if it is also null.
            null -> it.status
        },
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun SyncStatus.Companion.decodeWithImpl(u: MessageDecoder): SyncStatus {
    // Fields 1 to 6 each set the oneof, and the case read last wins.
    var status: SyncStatus.Status<*>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> status = SyncStatus.Status.Needs(fieldValue as SyncStatus.Needs)
            2 -> status = SyncStatus.Status.Upload(fieldValue as SyncStatus.Upload)
            3 -> status = SyncStatus.Status.Download(fieldValue as SyncStatus.Download)
            4 -> status = SyncStatus.Status.Done(fieldValue as SyncStatus.Done)
            5 -> status = SyncStatus.Status.Server(fieldValue as SyncStatus.Server)
            6 -> status = SyncStatus.Status.Stop(fieldValue as SyncStatus.Stop)
        }
    }

    return SyncStatus(status, unknownFields)
}

@Export
@JsName("orDefaultForSyncStatusNeeds")
public fun SyncStatus.Needs?.orDefault(): SyncStatus.Needs = this ?: SyncStatus.Needs.defaultInstance

fun SyncStatus.Needs.protoMergeImpl(plus: Message?): SyncStatus.Needs = (plus as? SyncStatus.Needs)?.let {
    // count comes from the other message and is not added: 3 merged with 5 gives 5.
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun SyncStatus.Needs.Companion.decodeWithImpl(u: MessageDecoder): SyncStatus.Needs {
    // count stays 0 when field 1 is absent.
    var count = 0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> count = fieldValue as Int
        }
    }

    return SyncStatus.Needs(count, unknownFields)
}

@Export
@JsName("orDefaultForSyncStatusUpload")
public fun SyncStatus.Upload?.orDefault(): SyncStatus.Upload = this ?: SyncStatus.Upload.defaultInstance

fun SyncStatus.Upload.protoMergeImpl(plus: Message?): SyncStatus.Upload = (plus as? SyncStatus.Upload)?.let {
    // As with Needs, the other message's count replaces this one's, and only the unknown fields
    // combine.
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun SyncStatus.Upload.Companion.decodeWithImpl(u: MessageDecoder): SyncStatus.Upload {
    var count = 0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> count = fieldValue as Int
        }
    }

    return SyncStatus.Upload(count, unknownFields)
}

@Export
@JsName("orDefaultForSyncStatusDownload")
public fun SyncStatus.Download?.orDefault(): SyncStatus.Download = this ?: SyncStatus.Download.defaultInstance

fun SyncStatus.Download.protoMergeImpl(plus: Message?): SyncStatus.Download = (plus as? SyncStatus.Download)?.let {
    // The other message's count is kept as is, with no summing of download counts.
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun SyncStatus.Download.Companion.decodeWithImpl(u: MessageDecoder): SyncStatus.Download {
    var count = 0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> count = fieldValue as Int
        }
    }

    return SyncStatus.Download(count, unknownFields)
}

@Export
@JsName("orDefaultForSyncStatusDone")
public fun SyncStatus.Done?.orDefault(): SyncStatus.Done = this ?: SyncStatus.Done.defaultInstance

fun SyncStatus.Done.protoMergeImpl(plus: Message?): SyncStatus.Done = (plus as? SyncStatus.Done)?.let {
    // Done declares no fields of its own, so merging only joins the unknown-field maps.
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun SyncStatus.Done.Companion.decodeWithImpl(u: MessageDecoder): SyncStatus.Done {
    // The message has no known fields; everything read ends up in unknownFields.
    val unknownFields = u.readMessage(this) { _, _ -> }

    return SyncStatus.Done(unknownFields)
}

@Export
@JsName("orDefaultForSyncStatusServer")
public fun SyncStatus.Server?.orDefault(): SyncStatus.Server = this ?: SyncStatus.Server.defaultInstance

fun SyncStatus.Server.protoMergeImpl(plus: Message?): SyncStatus.Server = (plus as? SyncStatus.Server)?.let {
    // Server has no declared fields, so the result differs from the other message only in its
    // joined unknown fields.
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun SyncStatus.Server.Companion.decodeWithImpl(u: MessageDecoder): SyncStatus.Server {
    // The message has no known fields; everything read ends up in unknownFields.
    val unknownFields = u.readMessage(this) { _, _ -> }

    return SyncStatus.Server(unknownFields)
}

/* ktlint-disable */
@Export
@JsName("orDefaultForSyncStatusStop")
public fun SyncStatus.Stop?.orDefault(): SyncStatus.Stop = this ?: SyncStatus.Stop.defaultInstance

fun SyncStatus.Stop.protoMergeImpl(plus: pbandk.Message?): SyncStatus.Stop = (plus as? SyncStatus.Stop)?.let {
    // After the safe cast, plus and it refer to the same object, so plus.unknownFields here is the
    // other message's map.
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

fun SyncStatus.Stop.Companion.decodeWithImpl(u: pbandk.MessageDecoder): SyncStatus.Stop {
    // Stop has no declared fields, and the ignoring lambda leaves the whole body to unknownFields.
    val unknownFields = u.readMessage(this) { _, _ -> }

    return SyncStatus.Stop(
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForUser")
public fun User?.orDefault(): User = this ?: User.defaultInstance

fun User.protoMergeImpl(plus: pbandk.Message?): User = (plus as? User)?.let {
    // email, both names and photoUrl all come from the other user.
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

fun User.Companion.decodeWithImpl(u: pbandk.MessageDecoder): User {
    // All four strings default to empty when absent.
    var email: String = ""
    var firstName: String = ""
    var lastName: String = ""
    var photoUrl: String = ""

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> email = _fieldValue as String
            2 -> firstName = _fieldValue as String
            3 -> lastName = _fieldValue as String
            4 -> photoUrl = _fieldValue as String
        }
    }

    return User(
        email = email,
        firstName = firstName,
        lastName = lastName,
        photoUrl = photoUrl,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForXp")
public fun Xp?.orDefault(): Xp = this ?: Xp.defaultInstance

fun Xp.protoMergeImpl(plus: pbandk.Message?): Xp = (plus as? Xp)?.let {
    // level, nextLevel, noOfTurns, turnsToNext and percentage all come from the other message, and
    // none of them are summed.
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

fun Xp.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Xp {
    // These four counters are Long, so each cast succeeds only if the decoder delivers a Long
    // value; anything else makes the cast throw.
    var level: Long = 0L
    var nextLevel: Long = 0L
    var noOfTurns: Long = 0L
    var turnsToNext: Long = 0L
    var percentage: Double = 0.0

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> level = _fieldValue as Long
            2 -> nextLevel = _fieldValue as Long
            3 -> noOfTurns = _fieldValue as Long
            4 -> turnsToNext = _fieldValue as Long
            5 -> percentage = _fieldValue as Double
        }
    }

    return Xp(
        level = level,
        nextLevel = nextLevel,
        noOfTurns = noOfTurns,
        turnsToNext = turnsToNext,
        percentage = percentage,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForIq")
public fun Iq?.orDefault(): Iq = this ?: Iq.defaultInstance

fun Iq.protoMergeImpl(plus: pbandk.Message?): Iq = (plus as? Iq)?.let {
    // top comes from the other message, and each of the five series is concatenated. For example,
    // graph [1.0] plus [2.0, 3.0] gives [1.0, 2.0, 3.0].
    it.copy(
        graph = graph + plus.graph,
        balance = balance + plus.balance,
        edging = edging + plus.edging,
        rotary = rotary + plus.rotary,
        pressure = pressure + plus.pressure,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

fun Iq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Iq {
    // top defaults to 0.0. Each series gets its own builder, created only when its field first
    // appears.
    var top: Double = 0.0
    var graph: pbandk.ListWithSize.Builder<Double>? = null
    var balance: pbandk.ListWithSize.Builder<Double>? = null
    var edging: pbandk.ListWithSize.Builder<Double>? = null
    var rotary: pbandk.ListWithSize.Builder<Double>? = null
    var pressure: pbandk.ListWithSize.Builder<Double>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> top = _fieldValue as Double
            // Because each series has a separate builder, values for graph and balance never mix,
            // even when their occurrences interleave on the wire.
            3 -> graph = ((graph ?: pbandk.ListWithSize.Builder())).apply { this.addAll(_fieldValue as Sequence<Double>) }
            4 -> balance = ((balance ?: pbandk.ListWithSize.Builder())).apply { this.addAll(_fieldValue as Sequence<Double>) }
            5 -> edging = ((edging ?: pbandk.ListWithSize.Builder())).apply { this.addAll(_fieldValue as Sequence<Double>) }
            6 -> rotary = ((rotary ?: pbandk.ListWithSize.Builder())).apply { this.addAll(_fieldValue as Sequence<Double>) }
            7 -> pressure = ((pressure ?: pbandk.ListWithSize.Builder())).apply { this.addAll(_fieldValue as Sequence<Double>) }
        }
    }

    return Iq(
        top = top,
        graph = pbandk.ListWithSize.Builder.fixed(graph),
        balance = pbandk.ListWithSize.Builder.fixed(balance),
        edging = pbandk.ListWithSize.Builder.fixed(edging),
        rotary = pbandk.ListWithSize.Builder.fixed(rotary),
        pressure = pbandk.ListWithSize.Builder.fixed(pressure),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForBadge")
public fun Badge?.orDefault(): Badge = this ?: Badge.defaultInstance

fun Badge.protoMergeImpl(plus: pbandk.Message?): Badge = (plus as? Badge)?.let {
    // name comes from the other badge.
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

fun Badge.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Badge {
    // name stays empty when field 1 is absent.
    var name: String = ""

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> name = _fieldValue as String
        }
    }

    return Badge(
        name = name,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForStat")
public fun Stat?.orDefault(): Stat = this ?: Stat.defaultInstance

fun Stat.protoMergeImpl(plus: pbandk.Message?): Stat = (plus as? Stat)?.let {
    // The summary merges when present here; otherwise it takes the other's. graph is concatenated.
    it.copy(
        summary = summary?.plus(plus.summary) ?: plus.summary,
        graph = graph + plus.graph,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

fun Stat.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Stat {
    // summary stays null and graph becomes an empty list when their fields are absent.
    var summary: NamedMetric? = null
    var graph: pbandk.ListWithSize.Builder<Double>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> summary = _fieldValue as NamedMetric
            2 -> graph = ((graph ?: pbandk.ListWithSize.Builder())).apply { this.addAll(_fieldValue as Sequence<Double>) }
        }
    }

    return Stat(
        summary = summary,
        graph = pbandk.ListWithSize.Builder.fixed(graph),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForProfile")
public fun Profile?.orDefault(): Profile = this ?: Profile.defaultInstance

fun Profile.protoMergeImpl(plus: pbandk.Message?): Profile = (plus as? Profile)?.let {
    // user, xp, iq and membership each merge through their own protoMergeImpl, and stats are
    // concatenated. Profile has no plain scalar field to take from the other side.
    it.copy(
        user = user?.plus(plus.user) ?: plus.user,
        xp = xp?.plus(plus.xp) ?: plus.xp,
        iq = iq?.plus(plus.iq) ?: plus.iq,
        stats = stats + plus.stats,
        membership = membership?.plus(plus.membership) ?: plus.membership,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

fun Profile.Companion.decodeWithImpl(u: MessageDecoder): Profile {
	var user: User? = null
	var xp: Xp? = null
	var iq: Iq? = null
	var stats: ListWithSize.Builder<Stat>? = null
	var membership: Membership? = null

	// The Profile companion is passed here instead of this; inside a Companion extension both
	// expressions refer to the same object.
	val unknownFields = u.readMessage(Profile) { fieldNum, fieldValue ->
		when (fieldNum) {
			1 -> user = fieldValue as User
			2 -> xp = fieldValue as Xp
			3 -> iq = fieldValue as Iq
			4 -> stats = (stats ?: ListWithSize.Builder()).apply { addAll(fieldValue as Sequence<Stat>) }
			5 -> membership = fieldValue as Membership
		}
	}

    return Profile(user, xp, iq, ListWithSize.Builder.fixed(stats), membership, unknownFields)
}

@Export
@JsName("orDefaultForChallengeInfo")
fun ChallengeInfo?.orDefault(): ChallengeInfo = this ?: ChallengeInfo.defaultInstance


fun ChallengeInfo.protoMergeImpl(plus: Message?): ChallengeInfo = (plus as? ChallengeInfo)?.let {
	// challenge and info merge when present here. locked and requirement come from the other
	// message.
	it.copy(
		challenge = challenge?.plus(plus.challenge) ?: plus.challenge,
		info = info?.plus(plus.info) ?: plus.info,
        unknownFields = this.unknownFields + plus.unknownFields
	)
} ?: this

fun ChallengeInfo.Companion.decodeWithImpl(u: MessageDecoder): ChallengeInfo {
	var challenge: com.talmetro.carv.proto.data.Challenge? = null
	// info uses the data package's ChallengeInfo. The full name is needed because this package
	// declares a ChallengeInfo of its own.
	var info: com.talmetro.carv.proto.data.ChallengeInfo? = null
	var locked: Boolean = false
	var requirement: String = ""

    val unknownFields = u.readMessage(ChallengeInfo) { fieldNum, fieldValue ->
		when (fieldNum) {
			1 -> challenge = fieldValue as com.talmetro.carv.proto.data.Challenge
			2 -> info = fieldValue as com.talmetro.carv.proto.data.ChallengeInfo
			3 -> locked = fieldValue as Boolean
			4 -> requirement = fieldValue as String
		}
	}

	return ChallengeInfo(challenge, info, locked, requirement, unknownFields)
}

@Export
@JsName("orDefaultForDrillInfo")
fun DrillInfo?.orDefault(): DrillInfo = this ?: DrillInfo.defaultInstance


fun DrillInfo.protoMergeImpl(plus: Message?): DrillInfo = (plus as? DrillInfo)?.let {
	// drill and info merge when present here. locked and scoring come from the other message.
	it.copy(
		drill = drill?.plus(plus.drill) ?: plus.drill,
		info = info?.plus(plus.info) ?: plus.info,
        unknownFields = this.unknownFields + plus.unknownFields
	)
} ?: this

fun DrillInfo.Companion.decodeWithImpl(u: MessageDecoder): DrillInfo {
	// As with ChallengeInfo, the full names select the data package's Drill and DrillInfo over
	// this package's types of the same names.
	var drill: com.talmetro.carv.proto.data.Drill? = null
	var info: com.talmetro.carv.proto.data.DrillInfo? = null
	var locked: Boolean = false
	var scoring: String = ""

    val unknownFields = u.readMessage(DrillInfo) { fieldNum, fieldValue ->
		when (fieldNum) {
			1 -> drill = fieldValue as com.talmetro.carv.proto.data.Drill
			2 -> info = fieldValue as com.talmetro.carv.proto.data.DrillInfo
			3 -> locked = fieldValue as Boolean
			4 -> scoring = fieldValue as String
		}
	}

	return DrillInfo(drill, info, locked, scoring, unknownFields)
}

@Export
@JsName("orDefaultForDrills")
fun Drills?.orDefault(): Drills = this ?: Drills.defaultInstance


fun Drills.protoMergeImpl(plus: Message?): Drills = (plus as? Drills)?.let {
	// name, summary and skills come from the other message. video and image merge, and grades are
	// concatenated.
	it.copy(
		video = video?.plus(plus.video) ?: plus.video,
		image = image?.plus(plus.image) ?: plus.image,
		grades = grades + plus.grades,
        unknownFields = this.unknownFields + plus.unknownFields
	)
} ?: this

fun Drills.Companion.decodeWithImpl(u: MessageDecoder): Drills {
	var name: String = ""
	var summary: String = ""
	var video: Asset? = null
	var image: Asset? = null
	var skills: String = ""
	// grades gathers DrillInfo entries from every occurrence of field 6 into one list.
	var grades: ListWithSize.Builder<DrillInfo>? = null

    val unknownFields = u.readMessage(Drills) { fieldNum, fieldValue ->
		when (fieldNum) {
			1 -> name = fieldValue as String
			2 -> summary = fieldValue as String
			3 -> video = fieldValue as Asset
			4 -> image = fieldValue as Asset
			5 -> skills = fieldValue as String
			6 -> grades = (grades ?: ListWithSize.Builder()).apply { addAll(fieldValue as Sequence<DrillInfo>) }
		}
	}

	return Drills(name, summary, video, image, skills, ListWithSize.Builder.fixed(grades), unknownFields)
}

@Export
@JsName("orDefaultForDrillList")
fun DrillList?.orDefault(): DrillList = this ?: DrillList.defaultInstance


fun DrillList.protoMergeImpl(plus: Message?): DrillList = (plus as? DrillList)?.let {
	// The other list's entries are appended after this one's, with no deduplication.
	it.copy(
		all = all + plus.all,
        unknownFields = this.unknownFields + plus.unknownFields
	)
} ?: this

fun DrillList.Companion.decodeWithImpl(u: MessageDecoder): DrillList {
	// The builder is created on the first occurrence of field 1, and the list is empty when the
	// field never appears.
	var all: ListWithSize.Builder<Drills>? = null

    val unknownFields = u.readMessage(DrillList) { fieldNum, fieldValue ->
		when (fieldNum) {
			1 -> all = (all ?: ListWithSize.Builder()).apply { addAll(fieldValue as Sequence<Drills>) }
		}
	}

	return DrillList(ListWithSize.Builder.fixed(all), unknownFields)
}

@Export
@JsName("orDefaultForChallengeList")
fun ChallengeList?.orDefault(): ChallengeList = this ?: ChallengeList.defaultInstance


fun ChallengeList.protoMergeImpl(plus: Message?): ChallengeList = (plus as? ChallengeList)?.let {
	// The challenge entries are concatenated, with this list first.
	it.copy(
		all = all + plus.all,
        unknownFields = this.unknownFields + plus.unknownFields
	)
} ?: this

fun ChallengeList.Companion.decodeWithImpl(u: MessageDecoder): ChallengeList {
	// All occurrences of field 1 collect into one builder in wire order.
	var all: ListWithSize.Builder<ChallengeInfo>? = null

    val unknownFields = u.readMessage(ChallengeList) { fieldNum, fieldValue ->
		when (fieldNum) {
			1 -> all = (all ?: ListWithSize.Builder()).apply { addAll(fieldValue as Sequence<ChallengeInfo>) }
		}
	}

	return ChallengeList(ListWithSize.Builder.fixed(all), unknownFields)
}

@Export
@JsName("orDefaultForMonitorList")
fun MonitorList?.orDefault(): MonitorList = this ?: MonitorList.defaultInstance

// Top-level merge helpers (protoMergeImpl), decoding helpers (decodeWithImpl) and orDefault fallbacks
// for the monitor, test drill, level, text and league message types.

fun MonitorList.protoMergeImpl(plus: pbandk.Message?): MonitorList = (plus as? MonitorList)?.let {
    // Inside let, the unqualified all and unknownFields refer to this receiver's fields, because
    // it is not an implicit receiver. This list therefore comes first and the other's follows.
    it.copy(
        all = all + it.all,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun MonitorList.Companion.decodeWithImpl(u: pbandk.MessageDecoder): MonitorList {
    // The elements are the data package's Monitor, not the Monitor of this package decoded above.
    var _all: pbandk.ListWithSize.Builder<com.talmetro.carv.proto.data.Monitor>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> _all = (_all ?: pbandk.ListWithSize.Builder()).apply { this += fieldValue as Sequence<com.talmetro.carv.proto.data.Monitor> }
        }
    }

    return MonitorList(pbandk.ListWithSize.Builder.fixed(_all), unknownFields)
}

@Export
@JsName("orDefaultForTestDrillList")
public inline fun TestDrillList?.orDefault(): TestDrillList = this ?: TestDrillList.defaultInstance

fun TestDrillList.protoMergeImpl(plus: pbandk.Message?): TestDrillList = (plus as? TestDrillList)?.let {
    // The test drills are concatenated, with this list first and the other list after it.
    it.copy(
        all = all + it.all,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun TestDrillList.Companion.decodeWithImpl(u: pbandk.MessageDecoder): TestDrillList {
    // The entries from each occurrence of field 1 are appended in wire order.
    var _all: pbandk.ListWithSize.Builder<TestDrill>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> _all = (_all ?: pbandk.ListWithSize.Builder()).apply { this += fieldValue as Sequence<TestDrill> }
        }
    }

    return TestDrillList(pbandk.ListWithSize.Builder.fixed(_all), unknownFields)
}

@Export
@JsName("orDefaultForLevels")
public inline fun Levels?.orDefault(): Levels = this ?: Levels.defaultInstance

fun Levels.protoMergeImpl(plus: pbandk.Message?): Levels = (plus as? Levels)?.let {
    // The levels are concatenated, with no check for duplicates, so merging a list with itself
    // doubles it.
    it.copy(
        all = all + it.all,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun Levels.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Levels {
    // Field 1 is the only field read, and it may occur several times.
    var _all: pbandk.ListWithSize.Builder<Level>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> _all = (_all ?: pbandk.ListWithSize.Builder()).apply { this += fieldValue as Sequence<Level> }
        }
    }

    return Levels(pbandk.ListWithSize.Builder.fixed(_all), unknownFields)
}

@Export
@JsName("orDefaultForLevel")
public inline fun Level?.orDefault(): Level = this ?: Level.defaultInstance

fun Level.protoMergeImpl(plus: pbandk.Message?): Level = (plus as? Level)?.let {
    // name, requirement and current all come from the other level.
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun Level.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Level {
    // name and requirement default to empty and current to false.
    var _name = ""
    var _requirement = ""
    var _current = false

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> _name = fieldValue as String
            2 -> _requirement = fieldValue as String
            3 -> _current = fieldValue as Boolean
        }
    }

    return Level(_name, _requirement, _current, unknownFields)
}

@Export
@JsName("orDefaultForTexts")
public inline fun Texts?.orDefault(): Texts = this ?: Texts.defaultInstance

fun Texts.protoMergeImpl(plus: pbandk.Message?): Texts = (plus as? Texts)?.let {
    // The strings are concatenated as list entries, not joined into one string: ["a"] plus ["b"]
    // gives ["a", "b"].
    it.copy(
        all = all + it.all,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun Texts.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Texts {
    // Each occurrence of field 1 adds its strings to the same builder.
    var _all: pbandk.ListWithSize.Builder<String>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> _all = (_all ?: pbandk.ListWithSize.Builder()).apply { this += fieldValue as Sequence<String> }
        }
    }

    return Texts(pbandk.ListWithSize.Builder.fixed(_all), unknownFields)
}

@Export
@JsName("orDefaultForText")
public inline fun Text?.orDefault(): Text = this ?: Text.defaultInstance

fun Text.protoMergeImpl(plus: pbandk.Message?): Text = (plus as? Text)?.let {
    // The text string comes from the other message.
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun Text.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Text {
    // _text stays empty when field 1 is absent.
    var _text = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> _text = fieldValue as String
        }
    }

    return Text(_text, unknownFields)
}

@Export
@JsName("orDefaultForLeague")
public inline fun League?.orDefault(): League = this ?: League.defaultInstance

fun League.protoMergeImpl(plus: pbandk.Message?): League = (plus as? League)?.let {
    // League declares no fields of its own here, so merging only joins the unknown fields.
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun League.Companion.decodeWithImpl(u: pbandk.MessageDecoder): League {
    // The lambda ignores every value, so the body is kept only through unknownFields.
    val unknownFields = u.readMessage(this) { _, _ -> }

    return League(unknownFields)
}

@Export
@JsName("orDefaultForLeagueLeaderboard")
public inline fun League.Leaderboard?.orDefault(): League.Leaderboard = this ?: League.Leaderboard.defaultInstance

fun League.Leaderboard.protoMergeImpl(plus: pbandk.Message?): League.Leaderboard = (plus as? League.Leaderboard)?.let {
    // users are concatenated without deduplication by uuid, so two boards that each hold the same
    // user give that user twice.
    it.copy(
        users = users + it.users,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun League.Leaderboard.Companion.decodeWithImpl(u: pbandk.MessageDecoder): League.Leaderboard {
    // All occurrences of field 1 feed one builder in wire order.
    var _users: pbandk.ListWithSize.Builder<League.User>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> _users = (_users ?: pbandk.ListWithSize.Builder()).apply { this += fieldValue as Sequence<League.User> }
        }
    }

    return League.Leaderboard(pbandk.ListWithSize.Builder.fixed(_users), unknownFields)
}

@Export
@JsName("orDefaultForLeagueUser")
public inline fun League.User?.orDefault(): League.User = this ?: League.User.defaultInstance

fun League.User.protoMergeImpl(plus: pbandk.Message?): League.User = (plus as? League.User)?.let {
    // run and metric merge when present here. name, rank, kind, favourite and the other scalars
    // come from the other entry.
    it.copy(
        run = run?.plus(it.run) ?: it.run,
        metric = metric?.plus(it.metric) ?: it.metric,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun League.User.Companion.decodeWithImpl(u: MessageDecoder): League.User {
    // run is the net package's Run, not this package's Run, and rank is a Long whose cast expects
    // the decoder to deliver a Long.
    var run: com.talmetro.carv.proto.net.Run? = null
    var name: String = ""
    var metric: Metric? = null
    var anonymous: Boolean = false
    var currentUser: Boolean = false
    var photo: String = ""
    var rank: Long = 0L
    // kind starts at the LeaderboardMetric entry for wire value 0 when field 8 is absent.
    var kind: LeaderboardMetric = LeaderboardMetric.fromValue(0)
    var uuid: String = ""
    var favourite: Boolean = false

    val unknownFields = u.readMessage(League.User) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> run = _fieldValue as com.talmetro.carv.proto.net.Run
            2 -> name = _fieldValue as String
            3 -> metric = _fieldValue as Metric
            4 -> anonymous = _fieldValue as Boolean
            5 -> currentUser = _fieldValue as Boolean
            6 -> photo = _fieldValue as String
            7 -> rank = _fieldValue as Long
            8 -> kind = _fieldValue as LeaderboardMetric
            9 -> uuid = _fieldValue as String
            10 -> favourite = _fieldValue as Boolean
        }
    }

    return League.User(run, name, metric, anonymous, currentUser, photo, rank, kind, uuid, favourite, unknownFields)
}
@Export
@JsName(name = "orDefaultForIndex")
fun Index?.orDefault(): Index = this ?: Index.defaultInstance

fun Index.protoMergeImpl(plus: Message?): Index = (plus as? Index)?.let {
    // section and row come from the other index.
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this
fun Index.Companion.decodeWithImpl(u: MessageDecoder): Index {
    // Both values are Long and default to 0 when their fields are absent.
    var section: Long = 0L
    var row: Long = 0L

    val unknownFields = u.readMessage(Index) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> section = _fieldValue as Long
            2 -> row = _fieldValue as Long
        }
    }

    return Index(section, row, unknownFields)
}
@Export
@JsName(name = "orDefaultForVideoUser")
fun VideoUser?.orDefault(): VideoUser = this ?: VideoUser.defaultInstance

fun VideoUser.protoMergeImpl(plus: Message?): VideoUser = (plus as? VideoUser)?.let {
    // uuid, both names and photoUrl come from the other user.
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this
fun VideoUser.Companion.decodeWithImpl(u: MessageDecoder): VideoUser {
    // All four strings start empty and stay so when their fields are missing.
    var uuid: String = ""
    var firstName: String = ""
    var lastName: String = ""
    var photoUrl: String = ""

    val unknownFields = u.readMessage(VideoUser) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> uuid = _fieldValue as String
            2 -> firstName = _fieldValue as String
            3 -> lastName = _fieldValue as String
            4 -> photoUrl = _fieldValue as String
        }
    }

    return VideoUser(uuid, firstName, lastName, photoUrl, unknownFields)
}
@Export
@JsName(name = "orDefaultForVideoSession")
fun VideoSession?.orDefault(): VideoSession = this ?: VideoSession.defaultInstance

fun VideoSession.protoMergeImpl(plus: Message?): VideoSession = (plus as? VideoSession)?.let {
    // uuid, video and notes come from the other session.
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this
fun VideoSession.Companion.decodeWithImpl(u: MessageDecoder): VideoSession {
    // All three strings default to empty.
    var uuid: String = ""
    var video: String = ""
    var notes: String = ""

    val unknownFields = u.readMessage(VideoSession) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> uuid = _fieldValue as String
            2 -> video = _fieldValue as String
            3 -> notes = _fieldValue as String
        }
    }

    return VideoSession(uuid, video, notes, unknownFields)
}
@Export
@JsName(name = "orDefaultForVideoSessionSection")
fun VideoSessionSection?.orDefault(): VideoSessionSection = this ?: VideoSessionSection.defaultInstance

fun VideoSessionSection.protoMergeImpl(plus: Message?): VideoSessionSection = (plus as? VideoSessionSection)?.let {
    // date and count come from the other section, while sessions are concatenated. count is taken
    // as is and is not derived from the merged list's size.
    it.copy(
        sessions = sessions + plus.sessions,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this
/**
 * The suppression covers the unchecked cast of each value to Sequence of VideoSession.
 */
@Suppress("UNCHECKED_CAST")
fun VideoSessionSection.Companion.decodeWithImpl(u: MessageDecoder): VideoSessionSection {
    var date: String = ""
    var sessions: ListWithSize.Builder<VideoSession>? = null
    var count: Long = 0L

    val unknownFields = u.readMessage(VideoSessionSection) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> date = _fieldValue as String
            2 -> sessions = (sessions ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<VideoSession> }
            3 -> count = _fieldValue as Long
        }
    }

    return VideoSessionSection(date, ListWithSize.Builder.fixed(sessions), count, unknownFields)
}
@Export
@JsName(name = "orDefaultForSkierVideoSessionSection")
fun SkierVideoSessionSection?.orDefault(): SkierVideoSessionSection = this ?: SkierVideoSessionSection.defaultInstance

fun SkierVideoSessionSection.protoMergeImpl(plus: Message?): SkierVideoSessionSection = (plus as? SkierVideoSessionSection)?.let {
    // skier merges when present here, sections are concatenated, and count comes from the other
    // message.
    it.copy(
        skier = skier?.plus(plus.skier) ?: plus.skier,
        sections = sections + plus.sections,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this
/**
 * The suppression covers the unchecked Sequence cast for field 2.
 */
@Suppress("UNCHECKED_CAST")
fun SkierVideoSessionSection.Companion.decodeWithImpl(u: MessageDecoder): SkierVideoSessionSection {
    var skier: VideoUser? = null
    var sections: ListWithSize.Builder<VideoSessionSection>? = null
    var count: Long = 0L

    val unknownFields = u.readMessage(SkierVideoSessionSection) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> skier = _fieldValue as VideoUser
            2 -> sections = (sections ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<VideoSessionSection> }
            3 -> count = _fieldValue as Long
        }
    }

    return SkierVideoSessionSection(skier, ListWithSize.Builder.fixed(sections), count, unknownFields)
}
@Export
@JsName(name = "orDefaultForVideoSessions")
fun VideoSessions?.orDefault(): VideoSessions = this ?: VideoSessions.defaultInstance

fun VideoSessions.protoMergeImpl(plus: Message?): VideoSessions = (plus as? VideoSessions)?.let {
    // unsynced and coach are concatenated, with this side first, and skier merges when present
    // here.
    it.copy(
        unsynced = unsynced + plus.unsynced,
        skier = skier?.plus(plus.skier) ?: plus.skier,
        coach = coach + plus.coach,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

fun VideoSessions.Companion.decodeWithImpl(u: MessageDecoder): VideoSessions {
    // Both lists start as null builders and become empty lists when their fields never arrive;
    // skier stays null.
    var unsynced: ListWithSize.Builder<VideoSessionSection>? =
        null
    var skier: SkierVideoSessionSection? =
        null
    var coach: ListWithSize.Builder<SkierVideoSessionSection>? =
        null
 
    val unknownFields = u.readMessage(this) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> unsynced = (unsynced ?: ListWithSize.Builder()).apply { this += value as Sequence<VideoSessionSection> }
            2 -> skier = value as SkierVideoSessionSection
            3 -> coach = (coach ?: ListWithSize.Builder()).apply { this += value as Sequence<SkierVideoSessionSection> }
        }
    }
    return VideoSessions(
        unsynced = ListWithSize.Builder.fixed(unsynced),
        skier = skier,
        coach = ListWithSize.Builder.fixed(coach),
        unknownFields = unknownFields
    )
}
 
/**
 * A null ReceiverStatus becomes the default instance, which holds no status case.
 */
@JsName(name = "orDefaultForReceiverStatus")
@Export
public fun ReceiverStatus?.orDefault(): ReceiverStatus = this ?: ReceiverStatus.defaultInstance
 
fun ReceiverStatus.protoMergeImpl(plus: Message?): ReceiverStatus = (plus as? ReceiverStatus)?.let {
    // status is a oneof with three cases. Only a same-case pair merges; otherwise the other side's
    // case wins when set, and this side's case is kept when the other has none.
    it.copy(
        status = when {
            status is ReceiverStatus.Status.Started && it.status is ReceiverStatus.Status.Started -> ReceiverStatus.Status.Started(status.value + it.status.value)
            // For example, Downloading with progress 0.2 merged with Downloading with progress 0.7
            // gives 0.7, because Downloading's own merge keeps the other message's progress.
            status is ReceiverStatus.Status.Downloading && it.status is ReceiverStatus.Status.Downloading -> ReceiverStatus.Status.Downloading(status.value + it.status.value)
            status is ReceiverStatus.Status.Downloaded && it.status is ReceiverStatus.Status.Downloaded -> ReceiverStatus.Status.Downloaded(status.value + it.status.value)
            else -> it.status ?: status
        },
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
 
fun ReceiverStatus.Companion.decodeWithImpl(u: MessageDecoder): ReceiverStatus {
    // Fields 1 to 3 each set the oneof, and the last one read replaces any earlier case.
    var status: ReceiverStatus.Status<*>? = null
 
    val unknownFields = u.readMessage(this) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> status = ReceiverStatus.Status.Started(value as ReceiverStatus.Started)
            2 -> status = ReceiverStatus.Status.Downloading(value as ReceiverStatus.Downloading)
            3 -> status = ReceiverStatus.Status.Downloaded(value as ReceiverStatus.Downloaded)
        }
    }
    return ReceiverStatus(
        status = status,
        unknownFields = unknownFields
    )
}
 
@JsName(name = "orDefaultForReceiverStatusStarted")
@Export
public fun ReceiverStatus.Started?.orDefault(): ReceiverStatus.Started = this ?: ReceiverStatus.Started.defaultInstance
 
fun ReceiverStatus.Started.protoMergeImpl(plus: Message?): ReceiverStatus.Started = (plus as? ReceiverStatus.Started)?.let {
    // Started has no declared fields, so only the unknown fields combine.
    it.copy(
 
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
 
/**
 * The when block has no branches, so every value is dropped and the body survives only through
 * unknownFields.
 */
fun ReceiverStatus.Started.Companion.decodeWithImpl(u: MessageDecoder): ReceiverStatus.Started = ReceiverStatus.Started(
 
    unknownFields = u.readMessage(this) { fieldNumber, value ->
        when (fieldNumber) {
 
        }
    }
)
 
@JsName(name = "orDefaultForReceiverStatusDownloading")
@Export
public fun ReceiverStatus.Downloading?.orDefault(): ReceiverStatus.Downloading = this ?: ReceiverStatus.Downloading.defaultInstance
 
fun ReceiverStatus.Downloading.protoMergeImpl(plus: Message?): ReceiverStatus.Downloading = (plus as? ReceiverStatus.Downloading)?.let {
    // progress comes from the other message and is not averaged or summed.
    it.copy(
 
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
 
fun ReceiverStatus.Downloading.Companion.decodeWithImpl(u: MessageDecoder): ReceiverStatus.Downloading {
    // progress defaults to 0.0 when field 1 is absent.
    var progress = 0.0
 
    val unknownFields = u.readMessage(this) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> progress = value as Double
        }
    }
    return ReceiverStatus.Downloading(
        progress = progress,
        unknownFields = unknownFields
    )
}
 
@JsName(name = "orDefaultForReceiverStatusDownloaded")
@Export
public fun ReceiverStatus.Downloaded?.orDefault(): ReceiverStatus.Downloaded = this ?: ReceiverStatus.Downloaded.defaultInstance
 
fun ReceiverStatus.Downloaded.protoMergeImpl(plus: Message?): ReceiverStatus.Downloaded = (plus as? ReceiverStatus.Downloaded)?.let {
    // Downloaded carries no declared fields, so merging joins only the unknown fields.
    it.copy(
 
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
 
/**
 * As with Started, the empty when keeps nothing and the message consists only of its unknown
 * fields.
 */
fun ReceiverStatus.Downloaded.Companion.decodeWithImpl(u: MessageDecoder): ReceiverStatus.Downloaded = ReceiverStatus.Downloaded(
 
    unknownFields = u.readMessage(this) { fieldNumber, value ->
        when (fieldNumber) {
 
        }
    }
)
 
@JsName(name = "orDefaultForBlock")
@Export
public fun Block?.orDefault(): Block = this ?: Block.defaultInstance
 
fun Block.protoMergeImpl(plus: Message?): Block = (plus as? Block)?.let {
    // header and body come from the other block.
    it.copy(
 
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
 
fun Block.Companion.decodeWithImpl(u: MessageDecoder): Block {
    // header and body default to empty strings.
    var header = ""
    var body = ""
 
    val unknownFields = u.readMessage(this) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> header = value as String
            2 -> body = value as String
        }
    }
    return Block(
        header = header,
        body = body,
        unknownFields = unknownFields
    )
}
 
@JsName(name = "orDefaultForSkiIq")
@Export
public fun SkiIq?.orDefault(): SkiIq = this ?: SkiIq.defaultInstance
 
fun SkiIq.protoMergeImpl(plus: Message?): SkiIq = (plus as? SkiIq)?.let {
    // Each block merges through Block's merge, which keeps the other block's header and body. A
    // present block on the other side therefore replaces this one's text, and a missing one leaves
    // it.
    it.copy(
        what = what?.plus(it.what) ?: it.what,
        mean = mean?.plus(it.mean) ?: it.mean,
        how = how?.plus(it.how) ?: it.how,
        change = change?.plus(it.change) ?: it.change,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
 
fun SkiIq.Companion.decodeWithImpl(u: MessageDecoder): SkiIq {
    // The fully qualified names point at this same package's Block; all four parts default to
    // null.
    var what: com.talmetro.carv.proto.ui.Block? = null
    var mean: com.talmetro.carv.proto.ui.Block? = null
    var how: com.talmetro.carv.proto.ui.Block? = null
    var change: com.talmetro.carv.proto.ui.Block? = null
 
    val unknownFields = u.readMessage(this) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> what = value as com.talmetro.carv.proto.ui.Block
            2 -> mean = value as com.talmetro.carv.proto.ui.Block
            3 -> how = value as com.talmetro.carv.proto.ui.Block
            4 -> change = value as com.talmetro.carv.proto.ui.Block
        }
    }
    return SkiIq(
        what = what,
        mean = mean,
        how = how,
        change = change,
        unknownFields = unknownFields
    )
}
 
@JsName(name = "orDefaultForTipFlow")
@Export
public fun TipFlow?.orDefault(): TipFlow = this ?: TipFlow.defaultInstance
 
fun TipFlow.protoMergeImpl(plus: Message?): TipFlow = (plus as? TipFlow)?.let {
    // tipFlowInner is a oneof with Drill, Challenge and Monitor cases. Same-case pairs merge, and
    // otherwise the other side's case is taken unless it is null.
    it.copy(
        tipFlowInner = when {
            // For example, Drill merged with Drill merges the two Drills messages, while Drill
            // merged with Monitor yields Monitor.
            tipFlowInner is TipFlow.TipFlowInner.Drill && it.tipFlowInner is TipFlow.TipFlowInner.Drill -> TipFlow.TipFlowInner.Drill(tipFlowInner.value + it.tipFlowInner.value)
            tipFlowInner is TipFlow.TipFlowInner.Challenge && it.tipFlowInner is TipFlow.TipFlowInner.Challenge -> TipFlow.TipFlowInner.Challenge(tipFlowInner.value + it.tipFlowInner.value)
            tipFlowInner is TipFlow.TipFlowInner.Monitor && it.tipFlowInner is TipFlow.TipFlowInner.Monitor -> TipFlow.TipFlowInner.Monitor(tipFlowInner.value + it.tipFlowInner.value)
            else -> it.tipFlowInner ?: tipFlowInner
        },
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

// Top-level functions of the ui package: the default-instance helpers and the decoding and
// merging logic for the tip flow, progress, membership and achievement messages.

@Export
@JsName("orDefaultForProgress")
public fun Progress?.orDefault(): Progress = this ?: Progress.defaultInstance

/**
 * A null Normal becomes the default instance; these exported helpers all follow the same pattern.
 */
@Export
@JsName("orDefaultForNormal")
public fun Normal?.orDefault(): Normal = this ?: Normal.defaultInstance

@Export
@JsName("orDefaultForFlexipass")
public fun Flexipass?.orDefault(): Flexipass = this ?: Flexipass.defaultInstance

@Export
@JsName("orDefaultForFounder")
public fun Founder?.orDefault(): Founder = this ?: Founder.defaultInstance

@Export
@JsName("orDefaultForNoob")
public fun Noob?.orDefault(): Noob = this ?: Noob.defaultInstance

@Export
@JsName("orDefaultForMembership")
public fun Membership?.orDefault(): Membership = this ?: Membership.defaultInstance

@Export
@JsName("orDefaultForAchievements")
public fun Achievements?.orDefault(): Achievements = this ?: Achievements.defaultInstance

@Export
@JsName("orDefaultForAchievement")
public fun Achievement?.orDefault(): Achievement = this ?: Achievement.defaultInstance

/**
 * Field 1 holds Challenge, 2 holds Drill, and 3 holds the data package's Monitor. Each occurrence
 * replaces the stored case, so the last one read wins.
 */
fun TipFlow.Companion.decodeWithImpl(u: pbandk.MessageDecoder): TipFlow {
    var tipFlowInner: TipFlow.TipFlowInner<*>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> tipFlowInner = TipFlow.TipFlowInner.Challenge(fieldValue as ChallengeInfo)
            2 -> tipFlowInner = TipFlow.TipFlowInner.Drill(fieldValue as Drills)
            3 -> tipFlowInner = TipFlow.TipFlowInner.Monitor(fieldValue as com.talmetro.carv.proto.data.Monitor)
        }
    }

    return TipFlow(
        tipFlowInner = tipFlowInner,
        unknownFields = unknownFields
    )
}

/**
 * year, month, day and value come from the other message. A null or foreign argument makes the
 * safe cast yield null, so the elvis returns this.
 */
fun Progress.protoMergeImpl(plus: pbandk.Message?): Progress = (plus as? Progress)?.copy(
    unknownFields = unknownFields + plus.unknownFields
) ?: this

fun Progress.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Progress {
    // All three date parts default to 0 and value to 0.0.
    var year = 0
    var month = 0
    var day = 0
    var value = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> year = fieldValue as Int
            2 -> month = fieldValue as Int
            3 -> day = fieldValue as Int
            4 -> value = fieldValue as Double
        }
    }

    return Progress(
        year = year,
        month = month,
        day = day,
        value = value,
        unknownFields = unknownFields
    )
}

/**
 * expiry comes from the other message, and only the unknown fields are joined.
 */
fun Normal.protoMergeImpl(plus: pbandk.Message?): Normal = (plus as? Normal)?.copy(
    unknownFields = unknownFields + plus.unknownFields
) ?: this

fun Normal.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Normal {
    // expiry is a Double and stays 0.0 when field 1 is absent.
    var expiry = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> expiry = fieldValue as Double
        }
    }

    return Normal(
        expiry = expiry,
        unknownFields = unknownFields
    )
}

/**
 * expiry and daysRemaining both come from the other message.
 */
fun Flexipass.protoMergeImpl(plus: pbandk.Message?): Flexipass = (plus as? Flexipass)?.copy(
    unknownFields = unknownFields + plus.unknownFields
) ?: this

fun Flexipass.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Flexipass {
    // expiry defaults to 0.0 and daysRemaining to 0.
    var expiry = 0.0
    var daysRemaining = 0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> expiry = fieldValue as Double
            2 -> daysRemaining = fieldValue as Int
        }
    }

    return Flexipass(
        expiry = expiry,
        daysRemaining = daysRemaining,
        unknownFields = unknownFields
    )
}

/**
 * Founder has no declared fields, so merging joins only the unknown fields.
 */
fun Founder.protoMergeImpl(plus: pbandk.Message?): Founder = (plus as? Founder)?.copy(
    unknownFields = unknownFields + plus.unknownFields
) ?: this

/**
 * The ignoring lambda leaves every field to unknownFields.
 */
fun Founder.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Founder {
    val unknownFields = u.readMessage(this) { _, _ -> }

    return Founder(
        unknownFields = unknownFields
    )
}

/**
 * Like Founder, Noob carries only unknown fields, so merge joins those maps.
 */
fun Noob.protoMergeImpl(plus: pbandk.Message?): Noob = (plus as? Noob)?.copy(
    unknownFields = unknownFields + plus.unknownFields
) ?: this

/**
 * Nothing is read into locals, and the body is kept only as unknown fields.
 */
fun Noob.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Noob {
    val unknownFields = u.readMessage(this) { _, _ -> }

    return Noob(
        unknownFields = unknownFields
    )
}

/**
 * Same-case kinds merge: Normal with Normal keeps the other's expiry. A different case on the
 * other side wins, so Normal with Flexipass gives Flexipass. When the other side has no kind, this
 * side's kind is kept.
 */
fun Membership.protoMergeImpl(plus: pbandk.Message?): Membership = (plus as? Membership)?.copy(
    kind = when (val lhs = kind) {
        is Membership.Kind.Normal -> when (val rhs = plus.kind) {
            is Membership.Kind.Normal -> Membership.Kind.Normal(lhs.value + rhs.value)
            else -> (rhs ?: lhs)
        }
        is Membership.Kind.Flexipass -> when (val rhs = plus.kind) {
            is Membership.Kind.Flexipass -> Membership.Kind.Flexipass(lhs.value + rhs.value)
            else -> (rhs ?: lhs)
        }
        is Membership.Kind.Founder -> when (val rhs = plus.kind) {
            is Membership.Kind.Founder -> Membership.Kind.Founder(lhs.value + rhs.value)
            else -> (rhs ?: lhs)
        }
        is Membership.Kind.Noob -> when (val rhs = plus.kind) {
            is Membership.Kind.Noob -> Membership.Kind.Noob(lhs.value + rhs.value)
            else -> (rhs ?: lhs)
        }
        else -> (plus.kind ?: kind)
    },
    unknownFields = unknownFields + plus.unknownFields
) ?: this

fun Membership.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Membership {
    // Fields 1 to 4 each select a kind case, and the last one read wins.
    var kind: Membership.Kind<*>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> kind = Membership.Kind.Normal(fieldValue as Normal)
            2 -> kind = Membership.Kind.Flexipass(fieldValue as Flexipass)
            3 -> kind = Membership.Kind.Founder(fieldValue as Founder)
            4 -> kind = Membership.Kind.Noob(fieldValue as Noob)
        }
    }

    return Membership(
        kind = kind,
        unknownFields = unknownFields
    )
}

/**
 * The achievements are concatenated, with this list first.
 */
fun Achievements.protoMergeImpl(plus: pbandk.Message?): Achievements = (plus as? Achievements)?.copy(
    all = all + plus.all,
    unknownFields = unknownFields + plus.unknownFields
) ?: this

fun Achievements.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Achievements {
    // Entries from every occurrence of field 1 are appended to one builder.
    var all: pbandk.ListWithSize.Builder<Achievement>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> all = (all ?: pbandk.ListWithSize.Builder()).apply { this += fieldValue as Sequence<Achievement> }
        }
    }

    return Achievements(
        all = pbandk.ListWithSize.Builder.fixed(all),
        unknownFields = unknownFields
    )
}

/**
 * year, month and day come from the other achievement, and membership merges when present here.
 * kind follows the same six-case oneof rule as Membership.
 */
fun Achievement.protoMergeImpl(plus: pbandk.Message?): Achievement = (plus as? Achievement)?.copy(
    membership = membership?.plus(plus.membership) ?: plus.membership,
    kind = when (val lhs = kind) {
        is Achievement.Kind.RunHighScore -> when (val rhs = plus.kind) {
            is Achievement.Kind.RunHighScore -> Achievement.Kind.RunHighScore(lhs.value + rhs.value)
            else -> (rhs ?: lhs)
        }
        is Achievement.Kind.MetricHighScore -> when (val rhs = plus.kind) {
            is Achievement.Kind.MetricHighScore -> Achievement.Kind.MetricHighScore(lhs.value + rhs.value)
            else -> (rhs ?: lhs)
        }
        is Achievement.Kind.ConsistentScorer -> when (val rhs = plus.kind) {
            is Achievement.Kind.ConsistentScorer -> Achievement.Kind.ConsistentScorer(lhs.value + rhs.value)
            else -> (rhs ?: lhs)
        }
        is Achievement.Kind.RunMilestone -> when (val rhs = plus.kind) {
            is Achievement.Kind.RunMilestone -> Achievement.Kind.RunMilestone(lhs.value + rhs.value)
            else -> (rhs ?: lhs)
        }
        is Achievement.Kind.DistanceSkied -> when (val rhs = plus.kind) {
            is Achievement.Kind.DistanceSkied -> Achievement.Kind.DistanceSkied(lhs.value + rhs.value)
            else -> (rhs ?: lhs)
        }
        is Achievement.Kind.SeasonFirstSession -> when (val rhs = plus.kind) {
            is Achievement.Kind.SeasonFirstSession -> Achievement.Kind.SeasonFirstSession(lhs.value + rhs.value)
            else -> (rhs ?: lhs)
        }
        else -> (plus.kind ?: kind)
    },
    unknownFields = unknownFields + plus.unknownFields
) ?: this

/**
 * Fields 1 to 4 are plain values. Fields 5 to 10 each set the kind oneof, so only the last of them
 * read survives.
 */
fun Achievement.Companion.decodeWithImpl(u: MessageDecoder): Achievement {
    var year = 0
    var month = 0
    var day = 0
    var membership: Membership? = null
    var kind: Achievement.Kind<*>? = null

    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            1 -> year = value as Int
            2 -> month = value as Int
            3 -> day = value as Int
            4 -> membership = value as Membership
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
 * pisteId and pisteName come from the other message. Both record metrics merge when present here.
 */
fun RunHighScore.protoMergeImpl(plus: Message?): RunHighScore = (plus as? RunHighScore)?.let {
    it.copy(
        oldSkiIqRecord = oldSkiIqRecord?.plus(it.oldSkiIqRecord) ?: it.oldSkiIqRecord,
        newSkiIdRecord = newSkiIdRecord?.plus(it.newSkiIdRecord) ?: it.newSkiIdRecord,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun RunHighScore.Companion.decodeWithImpl(u: MessageDecoder): RunHighScore {
    // These snake_case locals are passed positionally, so their order must match the constructor.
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

/**
 * metricEnum and metricName come from the other message, while old and new merge when present
 * here.
 */
fun MetricHighScore.protoMergeImpl(plus: Message?): MetricHighScore = (plus as? MetricHighScore)?.let {
    it.copy(
        old = old?.plus(it.old) ?: it.old,
        new = new?.plus(it.new) ?: it.new,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun MetricHighScore.Companion.decodeWithImpl(u: MessageDecoder): MetricHighScore {
    // metric_enum starts at the MetricType entry for wire value 0.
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

/**
 * The run count comes from the other message, and skiIqBeat merges when present here.
 */
fun ConsistentScorer.protoMergeImpl(plus: Message?): ConsistentScorer = (plus as? ConsistentScorer)?.let {
    it.copy(
        skiIqBeat = skiIqBeat?.plus(it.skiIqBeat) ?: it.skiIqBeat,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun ConsistentScorer.Companion.decodeWithImpl(u: MessageDecoder): ConsistentScorer {
    // number_of_runs defaults to 0 and ski_iq_beat to null.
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
 * runs and its formatted text both come from the other message.
 */
fun RunMilestone.protoMergeImpl(plus: Message?): RunMilestone = (plus as? RunMilestone)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun RunMilestone.Companion.decodeWithImpl(u: MessageDecoder): RunMilestone {
    // runs defaults to 0 and runs_fmt to empty.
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

/**
 * distance merges when present here; otherwise the other's distance is taken.
 */
fun DistanceSkied.protoMergeImpl(plus: Message?): DistanceSkied = (plus as? DistanceSkied)?.let {
    it.copy(
        distance = distance?.plus(it.distance) ?: it.distance,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun DistanceSkied.Companion.decodeWithImpl(u: MessageDecoder): DistanceSkied {
    // distance stays null when field 1 is absent.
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

/**
 * year comes from the other message.
 */
fun SeasonFirstSession.protoMergeImpl(plus: Message?): SeasonFirstSession = (plus as? SeasonFirstSession)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun SeasonFirstSession.Companion.decodeWithImpl(u: MessageDecoder): SeasonFirstSession {
    // year stays 0 when field 1 is absent.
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

/**
 * day merges through Day's merge, so its lists are concatenated. dataVersion comes from the other
 * message.
 */
fun DemoDay.protoMergeImpl(plus: Message?): DemoDay = (plus as? DemoDay)?.let {
    it.copy(
        day = day?.plus(it.day) ?: it.day,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun DemoDay.Companion.decodeWithImpl(u: pbandk.MessageDecoder): DemoDay {
    // day stays null and dataVersion empty when their fields are absent.
    var day: Day? = null
    var dataVersion: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> day = fieldValue as Day
            2 -> dataVersion = fieldValue as String
        }
    }

    return DemoDay(day, dataVersion, unknownFields)
}

@Export
@JsName(name = "orDefaultForFittingGuideStep")
fun FittingGuideStep?.orDefault() = this ?: FittingGuideStep.defaultInstance
/**
 * video and infoAlert merge when present here. title, description and analyticsScreen come from
 * the other step.
 */
fun FittingGuideStep.protoMergeImpl(plus: pbandk.Message?): FittingGuideStep = (plus as? FittingGuideStep)?.let {
    it.copy(
        video = video?.plus(it.video) ?: it.video,
        infoAlert = infoAlert?.plus(it.infoAlert) ?: it.infoAlert,
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this
fun FittingGuideStep.Companion.decodeWithImpl(u: pbandk.MessageDecoder): FittingGuideStep {
    var title: String = ""
    var description: String = ""
    var video: Asset? = null
    var infoAlert: FittingGuideStep.InfoAlert? = null
    // analyticsScreen starts at the Screen entry for wire value 0.
    var analyticsScreen: Screen = Screen.fromValue(0)

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> title = fieldValue as String
            2 -> description = fieldValue as String
            3 -> video = fieldValue as Asset
            4 -> infoAlert = fieldValue as FittingGuideStep.InfoAlert
            5 -> analyticsScreen = fieldValue as Screen
        }
    }

    return FittingGuideStep(title, description, video, infoAlert, analyticsScreen, unknownFields)
}

@Export
@JsName(name = "orDefaultForFittingGuideStepInfoAlert")
fun FittingGuideStep.InfoAlert?.orDefault() = this ?: FittingGuideStep.InfoAlert.defaultInstance
/**
 * All three alert strings come from the other alert.
 */
fun FittingGuideStep.InfoAlert.protoMergeImpl(plus: pbandk.Message?): FittingGuideStep.InfoAlert = (plus as? FittingGuideStep.InfoAlert)?.let {
    it.copy(
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this
fun FittingGuideStep.InfoAlert.Companion.decodeWithImpl(u: pbandk.MessageDecoder): FittingGuideStep.InfoAlert {
    // buttonTitle, alertTitle and alertDescription default to empty.
    var buttonTitle: String = ""
    var alertTitle: String = ""
    var alertDescription: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> buttonTitle = fieldValue as String
            2 -> alertTitle = fieldValue as String
            3 -> alertDescription = fieldValue as String
        }
    }

    return FittingGuideStep.InfoAlert(buttonTitle, alertTitle, alertDescription, unknownFields)
}

@Export
@JsName(name = "orDefaultForFittingGuideSteps")
fun FittingGuideSteps?.orDefault() = this ?: FittingGuideSteps.defaultInstance
/**
 * The other message's steps are appended after this one's.
 */
fun FittingGuideSteps.protoMergeImpl(plus: pbandk.Message?): FittingGuideSteps = (plus as? FittingGuideSteps)?.let {
    it.copy(
        steps = steps + it.steps,
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this
fun FittingGuideSteps.Companion.decodeWithImpl(u: pbandk.MessageDecoder): FittingGuideSteps {
    // Every occurrence of field 1 appends its steps in wire order.
    var steps: pbandk.ListWithSize.Builder<FittingGuideStep>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> steps = (steps ?: pbandk.ListWithSize.Builder()).apply { this += fieldValue as Sequence<FittingGuideStep> }
        }
    }

    return FittingGuideSteps(pbandk.ListWithSize.Builder.fixed(steps), unknownFields)
}

@Export
@JsName(name = "orDefaultForTrainingEntry")
fun TrainingEntry?.orDefault() = this ?: TrainingEntry.defaultInstance
/**
 * content merges only when both sides hold the same case. A different case on the other side
 * replaces this one, and a null on either side yields the non-null one. backgroundImage merges,
 * while title, subtitle and isNew come from the other entry.
 */
fun TrainingEntry.protoMergeImpl(plus: pbandk.Message?): TrainingEntry = (plus as? TrainingEntry)?.let {
    it.copy(
        backgroundImage = backgroundImage?.plus(it.backgroundImage) ?: it.backgroundImage,
        content = ( content?.let { mine -> it.content?.let { their -> when { mine is TrainingEntry.Content.VideoCarousel && their is TrainingEntry.Content.VideoCarousel -> TrainingEntry.Content.VideoCarousel(mine.value.plus(their.value)); mine is TrainingEntry.Content.TrainingPack && their is TrainingEntry.Content.TrainingPack -> TrainingEntry.Content.TrainingPack(mine.value.plus(their.value)); mine is TrainingEntry.Content.UpcomingTrainingPack && their is TrainingEntry.Content.UpcomingTrainingPack -> TrainingEntry.Content.UpcomingTrainingPack(mine.value.plus(their.value)); else -> their } } ?: mine } ?: it.content ),
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this
fun TrainingEntry.Companion.decodeWithImpl(u: pbandk.MessageDecoder): TrainingEntry {
    var title: String = ""
    var subtitle: String = ""
    var backgroundImage: Asset? = null
    var isNew: Boolean = false
    // content is a oneof filled by fields 5, 6 and 8, and the last of them read wins. isNew, field
    // 7, sits between them on the wire.
    var content: TrainingEntry.Content<*>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> title = fieldValue as String
            2 -> subtitle = fieldValue as String
            3 -> backgroundImage = fieldValue as Asset
            5 -> content = TrainingEntry.Content.VideoCarousel(fieldValue as TrainingEntry.VideoCarousel)
            6 -> content = TrainingEntry.Content.TrainingPack(fieldValue as TrainingPack)
            7 -> isNew = fieldValue as Boolean
            // UpcomingTrainingPack carries an Empty payload: the case being set is what the entry
            // records.
            8 -> content = TrainingEntry.Content.UpcomingTrainingPack(fieldValue as Empty)
        }
    }

    return TrainingEntry(title, subtitle, backgroundImage, isNew, content, unknownFields)
}

@Export
@JsName(name = "orDefaultForTrainingEntryVideoThumbnail")
fun TrainingEntry.VideoThumbnail?.orDefault() = this ?: TrainingEntry.VideoThumbnail.defaultInstance
/**
 * video and thumbnail merge when present here, while title and subtitle come from the other
 * thumbnail.
 */
fun TrainingEntry.VideoThumbnail.protoMergeImpl(plus: pbandk.Message?): TrainingEntry.VideoThumbnail = (plus as? TrainingEntry.VideoThumbnail)?.let {
    it.copy(
        video = video?.plus(it.video) ?: it.video,
        thumbnail = thumbnail?.plus(it.thumbnail) ?: it.thumbnail,
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this
fun TrainingEntry.VideoThumbnail.Companion.decodeWithImpl(u: pbandk.MessageDecoder): TrainingEntry.VideoThumbnail {
    // Both assets stay null and both strings stay empty when absent.
    var title: String = ""
    var subtitle: String = ""
    var video: Asset? = null
    var thumbnail: Asset? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> title = fieldValue as String
            2 -> subtitle = fieldValue as String
            3 -> video = fieldValue as Asset
            5 -> thumbnail = fieldValue as Asset
        }
    }

    return TrainingEntry.VideoThumbnail(title, subtitle, video, thumbnail, unknownFields)
}

/**
 * Returns this message, or the default `VideoCarousel` instance when it is null.
 */
@Export @JsName("orDefaultForTrainingEntryVideoCarousel") fun TrainingEntry.VideoCarousel?.orDefault() = this ?: TrainingEntry.VideoCarousel.defaultInstance

/**
 * The thumbnails are concatenated, with this carousel first.
 */
fun TrainingEntry.VideoCarousel.protoMergeImpl(plus: pbandk.Message?): TrainingEntry.VideoCarousel = (plus as? TrainingEntry.VideoCarousel)?.let {
    it.copy(
        videoThumbnails = videoThumbnails + plus.videoThumbnails,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this
/**
 * Each occurrence of field 1 adds its thumbnails to the same builder.
 */
fun TrainingEntry.VideoCarousel.Companion.decodeWithImpl(u: pbandk.MessageDecoder): TrainingEntry.VideoCarousel {
    var videoThumbnails: pbandk.ListWithSize.Builder<TrainingEntry.VideoThumbnail>? = null

    val unknownFields = u.readMessage(this) { fieldNum, rv ->
        when (fieldNum) {
            1 -> videoThumbnails = (videoThumbnails ?: pbandk.ListWithSize.Builder()).apply { addAll(rv as Sequence<TrainingEntry.VideoThumbnail>) }
            else -> {} // Ignore unknown fields
        }
    }

    return TrainingEntry.VideoCarousel(pbandk.ListWithSize.Builder.fixed(videoThumbnails), unknownFields)
}

/**
 * Returns this message, or the default `TrainingPack` instance when it is null.
 */
@Export @JsName("orDefaultForTrainingPack") fun TrainingPack?.orDefault() = this ?: TrainingPack.defaultInstance

/**
 * details, headerImage and instructor merge when present here. entries and associatedFlows are
 * concatenated, with this pack first.
 */
fun TrainingPack.protoMergeImpl(plus: pbandk.Message?): TrainingPack = (plus as? TrainingPack)?.let {
    it.copy(
        details = details?.plus(plus.details) ?: plus.details,
        headerImage = headerImage?.plus(plus.headerImage) ?: plus.headerImage,
        instructor = instructor?.plus(plus.instructor) ?: plus.instructor,
        entries = entries + plus.entries,
        associatedFlows = associatedFlows + plus.associatedFlows,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this
/**
 * All three nested messages default to null, and both lists become empty when never seen.
 */
fun TrainingPack.Companion.decodeWithImpl(u: pbandk.MessageDecoder): TrainingPack {
    var details: TrainingPack.Details? = null
    var headerImage: com.talmetro.carv.proto.data.Asset? = null
    var instructor: TrainingPack.Instructor? = null
    var entries: pbandk.ListWithSize.Builder<TrainingPack.Entry>? = null
    var associatedFlows: pbandk.ListWithSize.Builder<com.talmetro.carv.proto.data.TipFlowKind>? = null

    val unknownFields = u.readMessage(this) { fieldNum, rv ->
        when (fieldNum) {
            1 -> details = rv as TrainingPack.Details
            2 -> headerImage = rv as com.talmetro.carv.proto.data.Asset
            3 -> instructor = rv as TrainingPack.Instructor
            4 -> entries = (entries ?: pbandk.ListWithSize.Builder()).apply { addAll(rv as Sequence<TrainingPack.Entry>) }
            5 -> associatedFlows = (associatedFlows ?: pbandk.ListWithSize.Builder()).apply { addAll(rv as Sequence<com.talmetro.carv.proto.data.TipFlowKind>) }
            else -> {} // Ignore unknown fields
        }
    }

    return TrainingPack(details, headerImage, instructor, pbandk.ListWithSize.Builder.fixed(entries), pbandk.ListWithSize.Builder.fixed(associatedFlows), unknownFields)
}

/**
 * Returns this message, or the default `Details` instance when it is null.
 */
@Export @JsName("orDefaultForTrainingPackDetails") fun TrainingPack.Details?.orDefault() = this ?: TrainingPack.Details.defaultInstance

/**
 * trailer merges when present here, while improvementAreas and content are concatenated. name,
 * description and targetUser come from the other message.
 */
fun TrainingPack.Details.protoMergeImpl(plus: pbandk.Message?): TrainingPack.Details = (plus as? TrainingPack.Details)?.let {
    it.copy(
        trailer = trailer?.plus(plus.trailer) ?: plus.trailer,
        improvementAreas = improvementAreas + plus.improvementAreas,
        content = content + plus.content,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this
/**
 * Both repeated fields keep separate builders, so their wire interleaving does not matter.
 */
fun TrainingPack.Details.Companion.decodeWithImpl(u: pbandk.MessageDecoder): TrainingPack.Details {
    var name: String = ""
    var description: String = ""
    var trailer: com.talmetro.carv.proto.data.Asset? = null
    var targetUser: String = ""
    var improvementAreas: pbandk.ListWithSize.Builder<String>? = null
    var content: pbandk.ListWithSize.Builder<TrainingPack.Details.ContentDescriptor>? = null

    val unknownFields = u.readMessage(this) { fieldNum, rv ->
        when (fieldNum) {
            1 -> name = rv as String
            2 -> description = rv as String
            3 -> trailer = rv as com.talmetro.carv.proto.data.Asset
            4 -> targetUser = rv as String
            5 -> improvementAreas = (improvementAreas ?: pbandk.ListWithSize.Builder()).apply { addAll(rv as Sequence<String>) }
            6 -> content = (content ?: pbandk.ListWithSize.Builder()).apply { addAll(rv as Sequence<TrainingPack.Details.ContentDescriptor>) }
            else -> {} // Ignore unknown fields
        }
    }

    return TrainingPack.Details(name, description, trailer, targetUser, pbandk.ListWithSize.Builder.fixed(improvementAreas), pbandk.ListWithSize.Builder.fixed(content), unknownFields)
}

/**
 * Returns this message, or the default `ContentDescriptor` instance when it is null.
 */
@Export @JsName("orDefaultForTrainingPackDetailsContentDescriptor") fun TrainingPack.Details.ContentDescriptor?.orDefault() = this ?: TrainingPack.Details.ContentDescriptor.defaultInstance

/**
 * name and icon come from the other descriptor.
 */
fun TrainingPack.Details.ContentDescriptor.protoMergeImpl(plus: pbandk.Message?): TrainingPack.Details.ContentDescriptor = (plus as? TrainingPack.Details.ContentDescriptor)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this
fun TrainingPack.Details.ContentDescriptor.Companion.decodeWithImpl(u: pbandk.MessageDecoder): TrainingPack.Details.ContentDescriptor {
    var name: String = ""
    // icon starts at the Icon entry for wire value 0.
    var icon: TrainingPack.Details.ContentDescriptor.Icon = TrainingPack.Details.ContentDescriptor.Icon.fromValue(0)

    val unknownFields = u.readMessage(this) { fieldNum, rv ->
        when (fieldNum) {
            1 -> name = rv as String
            2 -> icon = rv as TrainingPack.Details.ContentDescriptor.Icon
            else -> {} // Ignore unknown fields
        }
    }

    return TrainingPack.Details.ContentDescriptor(name, icon, unknownFields)
}

/**
 * Returns this message, or the default `Instructor` instance when it is null.
 */
@Export @JsName("orDefaultForTrainingPackInstructor") fun TrainingPack.Instructor?.orDefault() = this ?: TrainingPack.Instructor.defaultInstance

/**
 * image merges when present here, and name, subtitle, bio and flag come from the other instructor.
 */
fun TrainingPack.Instructor.protoMergeImpl(plus: pbandk.Message?): TrainingPack.Instructor = (plus as? TrainingPack.Instructor)?.let {
    it.copy(
        image = image?.plus(plus.image) ?: plus.image,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this
/**
 * The four strings default to empty and image to null.
 */
fun TrainingPack.Instructor.Companion.decodeWithImpl(u: pbandk.MessageDecoder): TrainingPack.Instructor {
    var name: String = ""
    var subtitle: String = ""
    var bio: String = ""
    var image: com.talmetro.carv.proto.data.Asset? = null
    var flag: String = ""

    val unknownFields = u.readMessage(this) { fieldNum, rv ->
        when (fieldNum) {
            1 -> name = rv as String
            2 -> subtitle = rv as String
            3 -> bio = rv as String
            4 -> image = rv as com.talmetro.carv.proto.data.Asset
            5 -> flag = rv as String
            else -> {} // Ignore unknown fields
        }
    }

    return TrainingPack.Instructor(name, subtitle, bio, image, flag, unknownFields)
}

/**
 * Returns this message, or the default `Entry` instance when it is null.
 */
@Export @JsName("orDefaultForTrainingPackEntry") fun TrainingPack.Entry?.orDefault() = this ?: TrainingPack.Entry.defaultInstance

/**
 * video and thumbnail merge when present here. entryType, the texts and duration come from the
 * other entry.
 */
fun TrainingPack.Entry.protoMergeImpl(plus: Message?): TrainingPack.Entry = (plus as? TrainingPack.Entry)?.let {
    it.copy(
    video = video?.plus(it.video) ?: it.video,
    thumbnail = thumbnail?.plus(it.thumbnail) ?: it.thumbnail,
    unknownFields = unknownFields + it.unknownFields
)

} ?: this

fun TrainingPack.Entry.Companion.decodeWithImpl(u: MessageDecoder): TrainingPack.Entry {
    // entryType starts at the Type entry for wire value 0 and duration at 0.0.
    var entryType: TrainingPack.Entry.Type = TrainingPack.Entry.Type.fromValue(0)
    var header = ""
    var title = ""
    var description = ""
    var video: Asset? = null
    var thumbnail: Asset? = null
    var duration = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> entryType = fieldValue as TrainingPack.Entry.Type
            2 -> header = fieldValue as String
            3 -> title = fieldValue as String
            4 -> description = fieldValue as String
            5 -> video = fieldValue as Asset
            6 -> thumbnail = fieldValue as Asset
            7 -> duration = fieldValue as Double
            
        }
    }

    return TrainingPack.Entry(
        entryType = entryType,
        header = header,
        title = title,
        description = description,
        video = video,
        thumbnail = thumbnail,
        duration = duration,
        unknownFields = unknownFields
    )
}

@Export @JsName("orDefaultForTrainingEntries")
fun TrainingEntries?.orDefault() = this ?: TrainingEntries.defaultInstance

/**
 * The training entries are concatenated, with this message's entries first.
 */
fun TrainingEntries.protoMergeImpl(plus: Message?): TrainingEntries = (plus as? TrainingEntries)?.let {
    it.copy(
    entries = entries + it.entries,
    unknownFields = unknownFields + it.unknownFields
)

} ?: this

/**
 * The suppression covers the unchecked cast to Sequence of TrainingEntry.
 */
@Suppress("UNCHECKED_CAST")
fun TrainingEntries.Companion.decodeWithImpl(u: MessageDecoder): TrainingEntries {
    var entries: ListWithSize.Builder<TrainingEntry>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> entries = (entries ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<TrainingEntry> }
            
        }
    }

    return TrainingEntries(
        entries = ListWithSize.Builder.fixed(entries),
        unknownFields = unknownFields
    )
}

@Export @JsName("orDefaultForRecordingPage")
fun RecordingPage?.orDefault() = this ?: RecordingPage.defaultInstance

/**
 * The sections are concatenated, with this page first.
 */
fun RecordingPage.protoMergeImpl(plus: Message?): RecordingPage = (plus as? RecordingPage)?.let {
    it.copy(
    sections = sections + it.sections,
    unknownFields = unknownFields + it.unknownFields
)

} ?: this

/**
 * The suppression covers the unchecked Sequence cast for field 1.
 */
@Suppress("UNCHECKED_CAST")
fun RecordingPage.Companion.decodeWithImpl(u: MessageDecoder): RecordingPage {
    var sections: ListWithSize.Builder<FlowSection>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> sections = (sections ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<FlowSection> }
            
        }
    }

    return RecordingPage(
        sections = ListWithSize.Builder.fixed(sections),
        unknownFields = unknownFields
    )
}

@Export @JsName("orDefaultForFlowSection")
fun FlowSection?.orDefault() = this ?: FlowSection.defaultInstance

/**
 * The modes are concatenated, and title comes from the other section.
 */
fun FlowSection.protoMergeImpl(plus: Message?): FlowSection = (plus as? FlowSection)?.let {
    it.copy(
    modes = modes + it.modes,
    unknownFields = unknownFields + it.unknownFields
)

} ?: this

/**
 * title defaults to empty, and modes becomes an empty list when field 2 is absent.
 */
@Suppress("UNCHECKED_CAST")
fun FlowSection.Companion.decodeWithImpl(u: MessageDecoder): FlowSection {
    var title = ""
    var modes: ListWithSize.Builder<FlowMode>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> title = fieldValue as String
            2 -> modes = (modes ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<FlowMode> }
            
        }
    }

    return FlowSection(
        title = title,
        modes = ListWithSize.Builder.fixed(modes),
        unknownFields = unknownFields
    )
}

@Export @JsName("orDefaultForFlowMode")
fun FlowMode?.orDefault() = this ?: FlowMode.defaultInstance

/**
 * The flows are concatenated, with this mode's flows first.
 */
fun FlowMode.protoMergeImpl(plus: Message?): FlowMode = (plus as? FlowMode)?.let {
    it.copy(
    flows = flows + it.flows,
    unknownFields = unknownFields + it.unknownFields
)

} ?: this

/**
 * Field 1 is the only field read, and it may repeat.
 */
@Suppress("UNCHECKED_CAST")
fun FlowMode.Companion.decodeWithImpl(u: MessageDecoder): FlowMode {
    var flows: ListWithSize.Builder<Flow>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> flows = (flows ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Flow> }
            
        }
    }

    return FlowMode(
        flows = ListWithSize.Builder.fixed(flows),
        unknownFields = unknownFields
    )
}

@Export @JsName("orDefaultForFlow")
fun Flow?.orDefault() = this ?: Flow.defaultInstance

/**
 * The inner flow merges through the data package's Flow merge when present here.
 */
fun Flow.protoMergeImpl(plus: Message?): Flow = (plus as? Flow)?.let {
    it.copy(
    flow = flow?.plus(it.flow) ?: it.flow,
    unknownFields = unknownFields + it.unknownFields
)

} ?: this

fun Flow.Companion.decodeWithImpl(u: MessageDecoder): Flow {
    // The wrapper reads a single nested field, number 3, which holds the data package's Flow.
    var flow: com.talmetro.carv.proto.data.Flow? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            3 -> flow = fieldValue as com.talmetro.carv.proto.data.Flow
            
        }
    }

    return Flow(
        flow = flow,
        unknownFields = unknownFields
    )
}

@Export @JsName("orDefaultForBanner")
fun Banner?.orDefault() = this ?: Banner.defaultInstance

/**
 * background merges when present here. analyticsEvent and link come from the other banner.
 */
fun Banner.protoMergeImpl(plus: Message?): Banner = (plus as? Banner)?.let {
    it.copy(
    background = background?.plus(it.background) ?: it.background,
    unknownFields = unknownFields + it.unknownFields
)

} ?: this

fun Banner.Companion.decodeWithImpl(u: MessageDecoder): Banner {
    // analyticsEvent and link default to empty strings and background to null.
    var analyticsEvent = ""
    var background: Asset? = null
    var link = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> analyticsEvent = fieldValue as String
            2 -> background = fieldValue as Asset
            3 -> link = fieldValue as String
            
        }
    }

    return Banner(
        analyticsEvent = analyticsEvent,
        background = background,
        link = link,
        unknownFields = unknownFields
    )
}
