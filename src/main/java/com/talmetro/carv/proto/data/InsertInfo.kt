/*
 * Holds one protobuf message, with a side enum and four unsigned 32-bit numbers, as an immutable
 * data class that pbandk can decode, merge and measure. Decoding goes through the companion's
 * decodeWith, and merging goes through plus. Both rely on the companion's descriptor, whose field
 * list ties each wire field number to a Kotlin property.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class InsertInfo(
    val side: com.talmetro.carv.proto.data.Side = com.talmetro.carv.proto.data.Side.fromValue(0),
    val size: Int = 0,
    val layout: Int = 0,
    val serial: Int = 0,
    val version: Int = 0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Delegates to protoMergeImpl to combine this message with other, and returns a new
     * InsertInfo.
     */
    override operator fun plus(other: Message?): com.talmetro.carv.proto.data.InsertInfo = protoMergeImpl(other)
    @Suppress("UNCHECKED_CAST")
    override val descriptor get() = Companion.descriptor
    /**
     * Computed on first use and then reused, which works because every property is a val and
     * cannot change.
     */
    override val protoSize by lazy { super.protoSize }
    
    companion object : Message.Companion<com.talmetro.carv.proto.data.InsertInfo> {
        /**
         * One shared all-default instance, built lazily on first access.
         */
        val defaultInstance by lazy { com.talmetro.carv.proto.data.InsertInfo() }
        override fun decodeWith(u: MessageDecoder) = decodeWithImpl(u)
        
        /**
         * Built lazily because each FieldDescriptor refers back to this descriptor. Fields 2 to 5
         * are uint32 on the wire but held in a signed Int. Because hasPresence is false, a zero
         * value is not told apart from an absent one.
         */
        override val descriptor: MessageDescriptor<com.talmetro.carv.proto.data.InsertInfo> by lazy {
            MessageDescriptor(
                messageClass = com.talmetro.carv.proto.data.InsertInfo::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(messageDescriptor = this@Companion::descriptor, number = 1, name = "side", type = FieldDescriptor.Type.Enum(enumCompanion = com.talmetro.carv.proto.data.Side), jsonName = "side", value = com.talmetro.carv.proto.data.InsertInfo::side),
                    FieldDescriptor(messageDescriptor = this@Companion::descriptor, number = 2, name = "size", type = FieldDescriptor.Type.Primitive.UInt32(hasPresence = false), jsonName = "size", value = com.talmetro.carv.proto.data.InsertInfo::size),
                    FieldDescriptor(messageDescriptor = this@Companion::descriptor, number = 3, name = "layout", type = FieldDescriptor.Type.Primitive.UInt32(hasPresence = false), jsonName = "layout", value = com.talmetro.carv.proto.data.InsertInfo::layout),
                    FieldDescriptor(messageDescriptor = this@Companion::descriptor, number = 4, name = "serial", type = FieldDescriptor.Type.Primitive.UInt32(hasPresence = false), jsonName = "serial", value = com.talmetro.carv.proto.data.InsertInfo::serial),
                    FieldDescriptor(messageDescriptor = this@Companion::descriptor, number = 5, name = "version", type = FieldDescriptor.Type.Primitive.UInt32(hasPresence = false), jsonName = "version", value = com.talmetro.carv.proto.data.InsertInfo::version)
                )
            )
        }
    }
}
