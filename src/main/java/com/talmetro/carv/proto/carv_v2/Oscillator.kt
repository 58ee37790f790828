/*
 * Describes a protobuf message, built on the pbandk library, that carries an oscillator command
 * together with an amplitude and a frequency. The companion's descriptor maps each property to its
 * wire field number and JSON name: command is 1, amplitude is 2 and frequency is 3. Decoding and
 * merging both go through implementation functions that the companion and plus delegate to. The
 * nested Command type turns raw enum numbers into named cases and keeps numbers it does not
 * recognise.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Oscillator (
    val command: Oscillator.Command = Oscillator.Command.fromValue(0),
    val amplitude: Double = 0.0,
    val frequency: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Oscillator> get() = Companion.descriptor
    /**
     * Computed once on first access and then cached; this holds only because every property is a
     * val, so the size cannot go stale.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<Oscillator> {
        val defaultInstance: Oscillator by lazy { Oscillator() }
        override fun decodeWith(u: MessageDecoder): Oscillator = Oscillator.decodeWithImpl(u)

        /**
         * Lazy because each field refers back to this same descriptor through a property
         * reference, so the list can be built before the descriptor value exists.
         */
        override val descriptor: MessageDescriptor<Oscillator> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<Oscillator, *>>(3)
            fieldsList.apply {
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "command",
                        number = 1,
                        type = FieldDescriptor.Type.Enum(enumCompanion = Oscillator.Command.Companion),
                        jsonName = "command",
                        value = Oscillator::command
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "amplitude",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "amplitude",
                        value = Oscillator::amplitude
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "frequency",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "frequency",
                        value = Oscillator::frequency
                    )
                )
            }
            MessageDescriptor(
                messageClass = Oscillator::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }

    /**
     * Wraps a raw enum number, with a name only for the three known cases.
     */
    sealed class Command(override val value: kotlin.Int, override val name: kotlin.String? = null) : pbandk.Message.Enum {
        /**
         * Compares by number alone, so UNRECOGNIZED(1) equals STOP.
         */
        override fun equals(other: kotlin.Any?) = other is Oscillator.Command && other.value == value
        override fun hashCode() = value.hashCode()
        override fun toString() = "com.talmetro.carv.proto.carv_v2.Oscillator.Command.${name ?: "UNRECOGNIZED"}(value=$value)"

        object START : Oscillator.Command(0, "START")
        object STOP : Oscillator.Command(1, "STOP")
        object CONTINUE : Oscillator.Command(2, "CONTINUE")
        /**
         * Keeps the original number so it is not lost when the message is decoded and encoded
         * again, and its toString shows UNRECOGNIZED, for example UNRECOGNIZED(value=5).
         */
        class UNRECOGNIZED(value: kotlin.Int) : Oscillator.Command(value)

        companion object : pbandk.Message.Enum.Companion<Oscillator.Command> {
            val values: List<Oscillator.Command> by lazy { listOf(Oscillator.Command.START, Oscillator.Command.STOP, Oscillator.Command.CONTINUE) }
            /**
             * Looks the number up among the known cases; for example, 2 gives CONTINUE, while 7
             * gives a new UNRECOGNIZED(7) and no error.
             */
            override fun fromValue(value: kotlin.Int) = values.firstOrNull { it.value == value } ?: Oscillator.Command.UNRECOGNIZED(value)
            /**
             * Matches only the three known names, since UNRECOGNIZED has a null name; any other
             * string, including "UNRECOGNIZED", throws IllegalArgumentException.
             */
            override fun fromName(name: kotlin.String) = values.firstOrNull { it.name == name } ?: throw kotlin.IllegalArgumentException("No Command with name: $name")
        }
    }
}
