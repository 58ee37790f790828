/*
 * Immutable protobuf message built on pbandk that holds a list of DrillLiveTip entries (field 1)
 * and an unsigned 32-bit levels value (field 2). The companion object builds the field descriptor
 * lazily and decodes incoming bytes through decodeWithImpl, while merging goes through
 * protoMergeImpl.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class DrillLive(
    val drills: List<DrillLiveTip> = emptyList(),
    val levels: Int = 0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    /**
     * Merging follows protobuf merge rules through protoMergeImpl, which is also used when other
     * is null.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Caching the size once is valid because every field is a val on an immutable data class.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<DrillLive> {
        val defaultInstance by lazy { DrillLive() }

        override fun decodeWith(u: MessageDecoder): DrillLive = decodeWithImpl(u)
        override val descriptor: MessageDescriptor<DrillLive> by lazy {
            MessageDescriptor(
                DrillLive::class,
                DrillLive,
                listOf(
                    FieldDescriptor(this@Companion::descriptor, "drills", 1, FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(DrillLiveTip)), DrillLive::drills, false, "drills"),
                    FieldDescriptor(this@Companion::descriptor, "levels", 2, FieldDescriptor.Type.Primitive.UInt32(), DrillLive::levels, false, "levels")
                )
            )
        }
    }
}
