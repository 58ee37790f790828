package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.data.NamedMetric
import pbandk.Export
import pbandk.JsName

/* ktlint-disable */
@Export
@JsName("orDefaultForSyncStatusStop")
public fun SyncStatus.Stop?.orDefault(): SyncStatus.Stop = this ?: SyncStatus.Stop.defaultInstance

/**
 * Stop has no fields of its own, so a merge only concatenates unknown fields, with this side's
 * first and then plus's. A non-Stop argument leaves this unchanged.
 */
private fun SyncStatus.Stop.protoMergeImpl(plus: pbandk.Message?): SyncStatus.Stop = (plus as? SyncStatus.Stop)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

private fun SyncStatus.Stop.Companion.decodeWithImpl(u: pbandk.MessageDecoder): SyncStatus.Stop {
    // Every field number is unknown to Stop, so all of its data survives only in the returned
    // unknown fields.
    val unknownFields = u.readMessage(this) { _, _ -> }

    return SyncStatus.Stop(
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForUser")
public fun User?.orDefault(): User = this ?: User.defaultInstance

private fun User.protoMergeImpl(plus: pbandk.Message?): User = (plus as? User)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

private fun User.Companion.decodeWithImpl(u: pbandk.MessageDecoder): User {
    // Absent fields keep these proto3 defaults, so an empty input yields empty strings.
    var email: String = ""
    var firstName: String = ""
    var lastName: String = ""
    var photoUrl: String = ""

    // A field seen twice overwrites the earlier value, so the last occurrence wins. Numbers other
    // than 1 to 4 fall through the when.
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

/**
 * Scalars come from plus because the copy is made from it. Only unknown fields are combined, this
 * side first.
 */
private fun Xp.protoMergeImpl(plus: pbandk.Message?): Xp = (plus as? Xp)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

private fun Xp.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Xp {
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

/**
 * Repeated lists concatenate this side's values before plus's. For example, graph [1.0] merged
 * with [2.0] gives [1.0, 2.0]. top always comes from plus.
 */
private fun Iq.protoMergeImpl(plus: pbandk.Message?): Iq = (plus as? Iq)?.let {
    it.copy(
        graph = graph + plus.graph,
        balance = balance + plus.balance,
        edging = edging + plus.edging,
        rotary = rotary + plus.rotary,
        pressure = pressure + plus.pressure,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

private fun Iq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Iq {
    var top: Double = 0.0
    // Builders start null and are created on the first matching record. Each later record for the
    // same number appends, so values split across records accumulate in input order.
    var graph: pbandk.ListWithSize.Builder<Double>? = null
    var balance: pbandk.ListWithSize.Builder<Double>? = null
    var edging: pbandk.ListWithSize.Builder<Double>? = null
    var rotary: pbandk.ListWithSize.Builder<Double>? = null
    var pressure: pbandk.ListWithSize.Builder<Double>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // Field number 2 has no branch, so it is not read into any property here.
            1 -> top = _fieldValue as Double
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

private fun Badge.protoMergeImpl(plus: pbandk.Message?): Badge = (plus as? Badge)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

private fun Badge.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Badge {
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

private fun Stat.protoMergeImpl(plus: pbandk.Message?): Stat = (plus as? Stat)?.let {
    // When this side has no summary, plus's summary is taken whole. Otherwise the two are merged
    // recursively.
    it.copy(
        summary = summary?.plus(plus.summary) ?: plus.summary,
        graph = graph + plus.graph,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

private fun Stat.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Stat {
    var summary: NamedMetric? = null
    var graph: pbandk.ListWithSize.Builder<Double>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // The decoder supplies the already decoded message, and the cast relies on field 1
            // being declared as NamedMetric.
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

private fun Profile.protoMergeImpl(plus: pbandk.Message?): Profile = (plus as? Profile)?.let {
    // Singular message fields merge recursively in the same way as summary. The stats list is
    // concatenated with this side's entries first.
    it.copy(
        user = user?.plus(plus.user) ?: plus.user,
        xp = xp?.plus(plus.xp) ?: plus.xp,
        iq = iq?.plus(plus.iq) ?: plus.iq,
        stats = stats + plus.stats,
        membership = membership?.plus(plus.membership) ?: plus.membership,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this
