/*
 * Declares a protobuf message holding a repeated list of Point messages for the pbandk runtime.
 * The companion's lazy descriptor ties field number 1 to the points property, and decoding,
 * merging with plus and size calculation all follow that descriptor, so a new field needs both a
 * constructor property and a FieldDescriptor entry. Fields the descriptor does not know are kept
 * in unknownFields.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export

@Export
data class Graph(
    val points: List<Point> = emptyList(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): Graph = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<Graph> get() = Companion.descriptor
    /**
     * Computed once per instance, which holds because every property is a val.
     */
    override val protoSize by lazy { super.protoSize }
    
    companion object : pbandk.Message.Companion<Graph> {
        val defaultInstance by lazy { Graph() }
        override fun decodeWith(u: pbandk.MessageDecoder): Graph = Graph.decodeWithImpl(u)
        
        override val descriptor: pbandk.MessageDescriptor<Graph> by lazy {
            pbandk.MessageDescriptor(
                messageClass = Graph::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "points",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Repeated(
                            valueType = pbandk.FieldDescriptor.Type.Message(Point.Companion)
                        ),
                        jsonName = "points",
                        value = Graph::points
                    )
                )
            )
        }
    }
}
