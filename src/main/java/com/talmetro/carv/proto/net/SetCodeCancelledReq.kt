/*
 * Models a protobuf request message that carries a code string and two boolean flags as an
 * immutable pbandk message. Encoding, sizing and merging all run through the library's generic
 * helpers, driven by the descriptor that the companion builds lazily. Decoding enters through the
 * companion's decodeWith. Tags that the descriptor does not list are kept in unknownFields, so
 * they survive a decode and re-encode.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
@Suppress(
    "DEPRECATION",
)
/**
 * Defaults are the proto3 zero values, so a field absent on the wire decodes to an empty string or
 * false.
 */
data class SetCodeCancelledReq(
    val code: String = "",
    val cancelled: Boolean = false,
    val clear: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * The result is a separate instance, since every property here is val and this object cannot
     * be changed in place.
     */
    override operator fun plus(other: Message?): SetCodeCancelledReq = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<SetCodeCancelledReq>
        get() = Companion.descriptor

    /**
     * The size is computed on first access and then reused, which is only sound because no
     * property can change after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<SetCodeCancelledReq> {
        val defaultInstance: SetCodeCancelledReq by lazy { SetCodeCancelledReq() }

        override fun decodeWith(u: MessageDecoder): SetCodeCancelledReq =
            SetCodeCancelledReq.decodeWithImpl(u)

        /**
         * Numbers 1 to 3 are the wire tags and must match the peer's schema. The list capacity of
         * 3 equals the number of add calls. Each entry points back through a property reference,
         * so building this descriptor does not re-enter its own lazy initializer.
         */
        override val descriptor: MessageDescriptor<SetCodeCancelledReq> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<SetCodeCancelledReq, *>>(3)
            fieldsList.apply {
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "code",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "code",
                        value = SetCodeCancelledReq::code
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "cancelled",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "cancelled",
                        value = SetCodeCancelledReq::cancelled
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "clear",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "clear",
                        value = SetCodeCancelledReq::clear
                    )
                )
            }
            MessageDescriptor(
                SetCodeCancelledReq::class,
                this,
                fieldsList
            )
        }
    }
}
