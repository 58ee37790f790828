/*
 * A protobuf message holding a user's name, photo string and anonymous flag, encoded and decoded
 * by pbandk. The companion's lazily built descriptor lists the three fields, which pbandk uses for
 * sizing, merging and decoding; decodeWith hands decoding to decodeWithImpl.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class GetRunUser(
    val name: String = "",
    val photo: String = "",
    val anonymous: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The encoded size is computed once and cached; this holds because every property is a val, so
     * copy() yields a new instance with its own cache.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<GetRunUser> {
        val defaultInstance by lazy { GetRunUser() }
        override fun decodeWith(u: MessageDecoder) = GetRunUser.decodeWithImpl(u)

        /**
         * Each field gets the property reference this::descriptor rather than its value, so
         * building this list does not re-enter the lazy initializer.
         */
        override val descriptor: MessageDescriptor<GetRunUser> by lazy {
            // Numbers 1 to 3 are the wire tags; renumbering sends already-encoded data into the
            // wrong field or into unknownFields.
            MessageDescriptor(
                messageClass = GetRunUser::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "name",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = GetRunUser::name,
                        jsonName = "name"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "photo",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = GetRunUser::photo,
                        jsonName = "photo"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "anonymous",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        value = GetRunUser::anonymous,
                        jsonName = "anonymous"
                    ),
                )
            )
        }
    }
}
