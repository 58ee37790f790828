/*
 * Extension functions that give the AnalyticsProperty, AnalyticsEvent and
 * AnalyticsEvent.PropertiesEntry protobuf messages their null-to-default, merge and decode
 * behaviour. Each decoder reads fields by number through MessageDecoder.readMessage into local
 * variables, keeps the fields it does not recognise, and then builds the message. Merging keeps
 * the receiver when the other message has a different type or is null, and appends its unknown
 * fields to the other message's.
 */
package com.talmetro.carv.proto.analytics

import kotlin.sequences.Sequence
import pbandk.Export
import pbandk.JsName
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageMap
import pbandk.UnknownField

@Export
@JsName("orDefaultForAnalyticsProperty")
fun AnalyticsProperty?.orDefault() = this ?: AnalyticsProperty.defaultInstance

/**
 * The property fields act as a oneof, so the incoming message's case replaces ours whole, and ours
 * is kept only when theirs is unset.
 */
fun AnalyticsProperty.protoMergeImpl(plus: Message?): AnalyticsProperty = (plus as? AnalyticsProperty)?.let {
    it.copy(
        property = it.property ?: property,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun AnalyticsProperty.Companion.decodeWithImpl(u: MessageDecoder): AnalyticsProperty {
    var property: AnalyticsProperty.Property<*>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, _fieldValue ->
        when (fieldNumber) {
            // Every case writes the same variable, so the last one read wins; for example, field 1
            // followed by field 3 gives Double_.
            1 -> property = AnalyticsProperty.Property.Text(_fieldValue as String)
            2 -> property = AnalyticsProperty.Property.Int_(_fieldValue as Long)
            3 -> property = AnalyticsProperty.Property.Double_(_fieldValue as Double)
        }
    }

    return AnalyticsProperty(
        property = property,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForAnalyticsEvent")
fun AnalyticsEvent?.orDefault() = this ?: AnalyticsEvent.defaultInstance

/**
 * Map plus keeps our keys and adds theirs, so for a shared key the incoming property replaces ours
 * instead of being merged into it.
 */
fun AnalyticsEvent.protoMergeImpl(plus: Message?): AnalyticsEvent = (plus as? AnalyticsEvent)?.let {
    it.copy(
        properties = properties + it.properties,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun AnalyticsEvent.Companion.decodeWithImpl(u: MessageDecoder): AnalyticsEvent {
    var name: String = ""
    var properties: MessageMap.Builder<String, AnalyticsProperty>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, _fieldValue ->
        when (fieldNumber) {
            1 -> name = _fieldValue as String
            // Map entries may arrive in several chunks; collect them all into one builder
            2 -> (properties ?: MessageMap.Builder<String, AnalyticsProperty>().also { properties = it }).entries.addAll(_fieldValue as Sequence<AnalyticsEvent.PropertiesEntry>)
        }
    }

    return AnalyticsEvent(
        name = name,
        properties = MessageMap.Builder.fixed(properties),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForAnalyticsEventPropertiesEntry")
fun AnalyticsEvent.PropertiesEntry?.orDefault() = this ?: AnalyticsEvent.PropertiesEntry.defaultInstance

fun AnalyticsEvent.PropertiesEntry.protoMergeImpl(plus: Message?): AnalyticsEvent.PropertiesEntry = (plus as? AnalyticsEvent.PropertiesEntry)?.let {
    it.copy(
        value = value?.plus(it.value) ?: it.value,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun AnalyticsEvent.PropertiesEntry.Companion.decodeWithImpl(u: MessageDecoder): AnalyticsEvent.PropertiesEntry {
    var key: String = ""
    var value: AnalyticsProperty? = null

    val unknownFields = u.readMessage(this) { fieldNumber, _fieldValue ->
        when (fieldNumber) {
            1 -> key = _fieldValue as String
            // A repeated field 2 overwrites the earlier value, so the last one read is kept.
            2 -> value = _fieldValue as AnalyticsProperty
        }
    }

    return AnalyticsEvent.PropertiesEntry(
        key = key,
        value = value,
        unknownFields = unknownFields
    )
}
