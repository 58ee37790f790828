/*
 * Describes a protobuf message with pbandk: an immutable config record of four directory and
 * version strings, a console-logging flag and an optional nested FeatureFlags message. The
 * companion lazily builds a MessageDescriptor that maps each Kotlin property to its protobuf field
 * number, its snake_case name and its camelCase JSON name. Decoding, merging and size calculation
 * are passed to pbandk helpers, which use that descriptor. Field numbers 1 to 7 define the wire
 * format, so renumbering a field breaks data already encoded.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Defaults match proto3 defaults: empty strings, false, and null for the absent submessage;
 * unknownFields holds fields whose numbers are not declared here.
 */
@Export
data class AppConfig(
    val assetsDir: String = "",
    val databaseDir: String = "",
    val userDir: String = "",
    val appVersion: String = "",
    val osVersion: String = "",
    val features: FeatureFlags? = null,
    val logToConsole: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merges a possibly null other message into this one and returns a new AppConfig, leaving both
     * inputs unchanged.
     */
    override operator fun plus(other: Message?): AppConfig = protoMergeImpl(other)
    /**
     * Computed once per instance, which holds because every property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }
    /**
     * Each instance returns the single descriptor built in the companion.
     */
    override val descriptor: MessageDescriptor<AppConfig> get() = Companion.descriptor
    companion object : Message.Companion<AppConfig> {
        /**
         * Shared instance with every field at its default.
         */
        val defaultInstance: AppConfig by lazy { AppConfig() }
        override fun decodeWith(u: MessageDecoder): AppConfig = AppConfig.decodeWithImpl(u)

        /**
         * Built on first access; the list capacity of 7 equals the number of declared fields.
         */
        override val descriptor: MessageDescriptor<AppConfig> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<AppConfig, *>>(7)
            fieldsList.apply {
                // The back-reference is a property reference, so field descriptors can point at
                // the message descriptor while this lazy block is still building it.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "assets_dir",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "assetsDir",
                        value = AppConfig::assetsDir
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "database_dir",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "databaseDir",
                        value = AppConfig::databaseDir
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "user_dir",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "userDir",
                        value = AppConfig::userDir
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "app_version",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "appVersion",
                        value = AppConfig::appVersion
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "os_version",
                        number = 5,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "osVersion",
                        value = AppConfig::osVersion
                    )
                )
                // The companion tells the decoder how to parse the nested FeatureFlags bytes.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "features",
                        number = 6,
                        type = FieldDescriptor.Type.Message(messageCompanion = FeatureFlags.Companion),
                        jsonName = "features",
                        value = AppConfig::features
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "log_to_console",
                        number = 7,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "logToConsole",
                        value = AppConfig::logToConsole
                    )
                )
            }
            // Ties the Kotlin class, this companion and the field list into the descriptor used
            // for encoding and decoding.
            MessageDescriptor(
                messageClass = AppConfig::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
