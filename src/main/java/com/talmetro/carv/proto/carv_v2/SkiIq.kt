/*
 * Defines a pbandk protobuf message holding a double score in field 1 and an IQType enum in field
 * 2. The companion's lazily built descriptor maps each field number to its property, and the
 * library reads that mapping when encoding and decoding. Decoding is delegated to decodeWithImpl
 * and merging to protoMergeImpl. Fields that are not recognised are kept in unknownFields.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class SkiIq(
    val value: Double = 0.0,
    val kind: IQType = IQType.fromValue(0),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging with another message is handed to protoMergeImpl.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The size is computed once on first access, which holds because every property is a val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<SkiIq> {
        /**
         * A shared instance with every field at its default.
         */
        val defaultInstance by lazy { SkiIq() }
        override fun decodeWith(u: MessageDecoder) = SkiIq.decodeWithImpl(u)

        /**
         * Built lazily because each FieldDescriptor points back through this::descriptor, which
         * must not be read while the descriptor is still being constructed.
         */
        override val descriptor: MessageDescriptor<SkiIq> by lazy {
            MessageDescriptor(
                messageClass = SkiIq::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "value",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "value",
                        value = SkiIq::value
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "kind",
                        number = 2,
                        type = FieldDescriptor.Type.Enum(IQType),
                        jsonName = "kind",
                        value = SkiIq::kind
                    )
                )
            )
        }
    }
}
