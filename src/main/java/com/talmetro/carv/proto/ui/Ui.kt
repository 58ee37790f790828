package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.JsName
import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder

/**
 * Each orDefault overload needs its own JS name because exported functions cannot share one.
 */
@Export
@JsName(name = "orDefaultForEmpty")
public fun Empty?.orDefault(): Empty =
    this ?: Empty.defaultInstance

// Keeps [plus] and adds the unknown fields of both messages; other message types leave this unchanged.
private fun Empty.protoMergeImpl(plus: Message?): Empty = (plus as? Empty)?.let {
  it.copy(unknownFields = this.unknownFields + (plus as Empty).unknownFields)
} ?: this

/**
 * No fields are declared, so everything read is kept as unknown fields.
 */
private fun Empty.Companion.decodeWithImpl(u: MessageDecoder): Empty = Empty(
    unknownFields = u.readMessage(Empty.Companion) { _, _ ->  }
)

@Export
@JsName(name = "orDefaultForDateComponents")
public fun DateComponents?.orDefault(): DateComponents =
    this ?: DateComponents.defaultInstance

/**
 * Only unknown fields are combined, so year, month and day always come from [plus].
 */
private fun DateComponents.protoMergeImpl(plus: Message?): DateComponents = (plus as? DateComponents)?.let {
  it.copy(unknownFields = this.unknownFields + (plus as DateComponents).unknownFields)
} ?: this

private fun DateComponents.Companion.decodeWithImpl(u: MessageDecoder): DateComponents {
  var year: Int = 0
  var month: Int = 0
  var day: Int = 0

  // A field number seen twice keeps its last value; absent fields stay 0, and other numbers end up
  // in the returned unknown fields.
  u.readMessage(DateComponents) { fieldNumber, fieldValue ->
    when(fieldNumber) {
       1 -> year = fieldValue as Int
       2 -> month = fieldValue as Int
       3 -> day = fieldValue as Int
    }
  }.let { return DateComponents(year = year, month = month, day = day, unknownFields = it) }
}

@Export
@JsName(name = "orDefaultForLinks")
public fun Links?.orDefault(): Links =
    this ?: Links.defaultInstance

private fun Links.protoMergeImpl(plus: Message?): Links = (plus as? Links)?.let {
  it.copy(unknownFields = this.unknownFields + (plus as Links).unknownFields)
} ?: this

private fun Links.Companion.decodeWithImpl(u: MessageDecoder): Links {
  var video: String = ""
  var tracker: String = ""
  var force: String = ""
  var motion: String = ""
  var passwordReset: String = ""
  var sizeChart: String = ""

  // Absent fields keep their default; numbers outside 1 to 6 end up in the returned unknown
  // fields.
  u.readMessage(Links) { fieldNumber, fieldValue ->
    when(fieldNumber) {
       1 -> video = fieldValue as String
       2 -> tracker = fieldValue as String
       3 -> force = fieldValue as String
       4 -> motion = fieldValue as String
       5 -> passwordReset = fieldValue as String
       6 -> sizeChart = fieldValue as String
       else -> {}
    }
  }.let { return Links(video = video, tracker = tracker, force = force, motion = motion,
      passwordReset = passwordReset, sizeChart = sizeChart, unknownFields = it) }
}

@Export
@JsName(name = "orDefaultForActivities")
public fun Activities?.orDefault(): Activities =
    this ?: Activities.defaultInstance

private fun Activities.protoMergeImpl(plus: Message?): Activities = (plus as? Activities)?.let {
  // Entries of this message come before those of [plus]; duplicates are kept.
  it.copy(
      all = all + (plus as Activities).all,
      unknownFields = this.unknownFields + (plus as Activities).unknownFields
  )
} ?: this

private fun Activities.Companion.decodeWithImpl(u: MessageDecoder): Activities {
  var all: ListWithSize.Builder<Activity>? = null

  u.readMessage(Activities) { fieldNumber, fieldValue ->
    when(fieldNumber) {
       // Field 1 can arrive in several chunks; each is appended in wire order, and [all] stays
       // null if the field never appears.
       1 -> all = (all ?: ListWithSize.Builder()).apply { this += (fieldValue as Sequence<Activity>) }
    }
  }.let { return Activities(all = ListWithSize.Builder.fixed(all), unknownFields = it) }
}

@Export
@JsName(name = "orDefaultForActivity")
public fun Activity?.orDefault(): Activity =
    this ?: Activity.defaultInstance

// Nested messages are merged when present on this side, repeated paths are concatenated.
private fun Activity.protoMergeImpl(plus: Message?): Activity = (plus as? Activity)?.let {
  // Copy starts from [plus], so any field not listed here takes its value from [plus].
  it.copy(
      day = day?.plus((plus as Activity).day) ?: (plus as Activity).day,
      duration = duration?.plus((plus as Activity).duration) ?: (plus as Activity).duration,
      distance = distance?.plus((plus as Activity).distance) ?: (plus as Activity).distance,
      descent = descent?.plus((plus as Activity).descent) ?: (plus as Activity).descent,
      maxSpeed = maxSpeed?.plus((plus as Activity).maxSpeed) ?: (plus as Activity).maxSpeed,
      paths = paths + (plus as Activity).paths,
      iq = iq?.plus((plus as Activity).iq) ?: (plus as Activity).iq,
      unknownFields = this.unknownFields + (plus as Activity).unknownFields
  )
} ?: this
