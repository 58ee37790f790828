/*
 * Defines an immutable protobuf message that wraps one optional Score under field number 1. It
 * follows the pbandk pattern of a companion with decoding and a lazy descriptor, plus for merging,
 * and a cached size.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * best stays null when field 1 is absent, so readers must handle a missing Score rather than
 * expect an empty one.
 */
@Export
data class DrillInfo(
    val best: Score? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    companion object : Message.Companion<DrillInfo> {
        val defaultInstance: DrillInfo by lazy { DrillInfo() }
        override fun decodeWith(u: MessageDecoder): DrillInfo = DrillInfo.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<DrillInfo> by lazy {
            MessageDescriptor(
                messageClass = DrillInfo::class,
                messageCompanion = this,
                fields =
                listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        number = 1,
                        name = "best",
                        type = FieldDescriptor.Type.Message(messageCompanion = Score.Companion),
                        jsonName = "best",
                        value = DrillInfo::best
                    )
                )
            )
        }
    }

    override operator fun plus(other: Message?): DrillInfo =
        protoMergeImpl(other)

    override val descriptor: MessageDescriptor<DrillInfo>
        get() = DrillInfo.descriptor

    /**
     * Cached on first access, relying on best and unknownFields never changing after construction.
     */
    override val protoSize by lazy { super.protoSize }

}
