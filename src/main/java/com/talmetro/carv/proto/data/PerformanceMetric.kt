/*
 * Defines one performance metric as a pbandk protobuf message, with string bounds and labels, a
 * numeric value, target and expert ranges, and a metric enum. The companion builds a descriptor on
 * first use that maps each property to its wire number, wire type and JSON name. The encode,
 * decode, merge and size code in pbandk works on the message through that descriptor. All
 * properties are vals, so the cached size and descriptor stay valid once computed.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

/**
 * Each constructor default is the proto3 zero value for its type, so a field missing on the wire
 * decodes to the same value as a freshly built instance. unknownFields is where pbandk keeps wire
 * fields whose numbers the descriptor does not list, such as 3, 5, 7 or 8.
 */
@Export
data class PerformanceMetric(
    val lower: String = "",
    val upper: String = "",
    val value: Double = 0.0,
    val display: String = "",
    val name: String = "",
    val targetLower: Double = 0.0,
    val targetUpper: Double = 0.0,
    val expertLower: Double = 0.0,
    val expertUpper: Double = 0.0,
    val metric: MetricType = MetricType.fromValue(0),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merging is handed to protoMergeImpl, and the result is a new instance because the class has
     * only vals.
     */
    override operator fun plus(other: pbandk.Message?): PerformanceMetric = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<PerformanceMetric> get() = Companion.descriptor
    /**
     * Lazy caching is correct here because the instance never changes, so the size computed on
     * first access stays accurate. An instance made by copy() gets its own fresh cache.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<PerformanceMetric> {
        /**
         * Built once on first use, and it equals PerformanceMetric() with every field at its
         * default.
         */
        val defaultInstance: PerformanceMetric by lazy { PerformanceMetric() }
        /**
         * Decoding from the wire is handed to decodeWithImpl, which builds the instance from the
         * fields it reads.
         */
        override fun decodeWith(u: pbandk.MessageDecoder): PerformanceMetric = PerformanceMetric.decodeWithImpl(u)

        /**
         * Each field descriptor gets a reference to this property rather than its value. The field
         * list can therefore be built inside the lazy block without reading descriptor before it
         * is assigned.
         */
        override val descriptor: pbandk.MessageDescriptor<PerformanceMetric> by lazy {
            pbandk.MessageDescriptor(
                messageClass = PerformanceMetric::class,
                messageCompanion = this,
                fields = ArrayList<pbandk.FieldDescriptor<PerformanceMetric, *>>(10).apply {
                    // Fields are added in ascending field-number order (1, 2, 4, 6, then 9 to 14),
                    // not in constructor order. The initial capacity of 10 matches the ten add
                    // calls.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "lower",
                            number = 1,
                            type = pbandk.FieldDescriptor.Type.Primitive.String(),
                            jsonName = "lower",
                            value = PerformanceMetric::lower
                        )
                    )
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "upper",
                            number = 2,
                            type = pbandk.FieldDescriptor.Type.Primitive.String(),
                            jsonName = "upper",
                            value = PerformanceMetric::upper
                        )
                    )
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "display",
                            number = 4,
                            type = pbandk.FieldDescriptor.Type.Primitive.String(),
                            jsonName = "display",
                            value = PerformanceMetric::display
                        )
                    )
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "name",
                            number = 6,
                            type = pbandk.FieldDescriptor.Type.Primitive.String(),
                            jsonName = "name",
                            value = PerformanceMetric::name
                        )
                    )
                    // value is field 9 even though the constructor lists it third, because the
                    // wire number, not the position, identifies a field.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "value",
                            number = 9,
                            type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                            jsonName = "value",
                            value = PerformanceMetric::value
                        )
                    )
                    // name holds the snake_case proto name and jsonName the camelCase JSON key, so
                    // target_lower is written as targetLower in JSON.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "target_lower",
                            number = 10,
                            type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                            jsonName = "targetLower",
                            value = PerformanceMetric::targetLower
                        )
                    )
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "target_upper",
                            number = 11,
                            type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                            jsonName = "targetUpper",
                            value = PerformanceMetric::targetUpper
                        )
                    )
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "expert_lower",
                            number = 12,
                            type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                            jsonName = "expertLower",
                            value = PerformanceMetric::expertLower
                        )
                    )
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "expert_upper",
                            number = 13,
                            type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                            jsonName = "expertUpper",
                            value = PerformanceMetric::expertUpper
                        )
                    )
                    // MetricType.Companion converts between wire integers and MetricType values,
                    // and the default instance uses MetricType.fromValue(0).
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "metric",
                            number = 14,
                            type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = MetricType.Companion),
                            jsonName = "metric",
                            value = PerformanceMetric::metric
                        )
                    )
                }
            )
        }
    }
}
