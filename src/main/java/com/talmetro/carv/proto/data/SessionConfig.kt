/*
 * Defines the protobuf message that records a session's configuration, plus a nested message
 * describing the phone, on top of the pbandk runtime. Each class is an immutable data class. Its
 * companion lazily builds a MessageDescriptor that lists every field's wire number, protobuf type,
 * JSON name and getter. pbandk reads that descriptor to encode, decode, size and merge instances.
 * Decoding enters through the companion's decodeWith and merging through plus; each passes the
 * work to the helpers decodeWithImpl and protoMergeImpl. PhoneInfo is tied to the outer message
 * only through the descriptor entry for field 30.
 */
package com.talmetro.carv.proto.data

/**
 * Every property has a default equal to its protobuf zero value, so a message with nothing set is
 * equal to defaultInstance. The nullable message properties leftCarv, rightCarv and phoneInfo use
 * null to mean the field is absent. By pbandk's rules, unknownFields holds any decoded field whose
 * number is not in the companion's descriptor, so that field is kept with the instance rather than
 * dropped.
 */
public data class SessionConfig(

    /**
     * Name - if given in the app
     */
    val preferredName: String = "",

    /**
     * Drills, in the order we want them
     */
    val drills: List<DrillConfig> = emptyList(),

    /**
     * We save the app version that created this record
     */
    val appVersion: String = "",

    /**
     * Timestamp of creation
     */
    val carvDataStartTime: Double = 0.0,

    /**
     * Time zone offset of the session
     */
    val timeZoneOffset: Int = 0,

    /**
     * Configuration used for the left Carv (if the session was using it)
     */
    val leftCarv: CarvConfig? = null,

    /**
     * Configuration used for the right Carv (if the session was using it)
     */
    val rightCarv: CarvConfig? = null,

    /**
     * Does this session have an event log in its main zip?
     */
    val hasDebugEventLog: Boolean = false,

    /**
     * Does this session have carv_left data in its main zip?
     */
    val hasCarvLeft: Boolean = false,

    /**
     * Does this session have carv_right data in its main zip?
     */
    val hasCarvRight: Boolean = false,

    /**
     * Does this session have pressure data in its main zip?
     */
    val hasPressure: Boolean = false,

    /**
     * Does this session have GPS data in its main zip?
     */
    val hasGps: Boolean = false,

    /**
     * Does this session have acceleration data in its main zip?
     */
    val hasAcceleration: Boolean = false,

    /**
     * Does this session have orientation data in its main zip?
     */
    val hasOrientation: Boolean = false,

    /**
     * Which engine calculated the metrics for this file?
     */
    val engineVersion: String = "",

    /**
     * Does this session have battery data in its main zip?
     */
    val hasBattery: Boolean = false,

    /**
     * The user-specified language to use for CARV's speech/display.
     */
    val locale: String = "",

    /**
     * The user-specified units for displaying distances and speeds.
     */
    val useImperialUnits: Boolean = false,

    /**
     * User setting whether to automatically level up when eligible, or wait for prompting.
     */
    val autoLevelUp: Boolean = false,

    /**
     * User setting whether to disable voice in free sessions.
     */
    val disableFreeSessionVoice: Boolean = false,

    /**
     * Information about the phone that recorded the session.
     */
    val phoneInfo: PhoneInfo? = null,

    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()

) : pbandk.Message {

    /**
     * Describes the recording phone. Of its string properties, only deviceId is nullable, because
     * its descriptor entry is marked with presence: null means the field was never set, while an
     * empty string means it was set to empty. The other four use "" both for unset and for empty.
     * Wire numbers come from the descriptor, not from declaration order: deviceId is declared last
     * but uses number 3.
     */
    public data class PhoneInfo(

        val make: String = "",

        val model: String = "",

        val osVersion: String = "",

        val supportedAbis: String = "",

        val deviceId: String? = null,

        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()

    ) : pbandk.Message {

        /**
         * This is the merge operator that pbandk.Message requires. It narrows the result type to
         * PhoneInfo and hands both operands to protoMergeImpl. Since every property is a val,
         * neither this nor other can be changed by the call; the merged values only appear in the
         * returned object.
         */
        override operator fun plus(other: pbandk.Message?): PhoneInfo =
            protoMergeImpl(other)

        /**
         * Every instance returns the companion's single descriptor, so building the field table
         * happens once per process, not once per object.
         */
        override val descriptor: pbandk.MessageDescriptor<PhoneInfo>
            get() = Companion.descriptor
        /**
         * The encoded size is computed once per instance by pbandk's default calculation and then
         * reused. A cached value stays correct because no property can change. copy() produces a
         * separate instance with its own cache, which is computed when first read.
         */
        override val protoSize: Int by lazy { super.protoSize }

        /**
         * The companion is what pbandk treats as the message type. It is what the outer descriptor
         * passes for field 30, so nested PhoneInfo values can be decoded.
         */
        public companion object : pbandk.Message.Companion<PhoneInfo> {
            /**
             * A single all-default PhoneInfo, created on first access. Under data-class equality
             * it equals PhoneInfo() with deviceId null.
             */
            public val defaultInstance: PhoneInfo by lazy { PhoneInfo() }
            /**
             * pbandk calls this with a MessageDecoder to build a PhoneInfo. The field-by-field
             * reading is left to decodeWithImpl, reached through the outer class's qualified name.
             */
            override fun decodeWith(u: pbandk.MessageDecoder): PhoneInfo =
                SessionConfig.PhoneInfo.decodeWithImpl(u)
            /**
             * Built lazily, on first use. Each FieldDescriptor receives this::descriptor as a
             * property reference rather than as its value, because reading descriptor from inside
             * its own initializer would re-enter the lazy block. The reference lets each field
             * point back to its message once construction has finished.
             */
            override val descriptor: pbandk.MessageDescriptor<PhoneInfo> by lazy {
                // The list maps each protobuf name (snake_case) and its JSON name (camelCase) to a
                // Kotlin getter and wire number. Here the numbers run 4, 5, 6, 7, 3. A new
                // property needs a matching entry here with a number not yet used. Changing an
                // existing number would make bytes already encoded under the old number decode
                // into unknownFields instead of the property.
                pbandk.MessageDescriptor(
                    messageClass = PhoneInfo::class,
                    messageCompanion = this,
                    fields = listOf(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "make",
                            number = 4,
                            type = pbandk.FieldDescriptor.Type.Primitive.String(),
                            jsonName = "make",
                            value = PhoneInfo::make
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "model",
                            number = 5,
                            type = pbandk.FieldDescriptor.Type.Primitive.String(),
                            jsonName = "model",
                            value = PhoneInfo::model
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "os_version",
                            number = 6,
                            type = pbandk.FieldDescriptor.Type.Primitive.String(),
                            jsonName = "osVersion",
                            value = PhoneInfo::osVersion
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "supported_abis",
                            number = 7,
                            type = pbandk.FieldDescriptor.Type.Primitive.String(),
                            jsonName = "supportedAbis",
                            value = PhoneInfo::supportedAbis
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "device_id",
                            number = 3,
                            type = pbandk.FieldDescriptor.Type.Primitive.String(hasPresence = true),
                            jsonName = "deviceId",
                            value = PhoneInfo::deviceId
                        )
                    )
                )
            }
        }

    }

    /**
     * This is the outer message's merge operator, typed to return SessionConfig. The per-field
     * rules, for example how the drills list and the nested CarvConfig and PhoneInfo values
     * combine, are those applied by protoMergeImpl.
     */
    override operator fun plus(other: pbandk.Message?): SessionConfig =
        protoMergeImpl(other)

    /**
     * Forwards to the companion so that all SessionConfig instances share the single descriptor
     * built there.
     */
    override val descriptor: pbandk.MessageDescriptor<SessionConfig>
        get() = Companion.descriptor
    /**
     * The size is cached as for PhoneInfo. Here it covers nested messages and the repeated drills
     * as well, so one cached number saves walking the whole tree again on each read.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * This companion identifies SessionConfig to pbandk as a decodable message type and holds its
     * shared descriptor and default value.
     */
    public companion object : pbandk.Message.Companion<SessionConfig> {
        /**
         * In the shared default, drills is an empty list, all three nested messages are null,
         * every flag is false and both numbers are zero.
         */
        public val defaultInstance: SessionConfig by lazy { SessionConfig() }
        /**
         * This is the decoding entry point pbandk calls; the actual reading of fields from the
         * MessageDecoder is done by decodeWithImpl.
         */
        override fun decodeWith(u: pbandk.MessageDecoder): SessionConfig = SessionConfig.decodeWithImpl(u)

        /**
         * The field table refers to DrillConfig.Companion, CarvConfig.Companion and
         * PhoneInfo.Companion, which supply the element and nested message types for decoding.
         * Building the table lazily means none of those companions is touched until
         * SessionConfig's descriptor is first needed.
         */
        override val descriptor: pbandk.MessageDescriptor<SessionConfig> by lazy {
            // The wire numbers used are 1, 3, 6, 8, 10, 11, 12, 14 through 26, and 30. A decoded
            // field with any other number, such as 2 or 13, matches no property and lands in
            // unknownFields. carvDataStartTime is a 64-bit Double and timeZoneOffset a 32-bit
            // Int32. None of the Bool or String fields has presence. So, for example, hasGps
            // explicitly set to false and hasGps never written both decode to false, and code
            // cannot tell the two apart. drills is a repeated message field, and its decoded order
            // is the list order.
            pbandk.MessageDescriptor(
                messageClass = SessionConfig::class,
                messageCompanion = this,
                fields =
                    listOf(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "preferred_name",
                            number = 1,
                            type = pbandk.FieldDescriptor.Type.Primitive.String(),
                            jsonName = "preferredName",
                            value = SessionConfig::preferredName
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "drills",
                            number = 3,
                            type = pbandk.FieldDescriptor.Type.Repeated(
                                valueType = pbandk.FieldDescriptor.Type.Message(DrillConfig.Companion)
                            ),
                            jsonName = "drills",
                            value = SessionConfig::drills
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "app_version",
                            number = 6,
                            type = pbandk.FieldDescriptor.Type.Primitive.String(),
                            jsonName = "appVersion",
                            value = SessionConfig::appVersion
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "carv_data_start_time",
                            number = 8,
                            type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                            jsonName = "carvDataStartTime",
                            value = SessionConfig::carvDataStartTime
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "time_zone_offset",
                            number = 10,
                            type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                            jsonName = "timeZoneOffset",
                            value = SessionConfig::timeZoneOffset
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "left_carv",
                            number = 11,
                            type = pbandk.FieldDescriptor.Type.Message(CarvConfig.Companion),
                            jsonName = "leftCarv",
                            value = SessionConfig::leftCarv
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "right_carv",
                            number = 12,
                            type = pbandk.FieldDescriptor.Type.Message(CarvConfig.Companion),
                            jsonName = "rightCarv",
                            value = SessionConfig::rightCarv
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "has_debug_event_log",
                            number = 14,
                            type = pbandk.FieldDescriptor.Type.Primitive.Bool(),
                            jsonName = "hasDebugEventLog",
                            value = SessionConfig::hasDebugEventLog
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "has_carv_left",
                            number = 15,
                            type = pbandk.FieldDescriptor.Type.Primitive.Bool(),
                            jsonName = "hasCarvLeft",
                            value = SessionConfig::hasCarvLeft
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "has_carv_right",
                            number = 16,
                            type = pbandk.FieldDescriptor.Type.Primitive.Bool(),
                            jsonName = "hasCarvRight",
                            value = SessionConfig::hasCarvRight
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "has_pressure",
                            number = 17,
                            type = pbandk.FieldDescriptor.Type.Primitive.Bool(),
                            jsonName = "hasPressure",
                            value = SessionConfig::hasPressure
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "has_gps",
                            number = 18,
                            type = pbandk.FieldDescriptor.Type.Primitive.Bool(),
                            jsonName = "hasGps",
                            value = SessionConfig::hasGps
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "has_acceleration",
                            number = 19,
                            type = pbandk.FieldDescriptor.Type.Primitive.Bool(),
                            jsonName = "hasAcceleration",
                            value = SessionConfig::hasAcceleration
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "has_orientation",
                            number = 20,
                            type = pbandk.FieldDescriptor.Type.Primitive.Bool(),
                            jsonName = "hasOrientation",
                            value = SessionConfig::hasOrientation
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "engine_version",
                            number = 21,
                            type = pbandk.FieldDescriptor.Type.Primitive.String(),
                            jsonName = "engineVersion",
                            value = SessionConfig::engineVersion
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "has_battery",
                            number = 22,
                            type = pbandk.FieldDescriptor.Type.Primitive.Bool(),
                            jsonName = "hasBattery",
                            value = SessionConfig::hasBattery
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "locale",
                            number = 23,
                            type = pbandk.FieldDescriptor.Type.Primitive.String(),
                            jsonName = "locale",
                            value = SessionConfig::locale
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "use_imperial_units",
                            number = 24,
                            type = pbandk.FieldDescriptor.Type.Primitive.Bool(),
                            jsonName = "useImperialUnits",
                            value = SessionConfig::useImperialUnits
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "auto_level_up",
                            number = 25,
                            type = pbandk.FieldDescriptor.Type.Primitive.Bool(),
                            jsonName = "autoLevelUp",
                            value = SessionConfig::autoLevelUp
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "disable_free_session_voice",
                            number = 26,
                            type = pbandk.FieldDescriptor.Type.Primitive.Bool(),
                            jsonName = "disableFreeSessionVoice",
                            value = SessionConfig::disableFreeSessionVoice
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "phone_info",
                            number = 30,
                            type = pbandk.FieldDescriptor.Type.Message(SessionConfig.PhoneInfo.Companion),
                            jsonName = "phoneInfo",
                            value = SessionConfig::phoneInfo
                        )
                    )
            )
        }
    }
}
