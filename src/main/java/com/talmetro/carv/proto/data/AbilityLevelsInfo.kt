/*
 * Protobuf message, built on the pbandk library, that holds a repeated list of AbilityLevelInfo
 * messages as field 1. The companion's descriptor maps that field to all, and decodeWithImpl and
 * protoMergeImpl use it to read and merge instances. unknownFields keeps any field numbers the
 * descriptor does not list.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

@Export
data class AbilityLevelsInfo(
    val all: List<com.talmetro.carv.proto.data.AbilityLevelInfo> = emptyList(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merging with another message is handed to protoMergeImpl and returns this message type.
     */
    override operator fun plus(other: pbandk.Message?): com.talmetro.carv.proto.data.AbilityLevelsInfo = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.data.AbilityLevelsInfo>
        get() = Companion.descriptor
    /**
     * Computed once per instance on first access and then cached, which is sound because every
     * property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }
    companion object : pbandk.Message.Companion<com.talmetro.carv.proto.data.AbilityLevelsInfo> {
        val defaultInstance: com.talmetro.carv.proto.data.AbilityLevelsInfo by lazy { com.talmetro.carv.proto.data.AbilityLevelsInfo() }
        override fun decodeWith(u: pbandk.MessageDecoder): com.talmetro.carv.proto.data.AbilityLevelsInfo = com.talmetro.carv.proto.data.AbilityLevelsInfo.decodeWithImpl(u)
        override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.data.AbilityLevelsInfo> by lazy {
            MessageDescriptor(
                messageClass = com.talmetro.carv.proto.data.AbilityLevelsInfo::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "all",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Repeated(valueType = pbandk.FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.data.AbilityLevelInfo)),
                        jsonName = "all",
                        value = com.talmetro.carv.proto.data.AbilityLevelsInfo::all
                    )
                )
            )
        }
    }
}
