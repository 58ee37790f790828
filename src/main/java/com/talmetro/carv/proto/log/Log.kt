/*
 * Gives each of four log messages (Ble, Records, Record, Disconnect) a null-to-default accessor, a
 * merge and a decoder that reads from a pbandk MessageDecoder. Each decoder starts every field at
 * its default and lets readMessage call back once per field read. It overwrites or appends as
 * fields arrive and keeps the fields it does not recognise as unknownFields. Each merge takes the
 * incoming message as its base and folds in the receiver. Lists are joined, and a oneof merges
 * recursively only when both sides hold the same message case.
 */
package com.talmetro.carv.proto.log

import pbandk.Export
import pbandk.JsName

@Export
@JsName("orDefaultForBle")
public fun Ble?.orDefault(): com.talmetro.carv.proto.log.Ble =
    this ?: com.talmetro.carv.proto.log.Ble.defaultInstance

/**
 * If plus is null or not a Ble, the receiver comes back unchanged. Otherwise side comes from plus
 * via copy. For example, Packet p1 merged with Packet p2 gives Packet(p1 + p2), but Packet merged
 * with Disconnect gives plus's Disconnect.
 */
fun com.talmetro.carv.proto.log.Ble.protoMergeImpl(plus: pbandk.Message?): com.talmetro.carv.proto.log.Ble = (plus as? com.talmetro.carv.proto.log.Ble)?.let {
    it.copy(
        event = when {
            // The is-checks in this condition guarantee that both casts succeed.
            this.event is com.talmetro.carv.proto.log.Ble.Event.Packet && it.event is com.talmetro.carv.proto.log.Ble.Event.Packet -> com.talmetro.carv.proto.log.Ble.Event.Packet((this.event as? com.talmetro.carv.proto.log.Ble.Event.Packet)?.value?.plus((it.event as? com.talmetro.carv.proto.log.Ble.Event.Packet)?.value)!!)
            this.event is com.talmetro.carv.proto.log.Ble.Event.Disconnect && it.event is com.talmetro.carv.proto.log.Ble.Event.Disconnect -> com.talmetro.carv.proto.log.Ble.Event.Disconnect((this.event as? com.talmetro.carv.proto.log.Ble.Event.Disconnect)?.value?.plus((it.event as? com.talmetro.carv.proto.log.Ble.Event.Disconnect)?.value)!!)
            else -> it.event ?: this.event
        },
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

fun com.talmetro.carv.proto.log.Ble.Companion.decodeWithImpl(u: pbandk.MessageDecoder): com.talmetro.carv.proto.log.Ble {
    // If field 1 never arrives, side keeps the enum entry for value 0, and event stays null if
    // neither field 2 nor 3 arrives.
    var side: com.talmetro.carv.proto.data.Side = com.talmetro.carv.proto.data.Side.fromValue(0)
    var event: com.talmetro.carv.proto.log.Ble.Event<*>? = null

    val unknownFields = u.readMessage<com.talmetro.carv.proto.log.Ble>(this) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> side = value as com.talmetro.carv.proto.data.Side
            // Fields 2 and 3 both write the single event, so whichever is read last decides the
            // case.
            2 -> event = com.talmetro.carv.proto.log.Ble.Event.Packet(value as com.talmetro.carv.proto.ble.Packet)
            3 -> event = com.talmetro.carv.proto.log.Ble.Event.Disconnect(value as com.talmetro.carv.proto.log.Disconnect)
            else -> Unit // Ignore unknown fields
        }
    }

    return com.talmetro.carv.proto.log.Ble(side = side, event = event, unknownFields = unknownFields)
}

@Export
@JsName("orDefaultForRecords")
public fun Records?.orDefault(): com.talmetro.carv.proto.log.Records =
    this ?: com.talmetro.carv.proto.log.Records.defaultInstance

/**
 * The receiver's records come first, so [a, b] merged with [c] gives [a, b, c].
 */
fun com.talmetro.carv.proto.log.Records.protoMergeImpl(plus: pbandk.Message?): com.talmetro.carv.proto.log.Records = (plus as? com.talmetro.carv.proto.log.Records)?.let {
    it.copy(
        all = this.all + it.all,
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

fun com.talmetro.carv.proto.log.Records.Companion.decodeWithImpl(u: pbandk.MessageDecoder): com.talmetro.carv.proto.log.Records {
    // The builder is created only when field 1 is first seen.
    var all: pbandk.ListWithSize.Builder<com.talmetro.carv.proto.log.Record>? = null

    val unknownFields = u.readMessage<com.talmetro.carv.proto.log.Records>(this) { fieldNumber, value ->
        when (fieldNumber) {
            // Each occurrence of field 1 hands over a sequence that is appended to the same
            // builder, so repeated occurrences add up instead of replacing earlier ones.
            1 -> all = (all ?: pbandk.ListWithSize.Builder()).apply { addAll((value as Sequence<com.talmetro.carv.proto.log.Record>)) }
            else -> Unit // Ignore unknown fields
        }
    }

    return com.talmetro.carv.proto.log.Records(all = pbandk.ListWithSize.Builder.fixed(all), unknownFields = unknownFields)
}

@Export
@JsName("orDefaultForRecord")
public fun Record?.orDefault(): com.talmetro.carv.proto.log.Record =
    this ?: com.talmetro.carv.proto.log.Record.defaultInstance

/**
 * Only a Ble message on both sides is merged recursively. A Text message, or differing cases, is
 * replaced by plus's message when plus has one. The time, level, file, function and line values
 * always come from plus.
 */
fun com.talmetro.carv.proto.log.Record.protoMergeImpl(plus: pbandk.Message?): com.talmetro.carv.proto.log.Record = (plus as? com.talmetro.carv.proto.log.Record)?.let {
    it.copy(
        message = when {
            this.message is com.talmetro.carv.proto.log.Record.Message.Ble && it.message is com.talmetro.carv.proto.log.Record.Message.Ble -> com.talmetro.carv.proto.log.Record.Message.Ble((this.message as? com.talmetro.carv.proto.log.Record.Message.Ble)?.value?.plus((it.message as? com.talmetro.carv.proto.log.Record.Message.Ble)?.value)!!)
            else -> it.message ?: this.message
        },
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

fun com.talmetro.carv.proto.log.Record.Companion.decodeWithImpl(u: pbandk.MessageDecoder): com.talmetro.carv.proto.log.Record {
    var time: Double = 0.toDouble()
    var level: com.talmetro.carv.proto.log.LogLevel = com.talmetro.carv.proto.log.LogLevel.fromValue(0)
    var file: String = ""
    var function: String = ""
    var line: Long = 0L
    var message: com.talmetro.carv.proto.log.Record.Message<*>? = null

    val unknownFields = u.readMessage<com.talmetro.carv.proto.log.Record>(this) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> time = value as Double
            2 -> level = value as com.talmetro.carv.proto.log.LogLevel
            3 -> file = value as String
            4 -> function = value as String
            5 -> line = value as Long
            // Fields 6 and 7 both write the single message, so a record ends up as Text or Ble
            // depending on which was read last.
            6 -> message = com.talmetro.carv.proto.log.Record.Message.Text(value as String)
            7 -> message = com.talmetro.carv.proto.log.Record.Message.Ble(value as com.talmetro.carv.proto.log.Ble)
            else -> Unit // Ignore unknown fields
        }
    }

    return com.talmetro.carv.proto.log.Record(time = time, level = level, file = file, function = function, line = line, message = message, unknownFields = unknownFields)
}

@Export
@JsName("orDefaultForDisconnect")
public fun Disconnect?.orDefault(): com.talmetro.carv.proto.log.Disconnect =
    this ?: com.talmetro.carv.proto.log.Disconnect.defaultInstance

/**
 * Copying from plus means the receiver's reason is dropped, even when plus's reason is empty.
 */
fun com.talmetro.carv.proto.log.Disconnect.protoMergeImpl(plus: pbandk.Message?): com.talmetro.carv.proto.log.Disconnect = (plus as? com.talmetro.carv.proto.log.Disconnect)?.let {
    it.copy(
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

fun com.talmetro.carv.proto.log.Disconnect.Companion.decodeWithImpl(u: pbandk.MessageDecoder): com.talmetro.carv.proto.log.Disconnect {
    var reason: String = ""

    val unknownFields = u.readMessage<com.talmetro.carv.proto.log.Disconnect>(this) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> reason = value as String
            else -> Unit // Ignore unknown fields
        }
    }

    return com.talmetro.carv.proto.log.Disconnect(reason = reason, unknownFields = unknownFields)
}
