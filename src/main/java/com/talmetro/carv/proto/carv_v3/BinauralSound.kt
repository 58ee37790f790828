/*
 * Defines a protobuf message, via the pbandk library, that carries a playback command and two
 * double coordinates. Decoding and merging are delegated to decodeWithImpl and protoMergeImpl. The
 * descriptor lists the three fields by wire number and JSON name. Command maps wire integers to
 * named objects, and keeps unknown integers as UNRECOGNIZED instead of failing.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export

@Export
data class BinauralSound(
    val command: BinauralSound.Command = BinauralSound.Command.fromValue(0),
    val xPosition: Double = 0.0,
    val yPosition: Double = 0.0,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<BinauralSound> get() = Companion.descriptor
    /**
     * The size is worked out on first access and then reused.
     */
    override val protoSize by lazy { super.protoSize }

    sealed class Command(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
        /**
         * Equality compares only the integer, so two UNRECOGNIZED(7) instances are equal.
         */
        override fun equals(other: Any?) = other is Command && other.value == value
        override fun hashCode() = value.hashCode()
        override fun toString() = "com.talmetro.carv.proto.carv_v3.BinauralSound.Command.${name ?: "UNRECOGNIZED"}(value=$value)"

        object START : Command(0, "START")
        object STOP : Command(1, "STOP")
        object CONTINUE : Command(2, "CONTINUE")
        /**
         * Holds wire values outside 0–2 so they can be kept when decoding.
         */
        class UNRECOGNIZED(value: Int) : Command(value)

        companion object : pbandk.Message.Enum.Companion<Command> {
            val values: List<Command> by lazy { listOf(START, STOP, CONTINUE) }
            /**
             * Never throws: for example, 2 gives CONTINUE and 5 gives UNRECOGNIZED(5).
             */
            override fun fromValue(value: Int) = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            /**
             * Unlike fromValue, an unmatched name throws, and the match is case-sensitive.
             */
            override fun fromName(name: String) = values.firstOrNull { it.name == name }
                ?: throw IllegalArgumentException("No Command with name: $name")
        }
    }

    companion object : pbandk.Message.Companion<BinauralSound> {
        val defaultInstance by lazy { BinauralSound() }
        override fun decodeWith(u: pbandk.MessageDecoder) = BinauralSound.decodeWithImpl(u)

        /**
         * Fields point back through the property reference this::descriptor, so building this list
         * does not read descriptor again.
         */
        override val descriptor: pbandk.MessageDescriptor<BinauralSound> by lazy {
            pbandk.MessageDescriptor(
                messageClass = BinauralSound::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "command",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Enum(BinauralSound.Command),
                        jsonName = "command",
                        value = BinauralSound::command
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "x_position",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "xPosition",
                        value = BinauralSound::xPosition
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "y_position",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "yPosition",
                        value = BinauralSound::yPosition
                    )
                )
            )
        }
    }
}
