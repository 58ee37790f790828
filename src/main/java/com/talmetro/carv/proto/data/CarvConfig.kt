/*
 * Holds a configuration record as an immutable protobuf message on the pbandk runtime, covering
 * side, size, insert and tracker identifiers, a nested Mapping and calibration values. Decoding
 * enters through the companion's decodeWith and merging through plus. Encoding, JSON and size
 * calculation all find each value through the property references in the companion's lazily built
 * descriptor. Fields whose numbers the descriptor does not list are kept in unknownFields, so a
 * decoded record can be encoded again without losing them.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every constructor parameter has a default, so CarvConfig() builds the all-default record. The
 * parameter order differs from the field numbers, which does no harm because the wire format uses
 * only the numbers in the descriptor. Fields typed UInt32 on the wire are held as signed Int, so a
 * wire value of 4294967295 reads here as -1. A null mapping means the nested message is absent.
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
) : pbandk.Message {

    /**
     * Returns whatever protoMergeImpl builds from this and other. This instance itself cannot
     * change, because every property is a val.
     */
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    /**
     * Points at the single shared companion descriptor, so every instance describes its fields the
     * same way.
     */
    override val descriptor get() = Companion.descriptor
    /**
     * Computed at most once per instance and then reused; super.protoSize does the real
     * calculation from the descriptor's fields. Caching relies on the properties being read-only
     * after construction.
     */
    override val protoSize by lazy { super.protoSize }

    /**
     * Acts as the message's type-level handle, which pbandk uses to decode bytes into CarvConfig
     * and to describe nested fields of this type.
     */
    companion object : pbandk.Message.Companion<CarvConfig> {
        /**
         * Holds one shared all-default record, created on first access rather than at class load.
         */
        val defaultInstance by lazy { CarvConfig() }

        /**
         * Hands the field-by-field reading to decodeWithImpl. Anything it does not set keeps the
         * constructor defaults shown above.
         */
        override fun decodeWith(u: MessageDecoder) = CarvConfig.decodeWithImpl(u)

        /**
         * Built lazily because each FieldDescriptor refers back to this descriptor. Passing the
         * property reference this::descriptor, instead of its value, lets the fields point at
         * their parent before the lazy block has finished.
         */
        override val descriptor: MessageDescriptor<CarvConfig> by lazy {
            // Fields are listed by ascending field number. Each name keeps the snake_case proto
            // name, while jsonName gives the camelCase key used for JSON. Both repeated fields,
            // ad_offsets and tare, are packed int32. Any negative entry there is written as a
            // ten-byte varint, so a list holding only -1 costs ten payload bytes.
            MessageDescriptor(
                messageClass = CarvConfig::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "side",
                        number = 1,
                        type = FieldDescriptor.Type.Enum(enumCompanion = Side.Companion),
                        jsonName = "side",
                        value = CarvConfig::side
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "size",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.UInt32(),
                        jsonName = "size",
                        value = CarvConfig::size
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "insert_layout",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.UInt32(),
                        jsonName = "insertLayout",
                        value = CarvConfig::insertLayout
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "insert_serial",
                        number = 10,
                        type = FieldDescriptor.Type.Primitive.UInt32(),
                        jsonName = "insertSerial",
                        value = CarvConfig::insertSerial
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "tracker_serial",
                        number = 12,
                        type = FieldDescriptor.Type.Primitive.UInt32(),
                        jsonName = "trackerSerial",
                        value = CarvConfig::trackerSerial
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "tracker_application",
                        number = 13,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "trackerApplication",
                        value = CarvConfig::trackerApplication
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "mapping",
                        number = 14,
                        type = FieldDescriptor.Type.Message(messageCompanion = Mapping.Companion),
                        jsonName = "mapping",
                        value = CarvConfig::mapping
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "tracker_version",
                        number = 15,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "trackerVersion",
                        value = CarvConfig::trackerVersion
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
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
                        messageDescriptor = this::descriptor,
                        name = "tracker_bootloader",
                        number = 17,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "trackerBootloader",
                        value = CarvConfig::trackerBootloader
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "force_zero_point_offset",
                        number = 18,
                        type = FieldDescriptor.Type.Primitive.UInt32(),
                        jsonName = "forceZeroPointOffset",
                        value = CarvConfig::forceZeroPointOffset
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "calibration_fit_error",
                        number = 19,
                        type = FieldDescriptor.Type.Primitive.Float(),
                        jsonName = "calibrationFitError",
                        value = CarvConfig::calibrationFitError
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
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
                        messageDescriptor = this::descriptor,
                        name = "insert_version",
                        number = 21,
                        type = FieldDescriptor.Type.Primitive.UInt32(),
                        jsonName = "insertVersion",
                        value = CarvConfig::insertVersion
                    )
                )
            )
        }
    }
}
