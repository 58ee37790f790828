/*
 * Status is a protobuf message for pbandk holding a Double time, two enum fields (source and code)
 * and a string for each, with wire field numbers 1 to 5. The companion object lazily builds a
 * descriptor that maps each property to its number, wire type and JSON name. Decoding and merging
 * are handed to decodeWithImpl and protoMergeImpl.
 */
package com.talmetro.carv.proto.ble

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class Status(
    val time: Double = 0.0,

    val source: Source = Source.fromValue(0),

    val code: Code = Code.fromValue(0),

    val sourceString: String = "",

    val codeString: String = "",

    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message{

    /**
     * The size is computed on first read and then cached. This works only because every property
     * is a val, so the size cannot change after construction.
     */
    private val _protoSize by lazy { super.protoSize }
    override val protoSize: Int
        get() = _protoSize

    override operator fun plus(other: Message?) = protoMergeImpl(other)

    override val descriptor get() = Status.descriptor

    public companion object : Message.Companion<Status> {
        /**
         * All fields keep their defaults: 0.0, enum value 0, empty strings and no unknown fields.
         */
        public val defaultInstance: Status by lazy { Status() }

        /**
         * Each FieldDescriptor takes this::descriptor as a reference rather than a value, so
         * fields can point back to the descriptor while it is still being built. The numbers are
         * wire tags, and changing them breaks reading of data already encoded.
         */
        override val descriptor: MessageDescriptor<Status> by lazy {
            MessageDescriptor(
                messageClass = Status::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "time",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "time",
                        value = Status::time
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "source",
                        number = 2,
                        type = FieldDescriptor.Type.Enum(Source),
                        jsonName = "source",
                        value = Status::source
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "code",
                        number = 3,
                        type = FieldDescriptor.Type.Enum(Code),
                        jsonName = "code",
                        value = Status::code
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "source_string",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "sourceString",
                        value = Status::sourceString
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "code_string",
                        number = 5,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "codeString",
                        value = Status::codeString
                    )
                )
            )
        }

        override fun decodeWith(u: MessageDecoder): Status = Status.decodeWithImpl(u)
    }
}
