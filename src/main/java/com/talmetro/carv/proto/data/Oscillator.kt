package com.talmetro.carv.proto.data

import pbandk.Export

/**
 * A protobuf message that holds a Command (START, STOP or CONTINUE) with a Double amplitude and a
 * Double frequency. Command is a closed set of three known numbers plus UNRECOGNIZED for any other
 * number, so decoded values are kept. Its companion maps numbers and names to the singletons.
 * Unlike the other messages here, the descriptor is built inline in the companion as a lazy
 * MessageDescriptor whose three fields point back at it through this::descriptor.
 */
@Export
public data class Oscillator(
    val command: Command = Command.fromValue(0),
    val amplitude: Double = 0.0,
    val frequency: Double = 0.0,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Each case carries its wire number in value. name is null only for UNRECOGNIZED, and toString
     * relies on that.
     */
    public sealed class Command(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
        /**
         * Equality and hashing use only the numeric value, so an UNRECOGNIZED carrying 1 equals
         * STOP, and two UNRECOGNIZED with the same number are equal.
         */
        override fun equals(other: Any?): Boolean = other is Command && other.value == value
        /**
         * Hashes the number alone so that hashing stays consistent with equals.
         */
        override fun hashCode(): Int = value.hashCode()
        /**
         * For example, STOP prints as ...Command.STOP(value=1), and fromValue(7) prints as
         * ...Command.UNRECOGNIZED(value=7).
         */
        override fun toString(): String = "com.talmetro.carv.proto.data.Oscillator.Command.${name ?: "UNRECOGNIZED"}(value=$value)"

        object START : Command(0, "START")
        object STOP : Command(1, "STOP")
        object CONTINUE : Command(2, "CONTINUE")
        /**
         * Each call creates a new instance rather than reusing a singleton, so only the
         * value-based equals makes two of them compare equal.
         */
        public class UNRECOGNIZED(value: Int) : Command(value)

        companion object : pbandk.Message.Enum.Companion<Command> {
            /**
             * Lists only the known cases, so a lookup by number or by name never returns an
             * UNRECOGNIZED from this list; for example, fromValue(2) finds CONTINUE.
             */
            val values: List<Command> by lazy { listOf(START, STOP, CONTINUE) }
            /**
             * Unknown numbers never throw here; they become UNRECOGNIZED so a value from a newer
             * sender is kept and written back unchanged.
             */
            override fun fromValue(value: Int): Command = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            /**
             * Unlike fromValue, an unknown name throws instead of falling back to UNRECOGNIZED.
             */
            override fun fromName(name: String): Command = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No Command with name: $name")
        }
    }

    override operator fun plus(other: pbandk.Message?): Oscillator = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<Oscillator> get() = Companion.descriptor
    /**
     * Computed once and cached, which relies on every field being a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<Oscillator> {
        /**
         * command defaults to fromValue(0), which is START, and both Doubles default to 0.0.
         */
        val defaultInstance: Oscillator by lazy { Oscillator() }
        override fun decodeWith(u: pbandk.MessageDecoder): Oscillator = Oscillator.decodeWithImpl(u)

        /**
         * this::descriptor refers to this lazy property without reading it, so building the field
         * list does not recurse into the initializer.
         */
        override val descriptor: pbandk.MessageDescriptor<Oscillator> by lazy {
            pbandk.MessageDescriptor(
                messageClass = Oscillator::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "command",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = Command),
                        jsonName = "command",
                        value = Oscillator::command
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "amplitude",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "amplitude",
                        value = Oscillator::amplitude
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "frequency",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "frequency",
                        value = Oscillator::frequency
                    )
                )
            )
        }
    }
}
