/*
 * Models a request message with no declared fields, so its content is only the unknownFields it
 * carries. The companion decodes it and builds a descriptor with an empty field list, so no field
 * number maps to a property.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class GetLiftsReq internal constructor(
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): GetLiftsReq = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<GetLiftsReq> get() = Companion.descriptor
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<GetLiftsReq> {
        /**
         * A shared empty instance, created once on first access.
         */
        val defaultInstance by lazy { GetLiftsReq() }
        override fun decodeWith(u: MessageDecoder): GetLiftsReq = decodeWithImpl(u)

        override val descriptor: MessageDescriptor<GetLiftsReq> by lazy {
            MessageDescriptor(
                GetLiftsReq::class,
                this@Companion,
                listOf(
                )
            )
        }
    }
}
