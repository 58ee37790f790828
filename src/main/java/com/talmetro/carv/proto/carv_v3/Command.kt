/*
 * Defines Command, a pbandk protobuf message holding a time, a kind and at most one prompt picked
 * from six alternatives. The Prompt sealed class wraps whichever alternative is set, and the typed
 * accessors unwrap it by type check. The companion's lazily built descriptor links each field
 * number to one of those accessors, which pbandk uses to read and write the message. Three open
 * enums (Sound, Action, Kind) map wire integers to named objects and keep any unlisted number as
 * an UNRECOGNIZED instance instead of failing.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export

@Export
data class Command(
    val time: Double = 0.0,
    val kind: Kind = Kind.fromValue(0),
    val prompt: Prompt<*>? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
): pbandk.Message {
    /**
     * Merging is handed to protoMergeImpl, and the result is typed as Command so callers need no
     * cast.
     */
    override operator fun plus(other: pbandk.Message?): Command = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<Command> get() = Companion.descriptor
    /**
     * The size is computed once per instance and then reused; every property is a val, so the
     * cached size cannot go stale.
     */
    override val protoSize: Int by lazy { super.protoSize }
    /**
     * Each of these accessors returns a payload only when prompt holds that exact alternative, and
     * null otherwise. For example, with prompt = Prompt.Sound(Sound.BAD), sound returns BAD while
     * message, action and newRun all return null.
     */
    val message: Message? get() = (prompt as? Prompt.Message)?.value
    val sound: com.talmetro.carv.proto.carv_v3.Command.Sound? get() = (prompt as? Prompt.Sound)?.value
    val binauralSound: BinauralSound? get() = (prompt as? Prompt.BinauralSound)?.value
    val action: com.talmetro.carv.proto.carv_v3.Command.Action? get() = (prompt as? Prompt.Action)?.value
    val oscillator: Oscillator? get() = (prompt as? Prompt.Oscillator)?.value
    val newRun: Run? get() = (prompt as? Prompt.NewRun)?.value

    /**
     * There is one subclass per oneof member, and each passes its payload up to OneOf as value.
     * Sound and Action default to the enum entry with value 0 (GOOD and FINISH), so Prompt.Sound()
     * is a set prompt carrying GOOD, not an empty one.
     */
    sealed class Prompt<V>(value: V): pbandk.Message.OneOf<V>(value) {
        class Message(message: com.talmetro.carv.proto.carv_v3.Message): Prompt<com.talmetro.carv.proto.carv_v3.Message>(message)
        class Sound(sound: com.talmetro.carv.proto.carv_v3.Command.Sound = com.talmetro.carv.proto.carv_v3.Command.Sound.fromValue(0)): Prompt<com.talmetro.carv.proto.carv_v3.Command.Sound>(sound)
        class BinauralSound(binauralSound: com.talmetro.carv.proto.carv_v3.BinauralSound): Prompt<com.talmetro.carv.proto.carv_v3.BinauralSound>(binauralSound)
        class Action(action: com.talmetro.carv.proto.carv_v3.Command.Action = com.talmetro.carv.proto.carv_v3.Command.Action.fromValue(0)): Prompt<com.talmetro.carv.proto.carv_v3.Command.Action>(action)
        class Oscillator(oscillator: com.talmetro.carv.proto.carv_v3.Oscillator): Prompt<com.talmetro.carv.proto.carv_v3.Oscillator>(oscillator)
        class NewRun(newRun: Run): Prompt<com.talmetro.carv.proto.carv_v3.Run>(newRun)
    }

    companion object : pbandk.Message.Companion<Command> {
        /**
         * Built with every default: time 0.0, kind INSTRUCTION (value 0) and a null prompt.
         */
        val defaultInstance by lazy { Command() }
        override fun decodeWith(u: pbandk.MessageDecoder): Command = Command.decodeWithImpl(u)

        /**
         * Each field points back to this descriptor through a property reference, not a value, so
         * building the list does not read descriptor while it is still being initialised.
         */
        override val descriptor: pbandk.MessageDescriptor<Command> by lazy {
            // Fields 2 to 7 are flagged oneofMember and share the single prompt slot. The two enum
            // members in that group set hasPresence, so a prompt holding value 0 (GOOD or FINISH)
            // still counts as present. Field 8, kind, is a plain enum without that flag, and is
            // listed last here even though the constructor declares it second.
            val fields = listOf(
                pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "time",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "time",
                    value = Command::time
                ),
                pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "message",
                    number = 2,
                    oneofMember = true,
                    type = pbandk.FieldDescriptor.Type.Message(Message),
                    jsonName = "message",
                    value = Command::message
                ),
                pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "sound",
                    number = 3,
                    oneofMember = true,
                    type = pbandk.FieldDescriptor.Type.Enum(com.talmetro.carv.proto.carv_v3.Command.Sound, hasPresence = true),
                    jsonName = "sound",
                    value = Command::sound
                ),
                pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "binauralSound",
                    number = 4,
                    oneofMember = true,
                    type = pbandk.FieldDescriptor.Type.Message(BinauralSound),
                    jsonName = "binauralSound",
                    value = Command::binauralSound
                ),
                pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "action",
                    number = 5,
                    oneofMember = true,
                    type = pbandk.FieldDescriptor.Type.Enum(com.talmetro.carv.proto.carv_v3.Command.Action, hasPresence = true),
                    jsonName = "action",
                    value = Command::action
                ),
                pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "oscillator",
                    number = 6,
                    oneofMember = true,
                    type = pbandk.FieldDescriptor.Type.Message(Oscillator),
                    jsonName = "oscillator",
                    value = Command::oscillator
                ),
                pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "new_run",
                    number = 7,
                    oneofMember = true,
                    type = pbandk.FieldDescriptor.Type.Message(Run),
                    jsonName = "newRun",
                    value = Command::newRun
                ),
                pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "kind",
                    number = 8,
                    type = pbandk.FieldDescriptor.Type.Enum(com.talmetro.carv.proto.carv_v3.Command.Kind),
                    jsonName = "kind",
                    value = Command::kind
                )
            )
            // Ties the message class, this companion and the field list into the one descriptor
            // that all Command instances return.
            pbandk.MessageDescriptor(
                messageClass = Command::class,
                messageCompanion = this,
                fields = fields
            )
        }
    }

    /**
     * Equality and hashing use only the numeric value. So two separate UNRECOGNIZED(30) instances
     * are equal, and UNRECOGNIZED(5) equals FINAL_LEVEL_COMPLETE. toString falls back to the word
     * UNRECOGNIZED when name is null, giving "...Command.Sound.UNRECOGNIZED(value=30)".
     */
    sealed class Sound(override val value: Int, override val name: String? = null): pbandk.Message.Enum {
        override fun equals(other: Any?): Boolean = other is Sound && other.value == value
        override fun hashCode(): Int = value
        override fun toString(): String = "com.talmetro.carv.proto.carv_v3.Command.Sound.${name ?: "UNRECOGNIZED"}(value=$value)"

        object GOOD: Sound(0, "GOOD")
        object BAD: Sound(1, "BAD")
        object LEVEL_UP: Sound(2, "LEVEL_UP")
        object LEVEL_DOWN: Sound(3, "LEVEL_DOWN")
        object AUTO_LEVEL_UP: Sound(4, "AUTO_LEVEL_UP")
        object FINAL_LEVEL_COMPLETE: Sound(5, "FINAL_LEVEL_COMPLETE")
        object PRESTART_QUALIFY: Sound(6, "PRESTART_QUALIFY")
        object PRESTART_NO_QUALIFY: Sound(7, "PRESTART_NO_QUALIFY")
        object SKIING_START: Sound(8, "SKIING_START")
        object DRILL_START: Sound(9, "DRILL_START")
        object TURN_PASS: Sound(10, "TURN_PASS")
        object TURN_FAIL: Sound(11, "TURN_FAIL")
        object DRILL_PASS: Sound(12, "DRILL_PASS")
        object STEP: Sound(13, "STEP")
        object RHYTHM_ONE: Sound(14, "RHYTHM_ONE")
        object RHYTHM_TWO: Sound(15, "RHYTHM_TWO")
        object RHYTHM_COUNT: Sound(16, "RHYTHM_COUNT")
        object DRILL_INTRO: Sound(17, "DRILL_INTRO")
        object PASS_ONE: Sound(18, "PASS_ONE")
        object PASS_TWO: Sound(19, "PASS_TWO")
        object PASS_THREE: Sound(20, "PASS_THREE")
        object STAR_ONE: Sound(21, "STAR_ONE")
        object STAR_TWO: Sound(22, "STAR_TWO")
        object STAR_THREE: Sound(23, "STAR_THREE")
        object DRILL_FAIL: Sound(24, "DRILL_FAIL")
        /**
         * Created only by fromValue for numbers missing from values, with a null name, so the
         * number survives a decode and re-encode.
         */
        class UNRECOGNIZED(value: Int): Sound(value)

        companion object: pbandk.Message.Enum.Companion<Sound> {
            /**
             * The list runs in value order from 0 to 24, and both lookups below scan it from the
             * start.
             */
            val values: List<Sound> by lazy { listOf(GOOD, BAD, LEVEL_UP, LEVEL_DOWN, AUTO_LEVEL_UP, FINAL_LEVEL_COMPLETE, PRESTART_QUALIFY, PRESTART_NO_QUALIFY, SKIING_START, DRILL_START, TURN_PASS, TURN_FAIL, DRILL_PASS, STEP, RHYTHM_ONE, RHYTHM_TWO, RHYTHM_COUNT, DRILL_INTRO, PASS_ONE, PASS_TWO, PASS_THREE, STAR_ONE, STAR_TWO, STAR_THREE, DRILL_FAIL) }
            /**
             * This never throws. For example, 13 yields STEP and 99 yields a new UNRECOGNIZED(99).
             */
            override fun fromValue(value: Int): Sound = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            /**
             * The name match is exact and case-sensitive. "UNRECOGNIZED" is not in values, so that
             * name throws like any other unknown name.
             */
            override fun fromName(name: String): Sound = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No Sound with name: $name")
        }
    }

    /**
     * Action follows the same value-based equality and fallback pattern as Sound. FINISH, with
     * value 0, is what Prompt.Action carries when built without an argument.
     */
    sealed class Action(override val value: Int, override val name: String? = null): pbandk.Message.Enum {
        override fun equals(other: Any?): Boolean = other is Action && other.value == value
        override fun hashCode(): Int = value
        override fun toString(): String = "com.talmetro.carv.proto.carv_v3.Command.Action.${name ?: "UNRECOGNIZED"}(value=$value)"

        object FINISH: Action(0, "FINISH")
        object INTERRUPT_SPEECH: Action(1, "INTERRUPT_SPEECH")
        object PAUSE_SENSORS: Action(2, "PAUSE_SENSORS")
        object RESUME_SENSORS: Action(3, "RESUME_SENSORS")
        class UNRECOGNIZED(value: Int): Action(value)

        companion object: pbandk.Message.Enum.Companion<Action> {
            val values: List<Action> by lazy { listOf(FINISH, INTERRUPT_SPEECH, PAUSE_SENSORS, RESUME_SENSORS) }
            /**
             * For example, 2 yields PAUSE_SENSORS, and 7 yields UNRECOGNIZED(7).
             */
            override fun fromValue(value: Int): Action = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            override fun fromName(name: String): Action = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No Action with name: $name")
        }
    }

    /**
     * Kind supplies the default for Command.kind: Kind.fromValue(0) resolves to INSTRUCTION, so a
     * Command decoded without field 8 reports INSTRUCTION.
     */
    sealed class Kind(override val value: Int, override val name: String? = null): pbandk.Message.Enum {
        override fun equals(other: Any?): Boolean = other is Kind && other.value == value
        override fun hashCode(): Int = value
        override fun toString(): String = "com.talmetro.carv.proto.carv_v3.Command.Kind.${name ?: "UNRECOGNIZED"}(value=$value)"

        object INSTRUCTION: Kind(0, "INSTRUCTION")
        object FEEDBACK_ACTIVE: Kind(1, "FEEDBACK_ACTIVE")
        object FEEDBACK_PASSIVE: Kind(2, "FEEDBACK_PASSIVE")
        object DEBUG_TYPE: Kind(3, "DEBUG_TYPE")
        class UNRECOGNIZED(value: Int): Kind(value)

        companion object: pbandk.Message.Enum.Companion<Kind> {
            val values: List<Kind> by lazy { listOf(INSTRUCTION, FEEDBACK_ACTIVE, FEEDBACK_PASSIVE, DEBUG_TYPE) }
            /**
             * A number outside 0 to 3 becomes UNRECOGNIZED rather than an error, so a received
             * Command can still be decoded with any kind number.
             */
            override fun fromValue(value: Int): Kind = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            override fun fromName(name: String): Kind = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No Kind with name: $name")
        }
    }
}
