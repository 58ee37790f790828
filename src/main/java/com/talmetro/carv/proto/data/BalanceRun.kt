/*
 * Defines a protobuf message for pbandk that pairs two optional BalanceTurn sub-messages, left as
 * field 1 and right as field 2. Encoding, decoding and JSON mapping all read the companion's
 * lazily built descriptor. The plus and decodeWith methods hand off to protoMergeImpl and
 * decodeWithImpl.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class BalanceRun(
    val left: BalanceTurn? = null,
    val right: BalanceTurn? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<BalanceRun> get() = Companion.descriptor
    /**
     * Cached after first use, like the other sizes, since the fields never change.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<BalanceRun> {
        /**
         * An instance with both sides null, built once on first access.
         */
        val defaultInstance by lazy { BalanceRun() }
        override fun decodeWith(u: MessageDecoder) = BalanceRun.decodeWithImpl(u)
        override val descriptor: MessageDescriptor<BalanceRun> by lazy {
            MessageDescriptor(
                messageClass = BalanceRun::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "left",
                        number = 1,
                        type = FieldDescriptor.Type.Message(BalanceTurn.Companion),
                        jsonName = "left",
                        value = BalanceRun::left
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "right",
                        number = 2,
                        type = FieldDescriptor.Type.Message(BalanceTurn.Companion),
                        jsonName = "right",
                        value = BalanceRun::right
                    )
                )
            )
        }
    }
}
