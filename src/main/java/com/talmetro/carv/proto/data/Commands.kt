/*
 * Wraps a list of Command messages under field number 1 as one pbandk message, so a batch can be
 * encoded or decoded as a unit. Decoding and merging go through decodeWithImpl and protoMergeImpl,
 * and the descriptor and encoded size are computed lazily.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Commands(
    val all: List<Command> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    override operator fun plus(other: Message?): Commands = protoMergeImpl(other)

    companion object : Message.Companion<Commands> {

        val defaultInstance: Commands by lazy { Commands() }

        override fun decodeWith(u: MessageDecoder): Commands = Commands.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<Commands> by lazy {
            MessageDescriptor(
                    messageClass = Commands::class,
                    messageCompanion = this,
                    fields = listOf(
                        FieldDescriptor(
                            messageDescriptor = ::descriptor,
name = "all",
                    number = 1,
                    type = FieldDescriptor.Type.Repeated(
                        valueType = FieldDescriptor.Type.Message(Command)
                            ),
                        jsonName = "all",
                        value = Commands::all
                        )
                    ))
        }
    }

    override val protoSize: Int by lazy { super.protoSize }
    override val descriptor: MessageDescriptor<Commands>
        get() = Commands.descriptor
}
