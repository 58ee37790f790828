/*
 * Defines an immutable protobuf message for a lift record with the pbandk runtime: ids, a name, a
 * list of Coordinate messages, four min/max latitude and longitude doubles, a total length, an
 * optional Metrics message and an index. Decoding goes through decodeWithImpl and merging through
 * protoMergeImpl, while the companion's lazily built descriptor ties each property to its wire
 * number and JSON name. Encoding, decoding and JSON conversion all read that descriptor.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Defaults are proto3 zero values, and because every scalar is declared without presence, a field
 * holding its zero value cannot be told apart from an absent one. unknownFields keeps fields whose
 * numbers the descriptor does not list.
 */
@Export
data class OLift(
	val id: Long = 0L,
	val name: String = "",
	val coordinates: List<Coordinate> = emptyList(),
	val latitudeMin: Double = 0.0,
	val latitudeMax: Double = 0.0,
	val longitudeMin: Double = 0.0,
	val longitudeMax: Double = 0.0,
	val resortId: Long = 0L,
	val totalLength: Double = 0.0,
	val metrics: Metrics? = null,
	val liftIndex: Int = 0,
	override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
	/**
	 * Returns a new message built from this one and other; neither operand is changed.
	 */
	override operator fun plus(other: Message?) = protoMergeImpl(other)
	override val descriptor: MessageDescriptor<OLift> get() = Companion.descriptor
	/**
	 * Cached after its first use, which holds because every property is a val.
	 */
	override val protoSize by lazy { super.protoSize }

	companion object : Message.Companion<OLift> {
		/**
		 * Built on first access, with every field left at its default.
		 */
		val defaultInstance by lazy { OLift() }
		override fun decodeWith(u: MessageDecoder) = OLift.decodeWithImpl(u)

		/**
		 * Each FieldDescriptor takes the property reference this::descriptor rather than its
		 * value, so building the list does not read the lazy value being initialised. Numbers 4
		 * and 5 are not declared, so input fields with those numbers end up in unknownFields.
		 */
		override val descriptor: MessageDescriptor<OLift> by lazy {
			MessageDescriptor(
				messageClass = OLift::class,
				messageCompanion = this,
				fields = listOf(
					FieldDescriptor(
						messageDescriptor = this::descriptor,
						name = "id",
						number = 1,
						type = FieldDescriptor.Type.Primitive.Int64(hasPresence = false),
						jsonName = "id",
						value = OLift::id
					),
					FieldDescriptor(
						messageDescriptor = this::descriptor,
						name = "name",
						number = 2,
						type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
						jsonName = "name",
						value = OLift::name
					),
					FieldDescriptor(
						messageDescriptor = this::descriptor,
						name = "coordinates",
						number = 3,
						type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(Coordinate)),
						jsonName = "coordinates",
						value = OLift::coordinates
					),
					FieldDescriptor(
						messageDescriptor = this::descriptor,
						name = "latitude_min",
						number = 6,
						type = FieldDescriptor.Type.Primitive.Double(hasPresence = false),
						jsonName = "latitudeMin",
						value = OLift::latitudeMin
					),
					FieldDescriptor(
						messageDescriptor = this::descriptor,
						name = "latitude_max",
						number = 7,
						type = FieldDescriptor.Type.Primitive.Double(hasPresence = false),
						jsonName = "latitudeMax",
						value = OLift::latitudeMax
					),
					FieldDescriptor(
						messageDescriptor = this::descriptor,
						name = "longitude_min",
						number = 8,
						type = FieldDescriptor.Type.Primitive.Double(hasPresence = false),
						jsonName = "longitudeMin",
						value = OLift::longitudeMin
					),
					FieldDescriptor(
						messageDescriptor = this::descriptor,
						name = "longitude_max",
						number = 9,
						type = FieldDescriptor.Type.Primitive.Double(hasPresence = false),
						jsonName = "longitudeMax",
						value = OLift::longitudeMax
					),
					FieldDescriptor(
						messageDescriptor = this::descriptor,
						name = "resort_id",
						number = 10,
						type = FieldDescriptor.Type.Primitive.Int64(hasPresence = false),
						jsonName = "resortId",
						value = OLift::resortId
					),
					FieldDescriptor(
						messageDescriptor = this::descriptor,
						name = "total_length",
						number = 11,
						type = FieldDescriptor.Type.Primitive.Double(hasPresence = false),
						jsonName = "totalLength",
						value = OLift::totalLength
					),
					FieldDescriptor(
						messageDescriptor = this::descriptor,
						name = "metrics",
						number = 12,
						type = FieldDescriptor.Type.Message(Metrics),
						jsonName = "metrics",
						value = OLift::metrics
					),
					FieldDescriptor(
						messageDescriptor = this::descriptor,
						name = "lift_index",
						number = 13,
						type = FieldDescriptor.Type.Primitive.Int32(hasPresence = false),
						jsonName = "liftIndex",
						value = OLift::liftIndex
					)
				)
			)
		}
	}
}
