/*
 * Defines an immutable protobuf message for an admin user account on the pbandk runtime, with a
 * descriptor that maps each property to its wire field number, type and JSON name. The runtime
 * decodes through the companion's decodeWith and merges through plus, and both rely on the lazily
 * built descriptor to read and write the seventeen fields. All properties are vals, so any change
 * produces a new copy.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every property defaults to the protobuf zero value (empty string, 0.0 or false), so AdminUser()
 * equals a message with no fields set. unknownFields keeps fields whose numbers this descriptor
 * does not list, so they survive when a decoded message is encoded again.
 */
@Export
data class AdminUser(
    val password: String = "",
    val lastLogin: Double = 0.0,
    val uuid: String = "",
    val email: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val isActive: Boolean = false,
    val isAdmin: Boolean = false,
    val created: Double = 0.0,
    val lastModified: Double = 0.0,
    val facebookId: String = "",
    val visibleOnLeague: Boolean = false,
    val apiActive: Boolean = false,
    val appleId: String = "",
    val s3Photo: String = "",
    val s3Settings: String = "",
    val emailVerified: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Delegates the merge to protoMergeImpl and narrows the return type to AdminUser, so callers
     * get the concrete type back without a cast.
     */
    override operator fun plus(other: Message?): AdminUser = protoMergeImpl(other)
    /**
     * Every instance shares the one descriptor held by the companion instead of building its own.
     */
    override val descriptor: MessageDescriptor<AdminUser> get() = Companion.descriptor
    /**
     * The encoded size is computed on first read and then reused, which is sound because no
     * property can change after construction. Because it is declared in the body, it plays no part
     * in equals, hashCode or copy.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<AdminUser> {
        /**
         * Built on first use, so callers that need an all-defaults AdminUser can share one object.
         */
        val defaultInstance: AdminUser by lazy { AdminUser() }
        /**
         * The runtime calls this with a MessageDecoder, and the field-by-field work is delegated
         * to decodeWithImpl.
         */
        override fun decodeWith(u: MessageDecoder): AdminUser = AdminUser.decodeWithImpl(u)

        /**
         * Built once, lazily. Each FieldDescriptor receives this@Companion::descriptor as a
         * property reference rather than its value, so building the list never reads descriptor
         * while it is still being initialized.
         */
        override val descriptor: MessageDescriptor<AdminUser> by lazy {
            MessageDescriptor(
                messageClass = AdminUser::class,
                messageCompanion = this,
                fields = ArrayList<FieldDescriptor<AdminUser, *>>(17).apply {
            // The list is presized to 17, one slot for each add. number is the wire tag, so
            // renumbering an existing entry breaks reading of data that was encoded earlier. name
            // is the snake_case protobuf name and jsonName is the camelCase JSON key.
            add(
            FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "password",
                number = 1,
                type = FieldDescriptor.Type.Primitive.String(),
                jsonName = "password",
                value = AdminUser::password
            )
            )
            // Under proto3 rules a double equal to its default 0.0 is not written, so a stored 0.0
            // and an absent field decode to the same value.
            add(
            FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "last_login",
                number = 2,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "lastLogin",
                value = AdminUser::lastLogin
            )
            )
            add(
            FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "uuid",
                number = 3,
                type = FieldDescriptor.Type.Primitive.String(),
                jsonName = "uuid",
                value = AdminUser::uuid
            )
            )
            add(
            FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "email",
                number = 4,
                type = FieldDescriptor.Type.Primitive.String(),
                jsonName = "email",
                value = AdminUser::email
            )
            )
            add(
            FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "first_name",
                number = 5,
                type = FieldDescriptor.Type.Primitive.String(),
                jsonName = "firstName",
                value = AdminUser::firstName
            )
            )
            add(
            FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "last_name",
                number = 6,
                type = FieldDescriptor.Type.Primitive.String(),
                jsonName = "lastName",
                value = AdminUser::lastName
            )
            )
            // Booleans such as isActive follow the same rule: false is the default, so false and
            // absent cannot be told apart after decoding.
            add(
            FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "is_active",
                number = 7,
                type = FieldDescriptor.Type.Primitive.Bool(),
                jsonName = "isActive",
                value = AdminUser::isActive
            )
            )
            add(
            FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "is_admin",
                number = 8,
                type = FieldDescriptor.Type.Primitive.Bool(),
                jsonName = "isAdmin",
                value = AdminUser::isAdmin
            )
            )
            add(
            FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "created",
                number = 9,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "created",
                value = AdminUser::created
            )
            )
            add(
            FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "last_modified",
                number = 10,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "lastModified",
                value = AdminUser::lastModified
            )
            )
            add(
            FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "facebook_id",
                number = 11,
                type = FieldDescriptor.Type.Primitive.String(),
                jsonName = "facebookId",
                value = AdminUser::facebookId
            )
            )
            add(
            FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "visible_on_league",
                number = 12,
                type = FieldDescriptor.Type.Primitive.Bool(),
                jsonName = "visibleOnLeague",
                value = AdminUser::visibleOnLeague
            )
            )
            add(
            FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "api_active",
                number = 13,
                type = FieldDescriptor.Type.Primitive.Bool(),
                jsonName = "apiActive",
                value = AdminUser::apiActive
            )
            )
            add(
            FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "apple_id",
                number = 14,
                type = FieldDescriptor.Type.Primitive.String(),
                jsonName = "appleId",
                value = AdminUser::appleId
            )
            )
            add(
            FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "s3_photo",
                number = 15,
                type = FieldDescriptor.Type.Primitive.String(),
                jsonName = "s3Photo",
                value = AdminUser::s3Photo
            )
            )
            add(
            FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "s3_settings",
                number = 16,
                type = FieldDescriptor.Type.Primitive.String(),
                jsonName = "s3Settings",
                value = AdminUser::s3Settings
            )
            )
            // Numbers 1 to 17 are now all taken. A new field needs a number outside that range,
            // because two entries sharing a tag would make encoded data ambiguous.
            add(
            FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "email_verified",
                number = 17,
                type = FieldDescriptor.Type.Primitive.Bool(),
                jsonName = "emailVerified",
                value = AdminUser::emailVerified
            )
            )
                }
            )
        }
    }
}
