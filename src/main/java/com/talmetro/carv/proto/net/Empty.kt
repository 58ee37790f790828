/*
 * Defines a protobuf message with no declared fields for the pbandk runtime. Its only state is
 * unknownFields, the map of field entries that the descriptor does not list.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class Empty(
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override fun plus(other: Message?): Empty = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<Empty>
        get() = Companion.descriptor

    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<Empty> {
        /**
         * Built once, on first access, and shared by every caller that asks for the default.
         */
        public val defaultInstance: Empty by lazy { Empty() }

        override fun decodeWith(u: MessageDecoder): Empty = decodeWithImpl(u)

        override val descriptor: MessageDescriptor<Empty> by lazy {
            // With an empty field list, every field number counts as unknown to this message.
            MessageDescriptor(
                messageClass = Empty::class,
                messageCompanion = this,
                fields = listOf()
            )
        }
    }
}
