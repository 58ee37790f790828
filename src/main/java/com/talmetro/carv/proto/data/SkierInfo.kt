/*
 * Defines an immutable protobuf message for a skier's profile on the pbandk runtime, together with
 * the nine enum types its fields use. Each enum turns a wire integer into a singleton object
 * through its companion's fromValue, and keeps any unknown integer as an UNRECOGNIZED instance
 * instead of failing. The message companion builds its field descriptor once, lazily, listing each
 * field's proto name, field number, JSON name and property getter. Decoding is handed to
 * decodeWithImpl and merging to protoMergeImpl. Constructor defaults equal the proto zero values,
 * so SkierInfo() is the empty message.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every property defaults to its proto zero value: 0 for the ints, null for the two Metric
 * submessages, an empty string or list, and for enums whatever fromValue(0) returns. For example,
 * Sex.fromValue(0) finds UNSET_SEX in Sex.values. unknownFields holds entries for field numbers
 * that the descriptor does not list. Because this is a data class, equals, hashCode and copy cover
 * all fifteen constructor properties, unknownFields included. So two messages with the same known
 * fields but different unknown entries are not equal.
 */
@Export
data class SkierInfo(
    val yearOfBirth: Int = 0,
    val weight: Metric? = null,
    val height: Metric? = null,
    val sex: SkierInfo.Sex = Sex.fromValue(0),
    val phoneLocation: String = "",
    val skiingGoals: List<SkierInfo.SkiingGoal> = emptyList(),
    val preferredRuns: SkierInfo.PreferredRuns = PreferredRuns.fromValue(0),
    val preferredTerrain: SkierInfo.PreferredTerrain = PreferredTerrain.fromValue(0),
    val skillLevel: SkierInfo.SkillLevel = SkillLevel.fromValue(0),
    val skierType: SkierInfo.SkierType = SkierType.fromValue(0),
    val skierQualifications: List<SkierInfo.SkiQualification> = emptyList(),
    val skiingSince: Int = 0,
    val timeSkiedPerYear: SkierInfo.TimeSkiedPerYear = TimeSkiedPerYear.fromValue(0),
    val fit: SkierInfo.CarvFit = CarvFit.fromValue(0),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * The merge is delegated to protoMergeImpl, and the result is always typed as SkierInfo. other
     * is nullable, so a + null compiles; what that returns is decided by protoMergeImpl.
     */
    override operator fun plus(other: Message?): SkierInfo = protoMergeImpl(other)
    /**
     * Forwards to the companion, so every instance shares one lazily built descriptor instead of
     * creating its own.
     */
    override val descriptor: MessageDescriptor<SkierInfo> get() = Companion.descriptor
    /**
     * Computed by the Message default on first read, then cached. The cache stays valid only while
     * the lists and map passed to the constructor are not changed later by whoever holds them,
     * because every property is a val that is read once.
     */
    override val protoSize by lazy { super.protoSize }

    /**
     * A sealed class rather than a Kotlin enum, so codes outside the known set can still be
     * represented. Known codes are singleton objects with a name. Any other code becomes an
     * UNRECOGNIZED instance that carries the raw int and a null name.
     */
    sealed class Sex(override val value: Int, override val name: String? = null) : Message.Enum {
        /**
         * Equality depends only on value. So UNRECOGNIZED(2) equals MALE, and two separate
         * UNRECOGNIZED(9) instances are equal. Returning value as the hash keeps hash-based
         * collections consistent with this rule.
         */
        override fun equals(other: Any?) = other is Sex && other.value == value
        override fun hashCode() = value
        /**
         * When name is null the literal UNRECOGNIZED is printed instead. For example, fromValue(7)
         * prints as ...SkierInfo.Sex.UNRECOGNIZED(value=7).
         */
        override fun toString() = "com.talmetro.carv.proto.data.SkierInfo.Sex.${name ?: "UNRECOGNIZED"}(value=$value)"

        object UNSET_SEX : Sex(0, "UNSET_SEX")
        object FEMALE : Sex(1, "FEMALE")
        object MALE : Sex(2, "MALE")
        object WONT_SAY : Sex(3, "WONT_SAY")
        /**
         * Passes no name, so name stays null and fromName can never match it. fromValue creates a
         * fresh instance on every miss.
         */
        class UNRECOGNIZED(value: Int) : Sex(value)

        companion object : Message.Enum.Companion<Sex> {
            /**
             * Built on first use. Both lookups search only this list, so a known object missing
             * from it would decode as UNRECOGNIZED and be rejected by fromName.
             */
            val values: List<Sex> by lazy { listOf(UNSET_SEX, FEMALE, MALE, WONT_SAY) }
            /**
             * A linear scan over values that never throws. fromValue(3) gives WONT_SAY, while
             * fromValue(4) or fromValue(-1) gives UNRECOGNIZED with that number.
             */
            override fun fromValue(value: Int) = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            /**
             * An exact, case-sensitive match on the constant's name. "FEMALE" succeeds, but
             * "female", or any name not in values, throws IllegalArgumentException instead of
             * falling back to UNRECOGNIZED.
             */
            override fun fromName(name: String) = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No Sex with name: $name")
        }
    }

    /**
     * Follows the same pattern as Sex, with eighteen known codes forming the contiguous range 0 to
     * 17. It is the element type of the repeated skierQualifications field, so each element is
     * resolved on its own. One list can therefore mix known objects and UNRECOGNIZED entries.
     */
    sealed class SkiQualification(override val value: Int, override val name: String? = null) : Message.Enum {
        override fun equals(other: Any?) = other is SkiQualification && other.value == value
        override fun hashCode() = value
        override fun toString() = "com.talmetro.carv.proto.data.SkierInfo.SkiQualification.${name ?: "UNRECOGNIZED"}(value=$value)"

        object NONE_SKI_QUALIFICATIONS : SkiQualification(0, "NONE_SKI_QUALIFICATIONS")
        object BASI_LEVEL_1 : SkiQualification(1, "BASI_LEVEL_1")
        object BASI_LEVEL_2 : SkiQualification(2, "BASI_LEVEL_2")
        object BASI_LEVEL_3 : SkiQualification(3, "BASI_LEVEL_3")
        object BASI_LEVEL_4 : SkiQualification(4, "BASI_LEVEL_4")
        object CSIA_LEVEL_1 : SkiQualification(5, "CSIA_LEVEL_1")
        object CSIA_LEVEL_2 : SkiQualification(6, "CSIA_LEVEL_2")
        object CSIA_LEVEL_3 : SkiQualification(7, "CSIA_LEVEL_3")
        object CSIA_LEVEL_4 : SkiQualification(8, "CSIA_LEVEL_4")
        object NZSIA_LEVEL_1 : SkiQualification(9, "NZSIA_LEVEL_1")
        object NZSIA_LEVEL_2 : SkiQualification(10, "NZSIA_LEVEL_2")
        object NZSIA_LEVEL_3 : SkiQualification(11, "NZSIA_LEVEL_3")
        object PSIA_LEVEL_1 : SkiQualification(12, "PSIA_LEVEL_1")
        object PSIA_LEVEL_2 : SkiQualification(13, "PSIA_LEVEL_2")
        object PSIA_LEVEL_3 : SkiQualification(14, "PSIA_LEVEL_3")
        object OTHER_LEVEL_1_EQUIVALENT : SkiQualification(15, "OTHER_LEVEL_1_EQUIVALENT")
        object OTHER_LEVEL_2_EQUIVALENT : SkiQualification(16, "OTHER_LEVEL_2_EQUIVALENT")
        object OTHER_LEVEL_3_EQUIVALENT : SkiQualification(17, "OTHER_LEVEL_3_EQUIVALENT")
        class UNRECOGNIZED(value: Int) : SkiQualification(value)

        companion object : Message.Enum.Companion<SkiQualification> {
            /**
             * Adding a qualification takes both a new object and an entry here. The list order is
             * the search order, and because codes are unique each lookup has at most one hit.
             */
            val values: List<SkiQualification> by lazy { listOf(NONE_SKI_QUALIFICATIONS, BASI_LEVEL_1, BASI_LEVEL_2, BASI_LEVEL_3, BASI_LEVEL_4, CSIA_LEVEL_1, CSIA_LEVEL_2, CSIA_LEVEL_3, CSIA_LEVEL_4, NZSIA_LEVEL_1, NZSIA_LEVEL_2, NZSIA_LEVEL_3, PSIA_LEVEL_1, PSIA_LEVEL_2, PSIA_LEVEL_3, OTHER_LEVEL_1_EQUIVALENT, OTHER_LEVEL_2_EQUIVALENT, OTHER_LEVEL_3_EQUIVALENT) }
            override fun fromValue(value: Int) = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            override fun fromName(name: String) = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No SkiQualification with name: $name")
        }
    }

    /**
     * The element type of the repeated skiingGoals field. Because equality depends on value, calls
     * such as contains or distinct on that list treat UNRECOGNIZED(9) and another UNRECOGNIZED(9)
     * as the same goal.
     */
    sealed class SkiingGoal(override val value: Int, override val name: String? = null) : Message.Enum {
        override fun equals(other: Any?) = other is SkiingGoal && other.value == value
        override fun hashCode() = value
        override fun toString() = "com.talmetro.carv.proto.data.SkierInfo.SkiingGoal.${name ?: "UNRECOGNIZED"}(value=$value)"

        object UNSET_SKIINGGOAL : SkiingGoal(0, "UNSET_SKIINGGOAL")
        object KEEP_UP_WITH_FRIENDS : SkiingGoal(1, "KEEP_UP_WITH_FRIENDS")
        object CONFIDENCE : SkiingGoal(2, "CONFIDENCE")
        object CHALLENGE_TERRAIN : SkiingGoal(3, "CHALLENGE_TERRAIN")
        object PUSH_LIMITS : SkiingGoal(4, "PUSH_LIMITS")
        object SPEED_CONTROL : SkiingGoal(5, "SPEED_CONTROL")
        class UNRECOGNIZED(value: Int) : SkiingGoal(value)

        companion object : Message.Enum.Companion<SkiingGoal> {
            /**
             * Lists all six known goals, codes 0 to 5; fromValue(6) and higher fall through to
             * UNRECOGNIZED.
             */
            val values: List<SkiingGoal> by lazy { listOf(UNSET_SKIINGGOAL, KEEP_UP_WITH_FRIENDS, CONFIDENCE, CHALLENGE_TERRAIN, PUSH_LIMITS, SPEED_CONTROL) }
            override fun fromValue(value: Int) = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            override fun fromName(name: String) = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No SkiingGoal with name: $name")
        }
    }

    /**
     * Uses the same lookup rules as Sex, with codes 0 to 3. The preferredRuns property defaults to
     * fromValue(0), which is UNSET_PREFERRED_RUNS.
     */
    sealed class PreferredRuns(override val value: Int, override val name: String? = null) : Message.Enum {
        override fun equals(other: Any?) = other is PreferredRuns && other.value == value
        override fun hashCode() = value
        override fun toString() = "com.talmetro.carv.proto.data.SkierInfo.PreferredRuns.${name ?: "UNRECOGNIZED"}(value=$value)"

        object UNSET_PREFERRED_RUNS : PreferredRuns(0, "UNSET_PREFERRED_RUNS")
        object BEGINNER : PreferredRuns(1, "BEGINNER")
        object INTERMEDIATE : PreferredRuns(2, "INTERMEDIATE")
        object ADVANCED : PreferredRuns(3, "ADVANCED")
        class UNRECOGNIZED(value: Int) : PreferredRuns(value)

        companion object : Message.Enum.Companion<PreferredRuns> {
            val values: List<PreferredRuns> by lazy { listOf(UNSET_PREFERRED_RUNS, BEGINNER, INTERMEDIATE, ADVANCED) }
            /**
             * For example, fromValue(2) gives INTERMEDIATE, while fromValue(4) is outside this
             * list and gives UNRECOGNIZED(4).
             */
            override fun fromValue(value: Int) = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            override fun fromName(name: String) = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No PreferredRuns with name: $name")
        }
    }

    /**
     * Backs preferredTerrain and uses the same lookup rules, with codes 0 to 5.
     */
    sealed class PreferredTerrain(override val value: Int, override val name: String? = null) : Message.Enum {
        override fun equals(other: Any?) = other is PreferredTerrain && other.value == value
        override fun hashCode() = value
        override fun toString() = "com.talmetro.carv.proto.data.SkierInfo.PreferredTerrain.${name ?: "UNRECOGNIZED"}(value=$value)"

        object UNSET_PREFERRD_TERRAIN : PreferredTerrain(0, "UNSET_PREFERRD_TERRAIN")
        object ON_PISTE : PreferredTerrain(1, "ON_PISTE")
        object OFF_PISTE : PreferredTerrain(2, "OFF_PISTE")
        object BUMPS : PreferredTerrain(3, "BUMPS")
        object PARK : PreferredTerrain(4, "PARK")
        object CROSS_COUNTRY : PreferredTerrain(5, "CROSS_COUNTRY")
        class UNRECOGNIZED(value: Int) : PreferredTerrain(value)

        companion object : Message.Enum.Companion<PreferredTerrain> {
            val values: List<PreferredTerrain> by lazy { listOf(UNSET_PREFERRD_TERRAIN, ON_PISTE, OFF_PISTE, BUMPS, PARK, CROSS_COUNTRY) }
            override fun fromValue(value: Int) = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            /**
             * Names are matched exactly as spelled in the objects above, including the zero
             * constant. A caller must pass that spelling or get an IllegalArgumentException.
             */
            override fun fromName(name: String) = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No PreferredTerrain with name: $name")
        }
    }

    /**
     * Codes 0 to 6. The class is not Comparable, so any ordering by level has to compare the value
     * field explicitly.
     */
    sealed class SkillLevel(override val value: Int, override val name: String? = null) : Message.Enum {
        override fun equals(other: Any?) = other is SkillLevel && other.value == value
        override fun hashCode() = value
        override fun toString() = "com.talmetro.carv.proto.data.SkierInfo.SkillLevel.${name ?: "UNRECOGNIZED"}(value=$value)"

        object UNSET_SKILL_LEVEL : SkillLevel(0, "UNSET_SKILL_LEVEL")
        object SNOWPLOUGH : SkillLevel(1, "SNOWPLOUGH")
        object MOSTLY_PARALLEL : SkillLevel(2, "MOSTLY_PARALLEL")
        object PARALLEL : SkillLevel(3, "PARALLEL")
        object CARVING_BEGINNER : SkillLevel(4, "CARVING_BEGINNER")
        object CARVING_CONFIDENTLY : SkillLevel(5, "CARVING_CONFIDENTLY")
        object MASTER : SkillLevel(6, "MASTER")
        class UNRECOGNIZED(value: Int) : SkillLevel(value)

        companion object : Message.Enum.Companion<SkillLevel> {
            val values: List<SkillLevel> by lazy { listOf(UNSET_SKILL_LEVEL, SNOWPLOUGH, MOSTLY_PARALLEL, PARALLEL, CARVING_BEGINNER, CARVING_CONFIDENTLY, MASTER) }
            /**
             * An unknown level such as 7 becomes UNRECOGNIZED(7), and its toString prints
             * UNRECOGNIZED, not a level name.
             */
            override fun fromValue(value: Int) = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            override fun fromName(name: String) = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No SkillLevel with name: $name")
        }
    }

    /**
     * Backs skierType and uses the same lookup rules, with codes 0 to 4.
     */
    sealed class SkierType(override val value: Int, override val name: String? = null) : Message.Enum {
        override fun equals(other: Any?) = other is SkierType && other.value == value
        override fun hashCode() = value
        override fun toString() = "com.talmetro.carv.proto.data.SkierInfo.SkierType.${name ?: "UNRECOGNIZED"}(value=$value)"

        object UNSET_SKIER_TYPE : SkierType(0, "UNSET_SKIER_TYPE")
        object RECREATIONAL : SkierType(1, "RECREATIONAL")
        object INSTRUCTOR : SkierType(2, "INSTRUCTOR")
        object RACER : SkierType(3, "RACER")
        object COACH : SkierType(4, "COACH")
        class UNRECOGNIZED(value: Int) : SkierType(value)

        companion object : Message.Enum.Companion<SkierType> {
            val values: List<SkierType> by lazy { listOf(UNSET_SKIER_TYPE, RECREATIONAL, INSTRUCTOR, RACER, COACH) }
            override fun fromValue(value: Int) = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            override fun fromName(name: String) = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No SkierType with name: $name")
        }
    }

    /**
     * Backs the fit property and uses the same lookup rules, with codes 0 to 4. Its zero object
     * UNSET_CARV_FIT is what SkierInfo() holds.
     */
    sealed class CarvFit(override val value: Int, override val name: String? = null) : Message.Enum {
        override fun equals(other: Any?) = other is CarvFit && other.value == value
        override fun hashCode() = value
        override fun toString() = "com.talmetro.carv.proto.data.SkierInfo.CarvFit.${name ?: "UNRECOGNIZED"}(value=$value)"

        object UNSET_CARV_FIT : CarvFit(0, "UNSET_CARV_FIT")
        object NOT_PURCHASED : CarvFit(1, "NOT_PURCHASED")
        object NOT_FITTED : CarvFit(2, "NOT_FITTED")
        object FIT_MYSELF : CarvFit(3, "FIT_MYSELF")
        object FIT_BY_BOOTFITTER : CarvFit(4, "FIT_BY_BOOTFITTER")
        class UNRECOGNIZED(value: Int) : CarvFit(value)

        companion object : Message.Enum.Companion<CarvFit> {
            val values: List<CarvFit> by lazy { listOf(UNSET_CARV_FIT, NOT_PURCHASED, NOT_FITTED, FIT_MYSELF, FIT_BY_BOOTFITTER) }
            override fun fromValue(value: Int) = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            override fun fromName(name: String) = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No CarvFit with name: $name")
        }
    }

    /**
     * Backs timeSkiedPerYear and uses the same lookup rules, with codes 0 to 6. The codes are
     * plain labels and carry no day counts that could be used in arithmetic.
     */
    sealed class TimeSkiedPerYear(override val value: Int, override val name: String? = null) : Message.Enum {
        override fun equals(other: Any?) = other is TimeSkiedPerYear && other.value == value
        override fun hashCode() = value
        override fun toString() = "com.talmetro.carv.proto.data.SkierInfo.TimeSkiedPerYear.${name ?: "UNRECOGNIZED"}(value=$value)"

        object UNSET_TIME_SKIED_PER_YEAR : TimeSkiedPerYear(0, "UNSET_TIME_SKIED_PER_YEAR")
        object ONE_TO_SEVEN_DAYS : TimeSkiedPerYear(1, "ONE_TO_SEVEN_DAYS")
        object ONE_TO_TWO_WEEKS : TimeSkiedPerYear(2, "ONE_TO_TWO_WEEKS")
        object TWO_TO_FOUR_WEEKS : TimeSkiedPerYear(3, "TWO_TO_FOUR_WEEKS")
        object ONE_TO_THREE_MONTHS : TimeSkiedPerYear(4, "ONE_TO_THREE_MONTHS")
        object THREE_TO_SIX_MONTHS : TimeSkiedPerYear(5, "THREE_TO_SIX_MONTHS")
        object SIX_PLUS_MONTHS : TimeSkiedPerYear(6, "SIX_PLUS_MONTHS")
        class UNRECOGNIZED(value: Int) : TimeSkiedPerYear(value)

        companion object : Message.Enum.Companion<TimeSkiedPerYear> {
            /**
             * Any object added to the sealed class must also be added here, or it can be neither
             * decoded nor looked up by name.
             */
            val values: List<TimeSkiedPerYear> by lazy { listOf(UNSET_TIME_SKIED_PER_YEAR, ONE_TO_SEVEN_DAYS, ONE_TO_TWO_WEEKS, TWO_TO_FOUR_WEEKS, ONE_TO_THREE_MONTHS, THREE_TO_SIX_MONTHS, SIX_PLUS_MONTHS) }
            override fun fromValue(value: Int) = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            override fun fromName(name: String) = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No TimeSkiedPerYear with name: $name")
        }
    }

    /**
     * Supplies what the runtime needs to work with SkierInfo without an instance: a shared
     * default, a decode entry point and the descriptor.
     */
    companion object : Message.Companion<SkierInfo> {
        /**
         * Created on first access and reused afterwards. Because this is a data class, it compares
         * equal to any SkierInfo() built elsewhere.
         */
        val defaultInstance by lazy { SkierInfo() }
        /**
         * Delegates to decodeWithImpl and returns a new SkierInfo built from the decoder.
         */
        override fun decodeWith(u: MessageDecoder): SkierInfo = SkierInfo.decodeWithImpl(u)

        /**
         * Built once, on first access, and shared through every instance's descriptor property.
         * Each field takes this@Companion::descriptor as a property reference rather than its
         * value. The descriptor is still being built while the fields are created, so reading it
         * at that point would re-enter this lazy initializer; the reference delays the read until
         * the value exists.
         */
        override val descriptor: MessageDescriptor<SkierInfo> by lazy {
            // Field numbers run from 10 to 140 in steps of 10. The number is the tag written on
            // the wire, so changing it breaks reading of data that is already encoded. name is the
            // proto field name and jsonName the camelCase JSON key. Each value getter reads the
            // field from an instance. The two repeated fields wrap their enum element type in
            // Type.Repeated, and the two Metric fields name Metric.Companion so nested messages
            // decode as Metric.
            val fieldsList = listOf(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    type = FieldDescriptor.Type.Primitive.Int32(hasPresence = true),
                    name = "year_of_birth",
                    number = 10,
                    jsonName = "yearOfBirth",
                    value = SkierInfo::yearOfBirth
                ),
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    type = FieldDescriptor.Type.Message(messageCompanion = Metric.Companion),
                    name = "weight",
                    number = 20,
                    jsonName = "weight",
                    value = SkierInfo::weight
                ),
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    type = FieldDescriptor.Type.Message(messageCompanion = Metric.Companion),
                    name = "height",
                    number = 30,
                    jsonName = "height",
                    value = SkierInfo::height
                ),
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    type = FieldDescriptor.Type.Enum(enumCompanion = SkierInfo.Sex.Companion),
                    name = "sex",
                    number = 40,
                    jsonName = "sex",
                    value = SkierInfo::sex
                ),
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                    name = "phone_location",
                    number = 50,
                    jsonName = "phoneLocation",
                    value = SkierInfo::phoneLocation
                ),
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    type = FieldDescriptor.Type.Repeated<SkierInfo.SkiingGoal>(valueType = FieldDescriptor.Type.Enum(enumCompanion = SkierInfo.SkiingGoal.Companion, hasPresence = true)),
                    name = "skiing_goals",
                    number = 60,
                    jsonName = "skiingGoals",
                    value = SkierInfo::skiingGoals
                ),
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    type = FieldDescriptor.Type.Enum(enumCompanion = SkierInfo.PreferredRuns.Companion, hasPresence = true),
                    name = "preferred_runs",
                    number = 70,
                    jsonName = "preferredRuns",
                    value = SkierInfo::preferredRuns
                ),
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    type = FieldDescriptor.Type.Enum(enumCompanion = SkierInfo.PreferredTerrain.Companion, hasPresence = true),
                    name = "preferred_terrain",
                    number = 80,
                    jsonName = "preferredTerrain",
                    value = SkierInfo::preferredTerrain
                ),
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    type = FieldDescriptor.Type.Enum(enumCompanion = SkierInfo.SkillLevel.Companion, hasPresence = true),
                    name = "skill_level",
                    number = 90,
                    jsonName = "skillLevel",
                    value = SkierInfo::skillLevel
                ),
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    type = FieldDescriptor.Type.Enum(enumCompanion = SkierInfo.SkierType.Companion, hasPresence = true),
                    name = "skier_type",
                    number = 100,
                    jsonName = "skierType",
                    value = SkierInfo::skierType
                ),
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    type = FieldDescriptor.Type.Repeated<SkierInfo.SkiQualification>(valueType = FieldDescriptor.Type.Enum(enumCompanion = SkierInfo.SkiQualification.Companion, hasPresence = true)),
                    name = "skier_qualifications",
                    number = 110,
                    jsonName = "skierQualifications",
                    value = SkierInfo::skierQualifications
                ),
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    type = FieldDescriptor.Type.Primitive.Int32(hasPresence = true),
                    name = "skiing_since",
                    number = 120,
                    jsonName = "skiingSince",
                    value = SkierInfo::skiingSince
                ),
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    type = FieldDescriptor.Type.Enum(enumCompanion = SkierInfo.TimeSkiedPerYear.Companion, hasPresence = true),
                    name = "time_skied_per_year",
                    number = 130,
                    jsonName = "timeSkiedPerYear",
                    value = SkierInfo::timeSkiedPerYear
                ),
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    type = FieldDescriptor.Type.Enum(enumCompanion = SkierInfo.CarvFit.Companion, hasPresence = true),
                    name = "fit",
                    number = 140,
                    jsonName = "fit",
                    value = SkierInfo::fit
                )
            )
            // Combines the fully qualified proto name, the Kotlin class and this companion with
            // the field list. Every field that is encoded, decoded or merged must appear in that
            // list.
            MessageDescriptor(
                fullName = "com.talmetro.carv.proto.data.SkierInfo",
                messageClass = SkierInfo::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
