/*
 * Defines a protobuf message, using the pbandk library, that holds one optional Commands
 * submessage in field 1 plus any fields the schema does not name. Decoding goes through the
 * companion's decodeWith, and merging goes through plus. The descriptor gives both the field
 * layout.
 */
package com.talmetro.carv.proto.net

import com.talmetro.carv.proto.data.Commands
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.UnknownField

@Export
data class FeedbackRes(
    val commands: Commands? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<FeedbackRes> get() = Companion.descriptor
    /**
     * The size is computed once, on first access, and then cached; this relies on every property
     * being a val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<FeedbackRes> {
        val defaultInstance by lazy { FeedbackRes() }
        override fun decodeWith(u: pbandk.MessageDecoder) = FeedbackRes.decodeWithImpl(u)

        /**
         * Built lazily because the field descriptor refers back to this::descriptor.
         * FeedbackRes::commands is how field 1 is read from an instance.
         */
        override val descriptor: pbandk.MessageDescriptor<FeedbackRes> by lazy {
            val fields = listOfNotNull(
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "commands",
                    number = 1,
                    type = FieldDescriptor.Type.Message(Commands.Companion),
                    jsonName = "commands",
                    value = FeedbackRes::commands
                )
            )
            pbandk.MessageDescriptor(
                messageClass = FeedbackRes::class,
                messageCompanion = this,
                fields = fields
            )
        }
    }
}
