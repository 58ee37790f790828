/*
 * Models a protobuf message holding an app string and a bootloader integer for the pbandk runtime.
 * The companion builds the field descriptor and decodes instances, and the class hands that same
 * descriptor to pbandk for encoding, sizing and merging.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export

@Export
data class Firmware(
    val app: String = "",
    val bootloader: Int = 0,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    /**
     * Computed once per instance on first access, which holds because every property of this data
     * class is read-only.
     */
    override val protoSize by lazy { super.protoSize }
    override val descriptor get() = Companion.descriptor

    companion object : pbandk.Message.Companion<Firmware> {
        val defaultInstance by lazy { Firmware() }
        override fun decodeWith(u: pbandk.MessageDecoder) = Firmware.decodeWithImpl(u)

        /**
         * These field numbers are the wire tags, so changing them would stop earlier encoded
         * messages from decoding into the same properties.
         */
        override val descriptor: pbandk.MessageDescriptor<Firmware> by lazy {
            pbandk.MessageDescriptor(
                messageClass = Firmware::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "app",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "app",
                        value = Firmware::app
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "bootloader",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "bootloader",
                        value = Firmware::bootloader
                    )
                )
            )
        }
    }
}
