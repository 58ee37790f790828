/*
 * Protobuf message holding an optional left and right Heatmap, built on the pbandk runtime.
 * Encoding, decoding, merging and JSON all go through the companion's lazily built descriptor,
 * whose field list ties proto numbers 1 and 2 to the two properties. decodeWith and plus hand the
 * work to pbandk helper functions.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export

@Export
data class Heatmaps(
    val left: Heatmap? = null,
    val right: Heatmap? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Combines this message with other through protoMergeImpl and returns the result typed as
     * Heatmaps.
     */
    override operator fun plus(other: pbandk.Message?): Heatmaps = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<Heatmaps> get() = Companion.descriptor
    /**
     * Computed once on first access, which holds only because every property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }
    companion object : pbandk.Message.Companion<Heatmaps> {
        val defaultInstance: Heatmaps by lazy { Heatmaps() }
        override fun decodeWith(u: pbandk.MessageDecoder): Heatmaps = Heatmaps.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<Heatmaps> by lazy {
            val fields = kotlin.collections.mutableListOf<pbandk.FieldDescriptor<Heatmaps, *>>()
            // Number 1 is the wire tag, and jsonName sets the JSON key, so changing either breaks
            // compatibility with already encoded data.
            fields += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "left",
                number = 1,
                type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Heatmap.Companion),
                jsonName = "left",
                value = Heatmaps::left
            )
            // Same shape as left, under tag 2.
            fields += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "right",
                number = 2,
                type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Heatmap.Companion),
                jsonName = "right",
                value = Heatmaps::right
            )
            pbandk.MessageDescriptor(
                messageClass = Heatmaps::class,
                messageCompanion = this,
                fields = fields
            )
        }
    }
}
