/*
 * Defines an immutable protobuf message for one jump: twelve double values covering timing,
 * height, distance, airtime, impacts, left/right force ratios and pitch, yaw and roll rotation,
 * plus unrecognized wire fields. pbandk encodes, decodes and merges it by reading the field table
 * in the companion's descriptor, which maps each property to its wire number and JSON name. All
 * instances share that one lazily built descriptor, while each instance caches its own encoded
 * size.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every property defaults to 0.0 or an empty map, so Jump() is the proto3 default message;
 * unknownFields holds wire fields whose numbers aren't among 1 to 12.
 */
data class Jump(
	val startTime: Double = 0.0,
	val endTime: Double = 0.0,
	val height: Double = 0.0,
	val distance: Double = 0.0,
	val airtime: Double = 0.0,
	val bodyImpact: Double = 0.0,
	val bootsImpact: Double = 0.0,
	val leftRightForceRatioAtTakeoff: Double = 0.0,
	val leftRightForceRatioAtLanding: Double = 0.0,
	val pitchRotation: Double = 0.0,
	val yawRotation: Double = 0.0,
	val rollRotation: Double = 0.0,
	override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
	/**
	 * Merging goes through protoMergeImpl and yields a new Jump rather than changing this one.
	 */
	override operator fun plus(other: Message?): Jump = protoMergeImpl(other)

	/**
	 * Caching is valid because every property is a val, so an instance's encoded size can't change
	 * after the first computation.
	 */
	override val protoSize: Int by lazy { super.protoSize }

	/**
	 * Points at the companion's descriptor so the field table is built once, not per object.
	 */
	override val descriptor: MessageDescriptor<Jump> get() = Companion.descriptor

	companion object: Message.Companion<Jump> {
		/**
		 * Built on first use; it equals Jump() with all twelve values at 0.0.
		 */
		val defaultInstance: Jump by lazy { Jump() }
		/**
		 * pbandk calls this to turn a decoder's input into a Jump; the work is handed to
		 * decodeWithImpl.
		 */
		override fun decodeWith(u: pbandk.MessageDecoder): Jump = Jump.decodeWithImpl(u)

		/**
		 * Each field passes this::descriptor as a property reference rather than its value, so
		 * building the list never reads the lazy descriptor while it is still initializing. The
		 * numbers 1 to 12 are wire tags: renumbering one would make previously encoded jumps
		 * decode into the wrong property.
		 */
		override val descriptor: MessageDescriptor<Jump> by lazy {
			MessageDescriptor<Jump>(
				messageClass = Jump::class,
				messageCompanion = this,
				fields = listOf(
					FieldDescriptor(
						messageDescriptor = this::descriptor,
						name = "start_time",
						number = 1,
						type = FieldDescriptor.Type.Primitive.Double(),
						value = Jump::startTime,
						jsonName = "startTime"
					),
					FieldDescriptor(
						messageDescriptor = this::descriptor,
						name = "end_time",
						number = 2,
						type = FieldDescriptor.Type.Primitive.Double(),
						value = Jump::endTime,
						jsonName = "endTime"
					),
					FieldDescriptor(
						messageDescriptor = this::descriptor,
						name = "height",
						number = 3,
						type = FieldDescriptor.Type.Primitive.Double(),
						value = Jump::height,
						jsonName = "height"
					),
					FieldDescriptor(
						messageDescriptor = this::descriptor,
						name = "distance",
						number = 4,
						type = FieldDescriptor.Type.Primitive.Double(),
						value = Jump::distance,
						jsonName = "distance"
					),
					FieldDescriptor(
						messageDescriptor = this::descriptor,
						name = "airtime",
						number = 5,
						type = FieldDescriptor.Type.Primitive.Double(),
						value = Jump::airtime,
						jsonName = "airtime"
					),
					FieldDescriptor(
						messageDescriptor = this::descriptor,
						name = "body_impact",
						number = 6,
						type = FieldDescriptor.Type.Primitive.Double(),
						value = Jump::bodyImpact,
						jsonName = "bodyImpact"
					),
					FieldDescriptor(
						messageDescriptor = this::descriptor,
						name = "boots_impact",
						number = 7,
						type = FieldDescriptor.Type.Primitive.Double(),
						value = Jump::bootsImpact,
						jsonName = "bootsImpact"
					),
					FieldDescriptor(
						messageDescriptor = this::descriptor,
						name = "left_right_force_ratio_at_takeoff",
						number = 8,
						type = FieldDescriptor.Type.Primitive.Double(),
						value = Jump::leftRightForceRatioAtTakeoff,
						jsonName = "leftRightForceRatioAtTakeoff"
					),
					FieldDescriptor(
						messageDescriptor = this::descriptor,
						name = "left_right_force_ratio_at_landing",
						number = 9,
						type = FieldDescriptor.Type.Primitive.Double(),
						value = Jump::leftRightForceRatioAtLanding,
						jsonName = "leftRightForceRatioAtLanding"
					),
					FieldDescriptor(
						messageDescriptor = this::descriptor,
						name = "pitch_rotation",
						number = 10,
						type = FieldDescriptor.Type.Primitive.Double(),
						value = Jump::pitchRotation,
						jsonName = "pitchRotation"
					),
					FieldDescriptor(
						messageDescriptor = this::descriptor,
						name = "yaw_rotation",
						number = 11,
						type = FieldDescriptor.Type.Primitive.Double(),
						value = Jump::yawRotation,
						jsonName = "yawRotation"
					),
					FieldDescriptor(
						messageDescriptor = this::descriptor,
						name = "roll_rotation",
						number = 12,
						type = FieldDescriptor.Type.Primitive.Double(),
						value = Jump::rollRotation,
						jsonName = "rollRotation"
					)
				)
			)
		}
	}
}
