package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.data.Monitor
import com.talmetro.carv.proto.data.TestDrill
import pbandk.Export
import pbandk.JsName

// Top-level merge helpers (protoMergeImpl), decoding helpers (decodeWithImpl) and orDefault fallbacks
// for the monitor, test drill, level, text and league message types.

private fun MonitorList.protoMergeImpl(plus: pbandk.Message?): MonitorList = (plus as? MonitorList)?.let {
    // Starting from plus keeps its fields; the list is this side's items followed by the incoming
    // ones. A null or different message type returns this unchanged.
    it.copy(
        all = all + it.all,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * The builder stays null until field 1 is seen, so a message without the field allocates no
 * builder.
 */
private fun MonitorList.Companion.decodeWithImpl(u: pbandk.MessageDecoder): MonitorList {
    var _all: pbandk.ListWithSize.Builder<Monitor>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // Field 1 may appear several times on the wire, so each chunk is appended to one
            // builder instead of replacing earlier items.
            1 -> _all = (_all ?: pbandk.ListWithSize.Builder()).apply { this += fieldValue as Sequence<Monitor> }
        }
    }

    // The builder is frozen here, so the decoded list cannot grow after construction.
    return MonitorList(pbandk.ListWithSize.Builder.fixed(_all), unknownFields)
}

/**
 * A null receiver yields the shared default instance, so callers get a non-null value without
 * allocating.
 */
@Export
@JsName("orDefaultForTestDrillList")
public inline fun TestDrillList?.orDefault(): TestDrillList = this ?: TestDrillList.defaultInstance

private fun TestDrillList.protoMergeImpl(plus: pbandk.Message?): TestDrillList = (plus as? TestDrillList)?.let {
    it.copy(
        all = all + it.all,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun TestDrillList.Companion.decodeWithImpl(u: pbandk.MessageDecoder): TestDrillList {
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

private fun Levels.protoMergeImpl(plus: pbandk.Message?): Levels = (plus as? Levels)?.let {
    it.copy(
        all = all + it.all,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun Levels.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Levels {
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

private fun Level.protoMergeImpl(plus: pbandk.Message?): Level = (plus as? Level)?.let {
    // The copy starts from plus, so name, requirement and current all come from the incoming
    // message and only unknown fields keep this side's entries first.
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun Level.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Level {
    var _name = ""
    var _requirement = ""
    var _current = false

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // A repeated field number overwrites the earlier value, so the last occurrence wins;
            // absent fields keep "" and false.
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

private fun Texts.protoMergeImpl(plus: pbandk.Message?): Texts = (plus as? Texts)?.let {
    it.copy(
        all = all + it.all,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun Texts.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Texts {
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

private fun Text.protoMergeImpl(plus: pbandk.Message?): Text = (plus as? Text)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun Text.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Text {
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

private fun League.protoMergeImpl(plus: pbandk.Message?): League = (plus as? League)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun League.Companion.decodeWithImpl(u: pbandk.MessageDecoder): League {
    // This message declares no fields, so every field read ends up in unknownFields and survives
    // re-encoding.
    val unknownFields = u.readMessage(this) { _, _ -> }

    return League(unknownFields)
}

@Export
@JsName("orDefaultForLeagueLeaderboard")
public inline fun League.Leaderboard?.orDefault(): League.Leaderboard = this ?: League.Leaderboard.defaultInstance

private fun League.Leaderboard.protoMergeImpl(plus: pbandk.Message?): League.Leaderboard = (plus as? League.Leaderboard)?.let {
    it.copy(
        users = users + it.users,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun League.Leaderboard.Companion.decodeWithImpl(u: pbandk.MessageDecoder): League.Leaderboard {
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

private fun League.User.protoMergeImpl(plus: pbandk.Message?): League.User = (plus as? League.User)?.let {
    // Nested messages merge recursively when this side has one; when it has none, the incoming run
    // or metric is taken as is, so a null on this side never wipes out a value from plus.
    it.copy(
        run = run?.plus(it.run) ?: it.run,
        metric = metric?.plus(it.metric) ?: it.metric,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
