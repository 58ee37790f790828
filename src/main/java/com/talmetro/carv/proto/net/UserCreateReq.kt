/*
 * Holds a request to create a user (uuid, email, first and last name, password and photo bytes) as
 * a protobuf message that the pbandk runtime encodes, decodes and merges. The companion builds one
 * shared descriptor that maps each property to its wire number, proto name and JSON name, and
 * pbandk reads it to drive every encode and decode. Unset fields default to empty strings or empty
 * bytes. Unrecognised wire fields are kept in unknownFields, so they survive a decode and
 * re-encode.
 */
package com.talmetro.carv.proto.net

import pbandk.Export

@Export
data class UserCreateReq(
    val uuid: String = "",
    val email: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val password: String = "",
    val photo: pbandk.ByteArr = pbandk.ByteArr.empty,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merging is delegated to protoMergeImpl, which is declared outside this class; other may be
     * null.
     */
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    /**
     * Computed on first access and then cached, which stays correct because every property is a
     * val and cannot change.
     */
    override val protoSize by lazy { super.protoSize }
    /**
     * Every instance returns the companion's single descriptor, so none builds its own.
     */
    override val descriptor get() = Companion.descriptor

    
    companion object : pbandk.Message.Companion<UserCreateReq> {
        /**
         * Wire decoding is delegated to decodeWithImpl, which is declared outside this class.
         */
        override fun decodeWith(u: pbandk.MessageDecoder) = UserCreateReq.decodeWithImpl(u)
    
        /**
         * Lazy because each field descriptor refers back to this::descriptor, so the value must
         * not be built during companion initialisation. Field numbers 1 to 6 are the wire tags;
         * renumbering breaks existing encoded data.
         */
        override val descriptor: pbandk.MessageDescriptor<UserCreateReq> by lazy {
            // hasPresence = false means an empty value cannot be told apart from an absent one.
            val fields = listOf(
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "uuid",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(hasPresence = false),
                    jsonName = "uuid",
                    value = UserCreateReq::uuid
                ),
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "email",
                    number = 2,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(hasPresence = false),
                    jsonName = "email",
                    value = UserCreateReq::email
                ),
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "first_name",
                    number = 3,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(hasPresence = false),
                    jsonName = "firstName",
                    value = UserCreateReq::firstName
                ),
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "last_name",
                    number = 4,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(hasPresence = false),
                    jsonName = "lastName",
                    value = UserCreateReq::lastName
                ),
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "password",
                    number = 5,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(hasPresence = false),
                    jsonName = "password",
                    value = UserCreateReq::password
                ),
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "photo",
                    number = 6,
                    type = pbandk.FieldDescriptor.Type.Primitive.Bytes(hasPresence = false),
                    jsonName = "photo",
                    value = UserCreateReq::photo
                )
            )
            pbandk.MessageDescriptor(
                messageClass = UserCreateReq::class,
                messageCompanion = this,
                fields = fields
            )
        }
        /**
         * An all-defaults instance, built once on first use.
         */
        val defaultInstance by lazy { UserCreateReq() }
    
    }
}
