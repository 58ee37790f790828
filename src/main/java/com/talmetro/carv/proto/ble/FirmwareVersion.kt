/*
 * Defines a protobuf message with two string fields, application and bootloader, for the pbandk
 * runtime. The companion builds a descriptor that maps them to field numbers 1 and 2. The generic
 * decode and merge helpers read that descriptor to process the message. Both strings default to
 * empty, and unrecognised fields are kept in unknownFields.
 */
package com.talmetro.carv.proto.ble

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import pbandk.FieldDescriptor

@Export
data class FirmwareVersion(
    val application: kotlin.String = "",
    val bootloader: kotlin.String = "",
    override val unknownFields: kotlin.collections.Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging is done by protoMergeImpl, which walks the descriptor to combine this message with
     * other.
     */
    override operator fun plus(other: Message?): FirmwareVersion = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<FirmwareVersion>
        get() = FirmwareVersion.descriptor
    /**
     * The size is computed once per instance, on first access, since every field is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<FirmwareVersion> {
        val defaultInstance: FirmwareVersion by lazy { FirmwareVersion() }
        override fun decodeWith(u: MessageDecoder): FirmwareVersion = FirmwareVersion.decodeWithImpl(u)

        /**
         * Each field descriptor points back here through a property reference, so the descriptor
         * is read only when a field needs it.
         */
        override val descriptor: MessageDescriptor<FirmwareVersion> by lazy {
            MessageDescriptor(
                messageClass = FirmwareVersion::class,
                messageCompanion = this,
                fields = ArrayList<FieldDescriptor<FirmwareVersion, *>>(2).apply {
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "application",
                            number = 1,
                            type = FieldDescriptor.Type.Primitive.String(),
                            jsonName = "application",
                            value = FirmwareVersion::application
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "bootloader",
                            number = 2,
                            type = FieldDescriptor.Type.Primitive.String(),
                            jsonName = "bootloader",
                            value = FirmwareVersion::bootloader
                        )
                    )
                }
            )
        }
    }
}
