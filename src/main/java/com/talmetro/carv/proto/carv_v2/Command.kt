/*
 * Defines a protobuf message, through the pbandk runtime, for one timed command: a time value, a
 * kind, and at most one prompt chosen from six alternatives (a message, a sound, a binaural sound,
 * an action, an oscillator or a new run). The Prompt sealed class holds whichever alternative is
 * set, and the typed getters unwrap it, so at most one of them is non-null at a time. The three
 * enum classes map wire integers to singleton objects and wrap unknown integers in UNRECOGNIZED
 * rather than failing. The companion's lazily built descriptor ties each of the eight field
 * numbers to its name, type and getter.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Defaults give time 0.0, kind INSTRUCTION (fromValue(0) resolves to it), no prompt case, and an
 * empty unknownFields map that keeps fields whose numbers the descriptor does not list.
 */
@Export
data class Command(
    val time: Double = 0.0,
    val kind: Command.Kind = Command.Kind.fromValue(0),
    val prompt: Command.Prompt<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : pbandk.Message {
    /**
     * Because prompt is a single nullable property, choosing one case replaces any other, which is
     * what keeps the six alternatives mutually exclusive.
     */
    sealed class Prompt<V>(value: V) : pbandk.Message.OneOf<V>(value) {
        class Message(message: com.talmetro.carv.proto.carv_v2.Message) : Prompt<com.talmetro.carv.proto.carv_v2.Message>(message)
        /**
         * The Sound and Action cases default to their value-0 constants, GOOD and FINISH, while
         * the message-typed cases have no default and need an instance.
         */
        class Sound(sound: Command.Sound = Command.Sound.fromValue(0)) : Prompt<Command.Sound>(sound)
        class BinauralSound(binauralSound: com.talmetro.carv.proto.carv_v2.BinauralSound) : Prompt<com.talmetro.carv.proto.carv_v2.BinauralSound>(binauralSound)
        class Action(action: Command.Action = Command.Action.fromValue(0)) : Prompt<Command.Action>(action)
        class Oscillator(oscillator: com.talmetro.carv.proto.carv_v2.Oscillator) : Prompt<com.talmetro.carv.proto.carv_v2.Oscillator>(oscillator)
        class NewRun(newRun: com.talmetro.carv.proto.carv_v2.Run) : Prompt<com.talmetro.carv.proto.carv_v2.Run>(newRun)
    }

    /**
     * Equality and hashing use only the integer value, so UNRECOGNIZED(3), if built by hand, would
     * equal LEVEL_DOWN even though fromValue never creates it.
     */
    sealed class Sound(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
        override fun equals(other: Any?) = other is Command.Sound && other.value == value
        override fun hashCode() = value
        /**
         * For a value off the list the name is null, so UNRECOGNIZED(99) prints as
         * Command.Sound.UNRECOGNIZED(value=99).
         */
        override fun toString() = "com.talmetro.carv.proto.carv_v2.Command.Sound.${name ?: "UNRECOGNIZED"}(value=$value)"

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
         * Holds any integer not in the list below. Its name stays null, so fromName can never
         * return it.
         */
        class UNRECOGNIZED(value: Int) : Sound(value)

        companion object : pbandk.Message.Enum.Companion<Command.Sound> {
            /**
             * Built on first access. The numbers run 0 to 24 without gaps and are unique, so the
             * lookups below find at most one match.
             */
            val values: List<Command.Sound> by lazy { listOf(GOOD, BAD, LEVEL_UP, LEVEL_DOWN, AUTO_LEVEL_UP, FINAL_LEVEL_COMPLETE, PRESTART_QUALIFY, PRESTART_NO_QUALIFY, SKIING_START, DRILL_START, TURN_PASS, TURN_FAIL, DRILL_PASS, STEP, RHYTHM_ONE, RHYTHM_TWO, RHYTHM_COUNT, DRILL_INTRO, PASS_ONE, PASS_TWO, PASS_THREE, STAR_ONE, STAR_TWO, STAR_THREE, DRILL_FAIL) }
            /**
             * Linear scan by number: 13 gives STEP, while 25 gives a new UNRECOGNIZED(25) on every
             * call. Those instances are distinct objects but compare equal.
             */
            override fun fromValue(value: Int): Command.Sound = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(
                value
            )
            /**
             * Exact, case-sensitive match on the listed names, so "step" or "UNRECOGNIZED" throws
             * IllegalArgumentException instead of falling back.
             */
            override fun fromName(name: String): Command.Sound = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No Sound with name: $name")
        }
    }

    /**
     * Same pattern as Sound, with four known actions numbered 0 to 3.
     */
    sealed class Action(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
        override fun equals(other: Any?) = other is Command.Action && other.value == value
        override fun hashCode() = value
        override fun toString() = "com.talmetro.carv.proto.carv_v2.Command.Action.${name ?: "UNRECOGNIZED"}(value=$value)"

        object FINISH : Action(0, "FINISH")
        object INTERRUPT_SPEECH : Action(1, "INTERRUPT_SPEECH")
        object PAUSE_SENSORS : Action(2, "PAUSE_SENSORS")
        object RESUME_SENSORS : Action(3, "RESUME_SENSORS")
        class UNRECOGNIZED(value: Int) : Action(value)

        companion object : pbandk.Message.Enum.Companion<Command.Action> {
            val values: List<Command.Action> by lazy { listOf(FINISH, INTERRUPT_SPEECH, PAUSE_SENSORS, RESUME_SENSORS) }
            /**
             * For example, 2 gives PAUSE_SENSORS and 7 gives UNRECOGNIZED(7).
             */
            override fun fromValue(value: Int): Command.Action = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(
                value
            )
            override fun fromName(name: String): Command.Action = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No Action with name: $name")
        }
    }

    /**
     * Kind backs the plain kind field rather than a prompt case, so it always has a value and is
     * never null.
     */
    sealed class Kind(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
        override fun equals(other: Any?) = other is Command.Kind && other.value == value
        override fun hashCode() = value
        override fun toString() = "com.talmetro.carv.proto.carv_v2.Command.Kind.${name ?: "UNRECOGNIZED"}(value=$value)"

        object INSTRUCTION : Kind(0, "INSTRUCTION")
        object FEEDBACK_ACTIVE : Kind(1, "FEEDBACK_ACTIVE")
        object FEEDBACK_PASSIVE : Kind(2, "FEEDBACK_PASSIVE")
        object DEBUG_TYPE : Kind(3, "DEBUG_TYPE")
        class UNRECOGNIZED(value: Int) : Kind(value)

        companion object : pbandk.Message.Enum.Companion<Command.Kind> {
            val values: List<Command.Kind> by lazy { listOf(INSTRUCTION, FEEDBACK_ACTIVE, FEEDBACK_PASSIVE, DEBUG_TYPE) }
            /**
             * fromValue(0) yields INSTRUCTION, which is how the constructor default for kind is
             * produced.
             */
            override fun fromValue(value: Int): Command.Kind = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(
                value
            )
            override fun fromName(name: String): Command.Kind = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No Kind with name: $name")
        }
    }

    // Each accessor yields the oneof value only when the prompt holds that case
    val message: com.talmetro.carv.proto.carv_v2.Message?
        get() = (prompt as? Prompt.Message)?.value

    val sound: Command.Sound?
        get() = (prompt as? Prompt.Sound)?.value

    val binauralSound: com.talmetro.carv.proto.carv_v2.BinauralSound?
        get() = (prompt as? Prompt.BinauralSound)?.value

    val action: Command.Action?
        get() = (prompt as? Prompt.Action)?.value

    val oscillator: com.talmetro.carv.proto.carv_v2.Oscillator?
        get() = (prompt as? Prompt.Oscillator)?.value

    /**
     * Backs the oneof field registered as new_run, number 7, carrying a Run message.
     */
    val newRun: com.talmetro.carv.proto.carv_v2.Run?
        get() = (prompt as? Prompt.NewRun)?.value

    /**
     * The argument is nullable. Combining the two messages is left entirely to protoMergeImpl.
     */
    override operator fun plus(other: pbandk.Message?): Command = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Command> get() = Companion.descriptor
    /**
     * The size is computed once on first read and then cached for this instance; copy() creates a
     * new instance with its own cache.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<Command> {
        /**
         * A shared all-defaults instance: time 0.0, kind INSTRUCTION, no prompt case, and no
         * unknown fields.
         */
        val defaultInstance: Command by lazy { Command() }
        /**
         * Decoding goes to decodeWithImpl, which builds the Command from the decoder.
         */
        override fun decodeWith(u: MessageDecoder): Command = Command.decodeWithImpl(u)

        /**
         * Each field refers back through the property reference this@Companion::descriptor, so the
         * self-reference is followed only when read, not while this lazy block runs.
         */
        override val descriptor: MessageDescriptor<Command> by lazy {
            // The capacity of 8 matches the eight fields added below.
            val fieldsList = ArrayList<FieldDescriptor<Command, *>>(8)
            fieldsList.apply {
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
                // Fields 2 to 7 are oneof members read through the nullable getters, so for any
                // instance at most one of them returns a value.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "message",
                        number = 2,
                        type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v2.Message.Companion),
                        oneofMember = true,
                        jsonName = "message",
                        value = Command::message
                    )
                )
                // hasPresence lets a set sound of GOOD (value 0) be told apart from no sound,
                // since the getter returns null unless the prompt is the Sound case.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "sound",
                        number = 3,
                        type = FieldDescriptor.Type.Enum(enumCompanion = Command.Sound.Companion, hasPresence = true),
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
                        type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v2.BinauralSound.Companion),
                        oneofMember = true,
                        jsonName = "binauralSound",
                        value = Command::binauralSound
                    )
                )
                // Like sound, action has presence, so FINISH (value 0) counts as set when the
                // prompt holds the Action case.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "action",
                        number = 5,
                        type = FieldDescriptor.Type.Enum(enumCompanion = Command.Action.Companion, hasPresence = true),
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
                        type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v2.Oscillator.Companion),
                        oneofMember = true,
                        jsonName = "oscillator",
                        value = Command::oscillator
                    )
                )
                // The field name new_run and the JSON name newRun differ here, unlike the other
                // fields, whose two names match.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "new_run",
                        number = 7,
                        type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v2.Run.Companion),
                        oneofMember = true,
                        jsonName = "newRun",
                        value = Command::newRun
                    )
                )
                // kind is neither a oneof member nor marked with presence, so it is a plain scalar
                // whose default, INSTRUCTION, has value 0. It has number 8 but sits second among
                // the constructor parameters.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "kind",
                        number = 8,
                        type = FieldDescriptor.Type.Enum(enumCompanion = Command.Kind.Companion),
                        jsonName = "kind",
                        value = Command::kind
                    )
                )
            }
            // Links the class, its companion and the field list into the descriptor that the
            // descriptor property above returns.
            MessageDescriptor(
                messageClass = Command::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
