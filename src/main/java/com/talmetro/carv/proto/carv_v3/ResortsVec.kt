/*
 * Wraps a list of Resort messages as one pbandk message, so the list can be encoded, decoded and
 * merged as a unit. The lazy companion descriptor binds field number 1 to all, while plus and
 * decodeWith hand off to protoMergeImpl and decodeWithImpl.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class ResortsVec(
    val all: List<Resort> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): ResortsVec = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Cached on first access, which holds because every property is a val, so the encoded size
     * cannot change after construction.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<ResortsVec> {
        val defaultInstance: ResortsVec by lazy { ResortsVec() }
        override fun decodeWith(u: MessageDecoder): ResortsVec = decodeWithImpl(u)

        override val descriptor: MessageDescriptor<ResortsVec> by lazy {
            // The field passes the property reference this::descriptor rather than its value,
            // because the descriptor is still being built when this field list is created.
            MessageDescriptor(
                messageClass = ResortsVec::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "all",
                        number = 1,
                        type = FieldDescriptor.Type.Repeated(
                            valueType = FieldDescriptor.Type.Message(Resort.Companion)
                        ),
                        jsonName = "all",
                        value = ResortsVec::all
                    )
                )
            )
        }
    }
}
