/*
 * Declares a protobuf message with a single double field, expiry, for the pbandk runtime. Its
 * companion descriptor tells the shared pbandk helpers how to decode, merge and size it, and any
 * fields it does not declare are kept in unknownFields.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class Normal(
    public val expiry: Double = 0.0,
    public override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    public override operator fun plus(other: Message?): Normal = protoMergeImpl(other)
    public override val descriptor: MessageDescriptor<Normal> get() = Normal.descriptor
    public override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<Normal> {
        /**
         * Built once on first use and equal to Normal(), with expiry 0.0 and no unknown fields.
         */
        public val defaultInstance: Normal by lazy { Normal() }

        public override fun decodeWith(u: MessageDecoder): Normal = Normal.decodeWithImpl(u)

        public override val descriptor: MessageDescriptor<Normal> by lazy {
            // Encoded bytes are matched against field number 1 and the Double type, so changing
            // either stops data written earlier from being read.
            MessageDescriptor(
                messageClass = Normal::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "expiry",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "expiry",
                        value = Normal::expiry
                    )
                )
            )
        }
    }
}
