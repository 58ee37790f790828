package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.JsName
import pbandk.ListWithSize
import pbandk.MessageDecoder

/**
 * Repeated points are concatenated with this first, then plus. For example, 2 points merged with 3
 * gives 5, in that order.
 */
internal fun Graph.protoMergeImpl(plus: pbandk.Message?): Graph = (plus as? Graph)?.let {
    it.copy(
        points = points + plus.points,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

internal fun Graph.Companion.decodeWithImpl(u: MessageDecoder): Graph {
    var points: ListWithSize.Builder<Point>? = null

    // Field numbers not matched below are ignored here, but readMessage returns them and they are
    // kept as unknownFields.
    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // Field 1 may appear more than once on the wire. Each occurrence is appended to the
            // same builder, which is created on first use.
            1 -> points = (points ?: ListWithSize.Builder<Point>()).apply { this += _fieldValue as Sequence<Point> }
            else -> {}
        }
    }

    // When field 1 never appeared, points is still null here and the message gets an empty list.
    return Graph(
        points = ListWithSize.Builder.fixed(points),
        unknownFields = unknownFields
    )
}

/**
 * Null maps to the shared default instance. JsName gives each orDefault overload its own name,
 * since exported JS functions cannot share one.
 */
@Export
@JsName("orDefaultForPoint")
fun Point?.orDefault() = this ?: Point.defaultInstance

/**
 * All fields come from plus through it.copy, so x, y and value always end up as plus's values,
 * even when those are 0.0. Only the unknown fields of both sides are combined. A plus that is not
 * a Point leaves this unchanged.
 */
internal fun Point.protoMergeImpl(plus: pbandk.Message?): Point = (plus as? Point)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

internal fun Point.Companion.decodeWithImpl(u: MessageDecoder): Point {
    // Absent fields stay 0.0, so a missing x cannot be told apart from an explicit 0.0.
    var x = 0.0
    var y = 0.0
    var value = 0.0

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> x = _fieldValue as Double
            2 -> y = _fieldValue as Double
            3 -> value = _fieldValue as Double
            else -> {}
        }
    }

    return Point(
        x = x,
        y = y,
        value = value,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForSkiPathPoint")
fun SkiPathPoint?.orDefault() = this ?: SkiPathPoint.defaultInstance

/**
 * As with Point, every field comes from plus and only the unknown fields are combined.
 */
internal fun SkiPathPoint.protoMergeImpl(plus: pbandk.Message?): SkiPathPoint = (plus as? SkiPathPoint)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

internal fun SkiPathPoint.Companion.decodeWithImpl(u: MessageDecoder): SkiPathPoint {
    var x = 0.0
    var y = 0.0
    var leftValue = 0.0
    var rightValue = 0.0
    var time = 0.0

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> x = _fieldValue as Double
            2 -> y = _fieldValue as Double
            3 -> leftValue = _fieldValue as Double
            4 -> rightValue = _fieldValue as Double
            5 -> time = _fieldValue as Double
            else -> {}
        }
    }

    return SkiPathPoint(
        x = x,
        y = y,
        leftValue = leftValue,
        rightValue = rightValue,
        time = time,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForCoordinate")
fun Coordinate?.orDefault() = this ?: Coordinate.defaultInstance

internal fun Coordinate.protoMergeImpl(plus: pbandk.Message?): Coordinate = (plus as? Coordinate)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

internal fun Coordinate.Companion.decodeWithImpl(u: MessageDecoder): Coordinate {
    var latitude = 0.0
    var longitude = 0.0

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> latitude = _fieldValue as Double
            2 -> longitude = _fieldValue as Double
            else -> {}
        }
    }

    return Coordinate(
        latitude = latitude,
        longitude = longitude,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForCommands")
fun Commands?.orDefault() = this ?: Commands.defaultInstance

internal fun Commands.protoMergeImpl(plus: pbandk.Message?): Commands = (plus as? Commands)?.let {
    it.copy(
        all = all + plus.all,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

internal fun Commands.Companion.decodeWithImpl(u: MessageDecoder): Commands {
    var all: ListWithSize.Builder<Command>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> all = (all ?: ListWithSize.Builder<Command>()).apply { this += _fieldValue as Sequence<Command> }
            else -> {}
        }
    }

    return Commands(
        all = ListWithSize.Builder.fixed(all),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForCommand")
fun Command?.orDefault() = this ?: Command.defaultInstance

// Message-typed prompt variants present on both sides are merged; otherwise the incoming prompt wins.
internal fun Command.protoMergeImpl(plus: pbandk.Message?): Command = (plus as? Command)?.let {
    it.copy(
        prompt = when {
            // Only Message, BinauralSound, Oscillator and NewRun are merged field by field. Sound
            // and Action fall to the else branch, so the incoming value replaces the current one,
            // and a null incoming prompt keeps the current one.
            prompt is Command.Prompt.Message && plus.prompt is Command.Prompt.Message ->
                Command.Prompt.Message((prompt as Command.Prompt.Message).value + (plus.prompt as Command.Prompt.Message).value)
            prompt is Command.Prompt.BinauralSound && plus.prompt is Command.Prompt.BinauralSound ->
                Command.Prompt.BinauralSound((prompt as Command.Prompt.BinauralSound).value + (plus.prompt as Command.Prompt.BinauralSound).value)
            prompt is Command.Prompt.Oscillator && plus.prompt is Command.Prompt.Oscillator ->
                Command.Prompt.Oscillator((prompt as Command.Prompt.Oscillator).value + (plus.prompt as Command.Prompt.Oscillator).value)
            prompt is Command.Prompt.NewRun && plus.prompt is Command.Prompt.NewRun ->
                Command.Prompt.NewRun((prompt as Command.Prompt.NewRun).value + (plus.prompt as Command.Prompt.NewRun).value)
            else ->
                plus.prompt ?: prompt
        },
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

internal fun Command.Companion.decodeWithImpl(u: MessageDecoder): Command {
    var time = 0.0
    // An absent field 8 leaves the kind at the enum value for 0.
    var kind: Command.Kind = Command.Kind.fromValue(0)
    // Prompt fields 2 to 7 form one choice. Each later field overwrites the earlier one, so the
    // last one read wins, and prompt is null when none is present.
    var prompt: Command.Prompt<*>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> time = _fieldValue as Double
            2 -> prompt = Command.Prompt.Message(_fieldValue as com.talmetro.carv.proto.carv_v2.Message)
            3 -> prompt = Command.Prompt.Sound(_fieldValue as Command.Sound)
            4 -> prompt = Command.Prompt.BinauralSound(_fieldValue as com.talmetro.carv.proto.carv_v2.BinauralSound)
            5 -> prompt = Command.Prompt.Action(_fieldValue as Command.Action)
            6 -> prompt = Command.Prompt.Oscillator(_fieldValue as com.talmetro.carv.proto.carv_v2.Oscillator)
            7 -> prompt = Command.Prompt.NewRun(_fieldValue as com.talmetro.carv.proto.carv_v2.Run)
            8 -> kind = _fieldValue as Command.Kind
            else -> {}
        }
    }

    return Command(
        time = time,
        kind = kind,
        prompt = prompt,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForBinauralSound")
fun BinauralSound?.orDefault() = this ?: BinauralSound.defaultInstance

internal fun BinauralSound.protoMergeImpl(plus: pbandk.Message?): BinauralSound = (plus as? BinauralSound)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

internal fun BinauralSound.Companion.decodeWithImpl(u: MessageDecoder): BinauralSound {
    // A missing field 1 leaves the command at the enum value for 0.
    var command: BinauralSound.Command = BinauralSound.Command.fromValue(0)
    var xPosition = 0.0
    var yPosition = 0.0

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> command = _fieldValue as BinauralSound.Command
            2 -> xPosition = _fieldValue as Double
            3 -> yPosition = _fieldValue as Double
            else -> {}
        }
    }

    return BinauralSound(
        command = command,
        xPosition = xPosition,
        yPosition = yPosition,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForOscillator")
fun Oscillator?.orDefault() = this ?: Oscillator.defaultInstance

internal fun Oscillator.protoMergeImpl(plus: pbandk.Message?): Oscillator = (plus as? Oscillator)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this
