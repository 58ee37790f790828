/*
 * Defines the reply to a metrics request as a pbandk message with no declared fields, so any
 * content it carries is held in unknownFields.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
@Suppress("UNCHECKED_CAST")
data class SetMetricsRes(
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): SetMetricsRes = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<SetMetricsRes> get() = Companion.descriptor
    /**
     * The size is cached on first access, and it depends only on unknownFields.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<SetMetricsRes> {
        val defaultInstance by lazy { SetMetricsRes() }

        override fun decodeWith(u: MessageDecoder): SetMetricsRes = decodeWithImpl(u)

        override val descriptor: MessageDescriptor<SetMetricsRes> by lazy {
            // Because the field list is empty, every field number read from the wire is treated as
            // unknown.
            MessageDescriptor(
                messageClass = SetMetricsRes::class,
                messageCompanion = this,
                fields = listOf()
            )
        }
    }
}
