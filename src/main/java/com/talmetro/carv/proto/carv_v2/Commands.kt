/*
 * Wraps a list of Command messages in one protobuf message under field 1, and keeps unrecognised
 * fields met while decoding. The companion's lazily built descriptor drives pbandk's generic
 * encode, decode and merge, which this class delegates to.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class Commands(
    val all: List<Command> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): Commands = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<Commands> get() = Companion.descriptor

    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<Commands> {
        /**
         * Shared empty instance, created on first access.
         */
        public val defaultInstance: Commands by lazy { Commands() }

        override fun decodeWith(u: MessageDecoder): Commands = decodeWithImpl(u)

        override val descriptor: MessageDescriptor<Commands> by lazy {
                MessageDescriptor(
                    messageClass = Commands::class,
                    messageCompanion = this,
                    fields = ArrayList<FieldDescriptor<Commands, *>>(1).apply {
        // Each element is encoded as its own length-delimited Command record with tag 1 and
        // decoded through Command.Companion; an empty list writes nothing.
        add(FieldDescriptor(
            messageDescriptor = Companion::descriptor,
                name = "all",
                number = 1,
                type = FieldDescriptor.Type.Repeated<Command>(valueType = FieldDescriptor.Type.Message(messageCompanion = Command.Companion)),
                value = Commands::all,
                jsonName = "all"
        ))
                    }
                )
        }
    }
}
