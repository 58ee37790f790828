/*
 * A pbandk protobuf message carrying a calibration state and an error value. Instances come from
 * decodeWith in the companion, and the lazily built descriptor maps state to field 1 and error to
 * field 2. Both are plain scalars with no presence tracking.
 */
package com.talmetro.carv.proto.ble

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@pbandk.Export
data class Calibration(
    val state: Int = 0,
    val error: Float = 0.0f,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * All properties are vals, so the size computed on first access stays valid for the instance's
     * lifetime.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Calibration> {
        val defaultInstance by lazy { Calibration() }
        override fun decodeWith(u: MessageDecoder) = Calibration.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<Calibration> by lazy {
            MessageDescriptor(
                messageClass = Calibration::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "state",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.UInt32(hasPresence = false),
                        jsonName = "state",
                        value = Calibration::state,
                        oneofMember = false
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "error",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Float(hasPresence = false),
                        jsonName = "error",
                        value = Calibration::error,
                        oneofMember = false
                    )
                )
            )
        }
    }
}
