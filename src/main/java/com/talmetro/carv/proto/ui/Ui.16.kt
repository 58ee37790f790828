package com.talmetro.carv.proto.ui

import kotlin.collections.addAll
import pbandk.Export
import pbandk.JsName

/**
 * Returns this message, or the default `VideoCarousel` instance when it is null.
 */
@Export @JsName("orDefaultForTrainingEntryVideoCarousel") fun TrainingEntry.VideoCarousel?.orDefault() = this ?: TrainingEntry.VideoCarousel.defaultInstance

/**
 * Merges plus over this. Copy starts from plus, so its singular fields win, while the thumbnails
 * keep this message's items ahead of plus's. A null or differently typed plus leaves this
 * unchanged.
 */
private fun TrainingEntry.VideoCarousel.protoMergeImpl(plus: pbandk.Message?): TrainingEntry.VideoCarousel = (plus as? TrainingEntry.VideoCarousel)?.let {
    it.copy(
        videoThumbnails = videoThumbnails + plus.videoThumbnails,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this
private fun TrainingEntry.VideoCarousel.Companion.decodeWithImpl(u: pbandk.MessageDecoder): TrainingEntry.VideoCarousel {
    var videoThumbnails: pbandk.ListWithSize.Builder<TrainingEntry.VideoThumbnail>? = null

    val unknownFields = u.readMessage(this) { fieldNum, rv ->
        when (fieldNum) {
            // Field 1 can occur several times on the wire, and each occurrence appends to one
            // shared builder instead of replacing it. The builder is created only when the field
            // first appears.
            1 -> videoThumbnails = (videoThumbnails ?: pbandk.ListWithSize.Builder()).apply { addAll(rv as Sequence<TrainingEntry.VideoThumbnail>) }
            else -> {} // Ignore unknown fields
        }
    }

    // Constructor arguments are positional, so their order must follow the declared field order.
    return TrainingEntry.VideoCarousel(pbandk.ListWithSize.Builder.fixed(videoThumbnails), unknownFields)
}

/**
 * Returns this message, or the default `TrainingPack` instance when it is null.
 */
@Export @JsName("orDefaultForTrainingPack") fun TrainingPack?.orDefault() = this ?: TrainingPack.defaultInstance

/**
 * Nested messages are merged recursively when this one is set; otherwise plus's value is taken as
 * is, even when it is null. Repeated fields keep this message's items first, then plus's.
 */
private fun TrainingPack.protoMergeImpl(plus: pbandk.Message?): TrainingPack = (plus as? TrainingPack)?.let {
    it.copy(
        details = details?.plus(plus.details) ?: plus.details,
        headerImage = headerImage?.plus(plus.headerImage) ?: plus.headerImage,
        instructor = instructor?.plus(plus.instructor) ?: plus.instructor,
        entries = entries + plus.entries,
        associatedFlows = associatedFlows + plus.associatedFlows,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this
private fun TrainingPack.Companion.decodeWithImpl(u: pbandk.MessageDecoder): TrainingPack {
    var details: TrainingPack.Details? = null
    var headerImage: com.talmetro.carv.proto.data.Asset? = null
    var instructor: TrainingPack.Instructor? = null
    var entries: pbandk.ListWithSize.Builder<TrainingPack.Entry>? = null
    var associatedFlows: pbandk.ListWithSize.Builder<com.talmetro.carv.proto.data.TipFlowKind>? = null

    // Fields that reach the else branch are not lost: readMessage returns them and they are stored
    // on the message.
    val unknownFields = u.readMessage(this) { fieldNum, rv ->
        when (fieldNum) {
            // A repeated occurrence of a singular field replaces the earlier one, so the last
            // value read wins.
            1 -> details = rv as TrainingPack.Details
            2 -> headerImage = rv as com.talmetro.carv.proto.data.Asset
            3 -> instructor = rv as TrainingPack.Instructor
            4 -> entries = (entries ?: pbandk.ListWithSize.Builder()).apply { addAll(rv as Sequence<TrainingPack.Entry>) }
            5 -> associatedFlows = (associatedFlows ?: pbandk.ListWithSize.Builder()).apply { addAll(rv as Sequence<com.talmetro.carv.proto.data.TipFlowKind>) }
            else -> {} // Ignore unknown fields
        }
    }

    return TrainingPack(details, headerImage, instructor, pbandk.ListWithSize.Builder.fixed(entries), pbandk.ListWithSize.Builder.fixed(associatedFlows), unknownFields)
}

/**
 * Returns this message, or the default `Details` instance when it is null.
 */
@Export @JsName("orDefaultForTrainingPackDetails") fun TrainingPack.Details?.orDefault() = this ?: TrainingPack.Details.defaultInstance

/**
 * Name, description and targetUser come from plus. Trailer is merged, and both lists are
 * concatenated.
 */
private fun TrainingPack.Details.protoMergeImpl(plus: pbandk.Message?): TrainingPack.Details = (plus as? TrainingPack.Details)?.let {
    it.copy(
        trailer = trailer?.plus(plus.trailer) ?: plus.trailer,
        improvementAreas = improvementAreas + plus.improvementAreas,
        content = content + plus.content,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this
private fun TrainingPack.Details.Companion.decodeWithImpl(u: pbandk.MessageDecoder): TrainingPack.Details {
    var name: String = ""
    var description: String = ""
    var trailer: com.talmetro.carv.proto.data.Asset? = null
    var targetUser: String = ""
    var improvementAreas: pbandk.ListWithSize.Builder<String>? = null
    var content: pbandk.ListWithSize.Builder<TrainingPack.Details.ContentDescriptor>? = null

    val unknownFields = u.readMessage(this) { fieldNum, rv ->
        when (fieldNum) {
            1 -> name = rv as String
            2 -> description = rv as String
            3 -> trailer = rv as com.talmetro.carv.proto.data.Asset
            4 -> targetUser = rv as String
            5 -> improvementAreas = (improvementAreas ?: pbandk.ListWithSize.Builder()).apply { addAll(rv as Sequence<String>) }
            6 -> content = (content ?: pbandk.ListWithSize.Builder()).apply { addAll(rv as Sequence<TrainingPack.Details.ContentDescriptor>) }
            else -> {} // Ignore unknown fields
        }
    }

    return TrainingPack.Details(name, description, trailer, targetUser, pbandk.ListWithSize.Builder.fixed(improvementAreas), pbandk.ListWithSize.Builder.fixed(content), unknownFields)
}

/**
 * Returns this message, or the default `ContentDescriptor` instance when it is null.
 */
@Export @JsName("orDefaultForTrainingPackDetailsContentDescriptor") fun TrainingPack.Details.ContentDescriptor?.orDefault() = this ?: TrainingPack.Details.ContentDescriptor.defaultInstance

/**
 * Only unknown fields are combined. Name and icon come entirely from plus, because copy starts
 * from it.
 */
private fun TrainingPack.Details.ContentDescriptor.protoMergeImpl(plus: pbandk.Message?): TrainingPack.Details.ContentDescriptor = (plus as? TrainingPack.Details.ContentDescriptor)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this
private fun TrainingPack.Details.ContentDescriptor.Companion.decodeWithImpl(u: pbandk.MessageDecoder): TrainingPack.Details.ContentDescriptor {
    var name: String = ""
    // An absent icon decodes to the entry for value 0, the proto3 enum default.
    var icon: TrainingPack.Details.ContentDescriptor.Icon = TrainingPack.Details.ContentDescriptor.Icon.fromValue(0)

    val unknownFields = u.readMessage(this) { fieldNum, rv ->
        when (fieldNum) {
            1 -> name = rv as String
            2 -> icon = rv as TrainingPack.Details.ContentDescriptor.Icon
            else -> {} // Ignore unknown fields
        }
    }

    return TrainingPack.Details.ContentDescriptor(name, icon, unknownFields)
}

/**
 * Returns this message, or the default `Instructor` instance when it is null.
 */
@Export @JsName("orDefaultForTrainingPackInstructor") fun TrainingPack.Instructor?.orDefault() = this ?: TrainingPack.Instructor.defaultInstance

/**
 * Name, subtitle, bio and flag come from plus, while image is merged field by field when this
 * message has one.
 */
private fun TrainingPack.Instructor.protoMergeImpl(plus: pbandk.Message?): TrainingPack.Instructor = (plus as? TrainingPack.Instructor)?.let {
    it.copy(
        image = image?.plus(plus.image) ?: plus.image,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this
private fun TrainingPack.Instructor.Companion.decodeWithImpl(u: pbandk.MessageDecoder): TrainingPack.Instructor {
    var name: String = ""
    var subtitle: String = ""
    var bio: String = ""
    var image: com.talmetro.carv.proto.data.Asset? = null
    var flag: String = ""

    val unknownFields = u.readMessage(this) { fieldNum, rv ->
        when (fieldNum) {
            1 -> name = rv as String
            2 -> subtitle = rv as String
            3 -> bio = rv as String
            4 -> image = rv as com.talmetro.carv.proto.data.Asset
            5 -> flag = rv as String
            else -> {} // Ignore unknown fields
        }
    }

    return TrainingPack.Instructor(name, subtitle, bio, image, flag, unknownFields)
}

/**
 * Returns this message, or the default `Entry` instance when it is null.
 */
@Export @JsName("orDefaultForTrainingPackEntry") fun TrainingPack.Entry?.orDefault() = this ?: TrainingPack.Entry.defaultInstance
