/*
 * Protobuf message holding optional left and right Heatmap submessages, plus any wire fields it
 * does not recognise. The companion's lazily built descriptor maps field numbers 1 and 2 to those
 * properties, which pbandk uses for encoding and decoding.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Heatmaps(
    val left: Heatmap? = null,
    val right: Heatmap? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging with another message is delegated to protoMergeImpl.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    /**
     * Size is computed on first access and then cached, which holds because every property is a
     * val.
     */
    override val protoSize by lazy { super.protoSize }
    override val descriptor: MessageDescriptor<Heatmaps>
        get() = Companion.descriptor
    companion object : Message.Companion<Heatmaps> {
        /**
         * Shared empty instance with both sides null, created once on first use.
         */
        val defaultInstance by lazy { Heatmaps() }
        override fun decodeWith(u: MessageDecoder) = decodeWithImpl(u)

        /**
         * Field numbers 1 and 2 fix the wire format, and the property references let pbandk read
         * left and right when encoding.
         */
        override val descriptor: MessageDescriptor<Heatmaps> by lazy {
            MessageDescriptor(
                messageClass = Heatmaps::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(this@Companion::descriptor, "left", 1, FieldDescriptor.Type.Message(Heatmap), Heatmaps::left, false, "left"),
                    FieldDescriptor(this@Companion::descriptor, "right", 2, FieldDescriptor.Type.Message(Heatmap), Heatmaps::right, false, "right")
                )
            )
        }
    }
}
