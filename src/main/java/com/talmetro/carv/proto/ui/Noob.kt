/*
 * Declares a protobuf message with no fields for the pbandk runtime, so its only state is
 * unknownFields, which holds whatever the decoder keeps from its input.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class Noob(
    public override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    public override operator fun plus(other: Message?): Noob = protoMergeImpl(other)
    public override val descriptor: MessageDescriptor<Noob> get() = Noob.descriptor
    public override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<Noob> {
        public val defaultInstance: Noob by lazy { Noob() }

        public override fun decodeWith(u: MessageDecoder): Noob = Noob.decodeWithImpl(u)

        public override val descriptor: MessageDescriptor<Noob> by lazy {
            // The empty field list gives the descriptor no known fields, so any field number met
            // while decoding can only go to unknownFields.
            MessageDescriptor(
                messageClass = Noob::class,
                messageCompanion = this,
                fields = listOf()
            )
        }
    }
}
