package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.JsName
import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageMap

// Default-value accessors, message merging and wire decoding for the carv_v2 messages.

@Export
@JsName(name = "orDefaultForLive")
fun Live?.orDefault(): Live = this ?: Live.defaultInstance

/**
 * Only a Live merges in; a null or different message type returns this unchanged. Scalars come
 * from plus via copy, while nested messages merge with this side as the base.
 */
private fun Live.protoMergeImpl(plus: Message?): Live = (plus as? Live)?.let {
    it.copy(
        drillInfo = drillInfo?.plus(plus.drillInfo) ?: plus.drillInfo,
        challengeInfo = challengeInfo?.plus(plus.challengeInfo) ?: plus.challengeInfo,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

private fun Live.Companion.decodeWithImpl(u: MessageDecoder): Live {
    var startTime = 0.0
    var skiingDuration = 0.0
    var liftDuration = 0.0
    var waitingDuration = 0.0
    var distanceTravelled = 0.0
    var distanceSkied = 0.0
    var distanceOnLift = 0.0
    var maxSpeed = 0.0
    var averageSpeed = 0.0
    var verticalDrop = 0.0
    var carvingTime = 0.0
    var airtime = 0.0
    var noOfRuns = 0
    var noOfTurns = 0
    var noOfJumps = 0
    var noOfTricks = 0
    // An absent enum field decodes as value 0, and the Double, Int and Boolean fields start at
    // zero, 0.0, false or "".
    var state: Activity = Activity.fromValue(0)
    var mode: DrillTemplate? = null
    var complete = false
    var score = 0
    var concept: Concept? = null
    var tip = ""
    var drillInfo: Score? = null
    var challengeInfo: NamedMetric? = null
    var duration = 0.0
    
    // Numbers outside 1..25 fall through the when; what readMessage returns is carried as
    // unknownFields. For a repeated scalar field, the last occurrence wins.
    val unknownFields = u.readMessage(Live) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // Each cast assumes the decoder produced the declared type; a mismatch throws
            // ClassCastException.
            1 -> startTime = _fieldValue as Double
            2 -> skiingDuration = _fieldValue as Double
            3 -> liftDuration = _fieldValue as Double
            4 -> waitingDuration = _fieldValue as Double
            5 -> distanceTravelled = _fieldValue as Double
            6 -> distanceSkied = _fieldValue as Double
            7 -> distanceOnLift = _fieldValue as Double
            8 -> maxSpeed = _fieldValue as Double
            9 -> averageSpeed = _fieldValue as Double
            10 -> verticalDrop = _fieldValue as Double
            11 -> carvingTime = _fieldValue as Double
            12 -> airtime = _fieldValue as Double
            13 -> noOfRuns = _fieldValue as Int
            14 -> noOfTurns = _fieldValue as Int
            15 -> noOfJumps = _fieldValue as Int
            16 -> noOfTricks = _fieldValue as Int
            17 -> state = _fieldValue as Activity
            18 -> mode = _fieldValue as DrillTemplate
            19 -> complete = _fieldValue as Boolean
            20 -> score = _fieldValue as Int
            21 -> concept = _fieldValue as Concept
            22 -> tip = _fieldValue as String
            23 -> drillInfo = _fieldValue as Score
            24 -> challengeInfo = _fieldValue as NamedMetric
            25 -> duration = _fieldValue as Double
        }
    }
    
    // The arguments are positional, so this order must follow the Live constructor; a reordered
    // Double slips through the type check.
    return Live(startTime, skiingDuration, liftDuration, waitingDuration, distanceTravelled, distanceSkied, distanceOnLift, maxSpeed, averageSpeed, verticalDrop, carvingTime, airtime, noOfRuns, noOfTurns, noOfJumps, noOfTricks, state, mode, complete, score, concept, tip, drillInfo, challengeInfo, duration, unknownFields)
    }

@Export
@JsName(name = "orDefaultForWays")
fun Ways?.orDefault(): Ways = this ?: Ways.defaultInstance

/**
 * Map entries from both sides are combined with +, instead of one side replacing the other.
 */
private fun Ways.protoMergeImpl(plus: Message?): Ways = (plus as? Ways)?.let {
    it.copy(
        all = all + plus.all,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

private fun Ways.Companion.decodeWithImpl(u: MessageDecoder): Ways {
    var all: MessageMap.Builder<Long, Way>? = null
    
    val unknownFields = u.readMessage(Ways) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // Each occurrence of field 1 appends its entries to one builder. The builder is
            // created lazily, so it stays null if the field never appears.
            1 -> all = (all ?: MessageMap.Builder()).apply { entries += _fieldValue as Sequence<Map.Entry<Long, Way>> }
        }
    }
    
    return Ways(MessageMap.Builder.fixed(all), unknownFields)
    }

@Export
@JsName(name = "orDefaultForWaysAllEntry")
fun Ways.AllEntry?.orDefault(): Ways.AllEntry = this ?: Ways.AllEntry.defaultInstance

/**
 * The key comes from plus; the value merges with this entry's value as the base.
 */
private fun Ways.AllEntry.protoMergeImpl(plus: Message?): Ways.AllEntry = (plus as? Ways.AllEntry)?.let {
    it.copy(
        value = value?.plus(plus.value) ?: plus.value,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

private fun Ways.AllEntry.Companion.decodeWithImpl(u: MessageDecoder): Ways.AllEntry {
    var key = 0L
    var value: Way? = null
    
    val unknownFields = u.readMessage(Ways.AllEntry) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> key = _fieldValue as Long
            2 -> value = _fieldValue as Way
        }
    }
    
    return Ways.AllEntry(key, value, unknownFields)
    }

@Export
@JsName(name = "orDefaultForWay")
fun Way?.orDefault(): Way = this ?: Way.defaultInstance

/**
 * The coordinates of both sides are concatenated with this side first, for example 3 points plus 2
 * gives 5.
 */
private fun Way.protoMergeImpl(plus: Message?): Way = (plus as? Way)?.let {
    it.copy(
        coordinates = coordinates + plus.coordinates,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

private fun Way.Companion.decodeWithImpl(u: MessageDecoder): Way {
    var id = 0L
    var difficulty: PisteDifficulty = PisteDifficulty.fromValue(0)
    var coordinates: ListWithSize.Builder<Coordinate>? = null
    var pisteId = 0L
    var totalLength = 0.0
    var coveredLength = 0.0
    var longitudeMin = 0.0
    var longitudeMax = 0.0
    var latitudeMin = 0.0
    var latitudeMax = 0.0
    
    val unknownFields = u.readMessage(Way) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> id = _fieldValue as Long
            2 -> difficulty = _fieldValue as PisteDifficulty
            // Packed or repeated chunks of field 3 accumulate in arrival order.
            3 -> coordinates = (coordinates ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<Coordinate> }
            4 -> pisteId = _fieldValue as Long
            5 -> totalLength = _fieldValue as Double
            6 -> coveredLength = _fieldValue as Double
            7 -> longitudeMin = _fieldValue as Double
            8 -> longitudeMax = _fieldValue as Double
            9 -> latitudeMin = _fieldValue as Double
            10 -> latitudeMax = _fieldValue as Double
        }
    }
    
    // fixed turns the builder, or null when field 3 was absent, into the final list.
    return Way(id, difficulty, ListWithSize.Builder.fixed(coordinates), pisteId, totalLength, coveredLength, longitudeMin, longitudeMax, latitudeMin, latitudeMax, unknownFields)
    }

@Export
@JsName(name = "orDefaultForPistes")
fun Pistes?.orDefault(): Pistes = this ?: Pistes.defaultInstance

private fun Pistes.protoMergeImpl(plus: Message?): Pistes = (plus as? Pistes)?.let {
    it.copy(
        all = all + plus.all,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

private fun Pistes.Companion.decodeWithImpl(u: MessageDecoder): Pistes {
    var all: MessageMap.Builder<Long, com.talmetro.carv.proto.carv_v2.Piste>? = null
    
    val unknownFields = u.readMessage(Pistes) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> all = (all ?: MessageMap.Builder()).apply { entries += _fieldValue as Sequence<Map.Entry<Long, Piste>> }
        }
    }
    
    return Pistes(MessageMap.Builder.fixed(all), unknownFields)
    }
