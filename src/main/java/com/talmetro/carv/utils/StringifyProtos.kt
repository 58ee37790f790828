/*
 * Builds one-line or multi-line text forms of protocol messages for logging, through extension
 * functions that all share the name stringify. Composite messages reuse the stringify of their
 * children: Day calls Section and Activity, and SessionConfig calls CarvConfig for each side.
 * Messages with a oneof-style case are handled by an exhaustive when over that case, and only a
 * name or index of the selected branch is printed. Hardware-related config fields pass through
 * warnIf or warnIfEmpty before interpolation.
 */
package com.talmetro.carv.utils

import com.talmetro.carv.nfr.logging.warnIf
import com.talmetro.carv.nfr.logging.warnIfEmpty
import com.talmetro.carv.proto.data.CarvConfig
import com.talmetro.carv.proto.data.Country
import com.talmetro.carv.proto.data.Flow
import com.talmetro.carv.proto.data.Live
import com.talmetro.carv.proto.data.Piste
import com.talmetro.carv.proto.data.Resort
import com.talmetro.carv.proto.data.Session
import com.talmetro.carv.proto.data.SessionConfig
import com.talmetro.carv.proto.net.LeaderboardReq
import com.talmetro.carv.proto.ui.Activity
import com.talmetro.carv.proto.ui.Day
import com.talmetro.carv.proto.ui.Membership
import com.talmetro.carv.proto.ui.Profile
import com.talmetro.carv.proto.ui.Section
import com.talmetro.carv.proto.ui.TipFlow

/**
 * A null user, iq or xp yields the text "null" in the output, because string templates render null
 * that way. Membership goes through its toString here, not through Membership.stringify.
 */
fun Profile.stringify(): String =
    "email: ${this@stringify.user?.email}, membership: ${
        this@stringify.membership
    }, topSkiIq: ${iq?.top}, level: ${xp?.level}, img: ${user?.photoUrl}"

fun Membership.stringify(): String =
    "Membership(${this@stringify.kind})"

/**
 * The last slot shows the first non-null of country, resort and piste, so only one scope appears,
 * and "null" appears if all three are null. An age of lower 18 and upper 25 prints as "18-25".
 */
fun LeaderboardReq.stringify(): String =
    "LeaderboardReq(${this@stringify.metric}, ${this@stringify.period}, ${this@stringify.age?.lower}-${this@stringify.age?.upper}, ${this@stringify.country ?: this@stringify.resort ?: this@stringify.piste})"

fun Country.stringify(): String =
    "Country(code: ${this@stringify.code}, name: ${this@stringify.name})"

fun Resort.stringify(): String =
    "Resort(id: ${this@stringify.id}, name: ${this@stringify.name})"

fun Piste.stringify(): String =
    "Piste(id: ${this@stringify.id}, name: ${this@stringify.name})"

/**
 * Shows the section count, then each section through Section.stringify, joined with the default ",
 * " separator. For example, two sections give "2:[Run1(Blue), Lift2(Chair)]".
 */
fun Day.stringify(): String =
    "Day(sections=${this@stringify.sections.size}:${
        this@stringify.sections.joinToString(
            prefix = "[",
            postfix = "]"
        ) { it.stringify() }
    }, activity=${this@stringify.activity?.stringify()})"

/**
 * The oneof case only decides which nullable field is read. Each branch still reads that field
 * with safe calls, so a missing payload prints "null" inside the parentheses.
 */
fun Section.stringify(): String =
    when (this@stringify.sections) {
        null -> "Null"
        is Section.Sections.Run -> "Run${this@stringify.run?.index}(${this@stringify.run?.piste?.name})"
        is Section.Sections.Lift -> "Lift${this@stringify.lift?.index}(${this@stringify.lift?.name})"
        is Section.Sections.Monitor -> "Monitor(${this@stringify.monitor?.name})"
        is Section.Sections.Challenge -> "Challenge(${this@stringify.challenge?.name})"
        is Section.Sections.Drill -> "Drill(${this@stringify.drill?.name})"
    }

/**
 * Only the number of paths is printed, not their contents.
 */
fun Activity.stringify(): String =
    "Activity(day=${this@stringify.day}, date=${this@stringify.date}, duration=${this@stringify.duration}, noOfRuns=${this@stringify.noOfRuns}, iq=${this@stringify.iq}, paths=${this@stringify.paths.size})"

fun Session.stringify(): String =
    "Session(version=${this@stringify.version}, valid=${this@stringify.valid}, noOfRuns=${this@stringify.noOfRuns}, noOfLifts=${this@stringify.noOfLifts}, sections=${this@stringify.sections.size})"

/**
 * The Gesture branch takes its name from the smart-cast case value fl. The other branches read the
 * matching nullable field instead. The null case prints "NULL", unlike the "Null" used for
 * Section.
 */
fun Flow.stringify(): String =
    when (val fl = this@stringify.flows) {
        null -> "NULL"
        is Flow.Flows.FreeSki -> "FreeSki"
        is Flow.Flows.Monitor -> "Monitor(${this@stringify.monitor?.name})"
        is Flow.Flows.Challenge -> "Challenge(${this@stringify.challenge?.name})"
        is Flow.Flows.Drill -> "Drill(${this@stringify.drill?.name})"
        is Flow.Flows.Event -> "Event(${this@stringify.event?.name})"
        is Flow.Flows.Test -> "Test(${this@stringify.test?.name})"
        is Flow.Flows.Gesture -> "GestureTest(${fl.value.name})"
    }

/**
 * The result is nullable, because the Challenge branch reads a name nested behind a nullable
 * challenge.
 */
fun TipFlow.TipFlowInner<*>.stringify(): String? =
    when (this@stringify) {
        is TipFlow.TipFlowInner.Monitor -> this@stringify.value.name
        is TipFlow.TipFlowInner.Challenge -> this@stringify.value.challenge?.name
        is TipFlow.TipFlowInner.Drill -> this@stringify.value.name
    }

/**
 * trimMargin strips everything up to each '|', which leaves an indented block of one field per
 * line. hasCarvLeft, hasCarvRight and hasGps pass through warnIf(false), and the result of that
 * call is what gets printed.
 */
fun SessionConfig.stringify(): String =
    """
    |SessionConfig(
    |    phoneInfo: ${this@stringify.phoneInfo}
    |    appVersion: ${this@stringify.appVersion}
    |    engineVersion: ${this@stringify.engineVersion}
    |    hasDebugEventLog: ${this@stringify.hasDebugEventLog}
    |    hasCarvLeft: ${this@stringify.hasCarvLeft.warnIf(false)}
    |    hasCarvRight: ${this@stringify.hasCarvRight.warnIf(false)}
    |    hasPressure: ${this@stringify.hasPressure}
    |    hasGps: ${this@stringify.hasGps.warnIf(false)}
    |    hasAcceleration: ${this@stringify.hasAcceleration}
    |    hasOrientation: ${this@stringify.hasOrientation}
    |    hasBattery: ${this@stringify.hasBattery}
    |    useImperialUnits: ${this@stringify.useImperialUnits}
    |    autoLevelUp: ${this@stringify.autoLevelUp}
    |    disableFreeSessionVoice: ${this@stringify.disableFreeSessionVoice}
    |    carvDataStartTime: ${this@stringify.carvDataStartTime}
    |    locale: ${this@stringify.locale}
    |    timeZoneOffset: ${this@stringify.timeZoneOffset}
    |    preferredName: ${this@stringify.preferredName}
    |    leftCarv: ${this@stringify.leftCarv?.stringify()}
    |    rightCarv: ${this@stringify.rightCarv?.stringify()}
    |)
    """.trimMargin()

/**
 * Used only to annotate insertVersion. 0 maps to "<=x2" and 1 to "x2.1", while any other value,
 * such as 5, gives "unknown".
 */
private fun Int.toFriendlyName() =
    when (this) {
        0 -> "<=x2"
        1 -> "x2.1"
        else -> "unknown"
    }

/**
 * For mapping, adOffsets and tare, the first of the two marker strings means absent or empty and
 * the second means present. This holds even though the tare condition is written the other way
 * round.
 */
fun CarvConfig.stringify(): String =
    "CarvConfig(" +
            "side: ${this@stringify.side}, " +
            "size: ${this@stringify.size.warnIf(0)}, " +
            "insertLayout: ${this@stringify.insertLayout.warnIf(0)}, " +
            "insertVersion: ${this@stringify.insertVersion} (${this@stringify.insertVersion.toFriendlyName()}), " +
            "insertSerial: ${this@stringify.insertSerial.warnIf(0)}, " +
            "trackerVersion: ${this@stringify.trackerVersion}, " +
            "trackerSerial: ${this@stringify.trackerSerial.warnIf(0)}, " +
            "trackerApplication: ${this@stringify.trackerApplication.warnIfEmpty()}, " +
            "trackerBootloader: ${this@stringify.trackerBootloader.warnIfEmpty()}, " +
            "mapping: ${if (this@stringify.mapping == null) "\uD83D\uDFE8" else "\uD83D\uDFE6"}, " +
            "adOffsets: ${if (this@stringify.adOffsets.isEmpty()) "\uD83D\uDFE8" else "\uD83D\uDFE6"}, " +
            "tare: ${if (this@stringify.tare.isNotEmpty()) "\uD83D\uDFE6" else "\uD83D\uDFE8"}, " +
            "forceZeroPointOffset: ${this@stringify.forceZeroPointOffset.warnIf(0)})"

/**
 * Values are interpolated as is, without any warnIf checks.
 */
fun Live.stringify(): String =
    "Live(startTime: ${this@stringify.startTime}, state: ${this@stringify.state}, duration: ${this@stringify.duration})"
