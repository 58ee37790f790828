/*
 * Defines a protobuf message for a user record on the pbandk runtime, with nine scalar fields and
 * a map of unknown fields. The companion builds one shared descriptor on first use. That
 * descriptor ties each property to its wire number, its proto name and its JSON name. Library
 * encoding, decoding, sizing and merging all read the descriptor, so properties and descriptor
 * entries must change together.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every property defaults to an empty string or false, so User() is the default message;
 * unknownFields keeps, by field number, fields the descriptor does not list.
 */
@Export
data class User(
    val uuid: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val photo: String = "",
    val facebookId: String = "",
    val visible: Boolean = false,
    val cookie: String = "",
    val appleId: String = "",

    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging delegates to protoMergeImpl and passes the nullable other through unchanged.
     */
    override operator fun plus(other: Message?): User = protoMergeImpl(other)
    /**
     * All instances share the companion's single descriptor instead of each building one.
     */
    override val descriptor: MessageDescriptor<User> get() = Companion.descriptor
    /**
     * The size comes from the Message default computation on first access and is then reused for
     * this instance.
     */
    override val protoSize: Int by lazy { super.protoSize }
    companion object : Message.Companion<User> {
        /**
         * Built lazily on first use and equal to User() with every default.
         */
        val defaultInstance: User by lazy { User() }
        /**
         * Decoding delegates to decodeWithImpl with the given decoder.
         */
        override fun decodeWith(u: MessageDecoder): User = User.decodeWithImpl(u)

        /**
         * Each field refers back through the property reference this@Companion::descriptor instead
         * of the value, so fields can be created while this lazy descriptor is still being
         * initialised.
         */
        override val descriptor: MessageDescriptor<User> by lazy {
            // Capacity 9 matches the nine fields added below.
            val fieldsList = ArrayList<FieldDescriptor<User, *>>(9)
            fieldsList.apply {
                // Field numbers run from 1 to 9 in declaration order and must stay unique, because
                // they identify fields on the wire.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "uuid",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "uuid",
                        value = User::uuid
                    )
                )
                // The proto name is snake_case and the JSON name is lowerCamelCase, for example
                // first_name becomes firstName.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "first_name",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "firstName",
                        value = User::firstName
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "last_name",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "lastName",
                        value = User::lastName
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "email",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "email",
                        value = User::email
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "photo",
                        number = 5,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "photo",
                        value = User::photo
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "facebook_id",
                        number = 6,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "facebookId",
                        value = User::facebookId
                    )
                )
                // Field 7 is the only Bool; all other declared fields are strings.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "visible",
                        number = 7,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "visible",
                        value = User::visible
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "cookie",
                        number = 8,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "cookie",
                        value = User::cookie
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "apple_id",
                        number = 9,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "appleId",
                        value = User::appleId
                    )
                )
            }
            // The companion is passed in as messageCompanion, which gives the descriptor the
            // decodeWith entry point for this class.
            MessageDescriptor(
                messageClass = User::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
