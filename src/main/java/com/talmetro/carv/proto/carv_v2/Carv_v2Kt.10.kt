package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.JsName
import pbandk.Message
import pbandk.MessageDecoder

// Top-level helpers for the orDefault, protoMergeImpl and decodeWithImpl operations of the
// Drill.Kind, EventDrill, Flow and FileType messages.

@Export
@JsName("orDefaultForEventDrill")
fun EventDrill?.orDefault(): EventDrill = this ?: EventDrill.defaultInstance

/**
 * A null plus, or one of another message type, returns this unchanged. Otherwise name and summary
 * come from plus as they are, even when empty, and only the unknown fields of both are kept, this
 * first.
 */
private fun EventDrill.protoMergeImpl(plus: Message?): EventDrill = (plus as? EventDrill)?.let {
    it.copy(
        unknownFields = (this.unknownFields + it.unknownFields)
    )
}
?: this

@Export
@JsName("orDefaultForFlow")
fun Flow?.orDefault(): Flow = this ?: Flow.defaultInstance

private fun Flow.protoMergeImpl(plus: Message?): Flow = (plus as? Flow)?.let {
    it.copy(
        // Matching oneof cases are merged message-wise; otherwise the incoming case wins
        flows = when {
            // Each branch needs both sides on the same case; the values are combined with the
            // message's own plus.
            this.flows is Flow.Flows.FreeSki && it.flows is Flow.Flows.FreeSki ->
                Flow.Flows.FreeSki((this.flows as Flow.Flows.FreeSki).value + (it.flows as Flow.Flows.FreeSki).value)
            this.flows is Flow.Flows.Monitor && it.flows is Flow.Flows.Monitor ->
                Flow.Flows.Monitor((this.flows as Flow.Flows.Monitor).value + (it.flows as Flow.Flows.Monitor).value)
            this.flows is Flow.Flows.Challenge && it.flows is Flow.Flows.Challenge ->
                Flow.Flows.Challenge((this.flows as Flow.Flows.Challenge).value + (it.flows as Flow.Flows.Challenge).value)
            this.flows is Flow.Flows.Drill && it.flows is Flow.Flows.Drill ->
                Flow.Flows.Drill((this.flows as Flow.Flows.Drill).value + (it.flows as Flow.Flows.Drill).value)
            this.flows is Flow.Flows.Event && it.flows is Flow.Flows.Event ->
                Flow.Flows.Event((this.flows as Flow.Flows.Event).value + (it.flows as Flow.Flows.Event).value)
            else ->
                it.flows ?: this.flows
        },
        unknownFields = (this.unknownFields + it.unknownFields)
    )
}
?: this

@Export
@JsName("orDefaultForFileType")
fun FileType?.orDefault(): FileType = this ?: FileType.defaultInstance

/**
 * A non-null incoming kind replaces the current one whole, even when both hold the same case; a
 * null one keeps the current kind.
 */
private fun FileType.protoMergeImpl(plus: Message?): FileType = (plus as? FileType)?.let {
    it.copy(
        kind = it.kind ?: this.kind,
        unknownFields = (this.unknownFields + it.unknownFields)
    )
}
?: this

private fun Drill.Kind.Companion.decodeWithImpl(u: MessageDecoder): Drill.Kind {
    // Fields absent from the input keep these proto3 defaults: enum value 0 and level 0.
    var kind: Drill.Kind.KindEnum = Drill.Kind.KindEnum.fromValue(0)
    var level: Int = 0

    val unknownFields = u.readMessage(this) { fieldNum, fieldVal -> when (fieldNum) {  
        1 -> kind = fieldVal as Drill.Kind.KindEnum
        2 -> level = fieldVal as Int
    }
    }
    return Drill.Kind(kind = kind, level = level, unknownFields = unknownFields)
}

private fun EventDrill.Companion.decodeWithImpl(u: MessageDecoder): EventDrill {
    var name: String = ""
    var summary: String = ""

    val unknownFields = u.readMessage(this) { fieldNum, fieldVal -> when (fieldNum) {  
        1 -> name = fieldVal as String
        2 -> summary = fieldVal as String
    }
    }
    return EventDrill(name = name, summary = summary, unknownFields = unknownFields)
}

private fun Flow.Companion.decodeWithImpl(u: MessageDecoder): Flow {
    // Null means no oneof case was present. If several case fields appear, the last one read wins.
    var flows: Flow.Flows<*>? = null

    val unknownFields = u.readMessage(this) { fieldNum, fieldVal -> when (fieldNum) {  
        // Field numbers outside 1 to 5 are not handled here.
        1 -> flows = Flow.Flows.FreeSki(fieldVal as FreeSki)
        2 -> flows = Flow.Flows.Monitor(fieldVal as Monitor)
        3 -> flows = Flow.Flows.Challenge(fieldVal as Challenge)
        4 -> flows = Flow.Flows.Drill(fieldVal as Drill)
        5 -> flows = Flow.Flows.Event(fieldVal as EventDrill)
    }
    }
    return Flow(flows = flows, unknownFields = unknownFields)
}

private fun FileType.Companion.decodeWithImpl(u: MessageDecoder): FileType {
    var kind: FileType.Kind<*>? = null

    val unknownFields = u.readMessage(this) { fieldNum, fieldVal -> when (fieldNum) {  
        1 -> kind = FileType.Kind.Raw(fieldVal as RawData)
        2 -> kind = FileType.Kind.Clean(fieldVal as CleanData)
    }
    }
    return FileType(kind = kind, unknownFields = unknownFields)
}
