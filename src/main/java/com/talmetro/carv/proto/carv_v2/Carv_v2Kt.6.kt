package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.JsName

@Export
@JsName("orDefaultForTechnique")
fun Technique?.orDefault(): Technique = this ?: Technique.defaultInstance

@Suppress("UnsafeCallsOnNullableType")
private fun Technique.protoMergeImpl(plus: pbandk.Message?): Technique = (plus as? Technique)?.let {
    it.copy(
        oldBalance = oldBalance?.plus(it.oldBalance) ?: it.oldBalance,
        oldEdging = oldEdging?.plus(it.oldEdging) ?: it.oldEdging,
        oldRotary = oldRotary?.plus(it.oldRotary) ?: it.oldRotary,
        oldPressure = oldPressure?.plus(it.oldPressure) ?: it.oldPressure,
        newBalance = newBalance?.plus(it.newBalance) ?: it.newBalance,
        newEdging = newEdging?.plus(it.newEdging) ?: it.newEdging,
        newRotary = newRotary?.plus(it.newRotary) ?: it.newRotary,
        newPressure = newPressure?.plus(it.newPressure) ?: it.newPressure,
        xcoords = xcoords + it.xcoords,
        leftTurnLeftSki = leftTurnLeftSki?.plus(it.leftTurnLeftSki) ?: it.leftTurnLeftSki,
        leftTurnRightSki = leftTurnRightSki?.plus(it.leftTurnRightSki) ?: it.leftTurnRightSki,
        rightTurnLeftSki = rightTurnLeftSki?.plus(it.rightTurnLeftSki) ?: it.rightTurnLeftSki,
        rightTurnRightSki = rightTurnRightSki?.plus(it.rightTurnRightSki) ?: it.rightTurnRightSki,
        leftTurnLeftSkiUnscaled = leftTurnLeftSkiUnscaled?.plus(it.leftTurnLeftSkiUnscaled) ?: it.leftTurnLeftSkiUnscaled,
        leftTurnRightSkiUnscaled = leftTurnRightSkiUnscaled?.plus(it.leftTurnRightSkiUnscaled) ?: it.leftTurnRightSkiUnscaled,
        rightTurnLeftSkiUnscaled = rightTurnLeftSkiUnscaled?.plus(it.rightTurnLeftSkiUnscaled) ?: it.rightTurnLeftSkiUnscaled,
        rightTurnRightSkiUnscaled = rightTurnRightSkiUnscaled?.plus(it.rightTurnRightSkiUnscaled) ?: it.rightTurnRightSkiUnscaled,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun Technique.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Technique {
    var oldBalance: Technique.OldBalance? = null
    var oldEdging: Technique.OldEdging? = null
    var oldRotary: Technique.OldRotary? = null
    var oldPressure: Technique.OldPressure? = null
    var newBalance: Technique.Balance? = null
    var newEdging: Technique.Edging? = null
    var newRotary: Technique.Rotary? = null
    var newPressure: Technique.Pressure? = null
    // Absent counts stay 0, the proto3 default.
    var leftTurnCount = 0
    var rightTurnCount = 0
    var xcoords: pbandk.ListWithSize.Builder<Double>? = null
    var leftTurnLeftSki: TurnDirLegSide? = null
    var leftTurnRightSki: TurnDirLegSide? = null
    var rightTurnLeftSki: TurnDirLegSide? = null
    var rightTurnRightSki: TurnDirLegSide? = null
    var leftTurnLeftSkiUnscaled: TurnDirLegSide? = null
    var leftTurnRightSkiUnscaled: TurnDirLegSide? = null
    var rightTurnLeftSkiUnscaled: TurnDirLegSide? = null
    var rightTurnRightSkiUnscaled: TurnDirLegSide? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // A repeated singular field overwrites the earlier one, so the last value on the wire
            // wins. Unlisted field numbers set nothing here.
            1 -> oldBalance = fieldValue as Technique.OldBalance
            2 -> oldEdging = fieldValue as Technique.OldEdging
            3 -> oldRotary = fieldValue as Technique.OldRotary
            4 -> oldPressure = fieldValue as Technique.OldPressure
            5 -> leftTurnCount = fieldValue as Int
            6 -> rightTurnCount = fieldValue as Int
            // Field 7 may arrive in several chunks, and each chunk is appended to the same
            // builder. For example, chunks [1.0, 2.0] and [3.0] give [1.0, 2.0, 3.0].
            7 -> xcoords = (xcoords ?: pbandk.ListWithSize.Builder()).apply { this.addAll(fieldValue as Sequence<Double>) }
            8 -> leftTurnLeftSki = fieldValue as TurnDirLegSide
            9 -> leftTurnRightSki = fieldValue as TurnDirLegSide
            10 -> rightTurnLeftSki = fieldValue as TurnDirLegSide
            11 -> rightTurnRightSki = fieldValue as TurnDirLegSide
            12 -> leftTurnLeftSkiUnscaled = fieldValue as TurnDirLegSide
            13 -> leftTurnRightSkiUnscaled = fieldValue as TurnDirLegSide
            14 -> rightTurnLeftSkiUnscaled = fieldValue as TurnDirLegSide
            15 -> rightTurnRightSkiUnscaled = fieldValue as TurnDirLegSide
            // The new* fields use numbers 16–19, while old* use 1–4. Keep these numbers in line
            // with the schema, not with declaration order.
            16 -> newBalance = fieldValue as Technique.Balance
            17 -> newEdging = fieldValue as Technique.Edging
            18 -> newRotary = fieldValue as Technique.Rotary
            19 -> newPressure = fieldValue as Technique.Pressure
        }
    }
    return Technique(
        oldBalance = oldBalance,
        oldEdging = oldEdging,
        oldRotary = oldRotary,
        oldPressure = oldPressure,
        newBalance = newBalance,
        newEdging = newEdging,
        newRotary = newRotary,
        newPressure = newPressure,
        leftTurnCount = leftTurnCount,
        rightTurnCount = rightTurnCount,
        xcoords = pbandk.ListWithSize.Builder.fixed(xcoords),
        leftTurnLeftSki = leftTurnLeftSki,
        leftTurnRightSki = leftTurnRightSki,
        rightTurnLeftSki = rightTurnLeftSki,
        rightTurnRightSki = rightTurnRightSki,
        leftTurnLeftSkiUnscaled = leftTurnLeftSkiUnscaled,
        leftTurnRightSkiUnscaled = leftTurnRightSkiUnscaled,
        rightTurnLeftSkiUnscaled = rightTurnLeftSkiUnscaled,
        rightTurnRightSkiUnscaled = rightTurnRightSkiUnscaled,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForTechniqueBalance")
fun Technique.Balance?.orDefault(): Technique.Balance = this ?: Technique.Balance.defaultInstance

@Suppress("UnsafeCallsOnNullableType")
private fun Technique.Balance.protoMergeImpl(plus: pbandk.Message?): Technique.Balance = (plus as? Technique.Balance)?.let {
    // Only the two metrics merge recursively. score is taken from the incoming message through
    // copy.
    it.copy(
        frontBackAllAvg = frontBackAllAvg?.plus(it.frontBackAllAvg) ?: it.frontBackAllAvg,
        frontBackMidAvg = frontBackMidAvg?.plus(it.frontBackMidAvg) ?: it.frontBackMidAvg,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun Technique.Balance.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Technique.Balance {
    var score = 0.0
    var frontBackAllAvg: PerformanceMetric? = null
    var frontBackMidAvg: PerformanceMetric? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // Field numbers 2 and 3 are not read here. score stays 0.0 when field 1 is absent.
            1 -> score = fieldValue as Double
            4 -> frontBackAllAvg = fieldValue as PerformanceMetric
            5 -> frontBackMidAvg = fieldValue as PerformanceMetric
        }
    }
    return Technique.Balance(
        score = score,
        frontBackAllAvg = frontBackAllAvg,
        frontBackMidAvg = frontBackMidAvg,
        unknownFields = unknownFields
    )
}
