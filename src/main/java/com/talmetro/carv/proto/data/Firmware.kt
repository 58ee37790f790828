/*
 * Models a protobuf message with an app string as field 1 and a bootloader int32 as field 2.
 * Construction, equality and copying come from the data class. Wire and JSON handling go through
 * the companion's lazily built descriptor, which pbandk reads to encode, decode and merge.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import pbandk.FieldDescriptor

/**
 * The defaults of an empty string and 0 are the proto3 scalar defaults, and these fields track no
 * presence, so a bootloader of 0 reads the same as one never set.
 */
@Export
data class Firmware(
    val app: String = "",
    val bootloader: Int = 0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<Firmware> get() = Companion.descriptor

    /**
     * Cached on first access, which holds because all fields are immutable vals.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override fun toString() = "Firmware(app=$app, bootloader=$bootloader, unknownFields=$unknownFields)"

    companion object : Message.Companion<Firmware> {
        /**
         * Built lazily once and shared, so every read returns the same empty instance.
         */
        val defaultInstance by lazy { Firmware() }
        override fun decodeWith(u: MessageDecoder) = decodeWithImpl(u)

        override val descriptor: MessageDescriptor<Firmware> by lazy {
            // Neither field sets hasPresence, unlike the oneof fields in FileType, so an empty app
            // or a zero bootloader is treated as absent.
            MessageDescriptor(
                messageClass = Firmware::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "app",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "app",
                        value = Firmware::app
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "bootloader",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "bootloader",
                        value = Firmware::bootloader
                    )
                )
            )
        }
    }
}
