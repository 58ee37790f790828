/*
 * Models a protobuf message with two optional BalanceFeet submessages, left and right, and carries
 * any unrecognized fields in unknownFields. The companion's lazily built descriptor maps field
 * numbers 1 and 2 to those properties. Decoding and merging go through that companion, via
 * decodeWithImpl and protoMergeImpl.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

@Export
public data class BalanceTurn(
    public val left: BalanceFeet? = null,
    public val right: BalanceFeet? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merging returns a new BalanceTurn rather than changing this one, because every property is a
     * val.
     */
    override operator fun plus(other: pbandk.Message?): BalanceTurn = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<BalanceTurn> get() = Companion.descriptor
    /**
     * The size is computed once, on first access, and then reused; caching it holds only because
     * the instance is immutable.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : pbandk.Message.Companion<BalanceTurn> {
        public val defaultInstance: BalanceTurn by lazy { BalanceTurn() }
        override fun decodeWith(u: pbandk.MessageDecoder) = BalanceTurn.decodeWithImpl(u)
        /**
         * Each field refers back through this::descriptor, a property reference, so the fields can
         * point at their parent while it is still being built lazily.
         */
        override val descriptor: pbandk.MessageDescriptor<BalanceTurn> by lazy {
            pbandk.MessageDescriptor(
                messageClass = BalanceTurn::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "left",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Message(BalanceFeet.Companion),
                        jsonName = "left",
                        value = BalanceTurn::left
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "right",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Message(BalanceFeet.Companion),
                        jsonName = "right",
                        value = BalanceTurn::right
                    )
                )
            )
        }
    }
}
