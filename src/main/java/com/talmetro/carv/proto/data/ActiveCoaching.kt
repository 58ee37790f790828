/*
 * Protobuf message, built on pbandk, that carries one enum field: skill_level, number 1, typed as
 * TipInfo.SkillLevel. decodeWith passes the decoder to decodeWithImpl, and plus merges through
 * protoMergeImpl. Both rely on the lazily built companion descriptor to map field 1 to skillLevel.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

@Export
data class ActiveCoaching(
    val skillLevel: com.talmetro.carv.proto.data.TipInfo.SkillLevel = com.talmetro.carv.proto.data.TipInfo.SkillLevel.fromValue(0),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): com.talmetro.carv.proto.data.ActiveCoaching = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.data.ActiveCoaching>
        get() = Companion.descriptor
    override val protoSize: Int by lazy { super.protoSize }
    companion object : pbandk.Message.Companion<com.talmetro.carv.proto.data.ActiveCoaching> {
        /**
         * Built lazily and shared, so every caller that asks for the default gets the same
         * instance.
         */
        val defaultInstance: com.talmetro.carv.proto.data.ActiveCoaching by lazy { com.talmetro.carv.proto.data.ActiveCoaching() }
        override fun decodeWith(u: pbandk.MessageDecoder): com.talmetro.carv.proto.data.ActiveCoaching = com.talmetro.carv.proto.data.ActiveCoaching.decodeWithImpl(u)
        override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.data.ActiveCoaching> by lazy {
            MessageDescriptor(
                messageClass = com.talmetro.carv.proto.data.ActiveCoaching::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "skill_level",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = com.talmetro.carv.proto.data.TipInfo.SkillLevel),
                        jsonName = "skillLevel",
                        value = com.talmetro.carv.proto.data.ActiveCoaching::skillLevel
                    )
                )
            )
        }
    }
}
