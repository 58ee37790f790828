/*
 * Models the protobuf message that bundles a repeated list of Setting entries (field 1), a
 * repeated list of InsertRewrite entries (field 2) and an optional RemoteConfiguration (field 3).
 * Empty lists and a null remoteConfig stand for absent fields, so Settings() with no arguments
 * serves as the default instance. The companion's descriptor maps each field number to its
 * property and element type for pbandk's encoding, decoding and merging.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Settings(
    val settings: List<Setting> = emptyList(),
    val rewrites: List<InsertRewrite> = emptyList(),
    val remoteConfig: RemoteConfiguration? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override val descriptor: MessageDescriptor<Settings> get() = Companion.descriptor
    /**
     * Computed once on first read, and all properties are vals, so the cached size stays valid for
     * this instance.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * The signature accepts a null other, and merging is delegated to protoMergeImpl.
     */
    override operator fun plus(other: Message?): Settings = protoMergeImpl(other)

    companion object : Message.Companion<Settings> {
        val defaultInstance: Settings by lazy { Settings() }

        override fun decodeWith(u: MessageDecoder): Settings = Settings.decodeWithImpl(u)

        // Built lazily, and each FieldDescriptor receives the property reference this::descriptor
        // rather than its value, so building the descriptor does not need the descriptor it is
        // building. jsonName gives remote_config the camelCase form remoteConfig.
        override val descriptor: MessageDescriptor<Settings> by lazy {
            MessageDescriptor(
                messageClass = Settings::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "settings",
                        number = 1,
                        type = FieldDescriptor.Type.Repeated<com.talmetro.carv.proto.net.Setting>(valueType = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.net.Setting)),
                        value = Settings::settings,
                        jsonName = "settings"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "rewrites",
                        number = 2,
                        type = FieldDescriptor.Type.Repeated<com.talmetro.carv.proto.net.InsertRewrite>(valueType = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.net.InsertRewrite)),
                        value = Settings::rewrites,
                        jsonName = "rewrites"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "remote_config",
                        number = 3,
                        type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.net.RemoteConfiguration),
                        value = Settings::remoteConfig,
                        jsonName = "remoteConfig"
                    )
                )
            )
        }
    }
}
