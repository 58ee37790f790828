/*
 * Defines a protobuf message holding a double timestamp and a float battery reading on the pbandk
 * runtime. The companion's descriptor maps wire fields 1 and 2 to the two properties, and
 * encoding, sizing and decoding read from it.
 */
package com.talmetro.carv.proto.event

import kotlin.collections.emptyMap
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Battery(
    val time: Double = 0.0,
    val battery: Float = 0.0F,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
): Message {

    /**
     * Computed once on first access, which holds because every property is a read-only val.
     */
    override val protoSize: Int by lazy { super<Message>.protoSize }

    override operator fun plus(other: Message?) = protoMergeImpl(other)

    override val descriptor get() = Companion.descriptor

    companion object : Message.Companion<Battery> {
        /**
         * Holds 0.0, 0.0F and no unknown fields.
         */
        val defaultInstance: Battery by lazy { Battery() }

        /**
         * Built lazily. Each field refers back through the property reference this::descriptor
         * rather than the built value, so construction does not recurse into itself.
         */
        override val descriptor: MessageDescriptor<Battery> by lazy {
            MessageDescriptor(
                messageClass = Battery::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "time",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "time",
                        value = Battery::time
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "battery",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Float(),
                        jsonName = "battery",
                        value = Battery::battery
                    )
                )
            )
        }

        override fun decodeWith(u: MessageDecoder) = decodeWithImpl(u)
    }
}
