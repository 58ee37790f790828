/*
 * Describes a protobuf message for the pbandk library: five numeric or enum values, each paired
 * with a Boolean flag whose name begins with wildcard, plus any unrecognised wire fields. Decoding
 * goes through the companion's decodeWith, merging goes through plus, and reflection-style access
 * uses a single lazily built descriptor that maps proto field numbers and JSON names onto the
 * Kotlin properties. Every property is a val, so instances are immutable and cached values such as
 * protoSize stay valid.
 */
package com.talmetro.carv.proto.net

import com.talmetro.carv.proto.data.Side
import pbandk.Export

/**
 * The defaults are the proto3 zero values, so a freshly built or empty decoded message has side
 * equal to Side.fromValue(0), zeros and false; fields 6 to 10 carry the flags matching fields 1 to
 * 5 in order.
 */
@Export
data class InsertInfo(
    val side: Side = Side.fromValue(0),
    val size: Int = 0,
    val serial: Int = 0,
    val layout: Int = 0,
    val version: Int = 0,
    val wildcardSide: Boolean = false,
    val wildcardSize: Boolean = false,
    val wildcardSerial: Boolean = false,
    val wildcardLayout: Boolean = false,
    val wildcardVersion: Boolean = false,
    override val unknownFields: Map<Int, pbandk.UnknownField> = mapOf()
) : pbandk.Message {
    /**
     * Merging is handed to protoMergeImpl; the parameter is nullable, so callers may pass null.
     */
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    /**
     * The encoded size is computed once per instance on first access and then reused, which holds
     * only because no property can change after construction.
     */
    override val protoSize by lazy { super.protoSize }
    /**
     * All instances share the one descriptor held by the companion rather than building their own.
     */
    override val descriptor get() = Companion.descriptor
    companion object : pbandk.Message.Companion<InsertInfo> {
        /**
         * This is a shared all-defaults instance, built on first use.
         */
        val defaultInstance by lazy { InsertInfo() }
        /**
         * Wire decoding is handed to decodeWithImpl, which returns a new InsertInfo.
         */
        override fun decodeWith(u: pbandk.MessageDecoder) = InsertInfo.decodeWithImpl(u)

        /**
         * Each field descriptor points back through a property reference to this descriptor
         * instead of reading its value, so building the list does not need the descriptor that is
         * still being initialised.
         */
        override val descriptor: pbandk.MessageDescriptor<InsertInfo> by lazy {
            // The initial capacity of 10 equals the number of fields added below.
            val fieldsList = ArrayList<pbandk.FieldDescriptor<InsertInfo, *>>(10)
            fieldsList.apply {
                // The enum type uses Side.Companion to convert between wire numbers and Side
                // values.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "side",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = Side.Companion),
                        jsonName = "side",
                        value = InsertInfo::side
                    )
                )
                // These uint32 fields are held in a signed Kotlin Int, so a wire value above
                // 2147483647, such as 4294967295, reads back as a negative number like -1.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "size",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.UInt32(),
                        jsonName = "size",
                        value = InsertInfo::size
                    )
                )
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "serial",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Primitive.UInt32(),
                        jsonName = "serial",
                        value = InsertInfo::serial
                    )
                )
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "layout",
                        number = 4,
                        type = pbandk.FieldDescriptor.Type.Primitive.UInt32(),
                        jsonName = "layout",
                        value = InsertInfo::layout
                    )
                )
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "version",
                        number = 5,
                        type = pbandk.FieldDescriptor.Type.Primitive.UInt32(),
                        jsonName = "version",
                        value = InsertInfo::version
                    )
                )
                // The proto name is snake_case while jsonName is the lowerCamelCase form, so JSON
                // uses wildcardSide and the wire format uses number 6.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "wildcard_side",
                        number = 6,
                        type = pbandk.FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "wildcardSide",
                        value = InsertInfo::wildcardSide
                    )
                )
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "wildcard_size",
                        number = 7,
                        type = pbandk.FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "wildcardSize",
                        value = InsertInfo::wildcardSize
                    )
                )
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "wildcard_serial",
                        number = 8,
                        type = pbandk.FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "wildcardSerial",
                        value = InsertInfo::wildcardSerial
                    )
                )
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "wildcard_layout",
                        number = 9,
                        type = pbandk.FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "wildcardLayout",
                        value = InsertInfo::wildcardLayout
                    )
                )
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "wildcard_version",
                        number = 10,
                        type = pbandk.FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "wildcardVersion",
                        value = InsertInfo::wildcardVersion
                    )
                )
            }
            // The list order follows field numbers 1 to 10, and the descriptor ties these fields
            // to the InsertInfo class and this companion.
            pbandk.MessageDescriptor(
                messageClass = InsertInfo::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
