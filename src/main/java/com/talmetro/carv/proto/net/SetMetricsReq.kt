/*
 * Defines a pbandk protobuf request that carries a byte payload, a session identifier and a
 * version string. The companion's lazily built descriptor maps each property to its wire field
 * number and JSON name. pbandk's decoding, merging and size calculation work from that descriptor.
 * Every property is a val, so a changed request comes from the data class copy rather than from
 * mutation.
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
@Suppress("UNCHECKED_CAST")
data class SetMetricsReq(
    val bytes: ByteArr = ByteArr.empty,
    val sessionUuid: String = "",
    val version: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging is delegated to protoMergeImpl, and the result is a new SetMetricsReq rather than a
     * change to this one.
     */
    override operator fun plus(other: Message?): SetMetricsReq = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<SetMetricsReq> get() = Companion.descriptor
    /**
     * The encoded size is computed on first access and then cached, which holds because the
     * instance never changes.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<SetMetricsReq> {
        /**
         * All three fields are empty here, so with hasPresence false none of them would be written
         * to the wire.
         */
        val defaultInstance by lazy { SetMetricsReq() }

        override fun decodeWith(u: MessageDecoder): SetMetricsReq = decodeWithImpl(u)

        /**
         * Each field refers back through the property reference this::descriptor, so building the
         * list does not read this lazy value while it is still being initialised.
         */
        override val descriptor: MessageDescriptor<SetMetricsReq> by lazy {
            MessageDescriptor(
                messageClass = SetMetricsReq::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "bytes",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Bytes(hasPresence = false),
                        jsonName = "bytes",
                        value = SetMetricsReq::bytes
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "session_uuid",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "sessionUuid",
                        value = SetMetricsReq::sessionUuid
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "version",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "version",
                        value = SetMetricsReq::version
                    )
                )
            )
        }
    }
}
