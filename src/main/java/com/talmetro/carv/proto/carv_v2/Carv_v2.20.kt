package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.JsName
import pbandk.ListWithSize
import pbandk.MessageDecoder

// Top-level helpers for the message types. For each type, protoMergeImpl merges two messages,
// decodeWithImpl reads one from a decoder, and orDefault replaces a missing value with the
// default instance.

private fun Signature.protoMergeImpl(plus: pbandk.Message?): Signature = (plus as? Signature)?.let {
    // Only unknown fields are combined here; every known field comes from plus, so its values
    // replace these even when they are empty or zero.
    it.copy(unknownFields = this.unknownFields + it.unknownFields)
} ?: this

/**
 * Fields missing from the input keep these defaults. If a field appears more than once on the
 * wire, the last value read wins.
 */
private fun Signature.Companion.decodeWithImpl(u: MessageDecoder): Signature {
    var etag = ""
    var length = 0L

    val unknownFields = u.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            1 -> etag = fieldVal as String
            2 -> length = fieldVal as Long
        }
    }

    return Signature(etag, length, unknownFields)
}

@Export
@JsName("orDefaultForAssetCache")
fun AssetCache?.orDefault(): AssetCache = this ?: AssetCache.defaultInstance

private fun AssetCache.protoMergeImpl(plus: pbandk.Message?): AssetCache = (plus as? AssetCache)?.let {
    // A nested message is merged recursively when both sides have it. If this side has none, the
    // value from plus is used as is.
    it.copy(
        signature = signature?.plus(it.signature) ?: it.signature,
        status = status?.plus(it.status) ?: it.status,
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

private fun AssetCache.Companion.decodeWithImpl(u: MessageDecoder): AssetCache {
    var signature: Signature? = null
    var status: AssetStatus? = null

    val unknownFields = u.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            1 -> signature = fieldVal as Signature
            2 -> status = fieldVal as AssetStatus
        }
    }

    return AssetCache(signature, status, unknownFields)
}

@Export
@JsName("orDefaultForColour")
fun Colour?.orDefault(): Colour = this ?: Colour.defaultInstance

private fun Colour.protoMergeImpl(plus: pbandk.Message?): Colour = (plus as? Colour)?.let {
    it.copy(unknownFields = this.unknownFields + it.unknownFields)
} ?: this

private fun Colour.Companion.decodeWithImpl(u: MessageDecoder): Colour {
    var red = 0
    var green = 0
    var blue = 0
    var alpha = 0

    val unknownFields = u.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            1 -> red = fieldVal as Int
            2 -> green = fieldVal as Int
            3 -> blue = fieldVal as Int
            4 -> alpha = fieldVal as Int
        }
    }

    return Colour(red, green, blue, alpha, unknownFields)
}

@Export
@JsName("orDefaultForFreeSki")
fun FreeSki?.orDefault(): FreeSki = this ?: FreeSki.defaultInstance

private fun FreeSki.protoMergeImpl(plus: pbandk.Message?): FreeSki = (plus as? FreeSki)?.let {
    it.copy(unknownFields = this.unknownFields + it.unknownFields)
} ?: this

private fun FreeSki.Companion.decodeWithImpl(u: MessageDecoder): FreeSki {
    // FreeSki has no known fields; everything read is kept as unknown fields
    val unknownFields = u.readMessage(this) { _, _ -> }

    return FreeSki(unknownFields)
}

@Export
@JsName("orDefaultForConcepts")
fun Concepts?.orDefault(): Concepts = this ?: Concepts.defaultInstance

private fun Concepts.protoMergeImpl(plus: pbandk.Message?): Concepts = (plus as? Concepts)?.let {
    // Repeated entries are concatenated with this message's items first, so merging never drops or
    // deduplicates anything.
    it.copy(
        all = all + it.all,
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

private fun Concepts.Companion.decodeWithImpl(u: MessageDecoder): Concepts {
    var all: ListWithSize.Builder<Concept>? = null

    val unknownFields = u.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            // A repeated field can arrive in several chunks, so the builder is created on first
            // sight and extended each time. Chunks are never replaced.
            1 -> all = (all ?: ListWithSize.Builder()).apply { this.addAll(fieldVal as Sequence<Concept>) }
        }
    }

    return Concepts(ListWithSize.Builder.fixed(all), unknownFields)
}

@Export
@JsName("orDefaultForConcept")
fun Concept?.orDefault(): Concept = this ?: Concept.defaultInstance

private fun Concept.protoMergeImpl(plus: pbandk.Message?): Concept = (plus as? Concept)?.let {
    it.copy(
        video = video?.plus(it.video) ?: it.video,
        drills = drills + it.drills,
        tips = tips + it.tips,
        photo = photo?.plus(it.photo) ?: it.photo,
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

private fun Concept.Companion.decodeWithImpl(u: MessageDecoder): Concept {
    var id = ""
    var title = ""
    var summary = ""
    var video: Asset? = null
    var drills: ListWithSize.Builder<Drill>? = null
    var tips: ListWithSize.Builder<Tip>? = null
    var photo: Asset? = null
    // Enum value 0 is the proto3 default, used when the field is absent.
    var skill: Skill = Skill.fromValue(0)
    var what = ""
    var fix = ""

    val unknownFields = u.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            1 -> id = fieldVal as String
            2 -> title = fieldVal as String
            3 -> summary = fieldVal as String
            4 -> video = fieldVal as Asset
            // Cases follow wire tags, not constructor order: tips is tag 6 and drills is tag 9.
            // There is no case for tag 5.
            6 -> tips = (tips ?: ListWithSize.Builder()).apply { this.addAll(fieldVal as Sequence<Tip>) }
            7 -> photo = fieldVal as Asset
            8 -> skill = fieldVal as Skill
            9 -> drills = (drills ?: ListWithSize.Builder()).apply { this.addAll(fieldVal as Sequence<Drill>) }
            10 -> what = fieldVal as String
            11 -> fix = fieldVal as String
        }
    }

    // Arguments are positional, so their order must match the constructor's, with drills before
    // tips. Following tag order here would swap the two lists.
    return Concept(
        id,
        title,
        summary,
        video,
        ListWithSize.Builder.fixed(drills),
        ListWithSize.Builder.fixed(tips),
        photo,
        skill,
        what,
        fix,
        unknownFields
    )
}

@Export
@JsName("orDefaultForTip")
fun Tip?.orDefault(): Tip = this ?: Tip.defaultInstance

private fun Tip.protoMergeImpl(plus: pbandk.Message?): Tip = (plus as? Tip)?.let {
    it.copy(unknownFields = this.unknownFields + it.unknownFields)
} ?: this

private fun Tip.Companion.decodeWithImpl(u: MessageDecoder): Tip {
    var id = ""
    var skill = Skill.fromValue(0)
    var text = ""
    var label = ""
    var concept = ""

    val unknownFields = u.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            1 -> id = fieldVal as String
            2 -> skill = fieldVal as Skill
            3 -> text = fieldVal as String
            4 -> label = fieldVal as String
            5 -> concept = fieldVal as String
        }
    }

    return Tip(id, skill, text, label, concept, unknownFields)
}

@Export
@JsName("orDefaultForMonitor")
fun Monitor?.orDefault(): Monitor = this ?: Monitor.defaultInstance
