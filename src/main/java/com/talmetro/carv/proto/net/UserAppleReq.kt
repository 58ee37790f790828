/*
 * Defines a protobuf request message, handled by pbandk, that carries an authorization code, a
 * service flag and first and last name strings. The data class holds these values plus any fields
 * the decoder did not recognise. Its companion lazily builds a single MessageDescriptor that maps
 * wire numbers 1 to 4 onto the properties. Every instance's descriptor returns that same shared
 * table. Unset values default to an empty string or false.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class UserAppleReq(
    val authCode: String = "",
    val isService: Boolean = false,
    val firstName: String = "",
    val lastName: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merges the other message into this one through protoMergeImpl and returns a new instance,
     * leaving both operands unchanged; other may be null.
     */
    override operator fun plus(other: Message?): UserAppleReq = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<UserAppleReq> get() = Companion.descriptor
    /**
     * The encoded size is computed on first access and then cached per instance; this stays
     * correct because every property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<UserAppleReq> {
        /**
         * A shared instance with all defaults, created on first use.
         */
        public val defaultInstance: UserAppleReq by lazy { UserAppleReq() }

        override fun decodeWith(u: MessageDecoder): UserAppleReq = UserAppleReq.decodeWithImpl(u)

        /**
         * Each field refers to this@Companion::descriptor as a property reference rather than
         * reading its value, so building the lazy descriptor does not recurse into itself.
         */
        override val descriptor: MessageDescriptor<UserAppleReq> by lazy {
            // The capacity of 4 matches the four fields added below.
            val fieldsList = ArrayList<FieldDescriptor<UserAppleReq, *>>(4)
            fieldsList.apply {
                // The number is the wire tag, so changing it breaks reading of already encoded
                // messages; jsonName is the key used in JSON form.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "auth_code",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "authCode",
                        value = UserAppleReq::authCode
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "is_service",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "isService",
                        value = UserAppleReq::isService
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "first_name",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "firstName",
                        value = UserAppleReq::firstName
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "last_name",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "lastName",
                        value = UserAppleReq::lastName
                    )
                )
            }
            // Ties the field list to this class and companion so that generic pbandk code can
            // encode, decode and merge it.
            MessageDescriptor(
                messageClass = UserAppleReq::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
