/*
 * Wraps a list of Command messages as one pbandk protobuf message, so a whole batch of commands is
 * encoded or decoded as a single repeated field. Its companion supplies the descriptor that pbandk
 * walks for encoding, decoding, sizing and merging.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export

@Export
data class Commands(
    val all: List<Command> = emptyList(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The size is computed once, since neither the list nor unknownFields can be reassigned.
     */
    override val protoSize by lazy { super.protoSize }

    @Suppress("DEPRECATION")
    companion object : pbandk.Message.Companion<Commands> {
        val defaultInstance by lazy { Commands() }
        override fun decodeWith(u: pbandk.MessageDecoder) = Commands.decodeWithImpl(u)

        /**
         * Field 1 is repeated, so each list element is written as its own entry and decoded
         * through Command.Companion. An empty list writes nothing.
         */
        override val descriptor: pbandk.MessageDescriptor<Commands> by lazy {
            pbandk.MessageDescriptor(
                messageClass = Commands::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "all",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Repeated(
                            valueType = pbandk.FieldDescriptor.Type.Message(
                                messageCompanion = Command.Companion
                            )
                        ),
                        jsonName = "all",
                        value = Commands::all
                    )
                )
            )
        }
    }
}
