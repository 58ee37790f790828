/*
 * Defines a protobuf message for the pbandk runtime that pairs two optional Heatmap submessages:
 * left is field 1 and right is field 2, and unknownFields keeps any other decoded fields. The
 * companion builds the field descriptors once, lazily, and pbandk uses them to encode, decode,
 * size and merge the message. Decoding and merging go through decodeWithImpl and protoMergeImpl.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Heatmaps(
    val left: Heatmap? = null,
    val right: Heatmap? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : pbandk.Message {
    /**
     * Merges another message into a copy of this one through protoMergeImpl; other may be null.
     */
    override operator fun plus(other: pbandk.Message?): Heatmaps = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Heatmaps> get() = Companion.descriptor
    /**
     * The size is computed on first use and then cached, which holds only because every property
     * is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<Heatmaps> {
        val defaultInstance: Heatmaps by lazy { Heatmaps() }
        override fun decodeWith(u: MessageDecoder): Heatmaps = Heatmaps.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<Heatmaps> by lazy {
            // The capacity of 2 matches the two fields added below.
            val fieldsList = ArrayList<FieldDescriptor<Heatmaps, *>>(2)
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "left",
                    number = 1,
                    type = FieldDescriptor.Type.Message(messageCompanion = Heatmap.Companion),
                    jsonName = "left",
                    value = Heatmaps::left
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "right",
                    number = 2,
                    type = FieldDescriptor.Type.Message(messageCompanion = Heatmap.Companion),
                    jsonName = "right",
                    value = Heatmaps::right
                )
            )
            MessageDescriptor(
                messageClass = Heatmaps::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
