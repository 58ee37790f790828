package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.JsName
import pbandk.MessageDecoder

@Export
@JsName(name = "orDefaultForSessionKey")
public fun SessionKey?.orDefault(): SessionKey = this ?: SessionKey.defaultInstance

/**
 * Fields come from plus, with both messages' unknown fields combined; a null or non-SessionKey
 * plus returns this unchanged.
 */
private fun SessionKey.protoMergeImpl(plus: pbandk.Message?): SessionKey = (plus as? SessionKey)?.copy(
    unknownFields = unknownFields + plus.unknownFields
) ?: this

private fun SessionKey.Companion.decodeWithImpl(u: MessageDecoder): SessionKey {
    // Stays empty when field 1 is absent from the input.
    var value: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> value = fieldValue as String
        }
    }

    return SessionKey(value, unknownFields)
}

@Export
@JsName(name = "orDefaultForCacheKey")
public fun CacheKey?.orDefault(): CacheKey = this ?: CacheKey.defaultInstance

/**
 * Same merge rule as SessionKey: plus wins, unknown fields combine.
 */
private fun CacheKey.protoMergeImpl(plus: pbandk.Message?): CacheKey = (plus as? CacheKey)?.copy(
    unknownFields = unknownFields + plus.unknownFields
) ?: this
