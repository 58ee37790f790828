/*
 * Holds a protobuf message built on the pbandk runtime, made of a metric enum, a repeated list of
 * threshold messages, and optional min and max Metric messages. The companion lazily builds a
 * descriptor that lists the four fields by number, type and JSON name. Decoding goes through
 * decodeWithImpl and merging through protoMergeImpl. unknownFields carries entries whose numbers
 * the descriptor does not list.
 */
package com.talmetro.carv.proto.data

/**
 * Every property has a default, so MetricProgressInfo() is the empty message: metric takes the
 * enum entry for value 0, and a null min or max means the field is unset.
 */
@Suppress("RESERVED_MEMBER_INSIDE_INLINE_CLASS", "RESERVED_MEMBER_INSIDE_VALUE_CLASS")
@pbandk.Export
data class MetricProgressInfo(
    val metric: MetricType = MetricType.fromValue(0),
    val thresholds: List<MetricProgressInfoThreshold> = emptyList(),
    val min: Metric? = null,
    val max: Metric? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merging delegates to protoMergeImpl, and other may be null.
     */
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    /**
     * The size is computed on first access and then reused, which relies on the properties never
     * changing after construction.
     */
    override val protoSize by lazy { super.protoSize }
    /**
     * Every instance returns the one shared companion descriptor rather than building its own.
     */
    override val descriptor: pbandk.MessageDescriptor<MetricProgressInfo> get() = Companion.descriptor
    companion object : pbandk.Message.Companion<MetricProgressInfo> {
        /**
         * Equal to a message with all defaults, created once on first use.
         */
        val defaultInstance by lazy { MetricProgressInfo() }
        override fun decodeWith(u: pbandk.MessageDecoder) = MetricProgressInfo.decodeWithImpl(u)

        /**
         * Each field descriptor points back here through the property reference
         * this@Companion::descriptor rather than its value, so nothing reads the descriptor while
         * it is still being built.
         */
        override val descriptor: pbandk.MessageDescriptor<MetricProgressInfo> by lazy {
            // The capacity of 4 matches the four fields added below.
            val fieldsList = ArrayList<pbandk.FieldDescriptor<MetricProgressInfo, *>>(4)
            fieldsList.apply {
                // Field 1 is resolved through MetricType.Companion, which maps between numeric
                // values and enum entries.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "metric",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = MetricType.Companion),
                        jsonName = "metric",
                        value = MetricProgressInfo::metric
                    )
                )
                // Field 2 is repeated, with each element a nested threshold message, and the empty
                // list is its default.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "thresholds",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Repeated<MetricProgressInfoThreshold>(valueType = pbandk.FieldDescriptor.Type.Message(messageCompanion = MetricProgressInfoThreshold.Companion)),
                        jsonName = "thresholds",
                        value = MetricProgressInfo::thresholds
                    )
                )
                // Fields 3 and 4 share the Metric message type.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "min",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Metric.Companion),
                        jsonName = "min",
                        value = MetricProgressInfo::min
                    )
                )
                // On the wire, fields are identified by number and not by name, so these numbers
                // must stay fixed.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "max",
                        number = 4,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Metric.Companion),
                        jsonName = "max",
                        value = MetricProgressInfo::max
                    )
                )
            }
            // Ties the field list to the class and its companion so pbandk can decode and encode
            // MetricProgressInfo generically.
            pbandk.MessageDescriptor(
                messageClass = MetricProgressInfo::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }

}
