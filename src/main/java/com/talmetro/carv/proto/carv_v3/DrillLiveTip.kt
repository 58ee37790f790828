/*
 * Immutable protobuf message for one live drill tip. It carries an optional Score submessage that
 * stays null when the field is absent, the tip text, and a uint32 level held in a Kotlin Int. The
 * pbandk companion supplies the descriptor that decoding and merging rely on, and that descriptor
 * is built lazily on first use.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class DrillLiveTip(
    val score: Score? = null,
    val tip: String = "",
    val level: Int = 0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    /**
     * Merging is delegated to protoMergeImpl, which decides how score, tip and level combine when
     * both messages set them.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Computed on first access only, and safe to cache because the fields never change after
     * construction.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<DrillLiveTip> {
        val defaultInstance by lazy { DrillLiveTip() }

        override fun decodeWith(u: MessageDecoder): DrillLiveTip = decodeWithImpl(u)
        /**
         * Tags 1 to 3 define the wire format, and level is typed UInt32, so values above
         * Int.MAX_VALUE read back as negative Ints.
         */
        override val descriptor: MessageDescriptor<DrillLiveTip> by lazy {
            MessageDescriptor(
                DrillLiveTip::class,
                DrillLiveTip,
                listOf(
                    FieldDescriptor(this@Companion::descriptor, "score", 1, FieldDescriptor.Type.Message(Score), DrillLiveTip::score, false, "score"),
                    FieldDescriptor(this@Companion::descriptor, "tip", 2, FieldDescriptor.Type.Primitive.String(), DrillLiveTip::tip, false, "tip"),
                    FieldDescriptor(this@Companion::descriptor, "level", 3, FieldDescriptor.Type.Primitive.UInt32(), DrillLiveTip::level, false, "level")
                )
            )
        }
    }
}
