/*
 * Holds an ordered list of the ui-layer Flow messages as repeated field 1, with JSON name flows.
 * As with Flow, pbandk encodes and decodes it through the companion's lazy descriptor, and
 * decoding with no field 1 present gives an empty list.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class FlowMode(
    val flows: List<Flow> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<FlowMode>
        get() = Companion.descriptor
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<FlowMode> {
        /**
         * Built on first use: a FlowMode with no flows and no unknown fields.
         */
        val defaultInstance by lazy { FlowMode() }
        override fun decodeWith(u: MessageDecoder): FlowMode = FlowMode.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<FlowMode> by lazy {
            MessageDescriptor(
                messageClass = FlowMode::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = Companion::descriptor,
                        name = "flows",
                        number = 1,
                        type = FieldDescriptor.Type.Repeated(valueType = FieldDescriptor.Type.Message(messageCompanion = Flow.Companion)),
                        jsonName = "flows",
                        value = FlowMode::flows
                    )
                )
            )
        }
    }
}
