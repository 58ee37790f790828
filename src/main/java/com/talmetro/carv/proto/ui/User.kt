/*
 * Defines a protobuf message for the pbandk library that holds four string fields describing a
 * user, plus any unknown fields kept from decoding. The companion object supplies decoding and a
 * lazily built descriptor that ties each field number to its proto name, JSON name and property
 * getter. Merging and decoding are handed off to protoMergeImpl and decodeWithImpl, and the size
 * is cached per instance.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * The descriptor marks every string as having no presence, so an empty default cannot be told
 * apart from a value that was never set.
 */
@Export
data class User(
    val email: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val photoUrl: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    /**
     * Merging is delegated to protoMergeImpl, and the parameter type allows other to be null.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    /**
     * The size is computed on first access and then cached, which holds because every property is
     * a val.
     */
    override val protoSize by lazy { super.protoSize }
    /**
     * Each instance returns the one descriptor shared through the companion.
     */
    override val descriptor get() = Companion.descriptor
    companion object : Message.Companion<User> {
        /**
         * A single all-defaults User is built on first use and reused after that.
         */
        val defaultInstance: User by lazy { User() }
        override fun decodeWith(u: MessageDecoder) = User.decodeWithImpl(u)
        /**
         * Each field descriptor points back through the property reference this::descriptor. For
         * example, number 2 maps to proto name first_name, JSON name firstName and getter
         * User::firstName.
         */
        override val descriptor: MessageDescriptor<User> by lazy {
            MessageDescriptor(
                messageClass = User::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "email",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "email",
                        value = User::email
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "first_name",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "firstName",
                        value = User::firstName
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "last_name",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "lastName",
                        value = User::lastName
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "photo_url",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "photoUrl",
                        value = User::photoUrl
                    )
                )
            )
        }
    }
}
