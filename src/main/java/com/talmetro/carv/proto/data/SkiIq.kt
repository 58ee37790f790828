/*
 * Defines a protobuf message holding a double score and an IQType kind, using pbandk's generic
 * decode and merge helpers. The companion's lazily built descriptor maps field numbers 1 and 2 to
 * these properties and their JSON names, and any unrecognised wire fields stay in unknownFields.
 */
package com.talmetro.carv.proto.data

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
    override operator fun plus(other: Message?): SkiIq = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<SkiIq> get() = Companion.descriptor
    /**
     * Computed on first access and then cached, which relies on every field being a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<SkiIq> {
        val defaultInstance: SkiIq by lazy { SkiIq() }
        override fun decodeWith(u: MessageDecoder): SkiIq = decodeWithImpl(u)

        override val descriptor: MessageDescriptor<SkiIq> by lazy {
            // Each field receives a reference to descriptor rather than its value, because the
            // descriptor is still being built inside this lazy block.
            MessageDescriptor(
                messageClass = SkiIq::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = ::descriptor,
                        name = "value",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Double(), 
                        value = SkiIq::value,
                        jsonName = "value"
                    ),
                    FieldDescriptor(
                        messageDescriptor = ::descriptor,
                        name = "kind",
                        number = 2,
                        type = FieldDescriptor.Type.Enum(IQType), 
                        value = SkiIq::kind,
                        jsonName = "kind"
                    )
                )
            )
        }
    }
}
