/*
 * Defines an immutable protobuf message for the pbandk runtime: a metric with a numeric value and
 * score, display and label strings, and optional lower and upper Boundary messages. Encoding,
 * decoding, JSON names and merging are all driven by the field table in the companion's
 * descriptor, while fields it does not know are kept in unknownFields.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export

@Export
public data class PerformanceMetric(
    public val lower: Boundary? = null,
    public val upper: Boundary? = null,
    public val `value`: Double = 0.0,
    public val score: Double = 0.0,
    public val display: String = "",
    public val label: String = "",
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap(),
) : pbandk.Message {
    /**
     * Merging is handed to pbandk's protoMergeImpl, so the result follows protobuf merge rules
     * rather than plain data-class copying.
     */
    override operator fun plus(other: pbandk.Message?): PerformanceMetric = protoMergeImpl(other)
    /**
     * The size is computed on first access and then cached, since every property is a val and
     * cannot change afterwards.
     */
    override val protoSize: Int by lazy { super.protoSize }
    override val descriptor: pbandk.MessageDescriptor<PerformanceMetric>
        get() = Companion.descriptor

    public companion object : pbandk.Message.Companion<PerformanceMetric> {
        /**
         * Holds null boundaries, 0.0 for value and score, and empty strings, created once on first
         * use.
         */
        public val defaultInstance: PerformanceMetric by lazy { PerformanceMetric() }

        override fun decodeWith(u: pbandk.MessageDecoder): PerformanceMetric = decodeWithImpl(u)

        /**
         * Each field refers back through this::descriptor, a property reference rather than a
         * value, so building this table does not need itself to be finished first.
         */
        override val descriptor: pbandk.MessageDescriptor<PerformanceMetric> by lazy {
            // Wire numbers are 1, 2, 4, 6, 9 and 10, not constructor order; value is tag 9, so
            // renumbering breaks already encoded data.
            pbandk.MessageDescriptor(
                messageClass = PerformanceMetric::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "lower",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Boundary),
                        jsonName = "lower",
                        value = PerformanceMetric::lower
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "upper",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Boundary),
                        jsonName = "upper",
                        value = PerformanceMetric::upper
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "display",
                        number = 4,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "display",
                        value = PerformanceMetric::display
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "label",
                        number = 6,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "label",
                        value = PerformanceMetric::label
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "value",
                        number = 9,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "value",
                        value = PerformanceMetric::value
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "score",
                        number = 10,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "score",
                        value = PerformanceMetric::score
                    ),
                )
            )
        }
    }
}
