/*
 * SessionConfig and its nested PhoneInfo are immutable pbandk protobuf messages, each a Kotlin
 * data class paired with a companion that builds a field descriptor table. pbandk reads each table
 * when it encodes, decodes, merges or sizes a message. Each entry maps a wire field number to a
 * protobuf name, a JSON name, a wire type and the Kotlin property that holds the value. Decoding
 * enters through the companion's decodeWith. The per-instance descriptor, plus and protoSize
 * members all come back to the same lazily built companion table, so it is created at most once
 * and shared by every instance.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every property is a val with a default, so SessionConfig() builds the all-default message that
 * defaultInstance also holds. The nested message fields are nullable, and null means the field is
 * absent. unknownFields keeps data that arrives under numbers not listed in the descriptor, so
 * that data is not dropped when a message is decoded and encoded again.
 */
@pbandk.Export
data class SessionConfig(
    val preferredName: String = "",
    val drills: List<DrillConfig> = emptyList(),
    val appVersion: String = "",
    val carvDataStartTime: Double = 0.0,
    val timeZoneOffset: Int = 0,
    val leftCarv: CarvConfig? = null,
    val rightCarv: CarvConfig? = null,
    val hasDebugEventLog: Boolean = false,
    val hasCarvLeft: Boolean = false,
    val hasCarvRight: Boolean = false,
    val hasPressure: Boolean = false,
    val hasGps: Boolean = false,
    val hasAcceleration: Boolean = false,
    val hasOrientation: Boolean = false,
    val engineVersion: String = "",
    val hasBattery: Boolean = false,
    val locale: String = "",
    val useImperialUnits: Boolean = false,
    val autoLevelUp: Boolean = false,
    val disableFreeSessionVoice: Boolean = false,
    val phoneInfo: PhoneInfo? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging delegates to protoMergeImpl and returns a new SessionConfig built from this message
     * and other, and the receiver is left unchanged.
     */
    override operator fun plus(other: Message?): SessionConfig = protoMergeImpl(other)
    /**
     * Forwarding to the companion means that every instance reports the same single descriptor
     * object and no per-instance table is built.
     */
    override val descriptor: MessageDescriptor<SessionConfig> get() = Companion.descriptor
    /**
     * The encoded size is computed from the descriptor on first access and then cached. Because
     * every property is a val, a changed value can only come from copy() or merging, which produce
     * a new instance with its own empty cache.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Nested message with four string fields. All of them default to "", so an empty PhoneInfo
     * and an absent one carry the same data.
     */
    data class PhoneInfo(
        val make: String = "",
        val model: String = "",
        val osVersion: String = "",
        val supportedAbis: String = "",
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        /**
         * Merges into a new PhoneInfo through protoMergeImpl, the same way SessionConfig.plus
         * does.
         */
        override operator fun plus(other: Message?): PhoneInfo = protoMergeImpl(other)
        /**
         * Returns the companion's shared descriptor, the same way SessionConfig does.
         */
        override val descriptor: MessageDescriptor<PhoneInfo> get() = Companion.descriptor
        /**
         * Caches the encoded size per instance, the same way SessionConfig does.
         */
        override val protoSize: Int by lazy { super.protoSize }

        /**
         * This companion also serves as the message factory that SessionConfig's field 30 names as
         * its messageCompanion, so nested phone_info bytes are decoded through it.
         */
        companion object : Message.Companion<PhoneInfo> {
            /**
             * The lazy default instance equals PhoneInfo(), with all four strings empty and no
             * unknown fields.
             */
            val defaultInstance: PhoneInfo by lazy { PhoneInfo() }
            /**
             * Reads fields from the decoder and matches each incoming field number against the
             * descriptor below to choose the property it fills.
             */
            override fun decodeWith(u: MessageDecoder): PhoneInfo = decodeWithImpl(u)
            /**
             * Each field descriptor points back to this descriptor through the property reference
             * this@Companion::descriptor. That reference is not read while the lazy block runs, so
             * building the table does not re-enter the lazy value that is still being initialised.
             */
            override val descriptor: MessageDescriptor<PhoneInfo> by lazy {
                // The initial capacity of 4 matches the four add calls. It is only a sizing hint,
                // so adding a field without changing it still works.
                val fieldsList = ArrayList<FieldDescriptor<PhoneInfo, *>>(4)
                fieldsList.apply {
                    // The number is the field's identity on the wire. Renaming the Kotlin property
                    // keeps data compatible, but changing the number means bytes encoded earlier
                    // land in unknownFields instead of this property.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "make",
                            number = 1,
                            type = FieldDescriptor.Type.Primitive.String(),
                            jsonName = "make",
                            value = PhoneInfo::make
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "model",
                            number = 2,
                            type = FieldDescriptor.Type.Primitive.String(),
                            jsonName = "model",
                            value = PhoneInfo::model
                        )
                    )
                    // The protobuf name is snake_case and jsonName is camelCase, so JSON output
                    // uses "osVersion" rather than "os_version".
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "os_version",
                            number = 3,
                            type = FieldDescriptor.Type.Primitive.String(),
                            jsonName = "osVersion",
                            value = PhoneInfo::osVersion
                        )
                    )
                    // Like the other three fields, this one is a plain string, and an empty value
                    // is indistinguishable from an unset one.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "supported_abis",
                            number = 4,
                            type = FieldDescriptor.Type.Primitive.String(),
                            jsonName = "supportedAbis",
                            value = PhoneInfo::supportedAbis
                        )
                    )
                }
                // Binds the class, its companion and the field list into the descriptor that
                // decodeWith, plus and protoSize all rely on.
                MessageDescriptor(
                    messageClass = PhoneInfo::class,
                    messageCompanion = this,
                    fields = fieldsList
                )
            }
        }
    }

    /**
     * SessionConfig's companion follows the same pattern as PhoneInfo's: a lazy defaultInstance,
     * decodeWith, and a lazily built descriptor whose entries refer back through a property
     * reference.
     */
    companion object : Message.Companion<SessionConfig> {
        val defaultInstance: SessionConfig by lazy { SessionConfig() }
        override fun decodeWith(u: MessageDecoder): SessionConfig = decodeWithImpl(u)
        override val descriptor: MessageDescriptor<SessionConfig> by lazy {
            // The capacity of 21 equals the 21 add calls that follow, one for each property apart
            // from unknownFields.
            val fieldsList = ArrayList<FieldDescriptor<SessionConfig, *>>(21)
            fieldsList.apply {
                // Field numbers run from 1 to 30 with gaps at 2, 4, 5, 7, 9, 13 and 27 through 29.
                // Data arriving under any of those numbers is kept in unknownFields rather than in
                // a property.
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
                // A repeated message field in which every element is decoded through
                // DrillConfig.Companion. An absent field gives the empty-list default rather than
                // null.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "drills",
                        number = 3,
                        type = FieldDescriptor.Type.Repeated<DrillConfig>(
                            valueType = FieldDescriptor.Type.Message(messageCompanion = DrillConfig.Companion)
                        ),
                        jsonName = "drills",
                        value = SessionConfig::drills
                    )
                )
                // A plain string field numbered 6, defaulting to "".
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
                // A Double is a 64-bit fixed-width value on the wire, so this field always takes
                // eight bytes of payload when written, whatever its value.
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
                // Int32 uses varint encoding, so small positive offsets take one or two bytes,
                // while any negative value is written as a ten-byte varint.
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
                // Left and right share the CarvConfig message type and are told apart only by
                // field numbers 11 and 12, so swapping those numbers would swap the sides on
                // decode.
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
                // Like leftCarv, this is null when field 12 is absent, which is distinct from a
                // present but empty CarvConfig.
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
                // This is the first of the boolean flags, numbered 14 through 20, 22 and 24
                // through 26. Each defaults to false, and false cannot be told apart from an
                // absent field.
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
                // Field 15 pairs with field 16 below. These flags are separate from the leftCarv
                // and rightCarv messages, and nothing here keeps them consistent with whether
                // those messages are null.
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
                // A string field numbered 21 that sits among the boolean flags. Its type is
                // String, so its values are written as length-delimited text.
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
                // The locale is stored as a free-form string. Nothing in this class checks its
                // format.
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
                // Field 30 uses the nested PhoneInfo.Companion, so PhoneInfo's own descriptor is
                // built only when pbandk first needs it through this entry.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "phone_info",
                        number = 30,
                        type = FieldDescriptor.Type.Message(messageCompanion = PhoneInfo.Companion),
                        jsonName = "phoneInfo",
                        value = SessionConfig::phoneInfo
                    )
                )
            }
            // This is the descriptor that the instance-level descriptor property returns and that
            // decodeWith, plus and protoSize work from.
            MessageDescriptor(
                messageClass = SessionConfig::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
