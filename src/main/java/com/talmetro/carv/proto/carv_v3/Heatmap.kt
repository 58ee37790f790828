/*
 * Declares a protobuf message with an unsigned 64-bit count and a list of double totals, read and
 * written by the pbandk runtime. The companion's lazy descriptor ties each field number to a
 * property, and encoding, decoding, merging and sizing follow it.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export

@Export
data class Heatmap(
    val count: Long = 0L,
    val total: List<Double> = emptyList(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): Heatmap = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<Heatmap> get() = Companion.descriptor
    override val protoSize by lazy { super.protoSize }
    
    companion object : pbandk.Message.Companion<Heatmap> {
        val defaultInstance by lazy { Heatmap() }
        override fun decodeWith(u: pbandk.MessageDecoder): Heatmap = Heatmap.decodeWithImpl(u)
        
        override val descriptor: pbandk.MessageDescriptor<Heatmap> by lazy {
            pbandk.MessageDescriptor(
                messageClass = Heatmap::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "count",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.UInt64(hasPresence = false),
                        jsonName = "count",
                        value = Heatmap::count
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "total",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Repeated(
                            valueType = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
                            packed = true
                        ),
                        jsonName = "total",
                        value = Heatmap::total
                    )
                )
            )
        }
    }
}
