/*
 * Defines a pbandk protobuf message with two string fields, header as number 1 and body as number
 * 2, which default to empty, plus any unknown fields kept alongside them. The companion lazily
 * builds the message descriptor that lists both fields, and merging and decoding are handed to
 * protoMergeImpl and decodeWithImpl.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
@Suppress("UNCHECKED_CAST")
data class Block(
    val header: String = "",
    val body: String = "",
    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
    override val descriptor: MessageDescriptor<Block> get() = Companion.descriptor

    override operator fun plus(other: Message?): Block = protoMergeImpl(other)
    /**
     * The size is worked out on first read and then cached, which depends on every property being
     * a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<Block> {
        val defaultInstance: Block by lazy { Block() }

        override fun decodeWith(u: MessageDecoder): Block = Block.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<Block> by lazy {
            // The capacity of 2 matches the two fields added below.
            val fieldsList = ArrayList<FieldDescriptor<Block, *>>(2)
            // Passing ::descriptor as a property reference lets each field point back to the
            // descriptor that is still being built inside this lazy block.
            fieldsList += FieldDescriptor(
                messageDescriptor = ::descriptor,
                name = "header",
                number = 1,
                type = FieldDescriptor.Type.Primitive.String(),
                jsonName = "header",
                value = Block::header
            )
            fieldsList += FieldDescriptor(
                messageDescriptor = ::descriptor,
                name = "body",
                number = 2,
                type = FieldDescriptor.Type.Primitive.String(),
                jsonName = "body",
                value = Block::body
            )
            MessageDescriptor(
                messageClass = Block::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
