/*
 * Defines an immutable protobuf message with seventeen boolean flags and one 32-bit integer, using
 * the pbandk runtime for encoding, decoding and merging. The class holds the values, and its
 * companion supplies the descriptor that pbandk reads to map each property to a wire field number
 * and type. Decoding goes through the companion's decodeWith, and encoded size and merging come
 * from the message instance. Every field defaults to false or 0, so the default instance encodes
 * to zero bytes under proto3 rules.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Field numbers 1 to 15 encode with one-byte tags and 19 to 21 with two-byte tags: for example,
 * show_snowflakes has tag 19 << 3 = 152, which is written as 0x98 0x01. Numbers 16 to 18 have no
 * property here, so any such fields in incoming data are placed in unknownFields rather than
 * dropped. The unknownFields map lets a decoded message be re-encoded without losing fields this
 * class does not declare.
 */
@Export
public data class RemoteConfiguration(
    public val videoMode: Boolean = false,
    public val debugMode: Boolean = false,
    public val testerMode: Boolean = false,
    public val unlockEverything: Boolean = false,
    public val disablePhoneSensors: Boolean = false,
    public val collectRawData: Boolean = false,
    public val disableRssiPolling: Boolean = false,
    public val engineLogging: Boolean = false,
    public val gpsLogging: Boolean = false,
    public val bluetoothLogging: Boolean = false,
    public val stateChangeLogging: Boolean = false,
    public val capAccuracy: Boolean = false,
    public val legacyGps: Boolean = false,
    public val dataRate: Int = 0,
    public val lowMemoryUsage: Boolean = false,
    public val showSnowflakes: Boolean = false,
    public val showAchievementsConfetti: Boolean = false,
    public val disableReferral: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Cached per instance; every property is a val, so the size cannot change after it is first
     * computed. Proto3 omits false and 0 values, so an instance with only videoMode set to true
     * measures 2 bytes: tag 0x08 followed by the value 0x01.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Delegates to protoMergeImpl and returns the concrete type, so callers can chain merges
     * without casting. A null argument is accepted by the signature.
     */
    override operator fun plus(other: Message?): RemoteConfiguration = protoMergeImpl(other)
    /**
     * Returns the companion's shared descriptor, so all instances share one field table instead of
     * building one each.
     */
    override val descriptor: MessageDescriptor<RemoteConfiguration>
        get() = Companion.descriptor

    /**
     * Serves as the Message.Companion that pbandk's decoding helpers take, so decoding is invoked
     * on the class name rather than on an instance.
     */
    public companion object : Message.Companion<RemoteConfiguration> {
        /**
         * Built on first access and then shared. Because every field holds its default, it has the
         * same field values as any freshly constructed RemoteConfiguration().
         */
        public val defaultInstance: RemoteConfiguration by lazy { RemoteConfiguration() }

        /**
         * Delegates to decodeWithImpl. Wire values that do not match a declared field number are
         * kept in unknownFields, as described above.
         */
        override fun decodeWith(u: MessageDecoder): RemoteConfiguration = RemoteConfiguration.decodeWithImpl(u)

        /**
         * Lazy because each FieldDescriptor refers back to this same property. Each one receives
         * the property reference this@Companion::descriptor rather than its value, so the read of
         * the unfinished descriptor is deferred and building it does not recurse.
         */
        override val descriptor: MessageDescriptor<RemoteConfiguration> by lazy {
            // Each entry gives the proto field name, wire number, wire type, property getter, a
            // false flag, and the camel-case JSON name. Every field except data_rate is Bool.
            // data_rate is Int32, so for example a dataRate of 5 encodes as tag 0x70 (14 << 3)
            // followed by the byte 0x05. Following the protobuf varint rules, a negative dataRate
            // takes ten bytes on the wire. Changing a number here changes the wire format, so
            // messages already encoded with the old number would then decode into unknownFields.
            MessageDescriptor(
                RemoteConfiguration::class,
                this,
                listOf(
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "video_mode",
                        1,
                        FieldDescriptor.Type.Primitive.Bool(),
                        RemoteConfiguration::videoMode,
                        false,
                        "videoMode"
                    ),
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "debug_mode",
                        2,
                        FieldDescriptor.Type.Primitive.Bool(),
                        RemoteConfiguration::debugMode,
                        false,
                        "debugMode"
                    ),
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "tester_mode",
                        3,
                        FieldDescriptor.Type.Primitive.Bool(),
                        RemoteConfiguration::testerMode,
                        false,
                        "testerMode"
                    ),
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "unlock_everything",
                        4,
                        FieldDescriptor.Type.Primitive.Bool(),
                        RemoteConfiguration::unlockEverything,
                        false,
                        "unlockEverything"
                    ),
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "disable_phone_sensors",
                        5,
                        FieldDescriptor.Type.Primitive.Bool(),
                        RemoteConfiguration::disablePhoneSensors,
                        false,
                        "disablePhoneSensors"
                    ),
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "collect_raw_data",
                        6,
                        FieldDescriptor.Type.Primitive.Bool(),
                        RemoteConfiguration::collectRawData,
                        false,
                        "collectRawData"
                    ),
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "disable_rssi_polling",
                        7,
                        FieldDescriptor.Type.Primitive.Bool(),
                        RemoteConfiguration::disableRssiPolling,
                        false,
                        "disableRssiPolling"
                    ),
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "engine_logging",
                        8,
                        FieldDescriptor.Type.Primitive.Bool(),
                        RemoteConfiguration::engineLogging,
                        false,
                        "engineLogging"
                    ),
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "gps_logging",
                        9,
                        FieldDescriptor.Type.Primitive.Bool(),
                        RemoteConfiguration::gpsLogging,
                        false,
                        "gpsLogging"
                    ),
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "bluetooth_logging",
                        10,
                        FieldDescriptor.Type.Primitive.Bool(),
                        RemoteConfiguration::bluetoothLogging,
                        false,
                        "bluetoothLogging"
                    ),
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "state_change_logging",
                        11,
                        FieldDescriptor.Type.Primitive.Bool(),
                        RemoteConfiguration::stateChangeLogging,
                        false,
                        "stateChangeLogging"
                    ),
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "cap_accuracy",
                        12,
                        FieldDescriptor.Type.Primitive.Bool(),
                        RemoteConfiguration::capAccuracy,
                        false,
                        "capAccuracy"
                    ),
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "legacy_gps",
                        13,
                        FieldDescriptor.Type.Primitive.Bool(),
                        RemoteConfiguration::legacyGps,
                        false,
                        "legacyGps"
                    ),
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "data_rate",
                        14,
                        FieldDescriptor.Type.Primitive.Int32(),
                        RemoteConfiguration::dataRate,
                        false,
                        "dataRate"
                    ),
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "low_memory_usage",
                        15,
                        FieldDescriptor.Type.Primitive.Bool(),
                        RemoteConfiguration::lowMemoryUsage,
                        false,
                        "lowMemoryUsage"
                    ),
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "show_snowflakes",
                        19,
                        FieldDescriptor.Type.Primitive.Bool(),
                        RemoteConfiguration::showSnowflakes,
                        false,
                        "showSnowflakes"
                    ),
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "show_achievements_confetti",
                        20,
                        FieldDescriptor.Type.Primitive.Bool(),
                        RemoteConfiguration::showAchievementsConfetti,
                        false,
                        "showAchievementsConfetti"
                    ),
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "disable_referral",
                        21,
                        FieldDescriptor.Type.Primitive.Bool(),
                        RemoteConfiguration::disableReferral,
                        false,
                        "disableReferral"
                    )
                )
            )
        }
    }
}
