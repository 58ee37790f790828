package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.data.Asset
import pbandk.Export
import pbandk.JsName
import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder

/**
 * Starts from a copy of plus, so its singular scalar fields win. Nested assets are merged via
 * plus, and plus's value is taken when this one's is null. If plus is null or another type, this
 * is returned unchanged.
 */
private fun TrainingPack.Entry.protoMergeImpl(plus: Message?): TrainingPack.Entry = (plus as? TrainingPack.Entry)?.let {
    it.copy(
    video = video?.plus(it.video) ?: it.video,
    thumbnail = thumbnail?.plus(it.thumbnail) ?: it.thumbnail,
    unknownFields = unknownFields + it.unknownFields
)

} ?: this

private fun TrainingPack.Entry.Companion.decodeWithImpl(u: MessageDecoder): TrainingPack.Entry {
    // These defaults stay when a field is absent from the input. The entry type starts as whatever
    // enum value 0 maps to.
    var entryType: TrainingPack.Entry.Type = TrainingPack.Entry.Type.fromValue(0)
    var header = ""
    var title = ""
    var description = ""
    var video: Asset? = null
    var thumbnail: Asset? = null
    var duration = 0.0

    // Only the numbers matched below are assigned, and the callback ignores any other number. What
    // readMessage returns is kept as unknownFields.
    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> entryType = fieldValue as TrainingPack.Entry.Type
            2 -> header = fieldValue as String
            3 -> title = fieldValue as String
            4 -> description = fieldValue as String
            // A field repeated in the input overwrites the earlier value here; the two values are
            // not merged.
            5 -> video = fieldValue as Asset
            6 -> thumbnail = fieldValue as Asset
            7 -> duration = fieldValue as Double
            
        }
    }

    return TrainingPack.Entry(
        entryType = entryType,
        header = header,
        title = title,
        description = description,
        video = video,
        thumbnail = thumbnail,
        duration = duration,
        unknownFields = unknownFields
    )
}

@Export @JsName("orDefaultForTrainingEntries")
fun TrainingEntries?.orDefault() = this ?: TrainingEntries.defaultInstance

private fun TrainingEntries.protoMergeImpl(plus: Message?): TrainingEntries = (plus as? TrainingEntries)?.let {
    // Repeated fields are concatenated with this message's entries first and plus's after, so
    // order is kept and duplicates are not removed.
    it.copy(
    entries = entries + it.entries,
    unknownFields = unknownFields + it.unknownFields
)

} ?: this

@Suppress("UNCHECKED_CAST")
private fun TrainingEntries.Companion.decodeWithImpl(u: MessageDecoder): TrainingEntries {
    var entries: ListWithSize.Builder<TrainingEntry>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // The builder is created only on the first occurrence. Each occurrence delivers a
            // Sequence that is appended in arrival order, so split or packed runs are joined.
            1 -> entries = (entries ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<TrainingEntry> }
            
        }
    }

    return TrainingEntries(
        entries = ListWithSize.Builder.fixed(entries),
        unknownFields = unknownFields
    )
}

@Export @JsName("orDefaultForRecordingPage")
fun RecordingPage?.orDefault() = this ?: RecordingPage.defaultInstance

private fun RecordingPage.protoMergeImpl(plus: Message?): RecordingPage = (plus as? RecordingPage)?.let {
    it.copy(
    sections = sections + it.sections,
    unknownFields = unknownFields + it.unknownFields
)

} ?: this

@Suppress("UNCHECKED_CAST")
private fun RecordingPage.Companion.decodeWithImpl(u: MessageDecoder): RecordingPage {
    var sections: ListWithSize.Builder<FlowSection>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> sections = (sections ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<FlowSection> }
            
        }
    }

    return RecordingPage(
        sections = ListWithSize.Builder.fixed(sections),
        unknownFields = unknownFields
    )
}

@Export @JsName("orDefaultForFlowSection")
fun FlowSection?.orDefault() = this ?: FlowSection.defaultInstance

private fun FlowSection.protoMergeImpl(plus: Message?): FlowSection = (plus as? FlowSection)?.let {
    it.copy(
    modes = modes + it.modes,
    unknownFields = unknownFields + it.unknownFields
)

} ?: this

@Suppress("UNCHECKED_CAST")
private fun FlowSection.Companion.decodeWithImpl(u: MessageDecoder): FlowSection {
    var title = ""
    var modes: ListWithSize.Builder<FlowMode>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> title = fieldValue as String
            2 -> modes = (modes ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<FlowMode> }
            
        }
    }

    return FlowSection(
        title = title,
        modes = ListWithSize.Builder.fixed(modes),
        unknownFields = unknownFields
    )
}

@Export @JsName("orDefaultForFlowMode")
fun FlowMode?.orDefault() = this ?: FlowMode.defaultInstance

private fun FlowMode.protoMergeImpl(plus: Message?): FlowMode = (plus as? FlowMode)?.let {
    it.copy(
    flows = flows + it.flows,
    unknownFields = unknownFields + it.unknownFields
)

} ?: this

@Suppress("UNCHECKED_CAST")
private fun FlowMode.Companion.decodeWithImpl(u: MessageDecoder): FlowMode {
    var flows: ListWithSize.Builder<Flow>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> flows = (flows ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Flow> }
            
        }
    }

    return FlowMode(
        flows = ListWithSize.Builder.fixed(flows),
        unknownFields = unknownFields
    )
}

@Export @JsName("orDefaultForFlow")
fun Flow?.orDefault() = this ?: Flow.defaultInstance

private fun Flow.protoMergeImpl(plus: Message?): Flow = (plus as? Flow)?.let {
    // The nested flow is merged through plus. When this one's flow is null, plus's flow is used as
    // it is.
    it.copy(
    flow = flow?.plus(it.flow) ?: it.flow,
    unknownFields = unknownFields + it.unknownFields
)

} ?: this

private fun Flow.Companion.decodeWithImpl(u: MessageDecoder): Flow {
    var flow: com.talmetro.carv.proto.data.Flow? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // Only field number 3 is read. Content under numbers 1 or 2 is not assigned to any
            // property here.
            3 -> flow = fieldValue as com.talmetro.carv.proto.data.Flow
            
        }
    }

    return Flow(
        flow = flow,
        unknownFields = unknownFields
    )
}

@Export @JsName("orDefaultForBanner")
fun Banner?.orDefault() = this ?: Banner.defaultInstance

private fun Banner.protoMergeImpl(plus: Message?): Banner = (plus as? Banner)?.let {
    // String fields come from plus because the copy starts from it, while the background asset is
    // merged.
    it.copy(
    background = background?.plus(it.background) ?: it.background,
    unknownFields = unknownFields + it.unknownFields
)

} ?: this

private fun Banner.Companion.decodeWithImpl(u: MessageDecoder): Banner {
    var analyticsEvent = ""
    var background: Asset? = null
    var link = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> analyticsEvent = fieldValue as String
            2 -> background = fieldValue as Asset
            3 -> link = fieldValue as String
            
        }
    }

    return Banner(
        analyticsEvent = analyticsEvent,
        background = background,
        link = link,
        unknownFields = unknownFields
    )
}
