/*
 * Models one command as a protobuf message using the pbandk library: a time, a Kind, and at most
 * one prompt payload. That payload is a message, a sound, a binaural sound, an action, an
 * oscillator or a new run. The nested sealed enum classes map wire integers to named singleton
 * objects, and any integer they do not list becomes an UNRECOGNIZED instance. The companion's
 * lazily built descriptor binds each of the eight protobuf field numbers to a property. The six
 * oneof members are read through nullable accessors that unwrap prompt only when it holds the
 * matching variant.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * At any given time only one variant of `prompt` will be set.
 */
@Export
data class Command(
    val time: Double = 0.0,
    val kind: Kind = Kind.fromValue(0),
    val prompt: Prompt<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : pbandk.Message {
    /**
     * command.prompt is a oneof type and each `sealed class` refers to one
     * possible type
     */
    sealed class Prompt<V>(value: V) : pbandk.Message.OneOf<V>(value) {
        class Message(message: com.talmetro.carv.proto.data.Message) : Prompt<com.talmetro.carv.proto.data.Message>(message)
        /**
         * With no argument this variant wraps Sound.fromValue(0), which resolves to GOOD, so an
         * empty Sound prompt still counts as set.
         */
        class Sound(sound: com.talmetro.carv.proto.data.Command.Sound = com.talmetro.carv.proto.data.Command.Sound.fromValue(0)) : Prompt<com.talmetro.carv.proto.data.Command.Sound>(sound)
        class BinauralSound(binauralSound: com.talmetro.carv.proto.data.BinauralSound) : Prompt<com.talmetro.carv.proto.data.BinauralSound>(binauralSound)
        /**
         * With no argument this wraps Action.fromValue(0), which is FINISH.
         */
        class Action(action: com.talmetro.carv.proto.data.Command.Action = com.talmetro.carv.proto.data.Command.Action.fromValue(0)) : Prompt<com.talmetro.carv.proto.data.Command.Action>(action)
        class Oscillator(oscillator: com.talmetro.carv.proto.data.Oscillator) : Prompt<com.talmetro.carv.proto.data.Oscillator>(oscillator)
        /**
         * Carried on the wire as field 7, named new_run, and in JSON as newRun, as the descriptor
         * below declares.
         */
        class NewRun(newRun: Run) : Prompt<Run>(newRun)
    }

    /**
     * Each named object keeps its wire integer in value; name stays null only for UNRECOGNIZED,
     * which toString then prints in its place.
     */
    sealed class Sound(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
        /**
         * Equality and hashing use only the integer, so two separately built UNRECOGNIZED(99)
         * instances are equal and hash alike.
         */
        override fun equals(other: Any?): Boolean = other is Sound && other.value == value
        override fun hashCode(): Int = value
        override fun toString(): String = "com.talmetro.carv.proto.data.Command.Sound.${name ?: "UNRECOGNIZED"}(value=$value)"

        object GOOD : Sound(0, "GOOD")
        object BAD : Sound(1, "BAD")
        object LEVEL_UP : Sound(2, "LEVEL_UP")
        object LEVEL_DOWN : Sound(3, "LEVEL_DOWN")
        object AUTO_LEVEL_UP : Sound(4, "AUTO_LEVEL_UP")
        object FINAL_LEVEL_COMPLETE : Sound(5, "FINAL_LEVEL_COMPLETE")
        object PRESTART_QUALIFY : Sound(6, "PRESTART_QUALIFY")
        object PRESTART_NO_QUALIFY : Sound(7, "PRESTART_NO_QUALIFY")
        object SKIING_START : Sound(8, "SKIING_START")
        object DRILL_START : Sound(9, "DRILL_START")
        object TURN_PASS : Sound(10, "TURN_PASS")
        object TURN_FAIL : Sound(11, "TURN_FAIL")
        object DRILL_PASS : Sound(12, "DRILL_PASS")
        object STEP : Sound(13, "STEP")
        object RHYTHM_ONE : Sound(14, "RHYTHM_ONE")
        object RHYTHM_TWO : Sound(15, "RHYTHM_TWO")
        object RHYTHM_COUNT : Sound(16, "RHYTHM_COUNT")
        object DRILL_INTRO : Sound(17, "DRILL_INTRO")
        object PASS_ONE : Sound(18, "PASS_ONE")
        object PASS_TWO : Sound(19, "PASS_TWO")
        object PASS_THREE : Sound(20, "PASS_THREE")
        object STAR_ONE : Sound(21, "STAR_ONE")
        object STAR_TWO : Sound(22, "STAR_TWO")
        object STAR_THREE : Sound(23, "STAR_THREE")
        object DRILL_FAIL : Sound(24, "DRILL_FAIL")
        /**
         * Keeps integers outside 0..24 rather than failing, so a value from a newer peer survives
         * decoding and can be written back.
         */
        class UNRECOGNIZED(value: Int) : Sound(value)

        companion object : pbandk.Message.Enum.Companion<Sound> {
            /**
             * Lazy and listed in declaration order; both lookups below scan it linearly.
             */
            val values: List<Sound> by lazy { listOf(GOOD, BAD, LEVEL_UP, LEVEL_DOWN, AUTO_LEVEL_UP, FINAL_LEVEL_COMPLETE, PRESTART_QUALIFY, PRESTART_NO_QUALIFY, SKIING_START, DRILL_START, TURN_PASS, TURN_FAIL, DRILL_PASS, STEP, RHYTHM_ONE, RHYTHM_TWO, RHYTHM_COUNT, DRILL_INTRO, PASS_ONE, PASS_TWO, PASS_THREE, STAR_ONE, STAR_TWO, STAR_THREE, DRILL_FAIL) }

            /**
             * Example: fromValue(12) returns DRILL_PASS, while fromValue(40) finds no match and
             * returns a fresh UNRECOGNIZED(40).
             */
            override fun fromValue(value: Int): Sound = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)

            /**
             * Unlike fromValue, an unknown name throws IllegalArgumentException, and since
             * UNRECOGNIZED has a null name it can never be returned here.
             */
            override fun fromName(name: String): Sound = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No Sound with name: $name")
        }
    }

    /**
     * Follows the same value-based equality and UNRECOGNIZED fallback as Sound; its four known
     * values are 0 through 3.
     */
    sealed class Action(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
        override fun equals(other: Any?): Boolean = other is Action && other.value == value
        override fun hashCode(): Int = value
        override fun toString(): String = "com.talmetro.carv.proto.data.Command.Action.${name ?: "UNRECOGNIZED"}(value=$value)"

        object FINISH : Action(0, "FINISH")
        object INTERRUPT_SPEECH : Action(1, "INTERRUPT_SPEECH")
        object PAUSE_SENSORS : Action(2, "PAUSE_SENSORS")
        object RESUME_SENSORS : Action(3, "RESUME_SENSORS")
        class UNRECOGNIZED(value: Int) : Action(value)

        companion object : pbandk.Message.Enum.Companion<Action> {
            val values: List<Action> by lazy { listOf(FINISH, INTERRUPT_SPEECH, PAUSE_SENSORS, RESUME_SENSORS) }

            override fun fromValue(value: Int): Action = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)

            override fun fromName(name: String): Action = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No Action with name: $name")
        }
    }

    /**
     * Unlike the oneof enums, kind is a plain field with no hasPresence flag, and its default
     * INSTRUCTION (value 0) comes from fromValue(0) in the constructor.
     */
    sealed class Kind(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
        override fun equals(other: Any?): Boolean = other is Kind && other.value == value
        override fun hashCode(): Int = value
        override fun toString(): String = "com.talmetro.carv.proto.data.Command.Kind.${name ?: "UNRECOGNIZED"}(value=$value)"

        object INSTRUCTION : Kind(0, "INSTRUCTION")
        object FEEDBACK_ACTIVE : Kind(1, "FEEDBACK_ACTIVE")
        object FEEDBACK_PASSIVE : Kind(2, "FEEDBACK_PASSIVE")
        object DEBUG_TYPE : Kind(3, "DEBUG_TYPE")
        class UNRECOGNIZED(value: Int) : Kind(value)

        companion object : pbandk.Message.Enum.Companion<Kind> {
            val values: List<Kind> by lazy { listOf(INSTRUCTION, FEEDBACK_ACTIVE, FEEDBACK_PASSIVE, DEBUG_TYPE) }

            override fun fromValue(value: Int): Kind = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)

            override fun fromName(name: String): Kind = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No Kind with name: $name")
        }
    }

    companion object : pbandk.Message.Companion<Command> {
        /**
         * Built once on first access with every default: time 0.0, kind INSTRUCTION, prompt null
         * and no unknown fields.
         */
        val defaultInstance: Command by lazy { Command() }
        /**
         * Delegates to decodeWithImpl, which is expected to return a fully built Command.
         */
        override fun decodeWith(u: MessageDecoder): Command = Command.decodeWithImpl(u)

        /**
         * Lazy because every FieldDescriptor points back at this descriptor.
         */
        override val descriptor: MessageDescriptor<Command> by lazy {
            // The capacity of 8 matches the eight fields added. They are added in field-number
            // order, so kind, the second constructor parameter, is added last as number 8.
            val fieldsList = ArrayList<FieldDescriptor<Command, *>>(8).apply {
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "time",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "time",
                        value = Command::time
                    )
                )
                // Fields 2 through 7 are marked oneofMember; each reads its value through the
                // matching nullable accessor near the end of the class, which yields null unless
                // prompt holds that variant.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "message",
                        number = 2,
                        type = FieldDescriptor.Type.Message(Message.Companion),
                        oneofMember = true,
                        jsonName = "message",
                        value = Command::message
                    )
                )
                // hasPresence is set so that a prompt holding GOOD, value 0, is still treated as
                // present instead of being taken for an unset enum.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "sound",
                        number = 3,
                        type = FieldDescriptor.Type.Enum(Sound.Companion, hasPresence = true),
                        oneofMember = true,
                        jsonName = "sound",
                        value = Command::sound
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "binauralSound",
                        number = 4,
                        type = FieldDescriptor.Type.Message(BinauralSound.Companion),
                        oneofMember = true,
                        jsonName = "binauralSound",
                        value = Command::binauralSound
                    )
                )
                // hasPresence is set for the same reason as sound: FINISH has value 0 and must not
                // be mistaken for an absent action.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "action",
                        number = 5,
                        type = FieldDescriptor.Type.Enum(Action.Companion, hasPresence = true),
                        oneofMember = true,
                        jsonName = "action",
                        value = Command::action
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "oscillator",
                        number = 6,
                        type = FieldDescriptor.Type.Message(Oscillator.Companion),
                        oneofMember = true,
                        jsonName = "oscillator",
                        value = Command::oscillator
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "new_run",
                        number = 7,
                        type = FieldDescriptor.Type.Message(Run.Companion),
                        oneofMember = true,
                        jsonName = "newRun",
                        value = Command::newRun
                    )
                )
                // The only enum field without hasPresence, so its value 0 is handled as an
                // ordinary default.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "kind",
                        number = 8,
                        type = FieldDescriptor.Type.Enum(Kind.Companion),
                        jsonName = "kind",
                        value = Command::kind
                    )
                )
            }
            // The instance-level descriptor property returns this same object for every Command.
            MessageDescriptor(
                messageClass = Command::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }

    override val descriptor: MessageDescriptor<Command> get() = Companion.descriptor
    /**
     * Cached per instance after the first computation; this holds because every constructor
     * property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Example: with prompt = Prompt.Sound(Sound.BAD), sound returns BAD while this and the other
     * four accessors return null, because the safe cast fails.
     */
    val message: com.talmetro.carv.proto.data.Message? get() = (prompt as? Prompt.Message)?.value
    val sound: Sound? get() = (prompt as? Prompt.Sound)?.value
    val binauralSound: com.talmetro.carv.proto.data.BinauralSound? get() = (prompt as? Prompt.BinauralSound)?.value
    val action: Action? get() = (prompt as? Prompt.Action)?.value
    val oscillator: Oscillator? get() = (prompt as? Prompt.Oscillator)?.value
    val newRun: Run? get() = (prompt as? Prompt.NewRun)?.value

    /**
     * Merging is delegated to protoMergeImpl and returns a Command rather than modifying this one.
     */
    override operator fun plus(other: pbandk.Message?): Command = protoMergeImpl(other)
}
