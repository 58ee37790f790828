/*
 * Defines a pbandk protobuf message with one string field, version, at field number 1, and keeps
 * any unknown fields in unknownFields. The companion lazily builds a descriptor that ties the
 * field to its number, wire type and JSON name. Decoding goes through decodeWithImpl and merging
 * through protoMergeImpl.
 */
package com.talmetro.carv.proto.carv_v3

@pbandk.Export
data class EngineConfig(
    val version: kotlin.String = "",
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    /**
     * Computed at most once per instance and then cached; this works because every property is a
     * val, so the size cannot change after construction.
     */
    override val protoSize by lazy { super.protoSize }
    override val descriptor get() = Companion.descriptor

    companion object : pbandk.Message.Companion<EngineConfig> {
        override fun decodeWith(u: pbandk.MessageDecoder) = EngineConfig.decodeWithImpl(u)
        override val descriptor: pbandk.MessageDescriptor<EngineConfig> by lazy {
            val fieldsList = ArrayList<pbandk.FieldDescriptor<EngineConfig, *>>(1)
            fieldsList.add(
                pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "version",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "version",
                    value = EngineConfig::version
                )
            )
            pbandk.MessageDescriptor(
                messageClass = EngineConfig::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }

        val defaultInstance by lazy { EngineConfig() }
    }
}
