/*
 * Defines a protobuf message, built on pbandk, with an enum side and four uint32 fields. The data
 * class holds the decoded values plus any unrecognized fields. Its companion lazily builds a
 * descriptor that maps each property to its wire number and type, and decoding and size work from
 * that descriptor.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
@Suppress(
    "NAME_SHADOWING",
)
/**
 * Every property is a val with a proto3 zero default: side is the Side for wire value 0 and each
 * integer is 0. Kotlin Int is signed, so a uint32 above 2147483647 cannot show here as a positive
 * number.
 */
data class InsertInfo(
    val side: Side = Side.fromValue(0),
    val size: Int = 0,
    val layout: Int = 0,
    val serial: Int = 0,
    val version: Int = 0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override operator fun plus(other: Message?): InsertInfo = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<InsertInfo> get() = Companion.descriptor
    /**
     * The size is computed on first use and then cached; that holds only because no property can
     * change after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<InsertInfo> {
        val defaultInstance: InsertInfo by lazy { InsertInfo() }
        override fun decodeWith(u: MessageDecoder): InsertInfo = InsertInfo.decodeWithImpl(u)
        /**
         * Each field gets this::descriptor as a reference rather than its value, so building the
         * list does not read the descriptor it is part of.
         */
        override val descriptor: MessageDescriptor<InsertInfo> by lazy {
            // The numbers 1 to 5 are the wire tags; changing one breaks reading of data written
            // with the old tag.
            val fieldsList = listOf(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "side",
                    number = 1,
                    type = FieldDescriptor.Type.Enum(enumCompanion = Side),
                    jsonName = "side",
                    value = InsertInfo::side
                ),
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "size",
                    number = 2,
                    type = FieldDescriptor.Type.Primitive.UInt32(),
                    jsonName = "size",
                    value = InsertInfo::size
                ),
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "layout",
                    number = 3,
                    type = FieldDescriptor.Type.Primitive.UInt32(),
                    jsonName = "layout",
                    value = InsertInfo::layout
                ),
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "serial",
                    number = 4,
                    type = FieldDescriptor.Type.Primitive.UInt32(),
                    jsonName = "serial",
                    value = InsertInfo::serial
                ),
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "version",
                    number = 5,
                    type = FieldDescriptor.Type.Primitive.UInt32(),
                    jsonName = "version",
                    value = InsertInfo::version
                )
            )
            MessageDescriptor(
                messageClass = InsertInfo::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
