/*
 * Defines a protobuf message describing a drill template, with a nested unlock-requirements
 * message and two enums, built on the pbandk runtime. Each message is an immutable data class
 * whose companion object supplies a descriptor, and that descriptor ties every property to a field
 * number, wire type and JSON name. pbandk reads the descriptor to encode, decode, merge and size
 * instances. Decoding enters through decodeWith on a companion, and enum fields are turned from
 * integers back into objects through their companion's fromValue.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every property has a default, so DrillTemplate() is a valid empty message: category defaults to
 * UNASSIGNED and level to EASY (both value 0), and requirements stays null when no unlock
 * requirements were decoded.
 */
@Export
data class DrillTemplate(
    val id: Int = 0,
    val instruction: String = "",
    val skill: Skill = Skill.fromValue(0),
    val category: DrillTemplate.Category = Category.fromValue(0),
    val level: DrillTemplate.Level = Level.fromValue(0),
    val name: String = "",
    val description: String = "",
    val terrain: String = "",
    val isDebug: Boolean = false,
    val otherLangauges: List<String> = emptyList(),
    val requirements: DrillTemplate.UnlockRequirements? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Delegates to pbandk's protoMergeImpl to combine this message with other and return a new
     * instance.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<DrillTemplate>
        get() = Companion.descriptor
    /**
     * Cached per instance on first read, so repeated encoding does not recompute the size of the
     * same object.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Thresholds for unlocking a drill, as an int and two doubles; all three default to zero when
     * absent on the wire.
     */
    data class UnlockRequirements(
        val drill: Int = 0,
        val iq: Double = 0.0,
        val distance: Double = 0.0,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override operator fun plus(other: Message?) = protoMergeImpl(other)
        override val descriptor: MessageDescriptor<UnlockRequirements>
            get() = Companion.descriptor
        override val protoSize: Int by lazy { super.protoSize }

        companion object : Message.Companion<UnlockRequirements> {
            /**
             * A single shared empty instance, created on first access.
             */
            val defaultInstance: UnlockRequirements by lazy { UnlockRequirements() }
            override fun decodeWith(u: MessageDecoder): UnlockRequirements = UnlockRequirements.decodeWithImpl(u)

            /**
             * The fields pass this::descriptor as a property reference instead of reading the
             * value, because reading descriptor inside its own lazy initializer would recurse
             * before the initializer finishes.
             */
            override val descriptor: MessageDescriptor<UnlockRequirements> by lazy {
                MessageDescriptor(
                    messageClass = UnlockRequirements::class,
                    messageCompanion = this,
                    fields = listOf(
                        FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "drill",
                            number = 1,
                            type = FieldDescriptor.Type.Primitive.Int32(),
                            jsonName = "drill",
                            value = UnlockRequirements::drill
                        ),
                        FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "iq",
                            number = 2,
                            type = FieldDescriptor.Type.Primitive.Double(),
                            jsonName = "iq",
                            value = UnlockRequirements::iq
                        ),
                        FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "distance",
                            number = 3,
                            type = FieldDescriptor.Type.Primitive.Double(),
                            jsonName = "distance",
                            value = UnlockRequirements::distance
                        )
                    )
                )
            }
        }
    }

    /**
     * Equality and hashing use only value, so two separate UNRECOGNIZED(7) instances are equal and
     * the name takes no part in comparison.
     */
    sealed class Category(override val value: Int, override val name: String? = null) : Message.Enum {
        override fun equals(other: Any?) = other is DrillTemplate.Category && other.value == value
        override fun hashCode() = value
        /**
         * For a known constant this prints its name, e.g. CDC gives "...Category.CDC(value=4)"; an
         * unknown value 9 gives "...Category.UNRECOGNIZED(value=9)".
         */
        override fun toString() = "com.talmetro.carv.proto.data.DrillTemplate.Category.${name ?: "UNRECOGNIZED"}(value=$value)"

        object UNASSIGNED : Category(0, "UNASSIGNED")
        object SKILL : Category(1, "SKILL")
        object MONITOR : Category(2, "MONITOR")
        object CHALLENGE : Category(3, "CHALLENGE")
        object CDC : Category(4, "CDC")
        /**
         * Carries an integer outside the named set, so a category this enum does not know still
         * keeps its number instead of failing to decode.
         */
        class UNRECOGNIZED(value: Int) : Category(value)

        companion object : Message.Enum.Companion<Category> {
            val values: List<Category> by lazy { listOf(UNASSIGNED, SKILL, MONITOR, CHALLENGE, CDC) }
            /**
             * Linear search over the named constants: fromValue(3) returns CHALLENGE, while
             * fromValue(42) finds no match and returns a new UNRECOGNIZED(42).
             */
            override fun fromValue(value: Int) = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            /**
             * Matches the exact, case-sensitive name, so "skill" throws. "UNRECOGNIZED" also
             * throws, because values lists only the named objects.
             */
            override fun fromName(name: String) = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No Category with name: $name")
        }
    }

    /**
     * Follows the same pattern as Category: equality by value alone, three named levels numbered 0
     * to 2, and any other number wrapped in UNRECOGNIZED.
     */
    sealed class Level(override val value: Int, override val name: String? = null) : Message.Enum {
        override fun equals(other: Any?) = other is DrillTemplate.Level && other.value == value
        override fun hashCode() = value
        override fun toString() = "com.talmetro.carv.proto.data.DrillTemplate.Level.${name ?: "UNRECOGNIZED"}(value=$value)"

        object EASY : Level(0, "EASY")
        object MEDIUM : Level(1, "MEDIUM")
        object HARD : Level(2, "HARD")
        class UNRECOGNIZED(value: Int) : Level(value)

        companion object : Message.Enum.Companion<Level> {
            val values: List<Level> by lazy { listOf(EASY, MEDIUM, HARD) }
            /**
             * fromValue(2) returns HARD; fromValue(-1) returns UNRECOGNIZED(-1) rather than
             * throwing.
             */
            override fun fromValue(value: Int) = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            override fun fromName(name: String) = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No Level with name: $name")
        }
    }

    companion object : Message.Companion<DrillTemplate> {
        val defaultInstance: DrillTemplate by lazy { DrillTemplate() }
        /**
         * Delegates to decodeWithImpl, which reads fields from the decoder according to descriptor
         * and returns a new DrillTemplate.
         */
        override fun decodeWith(u: MessageDecoder): DrillTemplate = DrillTemplate.decodeWithImpl(u)

        /**
         * Maps each property to its wire number. The proto name keeps snake_case (is_debug,
         * other_langauges), while jsonName holds the camelCase form used in JSON. The enum fields
         * name their companions so that numbers can be converted through fromValue. otherLangauges
         * is declared as a repeated string. requirements is declared as a message type whose
         * companion decodes the nested UnlockRequirements.
         */
        override val descriptor: MessageDescriptor<DrillTemplate> by lazy {
            MessageDescriptor(
                messageClass = DrillTemplate::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "id",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "id",
                        value = DrillTemplate::id
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "instruction",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "instruction",
                        value = DrillTemplate::instruction
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "skill",
                        number = 4,
                        type = FieldDescriptor.Type.Enum(enumCompanion = Skill.Companion),
                        jsonName = "skill",
                        value = DrillTemplate::skill
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "category",
                        number = 5,
                        type = FieldDescriptor.Type.Enum(enumCompanion = DrillTemplate.Category),
                        jsonName = "category",
                        value = DrillTemplate::category
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "level",
                        number = 6,
                        type = FieldDescriptor.Type.Enum(enumCompanion = DrillTemplate.Level),
                        jsonName = "level",
                        value = DrillTemplate::level
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "name",
                        number = 7,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "name",
                        value = DrillTemplate::name
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "description",
                        number = 8,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "description",
                        value = DrillTemplate::description
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "terrain",
                        number = 9,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "terrain",
                        value = DrillTemplate::terrain
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "is_debug",
                        number = 10,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "isDebug",
                        value = DrillTemplate::isDebug
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "other_langauges",
                        number = 11,
                        type = FieldDescriptor.Type.Repeated(valueType = FieldDescriptor.Type.Primitive.String()),
                        jsonName = "otherLangauges",
                        value = DrillTemplate::otherLangauges
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "requirements",
                        number = 12,
                        type = FieldDescriptor.Type.Message(messageCompanion = DrillTemplate.UnlockRequirements.Companion),
                        jsonName = "requirements",
                        value = DrillTemplate::requirements
                    )
                )
            )
        }
    }
}
