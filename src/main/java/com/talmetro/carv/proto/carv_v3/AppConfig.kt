/*
 * Defines AppConfig, an immutable protobuf message carrying four string settings, on top of the
 * pbandk runtime. The companion's descriptor lists each field's wire number, JSON name and
 * property getter. The runtime's generic encoding, decoding, merging and size code reads that
 * list. Decoding and merging are delegated to decodeWithImpl and protoMergeImpl, which are defined
 * elsewhere in the package.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class AppConfig(
    val assetsDir: String = "",
    val databaseDir: String = "",
    val userDir: String = "",
    val appVersion: String = "",
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : Message {
    /**
     * Combines this message with other through protoMergeImpl, which returns a new instance and
     * leaves both operands unchanged.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Computes the encoded size on first access and then reuses it. The cached value stays correct
     * because every property is a val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<AppConfig> {
        /**
         * Shares one all-defaults instance, which is created only on first use.
         */
        val defaultInstance by lazy { AppConfig() }
        override fun decodeWith(u: MessageDecoder) = AppConfig.decodeWithImpl(u)

        /**
         * Built lazily. Each field refers back through the property reference this::descriptor
         * rather than reading it, so building this list never re-enters the lazy initializer.
         */
        override val descriptor: MessageDescriptor<AppConfig> by lazy {
            // The numbers 1 to 4 are the wire tags. Changing a number breaks compatibility with
            // data already encoded.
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
                    ),FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "database_dir",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "databaseDir",
                        value = AppConfig::databaseDir
                    ),FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "user_dir",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "userDir",
                        value = AppConfig::userDir
                    ),FieldDescriptor(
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
