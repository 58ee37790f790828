/*
 * Defines a pbandk protobuf message for a recording page made of an ordered list of FlowSection
 * messages. Its companion descriptor registers the list as repeated field 1 so the runtime can
 * encode and decode it.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Sections default to an empty list, and an empty repeated field writes nothing to the wire.
 */
@Export
data class RecordingPage(
    val sections: List<FlowSection> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override fun plus(other: Message?): RecordingPage = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<RecordingPage> get() = Companion.descriptor
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<RecordingPage> {
        val defaultInstance: RecordingPage by lazy { RecordingPage() }
        override fun decodeWith(u: MessageDecoder): RecordingPage = RecordingPage.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<RecordingPage> by lazy {
            // FlowSection's companion gives the element type, so each entry is encoded as a nested
            // message under field 1.
            MessageDescriptor(
                messageClass = RecordingPage::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "sections",
                        number = 1,
                        type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(FlowSection)),
                        jsonName = "sections",
                        value = RecordingPage::sections
                    )
                )
            )
        }
    }
}
