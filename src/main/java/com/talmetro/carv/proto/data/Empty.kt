/*
 * A pbandk protobuf message that declares no fields and holds only unrecognised fields keyed by
 * field number.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Empty(
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : pbandk.Message {

    override operator fun plus(other: pbandk.Message?): Empty = protoMergeImpl(other)

    override val descriptor get() = Companion.descriptor

    /**
     * The cached size is sound because unknownFields is the only property and it is a val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<Empty> {

        /**
         * One shared instance, created on first access.
         */
        val defaultInstance by lazy { Empty() }

        override fun decodeWith(u: MessageDecoder): Empty = decodeWithImpl(u)

        override val descriptor: MessageDescriptor<Empty> by lazy {
            MessageDescriptor(
                messageClass = Empty::class,
                messageCompanion = this,
                fields = listOf()
            )
        }
    }
}
