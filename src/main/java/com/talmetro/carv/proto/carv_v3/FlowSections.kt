/*
 * Defines a protobuf message that carries an ordered list of FlowSection messages in repeated
 * field 1, named all. Decoding, merging and sizing go through the companion's descriptor, which
 * describes that single field.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.FieldDescriptor.Type
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/** A list of flow sections. */
@Export
public data class FlowSections(
    val all: List<FlowSection> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    override operator fun plus(other: Message?): FlowSections = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<FlowSections>
        get() = Companion.descriptor

    /**
     * Cached on first access, since the list and unknown fields are fixed at construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<FlowSections> {
        /**
         * Holds an empty list, so no field-1 entries are written.
         */
        public val defaultInstance: FlowSections by lazy { FlowSections() }

        override fun decodeWith(u: MessageDecoder): FlowSections = decodeWithImpl(u)

        /**
         * Because the field is repeated and of message type, each list element is written as its
         * own field-1 entry in list order.
         */
        override val descriptor: MessageDescriptor<FlowSections> by lazy {
            MessageDescriptor(
                FlowSections::class, FlowSections, listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "all",
                        number = 1,
                        type = Type.Repeated(valueType = Type.Message(FlowSection)),
                        jsonName = "all",
                        value = FlowSections::all
                    )
                )
            )
        }
    }
}
