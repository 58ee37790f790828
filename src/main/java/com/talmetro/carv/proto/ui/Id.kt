/*
 * Defines a pbandk protobuf message holding a single string field, uuid, sent as field number 1.
 * Its descriptor, built once on first use, names that field for both binary and JSON use. Decoding
 * is passed to decodeWithImpl and merging to protoMergeImpl.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class Id(
    public val uuid: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): Id = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<Id>
        get() = Companion.descriptor

    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<Id> {
        public val defaultInstance: Id by lazy { Id() }

        override fun decodeWith(u: MessageDecoder): Id = Id.decodeWithImpl(u)

        /**
         * Built once on first access and then shared by every Id instance through the descriptor
         * getter.
         */
        override val descriptor: MessageDescriptor<Id> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<Id, *>>(1)
            fieldsList.apply {
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "uuid",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "uuid",
                        value = Id::uuid
                    )
                )
            }
            MessageDescriptor(
                messageClass = Id::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
