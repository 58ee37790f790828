/*
 * Defines a protobuf message that carries a repeated list of Concept messages for the pbandk
 * runtime. The companion's lazily built descriptor maps field 1 to `all`, with each element
 * decoded through Concept's companion. Decoding and merging go through decodeWithImpl and
 * protoMergeImpl.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Concepts(
    val all: List<Concept> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): Concepts = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Concepts> get() = Companion.descriptor
    /**
     * Computed once and then cached, which works because every property is a val, so this
     * instance's encoded size cannot change afterwards.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<Concepts> {
        val defaultInstance: Concepts by lazy { Concepts() }
        override fun decodeWith(u: MessageDecoder): Concepts = Concepts.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<Concepts> by lazy {
            // Capacity 1 matches the single field added below.
            val fieldsList = ArrayList<FieldDescriptor<Concepts, *>>(1)
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "all",
                    number = 1,
                    type = FieldDescriptor.Type.Repeated<Concept>(
                        valueType = FieldDescriptor.Type.Message(messageCompanion = Concept.Companion)
                    ),
                    jsonName = "all",
                    value = Concepts::all
                )
            )
            MessageDescriptor(
                messageClass = Concepts::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }

}
