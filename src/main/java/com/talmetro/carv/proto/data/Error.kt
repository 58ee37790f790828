/*
 * Defines a protobuf message that pairs an Int32 code (field 1) with a string msg (field 2), as an
 * immutable pbandk data class. The companion's lazy descriptor ties each field number to its
 * property. Merging through plus and decoding through decodeWith both hand off to pbandk helpers.
 */
package com.talmetro.carv.proto.data

import kotlin.collections.emptyMap
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class Error(
    val code: Int = 0,
    val msg: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    @Suppress("UNCHECKED_CAST")
    public override operator fun plus(other: Message?): Error = protoMergeImpl(other)

    /**
     * Every instance returns the single companion descriptor, which is built on first use and not
     * once per message.
     */
    override val descriptor: MessageDescriptor<Error>
        get() = Companion.descriptor

    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<Error> {
        val defaultInstance: Error by lazy { Error() }

        /**
         * pbandk calls this entry point to build an Error from encoded input, and the parsing
         * itself happens in decodeWithImpl.
         */
        override fun decodeWith(u: MessageDecoder): Error = Error.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<Error> by lazy {
            MessageDescriptor(
                messageClass = Error::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "code",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "code",
                        value = Error::code
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "msg",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "msg",
                        value = Error::msg
                    )
                )
            )
        }
    }
}
