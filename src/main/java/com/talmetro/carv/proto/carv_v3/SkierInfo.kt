/*
 * Models one skier profile as an immutable protobuf message run by the pbandk library, holding
 * scalar answers, an optional weight and height, and several nested enum types. The companion
 * lazily builds one descriptor that ties each property to its protobuf field number, wire type and
 * JSON name. The encode, decode, size and merge calls route through that descriptor and the
 * companion's helpers rather than through per-field code in this class. Each nested enum is a
 * sealed class: its named objects cover the known numbers, and its UNRECOGNIZED subclass carries
 * any other integer, so an unexpected enum number never makes decoding fail. Every enum default
 * comes from fromValue(0), which resolves to that type's zero-valued object.
 */
package com.talmetro.carv.proto.carv_v3

/**
 * Every constructor parameter has a default, so SkierInfo() is the empty message: zero integers,
 * an empty string and empty lists, null weight and height, and each enum at its value-0 member.
 * unknownFields is keyed by field number and holds entries whose numbers the descriptor does not
 * list.
 */
@pbandk.Export
data class SkierInfo(
    val yearOfBirth: Int = 0,
    val weight: Metric? = null,
    val height: Metric? = null,
    val sex: Sex = Sex.fromValue(0),
    val phoneLocation: String = "",
    val skiingGoals: List<SkierInfo.SkiingGoal> = emptyList(),
    val preferredRuns: SkierInfo.PreferredRuns = SkierInfo.PreferredRuns.fromValue(0),
    val preferredTerrain: SkierInfo.PreferredTerrain = SkierInfo.PreferredTerrain.fromValue(0),
    val skillLevel: SkierInfo.SkillLevel = SkierInfo.SkillLevel.fromValue(0),
    val skierType: SkierInfo.SkierType = SkierInfo.SkierType.fromValue(0),
    val skierQualifications: List<SkierInfo.SkiQualification> = emptyList(),
    val skiingSince: Int = 0,
    val timeSkiedPerYear: SkierInfo.TimeSkiedPerYear = SkierInfo.TimeSkiedPerYear.fromValue(0),
    val fit: SkierInfo.CarvFit = SkierInfo.CarvFit.fromValue(0),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {

    /**
     * The encoded size comes from the pbandk base implementation on first access and is then
     * cached for this instance. The cache stays correct only because every property is a val, so
     * the message cannot change after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Merging is delegated to protoMergeImpl with the other message, and the result is returned as
     * a SkierInfo. This instance is left as it was, since none of its properties can be
     * reassigned.
     */
    override operator fun plus(other: pbandk.Message?): SkierInfo {
        return protoMergeImpl(other)
    }

    /**
     * Forwards to the companion, so every SkierInfo reports the same descriptor object, built
     * once.
     */
    override val descriptor: pbandk.MessageDescriptor<SkierInfo>
            get() = SkierInfo.descriptor

    companion object : pbandk.Message.Companion<SkierInfo> {
        /**
         * A shared empty message created on first use. It equals SkierInfo() by value, because
         * data class equality compares every constructor property, unknownFields included.
         */
        val defaultInstance: SkierInfo by lazy { SkierInfo() }

        /**
         * Reading a serialized SkierInfo goes through decodeWithImpl with the decoder that pbandk
         * supplies.
         */
        override fun decodeWith(u: pbandk.MessageDecoder): SkierInfo = SkierInfo.decodeWithImpl(u)

        /**
         * Built on first access and reused afterwards. Each entry must keep its number, type and
         * property in step with the constructor. The numbers are the protobuf wire identity, so
         * renumbering a field makes data encoded earlier land in the wrong property or in
         * unknownFields.
         */
        override val descriptor: pbandk.MessageDescriptor<SkierInfo> by lazy {
            // Filled in field-number order, 1 through 14, and then handed to the MessageDescriptor
            // at the end of this block.
            val fieldsList = ArrayList<pbandk.FieldDescriptor<SkierInfo, *>>(16)
            // messageDescriptor is passed as a property reference, not a value, so each field can
            // name its owning descriptor while that descriptor is still being built inside this
            // lazy block. name is the snake_case proto name; jsonName is the camelCase key used in
            // JSON.
            fieldsList +=
                pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "year_of_birth",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "yearOfBirth",
                    value = SkierInfo::yearOfBirth
                )
            // Weight and height are embedded Metric messages, typed through Metric's companion. A
            // null property stands for a field that is absent.
            fieldsList +=
                pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "weight",
                    number = 2,
                    type = pbandk.FieldDescriptor.Type.Message(Metric.Companion),
                    jsonName = "weight",
                    value = SkierInfo::weight
                )
            fieldsList +=
                pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "height",
                    number = 3,
                    type = pbandk.FieldDescriptor.Type.Message(Metric.Companion),
                    jsonName = "height",
                    value = SkierInfo::height
                )
            // Enum fields carry their enum companion, so the runtime maps a wire integer to an
            // object with fromValue and back with value. An unknown integer becomes
            // Sex.UNRECOGNIZED rather than an error.
            fieldsList +=
                pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "sex",
                    number = 4,
                    type = pbandk.FieldDescriptor.Type.Enum(SkierInfo.Sex.Companion),
                    jsonName = "sex",
                    value = SkierInfo::sex
                )
            fieldsList +=
                pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "phone_location",
                    number = 5,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "phoneLocation",
                    value = SkierInfo::phoneLocation
                )
            // A repeated enum field. Under protobuf rules, a repeated field keeps its elements in
            // order and keeps duplicates, and each element is mapped through SkiingGoal.fromValue.
            fieldsList +=
                pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "skiing_goals",
                    number = 6,
                    type = pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Enum(SkierInfo.SkiingGoal.Companion)),
                    jsonName = "skiingGoals",
                    value = SkierInfo::skiingGoals
                )
            fieldsList +=
                pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "preferred_runs",
                    number = 7,
                    type = pbandk.FieldDescriptor.Type.Enum(SkierInfo.PreferredRuns.Companion),
                    jsonName = "preferredRuns",
                    value = SkierInfo::preferredRuns
                )
            fieldsList +=
                pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "preferred_terrain",
                    number = 8,
                    type = pbandk.FieldDescriptor.Type.Enum(SkierInfo.PreferredTerrain.Companion),
                    jsonName = "preferredTerrain",
                    value = SkierInfo::preferredTerrain
                )
            fieldsList +=
                pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "skill_level",
                    number = 9,
                    type = pbandk.FieldDescriptor.Type.Enum(SkierInfo.SkillLevel.Companion),
                    jsonName = "skillLevel",
                    value = SkierInfo::skillLevel
                )
            fieldsList +=
                pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "skier_type",
                    number = 10,
                    type = pbandk.FieldDescriptor.Type.Enum(SkierInfo.SkierType.Companion),
                    jsonName = "skierType",
                    value = SkierInfo::skierType
                )
            // A second repeated enum. Its default is an empty list, which is distinct from a list
            // holding NONE_SKI_QUALIFICATIONS.
            fieldsList +=
                pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "skier_qualifications",
                    number = 11,
                    type = pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Enum(SkierInfo.SkiQualification.Companion)),
                    jsonName = "skierQualifications",
                    value = SkierInfo::skierQualifications
                )
            // A plain int32, like yearOfBirth. Nothing in this class checks its range, so 0,
            // negative values or any other Int is stored exactly as given.
            fieldsList +=
                pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "skiing_since",
                    number = 12,
                    type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "skiingSince",
                    value = SkierInfo::skiingSince
                )
            fieldsList +=
                pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "time_skied_per_year",
                    number = 13,
                    type = pbandk.FieldDescriptor.Type.Enum(SkierInfo.TimeSkiedPerYear.Companion),
                    jsonName = "timeSkiedPerYear",
                    value = SkierInfo::timeSkiedPerYear
                )
            // Field 14 is the highest number in use. Adding a property needs an unused number, an
            // entry in this list and a matching constructor parameter, all three kept in step.
            fieldsList +=
                pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "fit",
                    number = 14,
                    type = pbandk.FieldDescriptor.Type.Enum(SkierInfo.CarvFit.Companion),
                    jsonName = "fit",
                    value = SkierInfo::fit
                )
            // Joins the qualified proto name, the Kotlin class, this companion and the field list
            // into the single descriptor that every instance returns.
            pbandk.MessageDescriptor(
                fullName = "carv_v3.SkierInfo",
                messageClass = SkierInfo::class,
                messageCompanion = this@Companion,
                fields = fieldsList
            )
        }
    }

    /**
     * value is the wire integer. name is the proto name, and it is null only for UNRECOGNIZED.
     */
    sealed class Sex(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
        object UNSET_SEX : SkierInfo.Sex(0, "UNSET_SEX")

        object FEMALE : SkierInfo.Sex(1, "FEMALE")

        object MALE : SkierInfo.Sex(2, "MALE")

        object WONT_SAY : SkierInfo.Sex(3, "WONT_SAY")

        /**
         * Keeps any integer that has no named object, so the number survives decoding and can be
         * written back as it was. Its name stays null.
         */
        class UNRECOGNIZED(value: Int) : SkierInfo.Sex(value)

        /**
         * Equality compares the value within Sex alone. Two separate UNRECOGNIZED(7) instances are
         * equal, but a Sex never equals a SkiingGoal with the same number, because the type check
         * fails first.
         */
        override fun equals(other: Any?): Boolean {
            return other is SkierInfo.Sex && other.value == value
        }

        /**
         * Hashing only the value keeps hashCode consistent with equals, so Sex values behave
         * correctly as map keys and set members.
         */
        override fun hashCode(): Int {
            return value.hashCode()
        }

        /**
         * For example, FEMALE prints as ...Sex.FEMALE(value=1), while fromValue(9) prints as
         * ...Sex.UNRECOGNIZED(value=9).
         */
        override fun toString(): String {
            return "com.talmetro.carv.proto.carv_v3.SkierInfo.Sex.${name ?: "UNRECOGNIZED"}(value=$value)"
        }

        companion object : pbandk.Message.Enum.Companion<SkierInfo.Sex> {
            /**
             * Lists the named objects in value order. fromValue and fromName search only this
             * list, so a new object must also be added here, or neither method will ever return
             * it.
             */
            val values: List<SkierInfo.Sex> by lazy { listOf(UNSET_SEX, FEMALE, MALE, WONT_SAY) }

            /**
             * Scans values for the first match. fromValue(2) gives MALE, fromValue(0) gives
             * UNSET_SEX, and fromValue(9) gives a new UNRECOGNIZED(9) on each call.
             */
            override fun fromValue(value: Int): SkierInfo.Sex = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)

            /**
             * Matches the exact, case-sensitive proto name. fromName("male") and
             * fromName("UNRECOGNIZED") both throw IllegalArgumentException, since the unrecognized
             * case has no name and is not in values.
             */
            override fun fromName(name: String): SkierInfo.Sex = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No Sex with name: $name")
        }
    }

    /**
     * Same layout as Sex, used for the elements of skiingGoals. Value 0 is UNSET_SKIINGGOAL, and
     * any number outside 0 through 5, negatives included, falls to UNRECOGNIZED.
     */
    sealed class SkiingGoal(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
        object UNSET_SKIINGGOAL : SkierInfo.SkiingGoal(0, "UNSET_SKIINGGOAL")

        object KEEP_UP_WITH_FRIENDS : SkierInfo.SkiingGoal(1, "KEEP_UP_WITH_FRIENDS")

        object CONFIDENCE : SkierInfo.SkiingGoal(2, "CONFIDENCE")

        object CHALLENGE_TERRAIN : SkierInfo.SkiingGoal(3, "CHALLENGE_TERRAIN")

        object PUSH_LIMITS : SkierInfo.SkiingGoal(4, "PUSH_LIMITS")

        object SPEED_CONTROL : SkierInfo.SkiingGoal(5, "SPEED_CONTROL")

        class UNRECOGNIZED(value: Int) : SkierInfo.SkiingGoal(value)

        override fun equals(other: Any?): Boolean {
            return other is SkierInfo.SkiingGoal && other.value == value
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            return "com.talmetro.carv.proto.carv_v3.SkierInfo.SkiingGoal.${name ?: "UNRECOGNIZED"}(value=$value)"
        }

        companion object : pbandk.Message.Enum.Companion<SkierInfo.SkiingGoal> {
            /**
             * Six entries, values 0 through 5, in ascending order.
             */
            val values: List<SkierInfo.SkiingGoal> by lazy {
                listOf(UNSET_SKIINGGOAL, KEEP_UP_WITH_FRIENDS, CONFIDENCE, CHALLENGE_TERRAIN, PUSH_LIMITS, SPEED_CONTROL)
            }

            override fun fromValue(value: Int): SkierInfo.SkiingGoal = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)

            /**
             * fromName("CONFIDENCE") returns CONFIDENCE, while a name with different casing, such
             * as "Confidence", throws.
             */
            override fun fromName(name: String): SkierInfo.SkiingGoal = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No SkiingGoal with name: $name")
        }
    }

    /**
     * Backs preferredRuns, whose default is UNSET_PREFERRED_RUNS with value 0. fromValue(3)
     * returns ADVANCED, and fromValue(4) returns UNRECOGNIZED(4).
     */
    sealed class PreferredRuns(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
        object UNSET_PREFERRED_RUNS : SkierInfo.PreferredRuns(0, "UNSET_PREFERRED_RUNS")

        object BEGINNER : SkierInfo.PreferredRuns(1, "BEGINNER")

        object INTERMEDIATE : SkierInfo.PreferredRuns(2, "INTERMEDIATE")

        object ADVANCED : SkierInfo.PreferredRuns(3, "ADVANCED")

        class UNRECOGNIZED(value: Int) : SkierInfo.PreferredRuns(value)

        override fun equals(other: Any?): Boolean {
            return other is SkierInfo.PreferredRuns && other.value == value
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            return "com.talmetro.carv.proto.carv_v3.SkierInfo.PreferredRuns.${name ?: "UNRECOGNIZED"}(value=$value)"
        }

        companion object : pbandk.Message.Enum.Companion<SkierInfo.PreferredRuns> {
            val values: List<SkierInfo.PreferredRuns> by lazy { listOf(UNSET_PREFERRED_RUNS, BEGINNER, INTERMEDIATE, ADVANCED) }

            /**
             * The scan compares value only, so the order of the values list affects speed but
             * never the result, as each number appears at most once.
             */
            override fun fromValue(value: Int): SkierInfo.PreferredRuns = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)

            override fun fromName(name: String): SkierInfo.PreferredRuns = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No PreferredRuns with name: $name")
        }
    }

    /**
     * Backs preferredTerrain. Its zero member is spelled UNSET_PREFERRD_TERRAIN, and fromName
     * matches only that exact spelling.
     */
    sealed class PreferredTerrain(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
        object UNSET_PREFERRD_TERRAIN : SkierInfo.PreferredTerrain(0, "UNSET_PREFERRD_TERRAIN")

        object ON_PISTE : SkierInfo.PreferredTerrain(1, "ON_PISTE")

        object OFF_PISTE : SkierInfo.PreferredTerrain(2, "OFF_PISTE")

        object BUMPS : SkierInfo.PreferredTerrain(3, "BUMPS")

        object PARK : SkierInfo.PreferredTerrain(4, "PARK")

        object CROSS_COUNTRY : SkierInfo.PreferredTerrain(5, "CROSS_COUNTRY")

        class UNRECOGNIZED(value: Int) : SkierInfo.PreferredTerrain(value)

        override fun equals(other: Any?): Boolean {
            return other is SkierInfo.PreferredTerrain && other.value == value
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            return "com.talmetro.carv.proto.carv_v3.SkierInfo.PreferredTerrain.${name ?: "UNRECOGNIZED"}(value=$value)"
        }

        companion object : pbandk.Message.Enum.Companion<SkierInfo.PreferredTerrain> {
            val values: List<SkierInfo.PreferredTerrain> by lazy {
                listOf(UNSET_PREFERRD_TERRAIN, ON_PISTE, OFF_PISTE, BUMPS, PARK, CROSS_COUNTRY)
            }

            /**
             * fromValue(5) returns CROSS_COUNTRY; 6 and above, or any negative number, yields
             * UNRECOGNIZED.
             */
            override fun fromValue(value: Int): SkierInfo.PreferredTerrain = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)

            override fun fromName(name: String): SkierInfo.PreferredTerrain = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No PreferredTerrain with name: $name")
        }
    }

    /**
     * Backs skillLevel with seven named members, valued 0 through 6. The default is
     * UNSET_SKILL_LEVEL.
     */
    sealed class SkillLevel(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
        object UNSET_SKILL_LEVEL : SkierInfo.SkillLevel(0, "UNSET_SKILL_LEVEL")

        object SNOWPLOUGH : SkierInfo.SkillLevel(1, "SNOWPLOUGH")

        object MOSTLY_PARALLEL : SkierInfo.SkillLevel(2, "MOSTLY_PARALLEL")

        object PARALLEL : SkierInfo.SkillLevel(3, "PARALLEL")

        object CARVING_BEGINNER : SkierInfo.SkillLevel(4, "CARVING_BEGINNER")

        object CARVING_CONFIDENTLY : SkierInfo.SkillLevel(5, "CARVING_CONFIDENTLY")

        object MASTER : SkierInfo.SkillLevel(6, "MASTER")

        class UNRECOGNIZED(value: Int) : SkierInfo.SkillLevel(value)

        /**
         * Compares numbers only, so SkillLevel.UNRECOGNIZED(3) built by hand is equal to PARALLEL,
         * although fromValue(3) itself returns PARALLEL.
         */
        override fun equals(other: Any?): Boolean {
            return other is SkierInfo.SkillLevel && other.value == value
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            return "com.talmetro.carv.proto.carv_v3.SkierInfo.SkillLevel.${name ?: "UNRECOGNIZED"}(value=$value)"
        }

        companion object : pbandk.Message.Enum.Companion<SkierInfo.SkillLevel> {
            val values: List<SkierInfo.SkillLevel> by lazy {
                listOf(UNSET_SKILL_LEVEL, SNOWPLOUGH, MOSTLY_PARALLEL, PARALLEL, CARVING_BEGINNER, CARVING_CONFIDENTLY, MASTER)
            }

            /**
             * fromValue(6) returns MASTER, and fromValue(7) returns UNRECOGNIZED(7).
             */
            override fun fromValue(value: Int): SkierInfo.SkillLevel = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)

            override fun fromName(name: String): SkierInfo.SkillLevel = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No SkillLevel with name: $name")
        }
    }

    /**
     * Backs skierType with five named members, valued 0 through 4. The default is
     * UNSET_SKIER_TYPE.
     */
    sealed class SkierType(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
        object UNSET_SKIER_TYPE : SkierInfo.SkierType(0, "UNSET_SKIER_TYPE")

        object RECREATIONAL : SkierInfo.SkierType(1, "RECREATIONAL")

        object INSTRUCTOR : SkierInfo.SkierType(2, "INSTRUCTOR")

        object RACER : SkierInfo.SkierType(3, "RACER")

        object COACH : SkierInfo.SkierType(4, "COACH")

        class UNRECOGNIZED(value: Int) : SkierInfo.SkierType(value)

        override fun equals(other: Any?): Boolean {
            return other is SkierInfo.SkierType && other.value == value
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            return "com.talmetro.carv.proto.carv_v3.SkierInfo.SkierType.${name ?: "UNRECOGNIZED"}(value=$value)"
        }

        companion object : pbandk.Message.Enum.Companion<SkierInfo.SkierType> {
            val values: List<SkierInfo.SkierType> by lazy { listOf(UNSET_SKIER_TYPE, RECREATIONAL, INSTRUCTOR, RACER, COACH) }

            /**
             * fromValue(4) returns COACH, and any other number outside 0 through 4 produces
             * UNRECOGNIZED.
             */
            override fun fromValue(value: Int): SkierInfo.SkierType = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)

            override fun fromName(name: String): SkierInfo.SkierType = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No SkierType with name: $name")
        }
    }

    /**
     * Elements of skierQualifications. The zero member is named NONE_SKI_QUALIFICATIONS rather
     * than an UNSET name. Values 1 through 17 are grouped by name prefix, and the groups still run
     * in ascending value order.
     */
    sealed class SkiQualification(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
        object NONE_SKI_QUALIFICATIONS : SkierInfo.SkiQualification(0, "NONE_SKI_QUALIFICATIONS")

        object BASI_LEVEL_1 : SkierInfo.SkiQualification(1, "BASI_LEVEL_1")

        object BASI_LEVEL_2 : SkierInfo.SkiQualification(2, "BASI_LEVEL_2")

        object BASI_LEVEL_3 : SkierInfo.SkiQualification(3, "BASI_LEVEL_3")

        object BASI_LEVEL_4 : SkierInfo.SkiQualification(4, "BASI_LEVEL_4")

        object CSIA_LEVEL_1 : SkierInfo.SkiQualification(5, "CSIA_LEVEL_1")

        object CSIA_LEVEL_2 : SkierInfo.SkiQualification(6, "CSIA_LEVEL_2")

        object CSIA_LEVEL_3 : SkierInfo.SkiQualification(7, "CSIA_LEVEL_3")

        object CSIA_LEVEL_4 : SkierInfo.SkiQualification(8, "CSIA_LEVEL_4")

        object NZSIA_LEVEL_1 : SkierInfo.SkiQualification(9, "NZSIA_LEVEL_1")

        object NZSIA_LEVEL_2 : SkierInfo.SkiQualification(10, "NZSIA_LEVEL_2")

        object NZSIA_LEVEL_3 : SkierInfo.SkiQualification(11, "NZSIA_LEVEL_3")

        object PSIA_LEVEL_1 : SkierInfo.SkiQualification(12, "PSIA_LEVEL_1")

        object PSIA_LEVEL_2 : SkierInfo.SkiQualification(13, "PSIA_LEVEL_2")

        object PSIA_LEVEL_3 : SkierInfo.SkiQualification(14, "PSIA_LEVEL_3")

        object OTHER_LEVEL_1_EQUIVALENT : SkierInfo.SkiQualification(15, "OTHER_LEVEL_1_EQUIVALENT")

        object OTHER_LEVEL_2_EQUIVALENT : SkierInfo.SkiQualification(16, "OTHER_LEVEL_2_EQUIVALENT")

        object OTHER_LEVEL_3_EQUIVALENT : SkierInfo.SkiQualification(17, "OTHER_LEVEL_3_EQUIVALENT")

        class UNRECOGNIZED(value: Int) : SkierInfo.SkiQualification(value)

        override fun equals(other: Any?): Boolean {
            return other is SkierInfo.SkiQualification && other.value == value
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            return "com.talmetro.carv.proto.carv_v3.SkierInfo.SkiQualification.${name ?: "UNRECOGNIZED"}(value=$value)"
        }

        companion object : pbandk.Message.Enum.Companion<SkierInfo.SkiQualification> {
            val values: List<SkierInfo.SkiQualification> by lazy {
                // Eighteen entries, one per named object. A new qualification needs its own unused
                // number here and in its object declaration.
                listOf(
                    NONE_SKI_QUALIFICATIONS, BASI_LEVEL_1, BASI_LEVEL_2, BASI_LEVEL_3, BASI_LEVEL_4,
                    CSIA_LEVEL_1, CSIA_LEVEL_2, CSIA_LEVEL_3, CSIA_LEVEL_4,
                    NZSIA_LEVEL_1, NZSIA_LEVEL_2, NZSIA_LEVEL_3,
                    PSIA_LEVEL_1, PSIA_LEVEL_2, PSIA_LEVEL_3,
                    OTHER_LEVEL_1_EQUIVALENT, OTHER_LEVEL_2_EQUIVALENT, OTHER_LEVEL_3_EQUIVALENT
                )
            }

            /**
             * fromValue(17) returns OTHER_LEVEL_3_EQUIVALENT, and fromValue(18) returns
             * UNRECOGNIZED(18).
             */
            override fun fromValue(value: Int): SkierInfo.SkiQualification = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)

            override fun fromName(name: String): SkierInfo.SkiQualification = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No SkiQualification with name: $name")
        }
    }

    /**
     * Backs fit, field 14. It is declared before TimeSkiedPerYear, which backs field 13;
     * declaration order has no effect, because only the descriptor's numbers matter on the wire.
     */
    sealed class CarvFit(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
        object UNSET_CARV_FIT : SkierInfo.CarvFit(0, "UNSET_CARV_FIT")

        object NOT_PURCHASED : SkierInfo.CarvFit(1, "NOT_PURCHASED")

        object NOT_FITTED : SkierInfo.CarvFit(2, "NOT_FITTED")

        object FIT_MYSELF : SkierInfo.CarvFit(3, "FIT_MYSELF")

        object FIT_BY_BOOTFITTER : SkierInfo.CarvFit(4, "FIT_BY_BOOTFITTER")

        class UNRECOGNIZED(value: Int) : SkierInfo.CarvFit(value)

        override fun equals(other: Any?): Boolean {
            return other is SkierInfo.CarvFit && other.value == value
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            return "com.talmetro.carv.proto.carv_v3.SkierInfo.CarvFit.${name ?: "UNRECOGNIZED"}(value=$value)"
        }

        companion object : pbandk.Message.Enum.Companion<SkierInfo.CarvFit> {
            val values: List<SkierInfo.CarvFit> by lazy {
                listOf(UNSET_CARV_FIT, NOT_PURCHASED, NOT_FITTED, FIT_MYSELF, FIT_BY_BOOTFITTER)
            }

            /**
             * fromValue(4) returns FIT_BY_BOOTFITTER, and fromValue(0) returns UNSET_CARV_FIT,
             * which is the constructor default.
             */
            override fun fromValue(value: Int): SkierInfo.CarvFit = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)

            override fun fromName(name: String): SkierInfo.CarvFit = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No CarvFit with name: $name")
        }
    }

    /**
     * Backs timeSkiedPerYear with seven ranges, valued 0 through 6 from the shortest to the
     * longest.
     */
    sealed class TimeSkiedPerYear(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
        object UNSET_TIME_SKIED_PER_YEAR : SkierInfo.TimeSkiedPerYear(0, "UNSET_TIME_SKIED_PER_YEAR")

        object ONE_TO_SEVEN_DAYS : SkierInfo.TimeSkiedPerYear(1, "ONE_TO_SEVEN_DAYS")

        object ONE_TO_TWO_WEEKS : SkierInfo.TimeSkiedPerYear(2, "ONE_TO_TWO_WEEKS")

        object TWO_TO_FOUR_WEEKS : SkierInfo.TimeSkiedPerYear(3, "TWO_TO_FOUR_WEEKS")

        object ONE_TO_THREE_MONTHS : SkierInfo.TimeSkiedPerYear(4, "ONE_TO_THREE_MONTHS")

        object THREE_TO_SIX_MONTHS : SkierInfo.TimeSkiedPerYear(5, "THREE_TO_SIX_MONTHS")

        object SIX_PLUS_MONTHS : SkierInfo.TimeSkiedPerYear(6, "SIX_PLUS_MONTHS")

        class UNRECOGNIZED(value: Int) : SkierInfo.TimeSkiedPerYear(value)

        override fun equals(other: Any?): Boolean {
            return other is SkierInfo.TimeSkiedPerYear && other.value == value
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            return "com.talmetro.carv.proto.carv_v3.SkierInfo.TimeSkiedPerYear.${name ?: "UNRECOGNIZED"}(value=$value)"
        }

        companion object : pbandk.Message.Enum.Companion<SkierInfo.TimeSkiedPerYear> {
            val values: List<SkierInfo.TimeSkiedPerYear> by lazy {
                listOf(
                    UNSET_TIME_SKIED_PER_YEAR, ONE_TO_SEVEN_DAYS, ONE_TO_TWO_WEEKS, TWO_TO_FOUR_WEEKS,
                    ONE_TO_THREE_MONTHS, THREE_TO_SIX_MONTHS, SIX_PLUS_MONTHS
                )
            }

            /**
             * fromValue(3) returns TWO_TO_FOUR_WEEKS, and fromValue(7) returns UNRECOGNIZED(7),
             * whose toString ends in UNRECOGNIZED(value=7).
             */
            override fun fromValue(value: Int): SkierInfo.TimeSkiedPerYear = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)

            /**
             * The name lookup uses the same exact match as every other enum here.
             * fromName("SIX_PLUS_MONTHS") succeeds, and an unknown name throws
             * IllegalArgumentException naming TimeSkiedPerYear.
             */
            override fun fromName(name: String): SkierInfo.TimeSkiedPerYear = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No TimeSkiedPerYear with name: $name")
        }
    }
}
