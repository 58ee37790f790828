/*
 * Defines a pbandk protobuf message that holds an optional Firmware submessage as field 1 and a
 * raw byte payload as field 2. Instances are built from wire data through the companion's
 * decodeWith. The lazily built descriptor maps each field number and JSON name to its Kotlin
 * property.
 */
package com.talmetro.carv.proto.net

import pbandk.ByteArr
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class FirmwareGetRes(
    val firmware: Firmware? = null,
    val data: ByteArr = ByteArr.empty,
    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The size is computed on first access and then cached, which stays correct because every
     * property is a val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<FirmwareGetRes> {
        val defaultInstance by lazy { FirmwareGetRes() }
        override fun decodeWith(u: MessageDecoder) = FirmwareGetRes.decodeWithImpl(u)

        /**
         * Each field descriptor refers back through the property reference this::descriptor rather
         * than reading the value, so building the list does not re-enter this lazy initializer.
         */
        override val descriptor: MessageDescriptor<FirmwareGetRes> by lazy {
            MessageDescriptor(
                messageClass = FirmwareGetRes::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "firmware",
                        number = 1,
                        type = FieldDescriptor.Type.Message(messageCompanion = Firmware.Companion),
                        jsonName = "firmware",
                        value = FirmwareGetRes::firmware
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "data",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Bytes(),
                        jsonName = "data",
                        value = FirmwareGetRes::data
                    )
                )
            )
        }
    }
}
