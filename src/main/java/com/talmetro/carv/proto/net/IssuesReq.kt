/*
 * Defines a pbandk protobuf request message with a single string field, uuid, as field number 1.
 * The companion descriptor maps that field to its proto name, JSON name and getter. Decoding and
 * merging go through decodeWithImpl and protoMergeImpl, both driven by this descriptor.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Suppress("UNCHECKED_CAST")
@Export
data class IssuesReq(
    val uuid: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<IssuesReq> get() = Companion.descriptor
    /**
     * The size is cached on first access, which holds only because the data class's properties
     * cannot change.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<IssuesReq> {

        val defaultInstance by lazy { IssuesReq() }


        /**
         * Builds an IssuesReq from the decoder by way of the companion descriptor.
         */
        override fun decodeWith(u: MessageDecoder): IssuesReq = decodeWithImpl(u)

        override val descriptor: MessageDescriptor<IssuesReq> by lazy {
            MessageDescriptor(
                messageClass = IssuesReq::class,
                messageCompanion = this,
                fields = ArrayList<FieldDescriptor<IssuesReq, *>>(1).apply {
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "uuid",
                            number = 1,
                            type = FieldDescriptor.Type.Primitive.String(),
                            jsonName = "uuid",
                            value = IssuesReq::uuid
                        )
                    )
                }
            )
        }
    }
}
