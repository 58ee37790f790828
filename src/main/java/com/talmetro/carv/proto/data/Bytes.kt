/*
 * Defines a protobuf message that carries one binary payload as field 1, built on pbandk's
 * runtime. The companion builds the field table lazily and shares it with every instance through
 * the descriptor getter. Decoding enters through the companion's decodeWith, and the + operator
 * merges another message into a new copy.
 */
package com.talmetro.carv.proto.data

import pbandk.ByteArr
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Fields numbered other than 1 that are found while decoding are kept in unknownFields.
 */
@Export
public data class Bytes(
    public val bytes: ByteArr = ByteArr.empty,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    public override operator fun plus(other: Message?): Bytes = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<Bytes> get() = Bytes.descriptor

    // Computed once and cached, since the message is immutable
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<Bytes> {
        public val defaultInstance: Bytes by lazy { Bytes() }

        public override fun decodeWith(u: MessageDecoder): Bytes = Bytes.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<Bytes> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<Bytes, *>>(1)
            // messageDescriptor is passed as a property reference because the descriptor is still
            // being built inside this lazy block.
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "bytes",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.Bytes(),
                    jsonName = "bytes",
                    value = Bytes::bytes
                )
            )
            MessageDescriptor(
                messageClass = Bytes::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
