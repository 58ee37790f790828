/*
 * Defines an immutable protobuf message that holds a string id as field 1 and a byte payload as
 * field 2, with any unread fields kept in unknownFields. Each instance answers descriptor queries
 * with the one lazily built companion descriptor, whose field entries read values through the
 * property references, while decoding and merging go through decodeWithImpl and protoMergeImpl.
 */
package com.talmetro.carv.proto.data

import pbandk.ByteArr
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class FlowKey(
    public val id: String = "",
    public val key: ByteArr = ByteArr.empty,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override val descriptor: MessageDescriptor<FlowKey> get() = FlowKey.descriptor
    override operator fun plus(other: Message?): FlowKey = protoMergeImpl(other)
    /**
     * Size is computed once per instance and then cached, which holds because every field is a
     * val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<FlowKey> {
        public val defaultInstance: FlowKey by lazy { FlowKey() }
        override fun decodeWith(u: MessageDecoder): FlowKey = FlowKey.decodeWithImpl(u)

        /**
         * Built lazily because each FieldDescriptor points back to this property; the numbers 1
         * and 2 set the field mapping.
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
