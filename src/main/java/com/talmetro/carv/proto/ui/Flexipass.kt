/*
 * Models a two-field protobuf message, a double expiry and an int daysRemaining, for the pbandk
 * runtime. Both fields default to zero when absent. Their wire numbers, names and types come from
 * a descriptor that is built once on first use and shared through the companion.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Flexipass(
    val expiry: Double = 0.0,
    val daysRemaining: Int = 0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override operator fun plus(other: Message?): Flexipass = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Flexipass> get() = Companion.descriptor
    /**
     * Computed once per instance; expiry, daysRemaining and unknownFields are all val, so the
     * cached size cannot go stale.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Flexipass> {
        val defaultInstance: Flexipass by lazy { Flexipass() }

        override fun decodeWith(u: MessageDecoder): Flexipass = Flexipass.decodeWithImpl(u)
        override val descriptor: MessageDescriptor<Flexipass> by lazy {
            // A capacity of two matches the two fields added below, in the order of field numbers
            // 1 and 2.
            val fieldsList = ArrayList<FieldDescriptor<Flexipass, *>>(2)
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "expiry",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "expiry",
                    value = Flexipass::expiry
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "days_remaining",
                    number = 2,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "daysRemaining",
                    value = Flexipass::daysRemaining
                )
            )
            MessageDescriptor(
                messageClass = Flexipass::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
