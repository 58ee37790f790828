/*
 * Defines a protobuf message for one metric summary, serialized through the pbandk library. The
 * companion's descriptor lists seven fields with wire numbers 1 to 7 and their JSON names, which
 * pbandk uses to encode, decode and size instances. Decoding goes through decodeWith and merging
 * through plus; both delegate to helper implementations.
 */
package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.data.Metric
import com.talmetro.carv.proto.data.NamedMetric
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

// Summary of one monitored metric: its average, the number of turns it covers, the graph points
// and the metrics that mark its start and end.
@Export
data class Monitor(
    val name: String = "",
    val average: Double = 0.0,
    val turns: Int = 0,
    val graph: List<Double> = emptyList(),
    val quantity: Metric.Quantity = Metric.Quantity.fromValue(0),
    val startTime: NamedMetric? = null,
    val endTime: NamedMetric? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging is handed to protoMergeImpl, and other may be null.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    /**
     * Every instance returns the same companion descriptor rather than holding its own.
     */
    override val descriptor get() = Companion.descriptor
    /**
     * The size is computed once, on first access, and then cached; all properties are read-only
     * vals.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Monitor> {
        /**
         * This is built from the constructor defaults: empty name and graph, zero average and
         * turns, quantity from value 0, and no start or end metric.
         */
        val defaultInstance by lazy { Monitor() }
        override fun decodeWith(u: MessageDecoder): Monitor = Monitor.decodeWithImpl(u)

        /**
         * Each field takes a reference back to this lazy descriptor instead of its value. This
         * avoids reading the descriptor while it is still being built.
         */
        override val descriptor: MessageDescriptor<Monitor> by lazy {
            // The true flag on graph marks it as a packed repeated double. start_time and end_time
            // map to camelCase JSON names.
            MessageDescriptor(Monitor::class, this,
                listOf(
                    FieldDescriptor(this@Companion::descriptor, "name", 1,
                        FieldDescriptor.Type.Primitive.String(),
                        Monitor::name, jsonName = "name"),
                    FieldDescriptor(this@Companion::descriptor, "average", 2,
                        FieldDescriptor.Type.Primitive.Double(),
                        Monitor::average, jsonName = "average"),
                    FieldDescriptor(this@Companion::descriptor, "turns", 3,
                        FieldDescriptor.Type.Primitive.Int32(),
                        Monitor::turns, jsonName = "turns"),
                    FieldDescriptor(this@Companion::descriptor, "graph", 4,
                        FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Primitive.Double(), true),
                        Monitor::graph, jsonName = "graph"),
                    FieldDescriptor(this@Companion::descriptor, "quantity", 5,
                        FieldDescriptor.Type.Enum(Metric.Quantity.Companion),
                        Monitor::quantity, jsonName = "quantity"),
                    FieldDescriptor(this@Companion::descriptor, "start_time", 6,
                        FieldDescriptor.Type.Message(NamedMetric.Companion),
                        Monitor::startTime, jsonName = "startTime"),
                    FieldDescriptor(this@Companion::descriptor, "end_time", 7,
                        FieldDescriptor.Type.Message(NamedMetric.Companion),
                        Monitor::endTime, jsonName = "endTime")
                )
            )
        }
    }
}
