/*
 * Defines a pbandk protobuf message with a string id as field 1 and an int32 run as field 2,
 * defaulting to an empty string and 0. The companion supplies decoding and a lazily built
 * descriptor that ties each field number and JSON name to its property. Merging another message in
 * goes through plus.
 */
package com.talmetro.carv.proto.db

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Postmigration (
    val id: String = "",
    val `run`: Int = 0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Postmigration> get() = Companion.descriptor
    /**
     * Cached after the first read, since every field is a val and the size cannot change.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Postmigration> {
        /**
         * Built once on first access, with id empty and run 0.
         */
        val defaultInstance by lazy { Postmigration() }
        override fun decodeWith(u: MessageDecoder): Postmigration = Postmigration.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<Postmigration> by lazy {
            MessageDescriptor(
                messageClass = Postmigration::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "id",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = Postmigration::id,
                        jsonName = "id"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "run",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        value = Postmigration::`run`,
                        jsonName = "run"
                    )
                )
            )
        }
    }
}
