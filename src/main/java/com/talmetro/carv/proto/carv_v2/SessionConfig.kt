/*
 * Describes one session-configuration record as a pbandk protobuf message: an immutable data class
 * whose fields hold proto3 defaults, plus two nested messages, TestingFlags and Websocket, built
 * the same way. Reading and writing go through the companion's lazily built descriptor, which maps
 * each Kotlin property to a proto field number, wire type, snake_case name and JSON name. Decoding
 * enters through Companion.decodeWith and merging through plus, which hand off to decodeWithImpl
 * and protoMergeImpl. Every instance shares the companion's single descriptor, and each instance
 * caches its own encoded size after the first read.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Every default is the proto3 zero value, or null for message fields, so a default-built instance
 * is the same as defaultInstance. The constructor order does not follow field numbers: hasBattery
 * (22) sits before engineVersion (21). The descriptor list below is the place that fixes each
 * field's number.
 */
@pbandk.Export
public data class SessionConfig(
    public val preferredName: String = "",
    public val drills: List<DrillConfig> = emptyList(),
    public val appVersion: String = "",
    public val carvDataStartTime: Double = 0.0,
    public val timeZoneOffset: Int = 0,
    public val leftCarv: CarvConfig? = null,
    public val rightCarv: CarvConfig? = null,
    public val hasDebugEventLog: Boolean = false,
    public val hasCarvLeft: Boolean = false,
    public val hasCarvRight: Boolean = false,
    public val hasPressure: Boolean = false,
    public val hasGps: Boolean = false,
    public val hasAcceleration: Boolean = false,
    public val hasOrientation: Boolean = false,
    public val hasBattery: Boolean = false,
    public val engineVersion: String = "",
    public val locale: String = "",
    public val useImperialUnits: Boolean = false,
    public val autoLevelUp: Boolean = false,
    public val disableFreeSessionVoice: Boolean = false,
    public val skierInfo: BootRoom? = null,
    public val websocket: SessionConfig.Websocket? = null,
    public val flags: SessionConfig.TestingFlags? = null,
    public override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Delegates to protoMergeImpl and returns a new SessionConfig; other is nullable, so a caller
     * may pass null.
     */
    public override operator fun plus(other: pbandk.Message?): SessionConfig = protoMergeImpl(other)

    /**
     * Points at the companion's lazy descriptor, so every SessionConfig reads one shared
     * descriptor and none builds its own.
     */
    public override val descriptor: pbandk.MessageDescriptor<SessionConfig> get() = Companion.descriptor

    /**
     * Computed once, on first read, and then cached for this instance; the cache stays correct
     * only because every property is a val. A lazy body property is not part of equals or copy, so
     * copy() starts with a fresh cache.
     */
    override val protoSize by lazy { super.protoSize }

    /**
     * Three boolean switches, all false by default. Because proto3 omits false bools on the wire,
     * an instance with every switch off encodes to nothing beyond any unknown fields.
     */
    data class TestingFlags(
        val useRollBasedDetection: Boolean = false,
        val indoor: Boolean = false,
        val useWideAngleDetection: Boolean = false,
        override val unknownFields: Map<Int, pbandk.UnknownField> = mapOf()
    ) : pbandk.Message {

        /**
         * The return type is inferred from protoMergeImpl rather than declared, unlike
         * SessionConfig.plus.
         */
        override operator fun plus(other: pbandk.Message?) =
            protoMergeImpl(other)

        override val descriptor: pbandk.MessageDescriptor<TestingFlags> get() = Companion.descriptor

        /**
         * Cached per instance in the same way as the outer message's size.
         */
        override val protoSize by lazy { super.protoSize }

        companion object : pbandk.Message.Companion<TestingFlags> {
            /**
             * Built on first access; it equals TestingFlags() with all three flags false.
             */
            val defaultInstance by lazy { TestingFlags() }
            /**
             * Uses TestingFlagsDescriptorProvider once, on first access, instead of an inline
             * field list like the outer companion's.
             */
            override val descriptor: pbandk.MessageDescriptor<TestingFlags> by lazy { TestingFlagsDescriptorProvider() }
            override fun decodeWith(u: pbandk.MessageDecoder): TestingFlags = TestingFlags.decodeWithImpl(u)
        }
    }

    /**
     * An empty `address` is the default. Proto3 does not encode it, so "" and "not set" read back
     * the same.
     */
    data class Websocket(
        val address: String = "",
        override val unknownFields: Map<Int, pbandk.UnknownField> = mapOf()
    ) : pbandk.Message {

        /**
         * Same inferred-type merge delegation as in TestingFlags.
         */
        override operator fun plus(other: pbandk.Message?) =
            protoMergeImpl(other)

        override val protoSize by lazy { super.protoSize }

        override val descriptor: pbandk.MessageDescriptor<Websocket> get() = Companion.descriptor

        companion object : pbandk.Message.Companion<Websocket> {
            val defaultInstance by lazy { Websocket() }
            /**
             * Built once, on first access, by WebsocketDescriptorProvider.
             */
            override val descriptor: pbandk.MessageDescriptor<Websocket> by lazy { WebsocketDescriptorProvider() }
            override fun decodeWith(u: pbandk.MessageDecoder): Websocket = Websocket.decodeWithImpl(u)
        }
    }

    public companion object : pbandk.Message.Companion<SessionConfig> {
        /**
         * Equal to SessionConfig() with every field at its default; lazy, so it is built only if
         * something reads it.
         */
        val defaultInstance by lazy { SessionConfig() }

        /**
         * The decoder entry point pbandk calls for this type, including when SessionConfig is read
         * through a Companion reference.
         */
        public override fun decodeWith(u: pbandk.MessageDecoder): SessionConfig = SessionConfig.decodeWithImpl(u)

        /**
         * Built on first access and then reused. Each FieldDescriptor takes
         * this@Companion::descriptor as a property reference rather than a value, so building a
         * field does not read descriptor while it is still being initialised.
         */
        public override val descriptor: pbandk.MessageDescriptor<SessionConfig> by lazy {
            // The capacity 23 is the number of add calls below, one per constructor property
            // except unknownFields. Adding a field without raising it still works, because the
            // list grows.
            val fieldsList = ArrayList<FieldDescriptor<SessionConfig, *>>(23)
            fieldsList.apply {
                // name is the proto field name, jsonName is the key used for JSON, and value is
                // the getter the encoder reads from an instance.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "preferred_name",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "preferredName",
                        value = SessionConfig::preferredName
                    )
                )
                // A repeated message field. An empty list writes nothing. Numbers with no
                // descriptor here, such as 2, 4, 5, 7 and 9, are not mapped to any property, and
                // pbandk keeps decoded fields it does not recognise in unknownFields.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "drills",
                        number = 3,
                        type = FieldDescriptor.Type.Repeated<DrillConfig>(valueType = FieldDescriptor.Type.Message(messageCompanion = DrillConfig.Companion)),
                        jsonName = "drills",
                        value = SessionConfig::drills
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "app_version",
                        number = 6,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "appVersion",
                        value = SessionConfig::appVersion
                    )
                )
                // A 64-bit double. It is written only when it is not 0.0, so an explicit zero and
                // an absent value read back the same.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "carv_data_start_time",
                        number = 8,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "carvDataStartTime",
                        value = SessionConfig::carvDataStartTime
                    )
                )
                // Int32 uses a varint. A negative value such as -300 is sign-extended and always
                // takes 10 bytes on the wire, while 300 takes 2.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "time_zone_offset",
                        number = 10,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "timeZoneOffset",
                        value = SessionConfig::timeZoneOffset
                    )
                )
                // A message field, so null (absent) and an empty CarvConfig are different states.
                // A non-null value is written even when all of its fields are at their defaults.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "left_carv",
                        number = 11,
                        type = FieldDescriptor.Type.Message(messageCompanion = CarvConfig.Companion),
                        jsonName = "leftCarv",
                        value = SessionConfig::leftCarv
                    )
                )
                // Same CarvConfig type as left_carv, under its own field number.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "right_carv",
                        number = 12,
                        type = FieldDescriptor.Type.Message(messageCompanion = CarvConfig.Companion),
                        jsonName = "rightCarv",
                        value = SessionConfig::rightCarv
                    )
                )
                // Each bool field from here on is written only when true, so false and missing
                // decode alike.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "has_debug_event_log",
                        number = 14,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "hasDebugEventLog",
                        value = SessionConfig::hasDebugEventLog
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "has_carv_left",
                        number = 15,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "hasCarvLeft",
                        value = SessionConfig::hasCarvLeft
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "has_carv_right",
                        number = 16,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "hasCarvRight",
                        value = SessionConfig::hasCarvRight
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "has_pressure",
                        number = 17,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "hasPressure",
                        value = SessionConfig::hasPressure
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "has_gps",
                        number = 18,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "hasGps",
                        value = SessionConfig::hasGps
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "has_acceleration",
                        number = 19,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "hasAcceleration",
                        value = SessionConfig::hasAcceleration
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "has_orientation",
                        number = 20,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "hasOrientation",
                        value = SessionConfig::hasOrientation
                    )
                )
                // The list runs in ascending field-number order: engine_version (21) comes before
                // has_battery (22) here, although the constructor declares them the other way
                // round.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "engine_version",
                        number = 21,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "engineVersion",
                        value = SessionConfig::engineVersion
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "has_battery",
                        number = 22,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "hasBattery",
                        value = SessionConfig::hasBattery
                    )
                )
                // A string like the others: it is omitted on the wire when empty.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "locale",
                        number = 23,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "locale",
                        value = SessionConfig::locale
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "use_imperial_units",
                        number = 24,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "useImperialUnits",
                        value = SessionConfig::useImperialUnits
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "auto_level_up",
                        number = 25,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "autoLevelUp",
                        value = SessionConfig::autoLevelUp
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "disable_free_session_voice",
                        number = 26,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "disableFreeSessionVoice",
                        value = SessionConfig::disableFreeSessionVoice
                    )
                )
                // Holds a BootRoom message, and null means the field was not set.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "skier_info",
                        number = 27,
                        type = FieldDescriptor.Type.Message(messageCompanion = BootRoom.Companion),
                        jsonName = "skierInfo",
                        value = SessionConfig::skierInfo
                    )
                )
                // Links to the nested Websocket companion. A present Websocket with an empty
                // address still differs from null here, because the message itself is present.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "websocket",
                        number = 28,
                        type = FieldDescriptor.Type.Message(messageCompanion = SessionConfig.Websocket.Companion),
                        jsonName = "websocket",
                        value = SessionConfig::websocket
                    )
                )
                // Links to the nested TestingFlags companion. Null means no flags message was
                // sent, which is not the same as a message with every flag false.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "flags",
                        number = 29,
                        type = FieldDescriptor.Type.Message(messageCompanion = SessionConfig.TestingFlags.Companion),
                        jsonName = "flags",
                        value = SessionConfig::flags
                    )
                )
            }
            // Ties the Kotlin class, this companion and the field list together. pbandk's encoder,
            // decoder and JSON code read fields through this one object.
            MessageDescriptor(
                messageClass = SessionConfig::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
