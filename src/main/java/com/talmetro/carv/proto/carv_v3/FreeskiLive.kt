/*
 * Defines a pbandk protobuf message holding a repeated list of FreeskiLiveTip entries under field
 * number 1, and carries any fields it does not recognize in unknownFields. Its companion supplies
 * decoding and a lazily built descriptor.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class FreeskiLive(
    val runs: List<FreeskiLiveTip> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Computed once on first access and cached, which stays correct because every property is a
     * read-only val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<FreeskiLive> {
        val defaultInstance: FreeskiLive by lazy { FreeskiLive() }
        override fun decodeWith(u: MessageDecoder) = FreeskiLive.decodeWithImpl(u)

        /**
         * Built on first use; the field refers back through this::descriptor rather than a direct
         * value.
         */
        override val descriptor: MessageDescriptor<FreeskiLive> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<FreeskiLive, *>>(1)
            // Field number 1 is the tag used on the wire, and values are read through the runs
            // property.
            fieldsList += FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "runs",
                number = 1,
                type = FieldDescriptor.Type.Repeated<FreeskiLiveTip>(valueType = FieldDescriptor.Type.Message(messageCompanion = FreeskiLiveTip.Companion)),
                jsonName = "runs",
                value = FreeskiLive::runs
            )

            MessageDescriptor(
                messageClass = FreeskiLive::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
