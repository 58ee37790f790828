/*
 * Defines a protobuf message for the pbandk library that carries a playback command and an x/y
 * position as doubles. The companion's descriptor maps field numbers 1 to 3 to the properties, and
 * pbandk uses it to encode, decode and read JSON. Decoding and merging are passed to
 * decodeWithImpl and protoMergeImpl. Enum numbers outside the known set are kept as UNRECOGNIZED
 * and do not fail.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export

@Export
data class BinauralSound(
    val command: com.talmetro.carv.proto.carv_v2.BinauralSound.Command = Command.fromValue(0),
    val xPosition: Double = 0.0,
    val yPosition: Double = 0.0,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    /**
     * The size is computed once, on first access, and then cached; the properties are vals, so the
     * cached value stays correct.
     */
    override val protoSize by lazy { super.protoSize }
    override val descriptor get() = Companion.descriptor

    sealed class Command private constructor(
        override val value: Int,
        override val name: String? = null
    ) : pbandk.Message.Enum {
        object START : Command(0, "START")
        object STOP : Command(1, "STOP")
        object CONTINUE : Command(2, "CONTINUE")
        /**
         * Holds any number not in values; for example, fromValue(7) yields UNRECOGNIZED(7) and
         * keeps the 7.
         */
        class UNRECOGNIZED(value: Int) : Command(value)

        /**
         * Equality compares only the number, so UNRECOGNIZED(1) equals STOP.
         */
        override fun equals(other: kotlin.Any?) = other is Command && other.value == value
        override fun hashCode() = value.hashCode()
        override fun toString() = "com.talmetro.carv.proto.carv_v2.BinauralSound.Command.${name ?: "UNRECOGNIZED"}(value=$value)"

        companion object : pbandk.Message.Enum.Companion<Command> {
            val values: List<Command> by lazy { listOf(START, STOP, CONTINUE) }
            /**
             * Never throws; a number that is not listed falls through to UNRECOGNIZED.
             */
            override fun fromValue(value: Int) = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            /**
             * Throws for any name not in values, including "UNRECOGNIZED".
             */
            override fun fromName(name: String) = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No Command with name: $name")
        }
    }

    companion object : pbandk.Message.Companion<BinauralSound> {
        val defaultInstance by lazy { BinauralSound() }
        override fun decodeWith(u: pbandk.MessageDecoder) = BinauralSound.decodeWithImpl(u)

        /**
         * Numbers 1 to 3 are the wire tags, and each jsonName is the camelCase key used in JSON.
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
                        type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = Command),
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
