/*
 * Defines an immutable protobuf message for a drill template, with nested Category and Level enums
 * and an UnlockRequirements sub-message, all wired to the pbandk runtime. Each message's companion
 * builds a MessageDescriptor that lists its fields by name, wire number, type and JSON name, and
 * the runtime's decode, merge and size routines work from that list. Enum values cross the wire as
 * plain integers. fromValue maps an integer back to a known object or wraps it in UNRECOGNIZED,
 * while fromName does the same for names but throws when no name matches. Every property has a
 * default, so an empty constructor call yields the all-default message.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Each property is paired with one FieldDescriptor in the companion, and the runtime works from
 * those descriptors. A new property therefore needs its own descriptor with a wire number no other
 * field uses. Category defaults to UNASSIGNED, Level to EASY, and requirements to null.
 */
@Export
public data class DrillTemplate(
    val id: Int = 0,
    val instruction: String = "",
    val skill: Skill = Skill.fromValue(0),
    val category: DrillTemplate.Category = DrillTemplate.Category.fromValue(0),
    val level: DrillTemplate.Level = DrillTemplate.Level.fromValue(0),
    val name: String = "",
    val description: String = "",
    val terrain: String = "",
    val isDebug: Boolean = false,
    val otherLangauges: List<String> = emptyList(),
    val requirements: DrillTemplate.UnlockRequirements? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging is delegated to protoMergeImpl, which returns a DrillTemplate. Because every
     * property is a val, the receiver itself cannot be changed by the merge.
     */
    override operator fun plus(other: Message?): DrillTemplate = protoMergeImpl(other)

    /**
     * The instance property forwards to the companion's single descriptor, so all instances share
     * one field list.
     */
    override val descriptor: MessageDescriptor<DrillTemplate>
        get() = DrillTemplate.descriptor

    /**
     * The encoded size is computed on first access and then reused for this instance, which relies
     * on the properties never being reassigned.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<DrillTemplate> {
        /**
         * One shared all-default instance, built on first use.
         */
        public val defaultInstance: DrillTemplate by lazy { DrillTemplate() }

        /**
         * decodeWith hands the decoder to decodeWithImpl, which fills the fields according to the
         * descriptor below.
         */
        override fun decodeWith(u: MessageDecoder): DrillTemplate = decodeWithImpl(u)

        /**
         * Built lazily on first use and then shared. The list's capacity of 11 equals the number
         * of descriptors added to it.
         */
        override val descriptor: MessageDescriptor<DrillTemplate> by lazy {
            MessageDescriptor(
                messageClass = DrillTemplate::class,
                messageCompanion = this,
                fields = ArrayList<FieldDescriptor<DrillTemplate, *>>(11).apply {
                    // Each FieldDescriptor receives the companion's descriptor as a property
                    // reference rather than a value, because the lazy descriptor is still being
                    // built while its fields are created. Wire numbers run 1, 2, then 4 through
                    // 12, and no field here uses 3.
                    this += FieldDescriptor(
                        messageDescriptor = DrillTemplate.Companion::descriptor,
                        name = "id",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "id",
                        value = DrillTemplate::id
                    )
                    this += FieldDescriptor(
                        messageDescriptor = DrillTemplate.Companion::descriptor,
                        name = "instruction",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "instruction",
                        value = DrillTemplate::instruction
                    )
                    this += FieldDescriptor(
                        messageDescriptor = DrillTemplate.Companion::descriptor,
                        name = "skill",
                        number = 4,
                        type = FieldDescriptor.Type.Enum(enumCompanion = Skill.Companion),
                        jsonName = "skill",
                        value = DrillTemplate::skill
                    )
                    this += FieldDescriptor(
                        messageDescriptor = DrillTemplate.Companion::descriptor,
                        name = "category",
                        number = 5,
                        type = FieldDescriptor.Type.Enum(enumCompanion = DrillTemplate.Category.Companion),
                        jsonName = "category",
                        value = DrillTemplate::category
                    )
                    this += FieldDescriptor(
                        messageDescriptor = DrillTemplate.Companion::descriptor,
                        name = "level",
                        number = 6,
                        type = FieldDescriptor.Type.Enum(enumCompanion = DrillTemplate.Level.Companion),
                        jsonName = "level",
                        value = DrillTemplate::level
                    )
                    this += FieldDescriptor(
                        messageDescriptor = DrillTemplate.Companion::descriptor,
                        name = "name",
                        number = 7,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "name",
                        value = DrillTemplate::name
                    )
                    this += FieldDescriptor(
                        messageDescriptor = DrillTemplate.Companion::descriptor,
                        name = "description",
                        number = 8,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "description",
                        value = DrillTemplate::description
                    )
                    this += FieldDescriptor(
                        messageDescriptor = DrillTemplate.Companion::descriptor,
                        name = "terrain",
                        number = 9,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "terrain",
                        value = DrillTemplate::terrain
                    )
                    // The proto name is snake_case while jsonName is its camelCase form, so JSON
                    // uses isDebug and the wire uses field 10.
                    this += FieldDescriptor(
                        messageDescriptor = DrillTemplate.Companion::descriptor,
                        name = "is_debug",
                        number = 10,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "isDebug",
                        value = DrillTemplate::isDebug
                    )
                    // Repeated string field. The default is an empty list, and valueType gives the
                    // type of each element.
                    this += FieldDescriptor(
                        messageDescriptor = DrillTemplate.Companion::descriptor,
                        name = "other_langauges",
                        number = 11,
                        type = FieldDescriptor.Type.Repeated<String>(valueType = FieldDescriptor.Type.Primitive.String()),
                        jsonName = "otherLangauges",
                        value = DrillTemplate::otherLangauges
                    )
                    // The property is nullable so that a missing sub-message reads as null, not as
                    // an UnlockRequirements holding zeros.
                    this += FieldDescriptor(
                        messageDescriptor = DrillTemplate.Companion::descriptor,
                        name = "requirements",
                        number = 12,
                        type = FieldDescriptor.Type.Message(messageCompanion = DrillTemplate.UnlockRequirements.Companion),
                        jsonName = "requirements",
                        value = DrillTemplate::requirements
                    )
                }
            )
        }
    }

    /**
     * Equality and hashing use only the numeric value, and name plays no part. For example, two
     * separately created UNRECOGNIZED(9) instances are equal.
     */
    public sealed class Category(override val `value`: Int, override val name: String? = null) : Message.Enum {
        override fun equals(other: Any?): Boolean = other is Category && other.value == value

        override fun hashCode(): Int = value.hashCode()

        /**
         * Known constants print their name, so CHALLENGE prints as ...Category.CHALLENGE(value=3).
         * An unknown value has a null name and prints as ...Category.UNRECOGNIZED(value=9).
         */
        override fun toString(): String =
            "com.talmetro.carv.proto.carv_v2.DrillTemplate.Category.${name ?: "UNRECOGNIZED"}(value=$value)"

        public object UNASSIGNED : Category(0, "UNASSIGNED")

        public object SKILL : Category(1, "SKILL")

        public object MONITOR : Category(2, "MONITOR")

        public object CHALLENGE : Category(3, "CHALLENGE")

        public object CDC : Category(4, "CDC")

        /**
         * Holds any integer outside 0 to 4 that fromValue is given, so an unknown category becomes
         * a value instead of an error.
         */
        public class UNRECOGNIZED(value: Int) : Category(value)

        public companion object : Message.Enum.Companion<Category> {
            /**
             * The order of this list is the search order for fromValue and fromName.
             */
            public val values: List<Category> by lazy { listOf(UNASSIGNED, SKILL, MONITOR, CHALLENGE, CDC) }

            /**
             * Searches the five known constants in order. fromValue(3) returns CHALLENGE, while
             * fromValue(9) finds no match and returns UNRECOGNIZED(9).
             */
            override fun fromValue(`value`: Int): Category = values.firstOrNull { it.value == value } ?:
                UNRECOGNIZED(value)

            /**
             * Name matching is exact and case-sensitive. "UNRECOGNIZED" is not in the list, so
             * fromName("UNRECOGNIZED") throws like any other unknown name.
             */
            override fun fromName(name: String): Category = values.firstOrNull { it.name == name } ?:
                throw IllegalArgumentException("No Category with name: $name")
        }
    }

    /**
     * Uses the same value-only equality as Category. Its zero value is EASY, so a level of 0
     * decodes as EASY and there is no separate unset state.
     */
    public sealed class Level(override val `value`: Int, override val name: String? = null) : Message.Enum {
        override fun equals(other: Any?): Boolean = other is Level && other.value == value

        override fun hashCode(): Int = value.hashCode()

        override fun toString(): String =
            "com.talmetro.carv.proto.carv_v2.DrillTemplate.Level.${name ?: "UNRECOGNIZED"}(value=$value)"

        public object EASY : Level(0, "EASY")

        public object MEDIUM : Level(1, "MEDIUM")

        public object HARD : Level(2, "HARD")

        /**
         * Covers any value other than 0, 1 or 2, such as 3 or -1.
         */
        public class UNRECOGNIZED(value: Int) : Level(value)

        public companion object : Message.Enum.Companion<Level> {
            public val values: List<Level> by lazy { listOf(EASY, MEDIUM, HARD) }

            /**
             * fromValue(1) returns MEDIUM, and fromValue(-1) returns UNRECOGNIZED(-1).
             */
            override fun fromValue(`value`: Int): Level = values.firstOrNull { it.value == value } ?:
                UNRECOGNIZED(value)

            /**
             * Throws IllegalArgumentException for any name other than EASY, MEDIUM or HARD,
             * including lowercase "easy".
             */
            override fun fromName(name: String): Level = values.firstOrNull { it.name == name } ?:
                throw IllegalArgumentException("No Level with name: $name")
        }
    }

    /**
     * Sub-message carried in DrillTemplate's requirements field. It has three scalar fields
     * numbered 1 to 3, each defaulting to zero.
     */
    public data class UnlockRequirements(
        val drill: Int = 0,
        val iq: Double = 0.0,
        val distance: Double = 0.0,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override operator fun plus(other: Message?): UnlockRequirements = protoMergeImpl(other)

        override val descriptor: MessageDescriptor<UnlockRequirements>
            get() = UnlockRequirements.descriptor

        /**
         * Cached per instance, as in the outer message.
         */
        override val protoSize: Int by lazy { super.protoSize }

        public companion object : Message.Companion<UnlockRequirements> {
            public val defaultInstance: UnlockRequirements by lazy { UnlockRequirements() }

            override fun decodeWith(u: MessageDecoder): UnlockRequirements = decodeWithImpl(u)

            /**
             * Follows the same pattern as the outer descriptor: a lazy MessageDescriptor whose
             * three FieldDescriptors point back at it by reference.
             */
            override val descriptor: MessageDescriptor<UnlockRequirements> by lazy {
                MessageDescriptor(
                    messageClass = DrillTemplate.UnlockRequirements::class,
                    messageCompanion = this,
                    fields = ArrayList<FieldDescriptor<UnlockRequirements, *>>(3).apply {
                        this += FieldDescriptor(
                            messageDescriptor = UnlockRequirements.Companion::descriptor,
                            name = "drill",
                            number = 1,
                            type = FieldDescriptor.Type.Primitive.Int32(),
                            jsonName = "drill",
                            value = UnlockRequirements::drill
                        )
                        // iq here and distance at number 3 use the protobuf double type, which is
                        // 64-bit, while drill at number 1 is a 32-bit integer.
                        this += FieldDescriptor(
                            messageDescriptor = UnlockRequirements.Companion::descriptor,
                            name = "iq",
                            number = 2,
                            type = FieldDescriptor.Type.Primitive.Double(),
                            jsonName = "iq",
                            value = UnlockRequirements::iq
                        )
                        this += FieldDescriptor(
                            messageDescriptor = UnlockRequirements.Companion::descriptor,
                            name = "distance",
                            number = 3,
                            type = FieldDescriptor.Type.Primitive.Double(),
                            jsonName = "distance",
                            value = UnlockRequirements::distance
                        )
                    }
                )
            }
        }
    }
}
