/*
 * Holds a protobuf message that pairs a double score (field 1) with an IQType kind (field 2),
 * built on pbandk's Message interface. The companion's descriptor ties each property to its field
 * number and wire type, and pbandk uses that table when encoding and decoding.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class SkiIq(
    val `value`: Double = 0.0,
    val kind: IQType = IQType.fromValue(0),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): SkiIq = protoMergeImpl(other)
    /**
     * Computed once on first read; every property is a val, so the cached size stays valid.
     */
    override val protoSize: Int by lazy { super.protoSize }
    override val descriptor: MessageDescriptor<SkiIq> get() = Companion.descriptor
    companion object : Message.Companion<SkiIq> {
        val defaultInstance: SkiIq by lazy { SkiIq() }
        override fun decodeWith(u: MessageDecoder): SkiIq = SkiIq.decodeWithImpl(u)
        override val descriptor: MessageDescriptor<SkiIq> by lazy {
            MessageDescriptor(
                messageClass = SkiIq::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "value",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "value",
                        value = SkiIq::`value`
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "kind",
                        number = 2,
                        type = FieldDescriptor.Type.Enum(enumCompanion = IQType),
                        jsonName = "kind",
                        value = SkiIq::kind
                    )
                )
            )
        }
    }
}
