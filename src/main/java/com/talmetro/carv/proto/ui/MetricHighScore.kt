/*
 * A protobuf message, built on pbandk, that records a high score for one metric: its enum type,
 * its name, and the old and new Metric values. The companion lazily builds a descriptor listing
 * the four fields by protobuf number, which pbandk uses to encode, decode and size the message.
 * Wire fields whose numbers the descriptor lacks are held in unknownFields.
 */
package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.data.Metric
import com.talmetro.carv.proto.data.MetricType
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
@Suppress("RedundantVisibilityModifier", "RedundantUnitReturnType")
public data class MetricHighScore(
    public val metric: MetricType = MetricType.fromValue(0),
    public val metricName: String = "",
    public val old: Metric? = null,
    public val new: Metric? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    /**
     * Merging is handed to protoMergeImpl, and the result stays typed as MetricHighScore.
     */
    override operator fun plus(other: Message?): MetricHighScore = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<MetricHighScore> get() = Companion.descriptor

    /**
     * Size is computed on first read and then cached; every property is a val, so the cached value
     * cannot drift from the fields.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<MetricHighScore> {
        /**
         * Holds metric from enum value 0, an empty name, and null old and new.
         */
        public val defaultInstance: MetricHighScore by lazy { MetricHighScore() }
        override fun decodeWith(u: MessageDecoder): MetricHighScore = MetricHighScore.decodeWithImpl(u)

        /**
         * Each field refers back through the property reference this@Companion::descriptor rather
         * than the value, so building the list does not read the descriptor while it is still
         * being initialised.
         */
        override val descriptor: MessageDescriptor<MetricHighScore> by lazy {
            // Capacity 4 matches the four fields added below.
            val fieldsList = ArrayList<FieldDescriptor<MetricHighScore, *>>(4)
            fieldsList.apply {
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "metric",
                        number = 1,
                        type = FieldDescriptor.Type.Enum(enumCompanion = MetricType.Companion),
                        jsonName = "metric",
                        value = MetricHighScore::metric,
                    )
                )
                // The proto name is snake_case and the JSON name camelCase, so JSON uses
                // metricName.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "metric_name",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "metricName",
                        value = MetricHighScore::metricName,
                    )
                )
                // The old and new fields both hold Metric messages; null means the field is
                // absent.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "old",
                        number = 3,
                        type = FieldDescriptor.Type.Message(messageCompanion = Metric.Companion),
                        jsonName = "old",
                        value = MetricHighScore::old,
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "new",
                        number = 4,
                        type = FieldDescriptor.Type.Message(messageCompanion = Metric.Companion),
                        jsonName = "new",
                        value = MetricHighScore::new,
                    )
                )
            }
            MessageDescriptor(
                messageClass = MetricHighScore::class,
                messageCompanion = this,
                fields = fieldsList,
            )
        }
    }
}
