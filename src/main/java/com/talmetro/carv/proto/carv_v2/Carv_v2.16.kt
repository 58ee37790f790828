package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.JsName
import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageMap

private fun Pistes.Companion.decodeWithImpl(u: MessageDecoder): Pistes {
    var all: MessageMap.Builder<Long, Piste>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // Field 1 may occur many times. Each occurrence appends its entries to one builder,
            // which is created only on the first occurrence.
            1 -> all = (all ?: MessageMap.Builder()).apply { this.entries += _fieldValue as Sequence<Pistes.AllEntry> }
        }
    }
    return Pistes(
        all = MessageMap.Builder.fixed(all),
        unknownFields = unknownFields
    )
}

/**
 * Returns this message, or the default instance if this is `null`.
 */
@Export
@JsName("orDefaultForPistesAllEntry")
public fun Pistes.AllEntry?.orDefault(): Pistes.AllEntry = this ?: Pistes.AllEntry.defaultInstance

/**
 * Merging two entries keeps this entry's key. The values are merged when both exist, otherwise
 * whichever value is present is used.
 */
private fun Pistes.AllEntry.protoMergeImpl(plus: Message?): Pistes.AllEntry = (plus as? Pistes.AllEntry)?.copy(
    value = value?.plus(plus.value) ?: plus.value,
    unknownFields = unknownFields + plus.unknownFields
) ?: this

private fun Pistes.AllEntry.Companion.decodeWithImpl(u: MessageDecoder): Pistes.AllEntry {
    // An entry with no key field decodes with key 0.
    var key: Long = 0
    var value: Piste? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> key = _fieldValue as Long
            2 -> value = _fieldValue as Piste?
        }
    }
    return Pistes.AllEntry(
        key = key,
        value = value,
        unknownFields = unknownFields
    )
}

/**
 * Returns this message, or the default instance if this is `null`.
 */
@Export
@JsName("orDefaultForPistesVec")
public fun PistesVec?.orDefault(): PistesVec = this ?: PistesVec.defaultInstance

/**
 * Concatenation keeps this message's items first, then those of plus.
 */
private fun PistesVec.protoMergeImpl(plus: Message?): PistesVec = (plus as? PistesVec)?.copy(
    all = all + plus.all,
    unknownFields = unknownFields + plus.unknownFields
) ?: this

private fun PistesVec.Companion.decodeWithImpl(u: MessageDecoder): PistesVec {
    var all: ListWithSize.Builder<Piste>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // Each occurrence of field 1 appends to the same builder, so items arrive in wire
            // order.
            1 -> all = (all ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<Piste> }
        }
    }
    return PistesVec(
        all = ListWithSize.Builder.fixed(all),
        unknownFields = unknownFields
    )
}

/**
 * Returns this message, or the default instance if this is `null`.
 */
@Export
@JsName("orDefaultForPiste")
public fun Piste?.orDefault(): Piste = this ?: Piste.defaultInstance

/**
 * Only waysId and unknown fields are combined. Every other field, including id, name and the
 * bounds, keeps this message's value. For example, 2 ways plus 3 ways gives 5 ways, in that order.
 */
private fun Piste.protoMergeImpl(plus: Message?): Piste = (plus as? Piste)?.copy(
    waysId = waysId + plus.waysId,
    unknownFields = unknownFields + plus.unknownFields
) ?: this

/**
 * Absent fields decode to 0, "" or false, so a missing field cannot be told apart from one sent
 * with that value.
 */
private fun Piste.Companion.decodeWithImpl(u: MessageDecoder): Piste {
    var id = 0L
    var name = ""
    var waysId: ListWithSize.Builder<Long>? = null
    var latitudeMin = 0.0
    var latitudeMax = 0.0
    var longitudeMin = 0.0
    var longitudeMax = 0.0
    var resortId = 0L
    var totalLength = 0.0
    var coveredLength = 0.0
    var valid = false

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> id = (_fieldValue as Long)
            2 -> name = (_fieldValue as String)
            // waysId accumulates across every occurrence of field 3 instead of being replaced.
            3 -> waysId = (waysId ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<Long> }
            6 -> latitudeMin = (_fieldValue as Double)
            7 -> latitudeMax = (_fieldValue as Double)
            8 -> longitudeMin = (_fieldValue as Double)
            9 -> longitudeMax = (_fieldValue as Double)
            10 -> resortId = (_fieldValue as Long)
            11 -> totalLength = (_fieldValue as Double)
            12 -> coveredLength = (_fieldValue as Double)
            13 -> valid = (_fieldValue as Boolean)
        }
    }
    return Piste(
        id = id,
        name = name,
        waysId = ListWithSize.Builder.fixed(waysId),
        latitudeMin = latitudeMin,
        latitudeMax = latitudeMax,
        longitudeMin = longitudeMin,
        longitudeMax = longitudeMax,
        resortId = resortId,
        totalLength = totalLength,
        coveredLength = coveredLength,
        valid = valid,
        unknownFields = unknownFields
    )
}

/**
 * Returns this message, or the default instance if this is `null`.
 */
@Export
@JsName("orDefaultForLifts")
public fun Lifts?.orDefault(): Lifts = this ?: Lifts.defaultInstance

private fun Lifts.protoMergeImpl(plus: Message?): Lifts = (plus as? Lifts)?.copy(
    all = all + plus.all,
    unknownFields = unknownFields + plus.unknownFields
) ?: this

private fun Lifts.Companion.decodeWithImpl(u: MessageDecoder): Lifts {
    var all: MessageMap.Builder<Long, OLift>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> all = (all ?: MessageMap.Builder()).apply { this.entries += _fieldValue as Sequence<Lifts.AllEntry> }
        }
    }
    return Lifts(
        all = MessageMap.Builder.fixed(all),
        unknownFields = unknownFields
    )
}

/**
 * Returns this message, or the default instance if this is `null`.
 */
@Export
@JsName("orDefaultForLiftsAllEntry")
public fun Lifts.AllEntry?.orDefault(): Lifts.AllEntry = this ?: Lifts.AllEntry.defaultInstance

private fun Lifts.AllEntry.protoMergeImpl(plus: Message?): Lifts.AllEntry = (plus as? Lifts.AllEntry)?.copy(
    value = value?.plus(plus.value) ?: plus.value,
    unknownFields = unknownFields + plus.unknownFields
) ?: this

private fun Lifts.AllEntry.Companion.decodeWithImpl(u: MessageDecoder): Lifts.AllEntry {
    var key: Long = 0
    var value: OLift? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> key = _fieldValue as Long
            2 -> value = _fieldValue as OLift?
        }
    }
    return Lifts.AllEntry(
        key = key,
        value = value,
        unknownFields = unknownFields
    )
}

/**
 * Returns this message, or the default instance if this is `null`.
 */
@Export
@JsName("orDefaultForLift")
public fun Lift?.orDefault(): Lift = this ?: Lift.defaultInstance

/**
 * Metrics and lift are merged field by field, and path is concatenated. liftIndex always keeps
 * this message's value.
 */
private fun Lift.protoMergeImpl(plus: Message?): Lift = (plus as? Lift)?.copy(
    metrics = metrics?.plus(plus.metrics) ?: plus.metrics,
    path = path + plus.path,
    lift = lift?.plus(plus.lift) ?: plus.lift,
    unknownFields = unknownFields + plus.unknownFields
) ?: this

private fun Lift.Companion.decodeWithImpl(u: MessageDecoder): Lift {
    var metrics: Metrics? = null
    var path: ListWithSize.Builder<Coordinate>? = null
    var liftIndex = 0
    var lift: OLift? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // If metrics occurs more than once, the last occurrence wins because the assignment
            // overwrites it.
            1 -> metrics = (_fieldValue as Metrics)
            // Path points are appended in wire order, across all occurrences of field 2.
            2 -> path = (path ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<Coordinate> }
            3 -> liftIndex = (_fieldValue as Int)
            // As with metrics, a repeated lift field is replaced, not merged, while decoding.
            4 -> lift = (_fieldValue as OLift?)
        }
    }
    return Lift(
        metrics = metrics,
        path = ListWithSize.Builder.fixed(path),
        liftIndex = liftIndex,
        lift = lift,
        unknownFields = unknownFields
    )
}

/**
 * Returns this message, or the default instance if this is `null`.
 */
@Export
@JsName("orDefaultForOLift")
public fun OLift?.orDefault(): OLift = this ?: OLift.defaultInstance
