/*
 * Holds a list of Resort values as a pbandk protobuf message whose wire layout comes from one
 * lazily built descriptor, which the instance and its companion both expose.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class ResortsVec(
    val all: List<Resort> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<ResortsVec> get() = Companion.descriptor
    /**
     * Computed on first read and cached, which holds because every field is a val, so an
     * instance's encoded size cannot change.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<ResortsVec> {
        /**
         * An empty list with no unknown fields, built on first use.
         */
        val defaultInstance: ResortsVec by lazy { ResortsVec() }
        override fun decodeWith(u: MessageDecoder): ResortsVec = ResortsVec.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<ResortsVec> by lazy {
            MessageDescriptor(
                messageClass = ResortsVec::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "all",
                        number = 1,
                        type = FieldDescriptor.Type.Repeated(valueType = FieldDescriptor.Type.Message(messageCompanion = Resort)),
                        jsonName = "all",
                        value = ResortsVec::all
                    )
                )
            )
        }
    }
}
