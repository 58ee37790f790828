/*
 * Defines a protobuf message that pairs a metric kind with a target held as a oneof: either a
 * single Metric or a MetricRange. The companion's descriptor lists the three fields by number and
 * wires each one to a property getter, which pbandk uses for encoding, decoding, JSON and merging.
 * Both oneof cases live in one nullable field, so a message carries at most one target.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

/**
 * A wrapper that associates a generic target with a corresponding [MetricType]
 *
 * @property kind the type of the targeted metric
 * @property target either a single metric target or a range metric target
 */
@Export
data class TargetMetric(
    val kind: MetricType = MetricType.fromValue(0),
    val target: Target<*>? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap() // Do not directly mutate
) : pbandk.Message {

    /**
     * Merging is delegated to protoMergeImpl, and the signature accepts a null other.
     */
    override operator fun plus(other: pbandk.Message?): TargetMetric = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<TargetMetric> get() = Companion.descriptor
    /**
     * The size is computed on first access and then cached, which holds because every property is
     * a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Each case wraps its value, so the single target field can hold either oneof member.
     */
    sealed class Target<V>(value: V) : pbandk.Message.OneOf<V>(value) {
        class SingleTarget(singleTarget: Metric) : Target<Metric>(singleTarget)
        class RangeTarget(rangeTarget: MetricRange) : Target<MetricRange>(rangeTarget)
    }

    /**
     * This is null unless target is the SingleTarget case. For example, a RangeTarget yields null
     * here and its MetricRange from rangeTarget.
     */
    val singleTarget: Metric? get() = (target as? Target.SingleTarget)?.value
    val rangeTarget: MetricRange? get() = (target as? Target.RangeTarget)?.value

    companion object : pbandk.Message.Companion<TargetMetric> {
        /**
         * The default instance has the kind from enum value 0, no target and no unknown fields.
         */
        val defaultInstance: TargetMetric by lazy { TargetMetric() }
        override fun decodeWith(u: pbandk.MessageDecoder): TargetMetric = TargetMetric.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<TargetMetric> by lazy {
            pbandk.MessageDescriptor(
                messageClass = TargetMetric::class,
                messageCompanion = this,
                fields = ArrayList<pbandk.FieldDescriptor<TargetMetric, *>>(3).apply {
                    // The descriptor is passed as a property reference, so it resolves lazily even
                    // though it refers back to the descriptor being built.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "kind",
                            number = 1,
                            type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = MetricType),
                            jsonName = "kind",
                            value = TargetMetric::kind
                        )
                    )
                    // Fields 2 and 3 are both marked as oneof members. Their values come from the
                    // derived getters, so only the active case reads as non-null.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "single_target",
                            number = 2,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Metric),
                            jsonName = "singleTarget",
                            value = TargetMetric::singleTarget,
                            oneofMember = true
                        )
                    )
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "range_target",
                            number = 3,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = MetricRange),
                            jsonName = "rangeTarget",
                            value = TargetMetric::rangeTarget,
                            oneofMember = true
                        )
                    )
                }
            )
        }
    }
}
