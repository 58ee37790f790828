package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.proto.data.Asset
import pbandk.Export
import pbandk.JsName

private fun DemoDay.Companion.decodeWithImpl(u: pbandk.MessageDecoder): DemoDay {
    var day: Day? = null
    var dataVersion: String = ""

    // Field numbers not listed in the when are not assigned; a repeated singular field keeps its
    // last value.
    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> day = fieldValue as Day
            2 -> dataVersion = fieldValue as String
        }
    }

    return DemoDay(day, dataVersion, unknownFields)
}

/**
 * Each orDefault overload needs its own JsName because the JavaScript exports would otherwise
 * share one name.
 */
@Export
@JsName(name = "orDefaultForFittingGuideStep")
fun FittingGuideStep?.orDefault() = this ?: FittingGuideStep.defaultInstance
/**
 * Merge follows protobuf rules: scalar fields are taken from plus even when they hold defaults.
 * Message fields are merged when both are set, and plus's value is used when ours is null. A null
 * plus or a different message type returns this unchanged.
 */
private fun FittingGuideStep.protoMergeImpl(plus: pbandk.Message?): FittingGuideStep = (plus as? FittingGuideStep)?.let {
    it.copy(
        video = video?.plus(it.video) ?: it.video,
        infoAlert = infoAlert?.plus(it.infoAlert) ?: it.infoAlert,
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this
private fun FittingGuideStep.Companion.decodeWithImpl(u: pbandk.MessageDecoder): FittingGuideStep {
    var title: String = ""
    var description: String = ""
    var video: Asset? = null
    var infoAlert: FittingGuideStep.InfoAlert? = null
    // Enum value 0 is the proto3 default for a field absent from the wire.
    var analyticsScreen: Screen = Screen.fromValue(0)

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> title = fieldValue as String
            2 -> description = fieldValue as String
            3 -> video = fieldValue as Asset
            4 -> infoAlert = fieldValue as FittingGuideStep.InfoAlert
            5 -> analyticsScreen = fieldValue as Screen
        }
    }

    return FittingGuideStep(title, description, video, infoAlert, analyticsScreen, unknownFields)
}

@Export
@JsName(name = "orDefaultForFittingGuideStepInfoAlert")
fun FittingGuideStep.InfoAlert?.orDefault() = this ?: FittingGuideStep.InfoAlert.defaultInstance
/**
 * InfoAlert has only string fields, so all three come from plus and only unknown fields are
 * combined.
 */
private fun FittingGuideStep.InfoAlert.protoMergeImpl(plus: pbandk.Message?): FittingGuideStep.InfoAlert = (plus as? FittingGuideStep.InfoAlert)?.let {
    it.copy(
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this
private fun FittingGuideStep.InfoAlert.Companion.decodeWithImpl(u: pbandk.MessageDecoder): FittingGuideStep.InfoAlert {
    var buttonTitle: String = ""
    var alertTitle: String = ""
    var alertDescription: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> buttonTitle = fieldValue as String
            2 -> alertTitle = fieldValue as String
            3 -> alertDescription = fieldValue as String
        }
    }

    return FittingGuideStep.InfoAlert(buttonTitle, alertTitle, alertDescription, unknownFields)
}

@Export
@JsName(name = "orDefaultForFittingGuideSteps")
fun FittingGuideSteps?.orDefault() = this ?: FittingGuideSteps.defaultInstance
private fun FittingGuideSteps.protoMergeImpl(plus: pbandk.Message?): FittingGuideSteps = (plus as? FittingGuideSteps)?.let {
    // Repeated steps are concatenated, ours first, so merging a message with itself doubles the
    // list.
    it.copy(
        steps = steps + it.steps,
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this
private fun FittingGuideSteps.Companion.decodeWithImpl(u: pbandk.MessageDecoder): FittingGuideSteps {
    var steps: pbandk.ListWithSize.Builder<FittingGuideStep>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // A repeated field may arrive split over several field-1 records, so each batch is
            // appended to one builder rather than replacing the earlier ones.
            1 -> steps = (steps ?: pbandk.ListWithSize.Builder()).apply { this += fieldValue as Sequence<FittingGuideStep> }
        }
    }

    return FittingGuideSteps(pbandk.ListWithSize.Builder.fixed(steps), unknownFields)
}

@Export
@JsName(name = "orDefaultForTrainingEntry")
fun TrainingEntry?.orDefault() = this ?: TrainingEntry.defaultInstance
private fun TrainingEntry.protoMergeImpl(plus: pbandk.Message?): TrainingEntry = (plus as? TrainingEntry)?.let {
    // Content is a oneof: when both sides hold the same case, the two values are merged; when the
    // cases differ, plus's case replaces ours; when plus has none, ours is kept.
    it.copy(
        backgroundImage = backgroundImage?.plus(it.backgroundImage) ?: it.backgroundImage,
        content = ( content?.let { mine -> it.content?.let { their -> when { mine is TrainingEntry.Content.VideoCarousel && their is TrainingEntry.Content.VideoCarousel -> mine.copy(value = mine.value.plus(their.value)); mine is TrainingEntry.Content.TrainingPack && their is TrainingEntry.Content.TrainingPack -> mine.copy(value = mine.value.plus(their.value)); mine is TrainingEntry.Content.UpcomingTrainingPack && their is TrainingEntry.Content.UpcomingTrainingPack -> mine.copy(value = mine.value.plus(their.value)); else -> their } } ?: mine } ?: it.content ),
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this
private fun TrainingEntry.Companion.decodeWithImpl(u: pbandk.MessageDecoder): TrainingEntry {
    var title: String = ""
    var subtitle: String = ""
    var backgroundImage: Asset? = null
    var isNew: Boolean = false
    var content: TrainingEntry.Content<*>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> title = fieldValue as String
            2 -> subtitle = fieldValue as String
            3 -> backgroundImage = fieldValue as Asset
            // A later oneof field overwrites an earlier one, so only the last content case read
            // survives.
            5 -> content = TrainingEntry.Content.VideoCarousel(fieldValue as TrainingEntry.VideoCarousel)
            6 -> content = TrainingEntry.Content.TrainingPack(fieldValue as TrainingPack)
            7 -> isNew = fieldValue as Boolean
            8 -> content = TrainingEntry.Content.UpcomingTrainingPack(fieldValue as Empty)
        }
    }

    return TrainingEntry(title, subtitle, backgroundImage, isNew, content, unknownFields)
}

@Export
@JsName(name = "orDefaultForTrainingEntryVideoThumbnail")
fun TrainingEntry.VideoThumbnail?.orDefault() = this ?: TrainingEntry.VideoThumbnail.defaultInstance
private fun TrainingEntry.VideoThumbnail.protoMergeImpl(plus: pbandk.Message?): TrainingEntry.VideoThumbnail = (plus as? TrainingEntry.VideoThumbnail)?.let {
    it.copy(
        video = video?.plus(it.video) ?: it.video,
        thumbnail = thumbnail?.plus(it.thumbnail) ?: it.thumbnail,
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this
private fun TrainingEntry.VideoThumbnail.Companion.decodeWithImpl(u: pbandk.MessageDecoder): TrainingEntry.VideoThumbnail {
    var title: String = ""
    var subtitle: String = ""
    var video: Asset? = null
    var thumbnail: Asset? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> title = fieldValue as String
            2 -> subtitle = fieldValue as String
            3 -> video = fieldValue as Asset
            5 -> thumbnail = fieldValue as Asset
        }
    }

    return TrainingEntry.VideoThumbnail(title, subtitle, video, thumbnail, unknownFields)
}
