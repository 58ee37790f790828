/*
 * Holds one optional data-layer Flow message as a protobuf message, stored under field number 3
 * with JSON name flow. pbandk reads and writes it through the companion's lazily built descriptor.
 * decodeWith hands decoding to decodeWithImpl, and plus hands merging to protoMergeImpl. When
 * field 3 is absent, flow stays null.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Flow(
    val flow: com.talmetro.carv.proto.data.Flow? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Flow>
        get() = Companion.descriptor
    /**
     * Computed once on first access and then reused, which holds because every property is a
     * read-only val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<Flow> {
        val defaultInstance by lazy { Flow() }
        override fun decodeWith(u: MessageDecoder): Flow = Flow.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<Flow> by lazy {
            MessageDescriptor(
                messageClass = Flow::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = Companion::descriptor,
                        name = "flow",
                        number = 3,
                        type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.data.Flow.Companion),
                        jsonName = "flow",
                        value = Flow::flow
                    )
                )
            )
        }
    }
}
