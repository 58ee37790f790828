package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.data.Monitor
import pbandk.Export
import pbandk.JsName

// Top-level functions of the ui package: the default-instance helpers and the decoding and
// merging logic for the tip flow, progress, membership and achievement messages.

@Export
@JsName("orDefaultForProgress")
public fun Progress?.orDefault(): Progress = this ?: Progress.defaultInstance

/**
 * Null maps to the shared default instance, so callers can read fields without a null check.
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

private fun TipFlow.Companion.decodeWithImpl(u: pbandk.MessageDecoder): TipFlow {
    var tipFlowInner: TipFlow.TipFlowInner<*>? = null

    // The casts depend on the decoder handing back the type declared for each field number. A
    // mismatch throws ClassCastException.
    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // Each case overwrites tipFlowInner, so the last oneof field on the wire wins. If none
            // appears, tipFlowInner stays null.
            1 -> tipFlowInner = TipFlow.TipFlowInner.Challenge(fieldValue as ChallengeInfo)
            2 -> tipFlowInner = TipFlow.TipFlowInner.Drill(fieldValue as Drills)
            3 -> tipFlowInner = TipFlow.TipFlowInner.Monitor(fieldValue as Monitor)
        }
    }

    return TipFlow(
        tipFlowInner = tipFlowInner,
        unknownFields = unknownFields
    )
}

/**
 * The merge result is a copy of plus, so every scalar field of plus replaces this one's, even a
 * zero. Only the unknown fields are joined, with this one's first. A null or non-Progress plus
 * returns this unchanged.
 */
private fun Progress.protoMergeImpl(plus: pbandk.Message?): Progress = (plus as? Progress)?.copy(
    unknownFields = unknownFields + plus.unknownFields
) ?: this

private fun Progress.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Progress {
    // Absent fields keep these zero defaults, so a missing field and an explicit zero decode to
    // the same value.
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

private fun Normal.protoMergeImpl(plus: pbandk.Message?): Normal = (plus as? Normal)?.copy(
    unknownFields = unknownFields + plus.unknownFields
) ?: this

private fun Normal.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Normal {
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

private fun Flexipass.protoMergeImpl(plus: pbandk.Message?): Flexipass = (plus as? Flexipass)?.copy(
    unknownFields = unknownFields + plus.unknownFields
) ?: this

private fun Flexipass.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Flexipass {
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

private fun Founder.protoMergeImpl(plus: pbandk.Message?): Founder = (plus as? Founder)?.copy(
    unknownFields = unknownFields + plus.unknownFields
) ?: this

private fun Founder.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Founder {
    // Founder has no fields to keep, so the lambda ignores every value. Only what readMessage
    // returns as unknown fields survives.
    val unknownFields = u.readMessage(this) { _, _ -> }

    return Founder(
        unknownFields = unknownFields
    )
}

private fun Noob.protoMergeImpl(plus: pbandk.Message?): Noob = (plus as? Noob)?.copy(
    unknownFields = unknownFields + plus.unknownFields
) ?: this

private fun Noob.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Noob {
    val unknownFields = u.readMessage(this) { _, _ -> }

    return Noob(
        unknownFields = unknownFields
    )
}

/**
 * When both sides hold the same oneof case, their inner messages are combined with +. When the
 * cases differ, plus's case wins. If plus has no case set, this one's case is kept.
 */
private fun Membership.protoMergeImpl(plus: pbandk.Message?): Membership = (plus as? Membership)?.copy(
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

private fun Membership.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Membership {
    var kind: Membership.Kind<*>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // As with TipFlow, the last kind field read wins, and kind stays null when no kind
            // field is present.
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

private fun Achievements.protoMergeImpl(plus: pbandk.Message?): Achievements = (plus as? Achievements)?.copy(
    all = all + plus.all,
    unknownFields = unknownFields + plus.unknownFields
) ?: this

private fun Achievements.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Achievements {
    var all: pbandk.ListWithSize.Builder<Achievement>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // A repeated field can arrive in several chunks. Each chunk is appended in wire order.
            // The builder stays null until the field first appears.
            1 -> all = (all ?: pbandk.ListWithSize.Builder()).apply { this += fieldValue as Sequence<Achievement> }
        }
    }

    return Achievements(
        all = pbandk.ListWithSize.Builder.fixed(all),
        unknownFields = unknownFields
    )
}

/**
 * membership is combined only when both sides have one. Otherwise plus's membership is taken, even
 * when it is null. kind follows the same oneof rule as Membership.
 */
private fun Achievement.protoMergeImpl(plus: pbandk.Message?): Achievement = (plus as? Achievement)?.copy(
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
