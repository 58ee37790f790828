/*
 * Defines a protobuf message that pairs a double timestamp with a debug event enum, built on the
 * pbandk runtime. The companion's lazily built descriptor maps field number 1 to time and field
 * number 2 to event, and pbandk uses it to encode, decode and write JSON. Event numbers that match
 * no listed constant decode to UNRECOGNIZED, which keeps the raw number instead of failing.
 */
package com.talmetro.carv.proto.event

import pbandk.FieldDescriptor
import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class DebugEventLog(
    val time: Double = 0.0,
    val event: com.talmetro.carv.proto.event.DebugEventLog.DebugEvent = com.talmetro.carv.proto.event.DebugEventLog.DebugEvent.fromValue(
        0
    ),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The size is computed once per instance and reused. All properties are vals, so the cached
     * size stays valid.
     */
    override val protoSize by lazy { super.protoSize }

    abstract class DebugEvent private constructor(override val value: Int, override val name: String? = null) : Message.Enum {
        /**
         * Equality and hashing use only the number, so UNRECOGNIZED(2) compares equal to PREVIOUS.
         */
        override fun equals(other: Any?): Boolean = other is DebugEvent && other.value == value
        override fun hashCode(): Int = value.hashCode()
        override fun toString(): String = "com.talmetro.carv.proto.event.DebugEventLog.DebugEvent.${name ?: "UNRECOGNIZED"}(value=$value)"

        object PLAY : DebugEvent(0, "PLAY")
        object NEXT : DebugEvent(1, "NEXT")
        object PREVIOUS : DebugEvent(2, "PREVIOUS")
        object SPEECH_FINISHED : DebugEvent(3, "SPEECH_FINISHED")
        /**
         * It has no name, so toString prints, for example, DebugEvent.UNRECOGNIZED(value=7).
         */
        class UNRECOGNIZED(value: Int) : DebugEvent(value)

        companion object : Message.Enum.Companion<DebugEvent> {
            val values: List<DebugEvent> by lazy { listOf(PLAY, NEXT, PREVIOUS, SPEECH_FINISHED) }
            /**
             * This is a linear search over the four known constants. For example, fromValue(9)
             * yields UNRECOGNIZED(9).
             */
            override fun fromValue(value: Int) = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            /**
             * Unlike fromValue, an unknown name throws. Passing "UNRECOGNIZED" also throws,
             * because it is not in values.
             */
            override fun fromName(name: String) = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No DebugEvent with name: $name")
        }
    }

    companion object : Message.Companion<DebugEventLog> {
        /**
         * The default instance has time 0.0 and event PLAY.
         */
        val defaultInstance by lazy { DebugEventLog() }
        override fun decodeWith(u: MessageDecoder): DebugEventLog = DebugEventLog.decodeWithImpl(u)
        override val descriptor: MessageDescriptor<DebugEventLog> by lazy {
            MessageDescriptor(
                DebugEventLog::class,
                this,
                listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "time",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "time",
                        value = DebugEventLog::time
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "event",
                        number = 2,
                        type = FieldDescriptor.Type.Enum(DebugEvent),
                        jsonName = "event",
                        value = DebugEventLog::event
                    )
                )
            )
        }
    }
}
