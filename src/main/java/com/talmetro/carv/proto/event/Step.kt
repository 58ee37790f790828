/*
 * Defines a protobuf message that carries only a double time, built on the pbandk runtime. Its
 * companion supplies the descriptor and decoder that pbandk uses to read, write and merge
 * instances.
 */
package com.talmetro.carv.proto.event

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Step(
    val time: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Step> get() = Companion.descriptor
    /**
     * Computed once per instance on first access, which stays valid because the fields never
     * change.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Step> {
        val defaultInstance by lazy { Step() }
        override fun decodeWith(u: MessageDecoder) = Step.decodeWithImpl(u)

        /**
         * Field 1 has no presence tracking, so after decoding a time of 0.0 cannot be told apart
         * from a time that was never set.
         */
        override val descriptor: MessageDescriptor<Step> by lazy {
            MessageDescriptor(
                messageClass = Step::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "time",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Double(hasPresence = false),
                        value = Step::time,
                        jsonName = "time"
                    )
                )
            )
        }
    }
}
