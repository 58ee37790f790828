/*
 * Defines a protobuf message, built on pbandk, that carries four string settings: an assets
 * directory, a database directory, a user directory and an app version. Decoding goes through the
 * companion's decodeWith, and merging goes through plus. Both rely on the lazily built descriptor,
 * which ties each property to its wire field number and its JSON name. Every string defaults to
 * empty, and fields read from the wire that this message does not know are kept in unknownFields.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.collections.emptyMap
import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import pbandk.FieldDescriptor

@Export
data class AppConfig(
    val assetsDir: String = "",
    val databaseDir: String = "",
    val userDir: String = "",
    val appVersion: String = "",

    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging goes through protoMergeImpl, and the other message is accepted as nullable.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor

    /**
     * The size is computed once, on first access. Every property is a val, so the cached size
     * stays valid for the life of the instance.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * The companion acts as Message.Companion, so pbandk can decode AppConfig given only its type.
     */
    companion object : Message.Companion<AppConfig> {
        val defaultInstance by lazy { AppConfig() }

        override fun decodeWith(u: MessageDecoder): AppConfig = AppConfig.decodeWithImpl(u)

        /**
         * Each field refers back through this::descriptor, a property reference, so it can point
         * at the descriptor while that descriptor is still being built.
         */
        override val descriptor: MessageDescriptor<AppConfig> by lazy {
            // With hasPresence = false, an empty string cannot be told apart from a field that was
            // never set.
            MessageDescriptor(
                messageClass = AppConfig::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "assets_dir",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "assetsDir",
                        value = AppConfig::assetsDir
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "database_dir",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "databaseDir",
                        value = AppConfig::databaseDir
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "user_dir",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "userDir",
                        value = AppConfig::userDir
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "app_version",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "appVersion",
                        value = AppConfig::appVersion
                    )
                )
            )
        }
    }
}
