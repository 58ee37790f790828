/*
 * Models a protobuf message holding a repeated list of TrainingEntry messages under field 1,
 * defaulting to an empty list. The companion's lazily built descriptor ties that field to the
 * entries property so pbandk can encode, decode, merge and size the message, while fields it does
 * not recognize are kept in unknownFields.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class TrainingEntries(
    val entries: List<TrainingEntry> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): TrainingEntries = protoMergeImpl(other)
    companion object : Message.Companion<TrainingEntries> {
        override val descriptor: MessageDescriptor<TrainingEntries> by lazy {
            // Repeated message fields cannot be packed in protobuf, so packed is false and each
            // entry is written as its own length-delimited record tagged 1.
            MessageDescriptor(TrainingEntries::class, this, listOf(
                FieldDescriptor(
                    messageDescriptor = TrainingEntries.Companion::descriptor,
                    name = "entries",
                    number = 1,
                    type = FieldDescriptor.Type.Repeated(
                        valueType = FieldDescriptor.Type.Message(TrainingEntry.Companion),
                        packed = false
                    ),
                    jsonName = "entries",
                    value = TrainingEntries::entries
                )
            ))
        }
        val defaultInstance: TrainingEntries by lazy { TrainingEntries() }
        override fun decodeWith(u: MessageDecoder): TrainingEntries = TrainingEntries.decodeWithImpl(u)
    }
    override val descriptor: MessageDescriptor<TrainingEntries>
        get() = TrainingEntries.descriptor
    /**
     * Computed once and cached, which holds because entries and unknownFields never change after
     * construction.
     */
    override val protoSize: Int by lazy { super<Message>.protoSize }
}
