/*
 * Defines an immutable protobuf message that pairs a double time with a 64-bit integer value,
 * built on the pbandk runtime. The companion's lazily built descriptor lists both fields with
 * their wire numbers, and pbandk uses that descriptor to decode, merge and size instances.
 */
package com.talmetro.carv.proto.event

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Rssi(
    val time: Double = 0.0,
    val value: Long = 0L,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Rssi> get() = Companion.descriptor
    /**
     * Computed on first access and then cached, which stays valid because every field is a val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Rssi> {
        val defaultInstance by lazy { Rssi() }
        override fun decodeWith(u: MessageDecoder) = Rssi.decodeWithImpl(u)

        /**
         * Built lazily because each FieldDescriptor points back through the property reference
         * this::descriptor. Numbers 1 and 2 are the wire tags, so changing them breaks reading
         * data encoded earlier.
         */
        override val descriptor: MessageDescriptor<Rssi> by lazy {
            MessageDescriptor(
                messageClass = Rssi::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "time",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Double(hasPresence = false),
                        value = Rssi::time,
                        jsonName = "time"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "value",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Int64(hasPresence = false),
                        value = Rssi::value,
                        jsonName = "value"
                    )
                )
            )
        }
    }
}
