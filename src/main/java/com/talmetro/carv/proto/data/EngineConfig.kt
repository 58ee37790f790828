/*
 * Defines a protobuf message with one string field, version, as an immutable pbandk data class.
 * The companion's lazily built descriptor maps field number 1 to the version property. Decoding
 * goes through the companion's decodeWith and merging goes through plus.
 */
package com.talmetro.carv.proto.data

import kotlin.collections.emptyMap
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * engine config
 */
@Export
public data class EngineConfig(
    val version: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    @Suppress("UNCHECKED_CAST")
    public override operator fun plus(other: Message?): EngineConfig = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<EngineConfig>
        get() = Companion.descriptor

    /**
     * The size is computed on first access and cached for this instance, which depends on every
     * field being a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<EngineConfig> {
        val defaultInstance: EngineConfig by lazy { EngineConfig() }

        override fun decodeWith(u: MessageDecoder): EngineConfig = EngineConfig.decodeWithImpl(u)

        /**
         * Each FieldDescriptor receives this::descriptor as a property reference, so it can point
         * back to its parent without reading the lazy value while that value is still being built.
         */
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
    }
}
