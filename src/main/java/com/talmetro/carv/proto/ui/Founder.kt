/*
 * Defines a pbandk protobuf message whose descriptor lists no fields at all. Encoding, decoding
 * and merging through that descriptor therefore deal only with the unknownFields map.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Message without declared fields; only unknown fields are carried.
 */
@Export
public data class Founder(
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * The result is typed as Founder, and the merge itself is done by protoMergeImpl.
     */
    override operator fun plus(other: Message?): Founder = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<Founder>
        get() = Companion.descriptor

    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<Founder> {
        /**
         * Shared instance with an empty unknownFields map, created once on first access.
         */
        public val defaultInstance: Founder by lazy { Founder() }

        override fun decodeWith(u: MessageDecoder): Founder = Founder.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<Founder> by lazy {
            // The capacity is zero because no field descriptors are ever added to this list.
            val fieldsList = ArrayList<FieldDescriptor<Founder, *>>(0)
            MessageDescriptor(
                messageClass = Founder::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
