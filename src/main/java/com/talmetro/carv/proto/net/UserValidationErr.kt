/*
 * Defines a protobuf message, built on the pbandk library, that carries lists of validation error
 * strings: one general list named all, plus one list each for uuid, email, password, first name,
 * last name and photo. Each field is a repeated string with a fixed field number from 1 to 7. The
 * companion's lazily built descriptor is the single field table that encoding, decoding and
 * merging use. Instances get that table through their own descriptor property, and decodeWith
 * builds new instances from a MessageDecoder.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class UserValidationErr(
    val all: List<String> = emptyList(),
    val uuid: List<String> = emptyList(),
    val email: List<String> = emptyList(),
    val password: List<String> = emptyList(),
    val firstName: List<String> = emptyList(),
    val lastName: List<String> = emptyList(),
    val photo: List<String> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Every instance returns the companion's one shared descriptor instead of building its own.
     */
    override val descriptor: MessageDescriptor<UserValidationErr>
        get() = UserValidationErr.descriptor
    /**
     * The size is computed once per instance on first read and then reused; all constructor
     * properties are read-only vals.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Backs the + operator for combining this message with another through protoMergeImpl.
     */
    override operator fun plus(other: Message?): UserValidationErr = protoMergeImpl(other)

    companion object : Message.Companion<UserValidationErr> {
        // Holds an instance with all seven lists empty and no unknown fields, created once on
        // first use.
        val defaultInstance: UserValidationErr by lazy { UserValidationErr() }

        // Turns raw input from the decoder into a UserValidationErr through decodeWithImpl.
        override fun decodeWith(u: MessageDecoder): UserValidationErr = decodeWithImpl(u)

        // Each FieldDescriptor points back through the property reference this::descriptor rather
        // than the descriptor value itself. The field numbers are the tags in the encoded data, so
        // changing them would stop existing encoded messages from decoding into the same fields.
        // The name holds the proto spelling and jsonName the camel-case spelling, for example
        // first_name and firstName.
        override val descriptor: MessageDescriptor<UserValidationErr> by lazy {
            MessageDescriptor(
                messageClass = UserValidationErr::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "all",
                        number = 1,
                        type = FieldDescriptor.Type.Repeated<String>(valueType = FieldDescriptor.Type.Primitive.String()),
                        jsonName = "all",
                        value = UserValidationErr::all
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "uuid",
                        number = 2,
                        type = FieldDescriptor.Type.Repeated<String>(valueType = FieldDescriptor.Type.Primitive.String()),
                        jsonName = "uuid",
                        value = UserValidationErr::uuid
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "email",
                        number = 3,
                        type = FieldDescriptor.Type.Repeated<String>(valueType = FieldDescriptor.Type.Primitive.String()),
                        jsonName = "email",
                        value = UserValidationErr::email
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "password",
                        number = 4,
                        type = FieldDescriptor.Type.Repeated<String>(valueType = FieldDescriptor.Type.Primitive.String()),
                        jsonName = "password",
                        value = UserValidationErr::password
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "first_name",
                        number = 5,
                        type = FieldDescriptor.Type.Repeated<String>(valueType = FieldDescriptor.Type.Primitive.String()),
                        jsonName = "firstName",
                        value = UserValidationErr::firstName
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "last_name",
                        number = 6,
                        type = FieldDescriptor.Type.Repeated<String>(valueType = FieldDescriptor.Type.Primitive.String()),
                        jsonName = "lastName",
                        value = UserValidationErr::lastName
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "photo",
                        number = 7,
                        type = FieldDescriptor.Type.Repeated<String>(valueType = FieldDescriptor.Type.Primitive.String()),
                        jsonName = "photo",
                        value = UserValidationErr::photo
                    )
                )
            )
        }
    }
}
