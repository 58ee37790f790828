/*
 * Defines a protobuf message, via pbandk, that carries a playback command and an x/y position as
 * doubles, and keeps unread fields in unknownFields. The companion's lazily built descriptor maps
 * field numbers 1 to 3 onto the properties, and pbandk's generic encode, decode and merge helpers
 * walk that descriptor. Enum numbers with no known constant become an UNRECOGNIZED wrapper that
 * keeps the raw number.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class BinauralSound(
    val command: Command = Command.fromValue(0),
    val xPosition: Double = 0.0,
    val yPosition: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging is delegated to pbandk's helper, which is given the nullable other message.
     */
    override operator fun plus(other: Message?): BinauralSound = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<BinauralSound> get() = Companion.descriptor
    /**
     * The size is computed once per instance, on first access; all properties are vals, so the
     * cached value stays valid.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<BinauralSound> {
        val defaultInstance by lazy { BinauralSound() }
        override fun decodeWith(u: MessageDecoder): BinauralSound = decodeWithImpl(u)

        /**
         * Each field points back through a property reference to this descriptor, so the lazy
         * value is not forced while it is still being built.
         */
        override val descriptor: MessageDescriptor<BinauralSound> by lazy {
            MessageDescriptor(
                BinauralSound::class,
                Companion,
                listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "command",
                        number = 1,
                        type = FieldDescriptor.Type.Enum(enumCompanion = BinauralSound.Command.Companion),
                        value = BinauralSound::command,
                        jsonName = "command"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "x_position",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        value = BinauralSound::xPosition,
                        jsonName = "xPosition"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "y_position",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        value = BinauralSound::yPosition,
                        jsonName = "yPosition"
                    )
                )
            )
        }
    }

    sealed class Command(override val value: Int, override val name: String? = null) : Message.Enum {
        /**
         * Equality and hashing use only value, so an UNRECOGNIZED(2) built by hand equals
         * CONTINUE.
         */
        override fun equals(other: Any?) = other is Command && other.value == value
        override fun hashCode() = value.hashCode()
        override fun toString() = "com.talmetro.carv.proto.data.BinauralSound.Command.${name ?: "UNRECOGNIZED"}(value=$value)"

        object START : Command(0, "START")

        object STOP : Command(1, "STOP")

        object CONTINUE : Command(2, "CONTINUE")
        /**
         * Its name is null, so toString prints UNRECOGNIZED(value=7) for the number 7.
         */
        class UNRECOGNIZED(value: Int) : Command(value)
        companion object : Message.Enum.Companion<Command> {
            val values: List<Command> by lazy { listOf(START, STOP, CONTINUE) }
            /**
             * For example, fromValue(5) finds no match and returns a new UNRECOGNIZED(5).
             */
            override fun fromValue(value: Int) = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            /**
             * Matching is by exact name and throws otherwise; UNRECOGNIZED is not in values, so it
             * is never returned.
             */
            override fun fromName(name: String) = values.firstOrNull { it.name == name }
                ?: throw IllegalArgumentException("No Command with name: $name")
        }
    }
}
