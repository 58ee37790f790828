/*
 * Defines a protobuf message carrying a single string field, version, for the pbandk runtime. The
 * data class holds the value, while its companion supplies a lazily built descriptor that maps
 * field number 1 to the version property, plus decode and merge entry points that delegate to
 * decodeWithImpl and protoMergeImpl.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class EngineConfig(
    val version: String = "",
    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
    override operator fun plus(other: Message?): EngineConfig = protoMergeImpl(other)
    /**
     * Computed on first access and then cached per instance; because every property is a val, the
     * stored size stays valid.
     */
    override val protoSize: Int by lazy { super.protoSize }
    override val descriptor get() = Companion.descriptor

    companion object : Message.Companion<EngineConfig> {
        val defaultInstance: EngineConfig by lazy { EngineConfig() }

        override val descriptor: MessageDescriptor<EngineConfig> by lazy {
            MessageDescriptor(
                messageClass = EngineConfig::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "version",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "version",
                        value = EngineConfig::version
                    )
                )
            )
        }

        override fun decodeWith(u: MessageDecoder) = EngineConfig.decodeWithImpl(u)
    }
}
