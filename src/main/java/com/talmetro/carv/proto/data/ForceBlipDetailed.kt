/*
 * Defines an immutable protobuf message with a list of unsigned 64-bit counts and a separate
 * total, wired into pbandk the same way. The companion decodes it and lazily builds a descriptor
 * naming both fields, and the instance members defer to that descriptor.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class ForceBlipDetailed(
    val counts: List<Long> = emptyList(),
    val total: Long = 0L,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The size is cached after the first read, which holds because both fields and unknownFields
     * are immutable vals.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<ForceBlipDetailed> {
        val defaultInstance by lazy { ForceBlipDetailed() }

        /**
         * Fields missing from the input keep the constructor defaults. An empty buffer therefore
         * decodes to a message equal to defaultInstance.
         */
        override fun decodeWith(u: MessageDecoder) = ForceBlipDetailed.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<ForceBlipDetailed> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<ForceBlipDetailed, *>>(2)
            fieldsList.apply {
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "counts",
                        number = 1,
                        type = FieldDescriptor.Type.Repeated<Long>(valueType = FieldDescriptor.Type.Primitive.UInt64(), packed = true),
                        jsonName = "counts",
                        value = ForceBlipDetailed::counts
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "total",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.UInt64(),
                        jsonName = "total",
                        value = ForceBlipDetailed::total
                    )
                )
            }
            // The two-entry list built above is the full field set the runtime sees for this
            // class.
            MessageDescriptor(
                messageClass = ForceBlipDetailed::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
