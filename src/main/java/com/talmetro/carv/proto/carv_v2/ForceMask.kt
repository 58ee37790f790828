/*
 * Defines a pbandk protobuf message holding one repeated boolean list, all, as field 1. The
 * companion's lazy descriptor is the table pbandk uses to encode, decode and merge it, with
 * unrecognised field numbers kept in unknownFields.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export

@Export
data class ForceMask(
    val all: List<Boolean> = emptyList(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val protoSize by lazy { super.protoSize }
    override val descriptor: pbandk.MessageDescriptor<ForceMask>
        get() = ForceMask.descriptor

    companion object : pbandk.Message.Companion<ForceMask> {
        /**
         * The default instance has an empty list.
         */
        val defaultInstance by lazy { ForceMask() }
        override fun decodeWith(u: pbandk.MessageDecoder): ForceMask = ForceMask.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<ForceMask> by lazy {
            val fieldsList = ArrayList<pbandk.FieldDescriptor<ForceMask, *>>(1)
            fieldsList.apply {
                // Packed encoding writes all the booleans inside one length-delimited field 1
                // rather than one tag per element, and an empty list writes nothing.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "all",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Repeated<Boolean>(valueType = pbandk.FieldDescriptor.Type.Primitive.Bool(), packed = true),
                        jsonName = "all",
                        value = ForceMask::all
                    )
                )
            }
            pbandk.MessageDescriptor(
                messageClass = ForceMask::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }

    }

}
