/*
 * Defines a protobuf message, built on pbandk, with five fields: three uint64 scalars held as
 * Long, a string, and a packed repeated uint64 list. The companion's decodeWith hands decoding to
 * decodeWithImpl, and plus hands merging to protoMergeImpl. Both work from the descriptor, which
 * links each field number to its Kotlin property.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every default is the proto3 zero value, so a field at its default is not distinguished from one
 * missing on the wire; a uint64 above Long.MAX_VALUE shows up as a negative Long.
 */
@Export
data class ConstantForceDetailed(
    val consecutive: Long = 0L,
    val total: Long = 0L,
    val side: String = "",
    val index: List<Long> = emptyList(),
    val issueIndex: Long = 0L,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging is done by protoMergeImpl, and the argument may be null.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The size is computed once per instance, since every property is a val; a copy() computes its
     * own.
     */
    override val protoSize by lazy { super.protoSize }

    /**
     * The suppression covers the cast of this::descriptor to a function type in each
     * FieldDescriptor.
     */
    @Suppress("UNCHECKED_CAST")
    companion object : Message.Companion<ConstantForceDetailed> {
        val defaultInstance by lazy { ConstantForceDetailed() }
        override fun decodeWith(u: MessageDecoder) = ConstantForceDetailed.decodeWithImpl(u)

        /**
         * The descriptor is lazy because each FieldDescriptor refers back to it through
         * this::descriptor, so the reference is only resolved after construction.
         */
        override val descriptor: MessageDescriptor<ConstantForceDetailed> by lazy {
            // Field numbers 1 to 5 identify fields on the wire. Index is packed into one
            // length-delimited record, and issue_index uses issueIndex as its JSON name.
            MessageDescriptor(
                messageClass = ConstantForceDetailed::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor as () -> MessageDescriptor<ConstantForceDetailed>,
                        name = "consecutive",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.UInt64(hasPresence = false),
                        value = ConstantForceDetailed::consecutive,
                        jsonName = "consecutive"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor as () -> MessageDescriptor<ConstantForceDetailed>,
                        name = "total",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.UInt64(hasPresence = false),
                        value = ConstantForceDetailed::total,
                        jsonName = "total"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor as () -> MessageDescriptor<ConstantForceDetailed>,
                        name = "side",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        value = ConstantForceDetailed::side,
                        jsonName = "side"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor as () -> MessageDescriptor<ConstantForceDetailed>,
                        name = "index",
                        number = 4,
                        type = FieldDescriptor.Type.Repeated(
                            FieldDescriptor.Type.Primitive.UInt64(hasPresence = false),
                            packed = true
                        ),
                        value = ConstantForceDetailed::index,
                        jsonName = "index"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor as () -> MessageDescriptor<ConstantForceDetailed>,
                        name = "issue_index",
                        number = 5,
                        type = FieldDescriptor.Type.Primitive.UInt64(hasPresence = false),
                        value = ConstantForceDetailed::issueIndex,
                        jsonName = "issueIndex"
                    )
                )
            )
        }
    }
}
