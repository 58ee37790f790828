/*
 * Defines an immutable pbandk protobuf message holding a configuration record: side, size, insert
 * and tracker version and serial data, an optional nested Mapping, two packed integer lists and
 * calibration values. The companion's descriptor binds each Kotlin property to its proto field
 * number, wire type and JSON name, and the library uses that table to encode, decode, size and
 * merge instances. Decoding enters through decodeWith and merging through plus. Fields left unset
 * keep their constructor defaults, and fields read from the wire that the descriptor does not list
 * are kept in unknownFields.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export

@Export
data class CarvConfig(
    val side: Side = Side.fromValue(0),
    val size: Int = 0,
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
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merging is handed to protoMergeImpl with other, and the result is typed as CarvConfig. The
     * receiver itself is never modified, because every property is a val.
     */
    override operator fun plus(other: pbandk.Message?): CarvConfig = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<CarvConfig> get() = Companion.descriptor
    /**
     * Computed on first access and then cached, which is sound only because all properties are
     * vals, so the encoded size cannot change after construction. For example, adOffsets of [1, 2]
     * costs 2 tag bytes (field 16 is past the one-byte tag range), 1 length byte and 2 value
     * bytes, 5 in all.
     */
    override val protoSize: Int by lazy { super.protoSize }
    companion object Companion : pbandk.Message.Companion<CarvConfig> {
        /**
         * Built lazily from the constructor defaults alone, so every field is at its default and
         * both lists are empty.
         */
        val defaultInstance: CarvConfig by lazy { CarvConfig() }
        /**
         * Decoding is handed to decodeWithImpl, which reads fields from the decoder and yields a
         * finished CarvConfig.
         */
        override fun decodeWith(u: pbandk.MessageDecoder): CarvConfig = CarvConfig.decodeWithImpl(u)
        /**
         * The descriptor is lazy because each field entry refers back to this::descriptor. Taking
         * that property reference does not read it, so building the list does not recurse into its
         * own initialiser.
         */
        override val descriptor: pbandk.MessageDescriptor<CarvConfig> by lazy {
            // Fields are listed by proto number, not in constructor order, so trackerVersion is
            // declared early but is field 15. The number, not the Kotlin name, identifies a value
            // on the wire, so changing a number breaks reading data encoded earlier. Each UInt32
            // field is held in a signed Int, so a wire value of 4294967295 appears as -1. The two
            // repeated int32 lists are packed, which means each is written as one length-delimited
            // block.
            pbandk.MessageDescriptor(
                messageClass = CarvConfig::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "side",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = Side.Companion),
                        jsonName = "side",
                        value = CarvConfig::side
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "size",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.UInt32(),
                        jsonName = "size",
                        value = CarvConfig::size
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "insert_version",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Primitive.UInt32(),
                        jsonName = "insertVersion",
                        value = CarvConfig::insertVersion
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "insert_serial",
                        number = 10,
                        type = pbandk.FieldDescriptor.Type.Primitive.UInt32(),
                        jsonName = "insertSerial",
                        value = CarvConfig::insertSerial
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "tracker_serial",
                        number = 12,
                        type = pbandk.FieldDescriptor.Type.Primitive.UInt32(),
                        jsonName = "trackerSerial",
                        value = CarvConfig::trackerSerial
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "tracker_application",
                        number = 13,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "trackerApplication",
                        value = CarvConfig::trackerApplication
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "mapping",
                        number = 14,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Mapping.Companion),
                        jsonName = "mapping",
                        value = CarvConfig::mapping
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "tracker_version",
                        number = 15,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "trackerVersion",
                        value = CarvConfig::trackerVersion
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "ad_offsets",
                        number = 16,
                        type = pbandk.FieldDescriptor.Type.Repeated(valueType = pbandk.FieldDescriptor.Type.Primitive.Int32(), packed = true),
                        jsonName = "adOffsets",
                        value = CarvConfig::adOffsets
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "tracker_bootloader",
                        number = 17,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "trackerBootloader",
                        value = CarvConfig::trackerBootloader
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "force_zero_point_offset",
                        number = 18,
                        type = pbandk.FieldDescriptor.Type.Primitive.UInt32(),
                        jsonName = "forceZeroPointOffset",
                        value = CarvConfig::forceZeroPointOffset
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "calibration_fit_error",
                        number = 19,
                        type = pbandk.FieldDescriptor.Type.Primitive.Float(),
                        jsonName = "calibrationFitError",
                        value = CarvConfig::calibrationFitError
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "tare",
                        number = 20,
                        type = pbandk.FieldDescriptor.Type.Repeated(valueType = pbandk.FieldDescriptor.Type.Primitive.Int32(), packed = true),
                        jsonName = "tare",
                        value = CarvConfig::tare
                    )
                )
            )
        }
    }
}
