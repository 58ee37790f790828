/*
 * Defines a pbandk protobuf message with two boolean flags, pool and server, both false by
 * default. The companion builds one lazily created descriptor that lists the two fields by number.
 * pbandk uses that descriptor for encoding, decoding, merging and JSON. Instances reach it through
 * their descriptor property.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class HealthCheckRes(val pool: Boolean = false, val server: Boolean = false, override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
    @Suppress("UNCHECKED_CAST")
    operator override fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<HealthCheckRes> {
        val defaultInstance by lazy { HealthCheckRes() }
        override fun decodeWith(u: MessageDecoder) = HealthCheckRes.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<HealthCheckRes> by lazy {
            // Capacity two matches the two fields added below. Each entry ties a field number and
            // a JSON name to its property getter.
            val fieldsList = ArrayList<FieldDescriptor<HealthCheckRes, *>>(2)
            fieldsList.apply {
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "pool",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "pool",
                        value = HealthCheckRes::pool
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "server",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "server",
                        value = HealthCheckRes::server
                    )
                )
            }
            MessageDescriptor(
                messageClass = HealthCheckRes::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }

    }
}
