package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.JsName
import pbandk.MessageDecoder

@Suppress("UNCHECKED_CAST")
private fun SkiIq.Companion.decodeWithImpl(u: MessageDecoder): SkiIq {
    // Fields absent from the input keep these defaults of 0.0 and IQType value 0.
    var value = 0.0
    var kind: IQType = IQType.fromValue(0)

    val unknownFields = u.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            1 -> value = fieldVal as Double
            2 -> kind = fieldVal as IQType
            else -> {}
        }
    }

    return SkiIq(value, kind, unknownFields)
}

@Export
@JsName("orDefaultForMetrics")
public fun Metrics?.orDefault(): Metrics = this ?: Metrics.defaultInstance

// Merges message fields from plus into this; anything that is not a Metrics leaves this unchanged.
private fun Metrics.protoMergeImpl(plus: pbandk.Message?): Metrics = (plus as? Metrics)?.let {
    // Copies plus, so any field not listed takes plus's value; each listed field is merged into
    // this one's value, or taken from plus when this one is null.
    it.copy(
        start = start?.plus(it.start) ?: it.start,
        end = end?.plus(it.end) ?: it.end,
        technique = technique?.plus(it.technique) ?: it.technique,
        oldIq = oldIq?.plus(it.oldIq) ?: it.oldIq,
        newIq = newIq?.plus(it.newIq) ?: it.newIq,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
