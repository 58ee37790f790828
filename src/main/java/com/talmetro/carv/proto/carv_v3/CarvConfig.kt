/*
 * Describes a Protocol Buffers message for pbandk: the immutable CarvConfig holds the decoded
 * values, and its companion supplies the descriptor that maps each property to a field number and
 * wire type. Decoding enters through the companion's decodeWith and merging through plus. Both
 * descriptor and defaultInstance are built lazily on first use.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every property has a default, so CarvConfig() is the empty message. unknownFields is keyed by
 * field number and holds fields that the descriptor below does not list.
 */
@Export
data class CarvConfig(
	val side: Side = Side.fromValue(0),
	val size: Int = 0,
	val insertLayout: Int = 0,
	val insertVersion: Int = 0,
	val insertSerial: Int = 0,
	val trackerVersion: String = "",
	val trackerSerial: Int = 0,
	val trackerApplication: String = "",
	val trackerBootloader: String = "",
	val mapping: Mapping? = null,
	val adOffsets: List<Int> = emptyList(),
	val tare: List<Int> = emptyList(),
	val forceZeroPointOffset: Int = 0,
	val calibrationFitError: Float = 0f,
	override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
	/**
	 * Overloads + so that one config can be combined with another message, and the result stays
	 * typed as CarvConfig.
	 */
	override operator fun plus(other: Message?): CarvConfig = protoMergeImpl(other)
	/**
	 * Each instance returns the single shared descriptor from the companion rather than building
	 * its own.
	 */
	override val descriptor: MessageDescriptor<CarvConfig> get() = Companion.descriptor
	/**
	 * The encoded size is computed at most once per instance. This relies on every property being
	 * a val.
	 */
	override val protoSize: Int by lazy { super.protoSize }

	/**
	 * The companion is what the pbandk calls that take a Message.Companion receive. It is also the
	 * enumCompanion and messageCompanion pattern used for Side and Mapping below.
	 */
	companion object : Message.Companion<CarvConfig> {
		/**
		 * This is the all-defaults message: side is the entry for wire value 0, strings are empty,
		 * mapping is null, lists are empty and numbers are 0.
		 */
		val defaultInstance: CarvConfig by lazy { CarvConfig() }
		override fun decodeWith(u: MessageDecoder): CarvConfig = CarvConfig.decodeWithImpl(u)

		/**
		 * Each field's messageDescriptor is a function reference rather than a read of descriptor.
		 * Reading descriptor here would re-enter this lazy block while it is still initializing.
		 */
		override val descriptor: MessageDescriptor<CarvConfig> by lazy {
			// Entries run in ascending field number (1, 2, 3, 10, 12 through 21), not in property
			// order. UInt32 fields are stored in a Kotlin Int, so a wire value of 3000000000 reads
			// as -1294967296. adOffsets and tare are packed, meaning each list is written as one
			// length-delimited block.
			val fields = listOf(
				FieldDescriptor(
					messageDescriptor = CarvConfig.Companion::descriptor,
					name = "side",
					number = 1,
					type = FieldDescriptor.Type.Enum(enumCompanion = Side),
					jsonName = "side",
					value = CarvConfig::side
				),
				FieldDescriptor(
					messageDescriptor = CarvConfig.Companion::descriptor,
					name = "size",
					number = 2,
					type = FieldDescriptor.Type.Primitive.UInt32(),
					jsonName = "size",
					value = CarvConfig::size
				),
				FieldDescriptor(
					messageDescriptor = CarvConfig.Companion::descriptor,
					name = "insert_layout",
					number = 3,
					type = FieldDescriptor.Type.Primitive.UInt32(),
					jsonName = "insertLayout",
					value = CarvConfig::insertLayout
				),
				FieldDescriptor(
					messageDescriptor = CarvConfig.Companion::descriptor,
					name = "insert_serial",
					number = 10,
					type = FieldDescriptor.Type.Primitive.UInt32(),
					jsonName = "insertSerial",
					value = CarvConfig::insertSerial
				),
				FieldDescriptor(
					messageDescriptor = CarvConfig.Companion::descriptor,
					name = "tracker_serial",
					number = 12,
					type = FieldDescriptor.Type.Primitive.UInt32(),
					jsonName = "trackerSerial",
					value = CarvConfig::trackerSerial
				),
				FieldDescriptor(
					messageDescriptor = CarvConfig.Companion::descriptor,
					name = "tracker_application",
					number = 13,
					type = FieldDescriptor.Type.Primitive.String(),
					jsonName = "trackerApplication",
					value = CarvConfig::trackerApplication
				),
				FieldDescriptor(
					messageDescriptor = CarvConfig.Companion::descriptor,
					name = "mapping",
					number = 14,
					type = FieldDescriptor.Type.Message(messageCompanion = Mapping),
					jsonName = "mapping",
					value = CarvConfig::mapping
				),
				FieldDescriptor(
					messageDescriptor = CarvConfig.Companion::descriptor,
					name = "tracker_version",
					number = 15,
					type = FieldDescriptor.Type.Primitive.String(),
					jsonName = "trackerVersion",
					value = CarvConfig::trackerVersion
				),
				FieldDescriptor(
					messageDescriptor = CarvConfig.Companion::descriptor,
					name = "ad_offsets",
					number = 16,
					type = FieldDescriptor.Type.Repeated(
            		    valueType = FieldDescriptor.Type.Primitive.Int32(),
            		    packed = true
            		),
					jsonName = "adOffsets",
					value = CarvConfig::adOffsets
				),
				FieldDescriptor(
					messageDescriptor = CarvConfig.Companion::descriptor,
					name = "tracker_bootloader",
					number = 17,
					type = FieldDescriptor.Type.Primitive.String(),
					jsonName = "trackerBootloader",
					value = CarvConfig::trackerBootloader
				),
				FieldDescriptor(
					messageDescriptor = CarvConfig.Companion::descriptor,
					name = "force_zero_point_offset",
					number = 18,
					type = FieldDescriptor.Type.Primitive.UInt32(),
					jsonName = "forceZeroPointOffset",
					value = CarvConfig::forceZeroPointOffset
				),
				FieldDescriptor(
					messageDescriptor = CarvConfig.Companion::descriptor,
					name = "calibration_fit_error",
					number = 19,
					type = FieldDescriptor.Type.Primitive.Float(),
					jsonName = "calibrationFitError",
					value = CarvConfig::calibrationFitError
				),
				FieldDescriptor(
					messageDescriptor = CarvConfig.Companion::descriptor,
					name = "tare",
					number = 20,
					type = FieldDescriptor.Type.Repeated(
            		    valueType = FieldDescriptor.Type.Primitive.Int32(),
            		    packed = true
            		),
					jsonName = "tare",
					value = CarvConfig::tare
				),
				FieldDescriptor(
					messageDescriptor = CarvConfig.Companion::descriptor,
					name = "insert_version",
					number = 21,
					type = FieldDescriptor.Type.Primitive.UInt32(),
					jsonName = "insertVersion",
					value = CarvConfig::insertVersion
				)
			)
			// The message class, the companion and the field list are tied together here. Field
			// names and numbers come only from this list, so renaming a Kotlin property does not
			// change the wire format.
			MessageDescriptor(
				messageClass = CarvConfig::class,
				messageCompanion = this,
				fields = fields
			)
		}
	}
}
