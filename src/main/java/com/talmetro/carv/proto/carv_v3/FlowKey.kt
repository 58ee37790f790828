/*
 * Defines a protobuf message for the pbandk runtime that pairs a string id (field 1) with a byte
 * payload key (field 2). The companion decodes instances and lazily builds the descriptor that
 * lists both fields with their wire numbers and JSON names.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.ByteArr
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class FlowKey(val id: String = "", val key: ByteArr = ByteArr.empty, override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<FlowKey> get() = Companion.descriptor
    /**
     * The size is computed once on first access and then cached, which holds because every
     * property is a val and cannot change.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<FlowKey> {
        /**
         * Holds an empty id, empty bytes and no unknown fields, and is created only on first use.
         */
        val defaultInstance by lazy { FlowKey() }
        override fun decodeWith(u: MessageDecoder) = FlowKey.decodeWithImpl(u)

        /**
         * Built lazily because each field descriptor refers back through this::descriptor. Numbers
         * 1 and 2 are the wire tags, so changing them would misread previously encoded data.
         */
        override val descriptor: MessageDescriptor<FlowKey> by lazy {
            MessageDescriptor(
                messageClass = FlowKey::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "id",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "id",
                        value = FlowKey::id
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "key",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Bytes(),
                        jsonName = "key",
                        value = FlowKey::key
                    )
                )
            )
        }
    }
}
