/*
 * Defines an immutable protobuf message for one metric reading: a double value, string bounds and
 * display text, numeric target and expert ranges, and a MetricType enum. The companion's
 * descriptor maps each property to its wire field number and JSON name. pbandk relies on that
 * mapping to encode, to decode through decodeWith, to merge through plus and to compute size.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export

/**
 * Every property defaults to its proto3 zero value, so a field absent on the wire decodes as an
 * empty string, 0.0 or the enum entry for 0. Any field number the descriptor does not list, such
 * as 3 or 5, lands in unknownFields.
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
	 * Merging through the shared helper returns a PerformanceMetric and leaves this instance as it
	 * was, since every property is a val.
	 */
	override operator fun plus(other: pbandk.Message?): PerformanceMetric = protoMergeImpl(
		other
	)
	/**
	 * The size is computed on first access and cached, which holds only because no property can
	 * change afterwards.
	 */
	override val protoSize: Int by lazy { super.protoSize }
	override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.carv_v3.PerformanceMetric>
		get() = Companion.descriptor
	
	companion object : pbandk.Message.Companion<com.talmetro.carv.proto.carv_v3.PerformanceMetric> {
		/**
		 * Built once on first use and shared; it equals a message with every field at its default.
		 */
		val defaultInstance: PerformanceMetric by lazy { PerformanceMetric() }
		override fun decodeWith(u: pbandk.MessageDecoder): com.talmetro.carv.proto.carv_v3.PerformanceMetric = PerformanceMetric.decodeWithImpl(
			u
		)
		/**
		 * Built lazily on first use, while each field descriptor points back to it through
		 * this::descriptor.
		 */
		override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.carv_v3.PerformanceMetric> by lazy {
			// Fields are listed by ascending field number, not constructor order: value is field 9
			// though it is third in the constructor. Each name holds the snake_case proto name and
			// jsonName its camelCase form, as in target_lower and targetLower.
			pbandk.MessageDescriptor(
				messageClass = com.talmetro.carv.proto.carv_v3.PerformanceMetric::class,
				messageCompanion = this,
				fields = listOf(
					pbandk.FieldDescriptor(
						messageDescriptor = this::descriptor,
						name = "lower",
						number = 1,
						type = pbandk.FieldDescriptor.Type.Primitive.String(),
						jsonName = "lower",
						value = PerformanceMetric::lower
					),
					pbandk.FieldDescriptor(
						messageDescriptor = this::descriptor,
						name = "upper",
						number = 2,
						type = pbandk.FieldDescriptor.Type.Primitive.String(),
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
						name = "name",
						number = 6,
						type = pbandk.FieldDescriptor.Type.Primitive.String(),
						jsonName = "name",
						value = PerformanceMetric::name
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
						name = "target_lower",
						number = 10,
						type = pbandk.FieldDescriptor.Type.Primitive.Double(),
						jsonName = "targetLower",
						value = PerformanceMetric::targetLower
					),
					pbandk.FieldDescriptor(
						messageDescriptor = this::descriptor,
						name = "target_upper",
						number = 11,
						type = pbandk.FieldDescriptor.Type.Primitive.Double(),
						jsonName = "targetUpper",
						value = PerformanceMetric::targetUpper
					),
					pbandk.FieldDescriptor(
						messageDescriptor = this::descriptor,
						name = "expert_lower",
						number = 12,
						type = pbandk.FieldDescriptor.Type.Primitive.Double(),
						jsonName = "expertLower",
						value = PerformanceMetric::expertLower
					),
					pbandk.FieldDescriptor(
						messageDescriptor = this::descriptor,
						name = "expert_upper",
						number = 13,
						type = pbandk.FieldDescriptor.Type.Primitive.Double(),
						jsonName = "expertUpper",
						value = PerformanceMetric::expertUpper
					),
					pbandk.FieldDescriptor(
						messageDescriptor = this::descriptor,
						name = "metric",
						number = 14,
						type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = com.talmetro.carv.proto.carv_v3.MetricType.Companion),
						jsonName = "metric",
						value = PerformanceMetric::metric
					)
				)
			)
		}
	}
}
