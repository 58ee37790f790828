/*
 * Models a protobuf message carrying a nearest-station double, a list of source strings and a
 * units string for the pbandk runtime. The companion's lazily built descriptor gives pbandk each
 * field's wire number, type and JSON name, and decodeWith builds Flags from a decoder. Instances
 * reuse that descriptor and cache their encoded size.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export

@Export
data class Flags(
    val nearestStation: Double = 0.0,
    val sources: List<String> = emptyList(),
    val units: String = "",
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val protoSize by lazy { super.protoSize }
    override val descriptor get() = Companion.descriptor

    companion object : pbandk.Message.Companion<Flags> {
        /**
         * Created only on first read; every property holds its proto3 default, so it stands for an
         * empty message.
         */
        val defaultInstance by lazy { Flags() }
        override fun decodeWith(u: pbandk.MessageDecoder) = Flags.decodeWithImpl(u)

        /**
         * Each FieldDescriptor points back through the property reference this::descriptor instead
         * of reading the value, which is still being built inside this initializer.
         */
        override val descriptor: pbandk.MessageDescriptor<Flags> by lazy {
            pbandk.MessageDescriptor(
                messageClass = Flags::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "nearest_station",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "nearestStation",
                        value = Flags::nearestStation
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "sources",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Repeated<String>(valueType = pbandk.FieldDescriptor.Type.Primitive.String()),
                        jsonName = "sources",
                        value = Flags::sources
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "units",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "units",
                        value = Flags::units
                    )
                )
            )
        }
    }
}
