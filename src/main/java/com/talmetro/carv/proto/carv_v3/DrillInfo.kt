/*
 * Protobuf message that wraps one optional Score under field 1 and plugs into the pbandk runtime.
 * Its lazily built descriptor drives encoding, decoding, merging and size. Score is a nested
 * message, so its own companion reads and writes the inner bytes.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class DrillInfo(
    val best: Score? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): DrillInfo = protoMergeImpl(other)
    /**
     * Computed once and cached, which is valid because the data class is immutable.
     */
    override val protoSize: Int by lazy { super.protoSize }
    override val descriptor: MessageDescriptor<DrillInfo>
        get() = DrillInfo.descriptor

    companion object : Message.Companion<DrillInfo> {
        /**
         * In the default instance best is null, which means no score was set.
         */
        val defaultInstance: DrillInfo by lazy { DrillInfo() }
        override fun decodeWith(u: MessageDecoder): DrillInfo = DrillInfo.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<DrillInfo> by lazy {
            // Giving Score.Companion as the field type lets the runtime decode field 1 as a nested
            // message.
            MessageDescriptor(
                messageClass = DrillInfo::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "best",
                        number = 1,
                        type = FieldDescriptor.Type.Message(messageCompanion = Score.Companion),
                        jsonName = "best",
                        value = DrillInfo::best
                    )
                )
            )
        }
    }
}
