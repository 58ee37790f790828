/*
 * Defines a protobuf message for a drill template, built on the pbandk runtime, plus a nested
 * UnlockRequirements message and two nested enums, Category and Level. Each message companion
 * lazily builds a MessageDescriptor that links each property getter to a field number, a wire type
 * and a JSON name. Size, merge and decode operations work from that descriptor. The enum
 * companions turn wire integers into singleton objects, and any unknown number is kept as an
 * UNRECOGNIZED instance rather than rejected. All properties are val, so a value is changed by
 * copy or merge rather than by mutation.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Defaults follow proto3 zero values: 0, empty string, false, empty list, and null for the
 * requirements message. The three enum defaults come from fromValue(0), so they depend on which
 * constant each enum gives the value 0.
 */
@Export
data class DrillTemplate(
    val id: Int = 0,
    val instruction: String = "",
    val skill: Skill = Skill.fromValue(0),
    val category: Category = Category.fromValue(0),
    val level: Level = Level.fromValue(0),
    val name: String = "",
    val description: String = "",
    val terrain: String = "",
    val isDebug: Boolean = false,
    val otherLangauges: List<String> = emptyList(),
    val requirements: UnlockRequirements? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging is delegated to protoMergeImpl, which lives outside this class. Here other is the
     * right-hand operand of a + b.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<DrillTemplate> get() = Companion.descriptor
    /**
     * The size is cached per instance on first access. This is only correct because every property
     * is an immutable val; adding a mutable property would let the cached size go stale.
     */
    override val protoSize by lazy { super.protoSize }

    /**
     * Only UNRECOGNIZED instances have a null name. Every named constant below passes both its
     * wire value and its name.
     */
    sealed class Category(override val value: Int, override val name: String? = null) : Message.Enum {
        companion object : Message.Enum.Companion<Category> {
            /**
             * The list is built lazily on first use, not when the companion initializes. Its order
             * is the search order for fromValue and fromName.
             */
            val values: List<Category> by lazy { listOf(UNASSIGNED, SKILL, MONITOR, CHALLENGE, CDC) }
            /**
             * Never throws. For example, fromValue(3) finds CHALLENGE, and fromValue(9) matches
             * nothing, so it returns a new UNRECOGNIZED(9).
             */
            override fun fromValue(value: Int) = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            /**
             * Matching is exact and case-sensitive, so "SKILL" resolves but "skill" throws.
             * UNRECOGNIZED values have a null name and can never be found this way.
             */
            override fun fromName(name: String) = values.firstOrNull { it.name == name }
                ?: throw IllegalArgumentException("No Category with name: $name")
        }

        /**
         * Equality and hashing use only the wire value. Two separately created UNRECOGNIZED(9)
         * objects are therefore equal and land in the same hash bucket.
         */
        override fun equals(other: Any?) = other is Category && other.value == value
        override fun hashCode() = value.hashCode()
        /**
         * UNRECOGNIZED values print with that fixed label and their raw number, for example
         * "...Category.UNRECOGNIZED(value=9)".
         */
        override fun toString() = "com.talmetro.carv.proto.carv_v3.DrillTemplate.Category.${name ?: "UNRECOGNIZED"}(value=$value)"

        /**
         * Value 0 is what the category field holds when nothing was set, because the default is
         * Category.fromValue(0).
         */
        object UNASSIGNED : Category(0, "UNASSIGNED")

        object SKILL : Category(1, "SKILL")

        object MONITOR : Category(2, "MONITOR")

        object CHALLENGE : Category(3, "CHALLENGE")

        object CDC : Category(4, "CDC")

        /**
         * Keeps the raw wire number, so an unknown category read from newer data still has a value
         * to write back.
         */
        class UNRECOGNIZED(value: Int) : Category(value)
    }

    /**
     * Unlike Category, this enum has no UNASSIGNED entry. Value 0 is EASY, so an unset level reads
     * as EASY.
     */
    sealed class Level(override val value: Int, override val name: String? = null) : Message.Enum {
        companion object : Message.Enum.Companion<Level> {
            val values: List<Level> by lazy { listOf(EASY, MEDIUM, HARD) }
            /**
             * fromValue(2) gives HARD, and fromValue(5) gives UNRECOGNIZED(5) instead of an error.
             */
            override fun fromValue(value: Int) = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            override fun fromName(name: String) = values.firstOrNull { it.name == name }
                ?: throw IllegalArgumentException("No Level with name: $name")
        }

        /**
         * Compares by value only, the same way Category does.
         */
        override fun equals(other: Any?) = other is Level && other.value == value
        override fun hashCode() = value.hashCode()
        override fun toString() = "com.talmetro.carv.proto.carv_v3.DrillTemplate.Level.${name ?: "UNRECOGNIZED"}(value=$value)"

        object EASY : Level(0, "EASY")

        object MEDIUM : Level(1, "MEDIUM")

        object HARD : Level(2, "HARD")

        /**
         * Holds any level number outside 0 to 2.
         */
        class UNRECOGNIZED(value: Int) : Level(value)
    }

    /**
     * The optional nested message carried by DrillTemplate.requirements. All three fields lack
     * presence, so a zero value cannot be told apart from an unset one.
     */
    data class UnlockRequirements(
        val drill: Int = 0,
        val iq: Double = 0.0,
        val distance: Double = 0.0,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override operator fun plus(other: Message?) = protoMergeImpl(other)
        override val descriptor: MessageDescriptor<UnlockRequirements> get() = Companion.descriptor
        /**
         * Cached the same way as DrillTemplate.protoSize, and valid for the same reason: all
         * properties are val.
         */
        override val protoSize by lazy { super.protoSize }

        companion object : Message.Companion<UnlockRequirements> {
            /**
             * A single shared instance with every field at its zero value, created on first
             * access.
             */
            val defaultInstance by lazy { UnlockRequirements() }
            /**
             * Each FieldDescriptor receives a reference to this descriptor property rather than
             * its value. That lets the fields point back to their owner while the descriptor is
             * still being built, without recursive initialization.
             */
            override val descriptor: MessageDescriptor<UnlockRequirements> by lazy {
                MessageDescriptor<UnlockRequirements>(
                    messageClass = UnlockRequirements::class,
                    messageCompanion = this,
                    fields = listOf(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "drill",
                            number = 1,
                            jsonName = "drill",
                            value = UnlockRequirements::drill,
                            type = FieldDescriptor.Type.Primitive.Int32(
                                hasPresence = false
                            )
                        ),
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "iq",
                            number = 2,
                            jsonName = "iq",
                            value = UnlockRequirements::iq,
                            type = FieldDescriptor.Type.Primitive.Double(
                                hasPresence = false
                            )
                        ),
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "distance",
                            number = 3,
                            jsonName = "distance",
                            value = UnlockRequirements::distance,
                            type = FieldDescriptor.Type.Primitive.Double(
                                hasPresence = false
                            )
                        )
                    )
                )
            }

            /**
             * Decoding goes to decodeWithImpl, defined elsewhere for this type. The decoder u is
             * passed through unchanged.
             */
            override fun decodeWith(u: MessageDecoder) = UnlockRequirements.decodeWithImpl(u)
        }
    }

    /**
     * Shared entry point for decoding and for obtaining descriptor metadata for DrillTemplate.
     */
    companion object : Message.Companion<DrillTemplate> {
        /**
         * A lazily created instance in which every field has its default value.
         */
        val defaultInstance by lazy { DrillTemplate() }
        /**
         * The declared field numbers are 1, 2 and 4 through 12, with no field 3. Under protobuf
         * rules, giving an existing number to a different field would change how already-encoded
         * messages are read.
         */
        override val descriptor: MessageDescriptor<DrillTemplate> by lazy {
            // JSON names are camelCase forms of the proto names, for example is_debug becomes
            // isDebug and other_langauges becomes otherLangauges. The list is written as an
            // unpacked repeated string, and requirements is a message field whose absence is
            // represented by null.
            MessageDescriptor<DrillTemplate>(
                messageClass = DrillTemplate::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "id",
                        number = 1,
                        jsonName = "id",
                        value = DrillTemplate::id,
                        type = FieldDescriptor.Type.Primitive.Int32(
                            hasPresence = false
                        )
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "instruction",
                        number = 2,
                        jsonName = "instruction",
                        value = DrillTemplate::instruction,
                        type = FieldDescriptor.Type.Primitive.String(
                            hasPresence = false
                        )
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "skill",
                        number = 4,
                        jsonName = "skill",
                        value = DrillTemplate::skill,
                        type = FieldDescriptor.Type.Enum(
                            enumCompanion = Skill,
                            hasPresence = false
                        )
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "category",
                        number = 5,
                        jsonName = "category",
                        value = DrillTemplate::category,
                        type = FieldDescriptor.Type.Enum(
                            enumCompanion = Category,
                            hasPresence = false
                        )
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "level",
                        number = 6,
                        jsonName = "level",
                        value = DrillTemplate::level,
                        type = FieldDescriptor.Type.Enum(
                            enumCompanion = Level,
                            hasPresence = false
                        )
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "name",
                        number = 7,
                        jsonName = "name",
                        value = DrillTemplate::name,
                        type = FieldDescriptor.Type.Primitive.String(
                            hasPresence = false
                        )
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "description",
                        number = 8,
                        jsonName = "description",
                        value = DrillTemplate::description,
                        type = FieldDescriptor.Type.Primitive.String(
                            hasPresence = false
                        )
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "terrain",
                        number = 9,
                        jsonName = "terrain",
                        value = DrillTemplate::terrain,
                        type = FieldDescriptor.Type.Primitive.String(
                            hasPresence = false
                        )
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "is_debug",
                        number = 10,
                        jsonName = "isDebug",
                        value = DrillTemplate::isDebug,
                        type = FieldDescriptor.Type.Primitive.Bool(
                            hasPresence = false
                        )
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "other_langauges",
                        number = 11,
                        jsonName = "otherLangauges",
                        value = DrillTemplate::otherLangauges,
                        type = FieldDescriptor.Type.Repeated(
                            valueType = FieldDescriptor.Type.Primitive.String(
                                hasPresence = false
                            ),
                            packed = false
                        )
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "requirements",
                        number = 12,
                        jsonName = "requirements",
                        value = DrillTemplate::requirements,
                        type = FieldDescriptor.Type.Message(
                            messageCompanion = UnlockRequirements
                        )
                    )
                )
            )
        }

        /**
         * Called by the pbandk runtime to build a DrillTemplate from encoded input. The work is
         * handed to decodeWithImpl.
         */
        override fun decodeWith(u: MessageDecoder) = DrillTemplate.decodeWithImpl(u)
    }
}
