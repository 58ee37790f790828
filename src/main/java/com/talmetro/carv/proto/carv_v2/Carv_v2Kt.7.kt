package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.JsName
import pbandk.MessageDecoder

/**
 * Copying from plus means its scalars win; message fields set here merge with plus's, otherwise
 * plus's are taken. A null or non-PerformanceMetric plus returns this unchanged.
 */
private fun PerformanceMetric.protoMergeImpl(plus: pbandk.Message?): PerformanceMetric = (plus as? PerformanceMetric)?.let {
    it.copy(
        lower = lower?.plus(plus.lower) ?: plus.lower,
        upper = upper?.plus(plus.upper) ?: plus.upper,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

private fun PerformanceMetric.Companion.decodeWithImpl(u: MessageDecoder): PerformanceMetric {
    var lower: Boundary? = null
    var upper: Boundary? = null
    var display: String = ""
    var label: String = ""
    var value: Double = 0.0
    var score: Double = 0.0

    val unknownFields = u.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            1 -> lower = fieldVal as Boundary
            2 -> upper = fieldVal as Boundary
            4 -> display = fieldVal as String
            6 -> label = fieldVal as String
            9 -> value = fieldVal as Double
            10 -> score = fieldVal as Double
        }
    }
    // The constructor takes value and score before display and label, not in field-number order.
    // Fields absent from the input keep their defaults.
    return PerformanceMetric(lower, upper, value, score, display, label, unknownFields)
}

@Export
@JsName("orDefaultForTurn")
fun Turn?.orDefault(): Turn = this ?: Turn.defaultInstance

private fun Turn.protoMergeImpl(plus: pbandk.Message?): Turn = (plus as? Turn)?.let {
    it.copy(
        left = left?.plus(plus.left) ?: plus.left,
        right = right?.plus(plus.right) ?: plus.right,
        mid = mid?.plus(plus.mid) ?: plus.mid,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this
