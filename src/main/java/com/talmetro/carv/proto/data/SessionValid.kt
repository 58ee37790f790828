/*
 * Defines the SessionValid protobuf message, which holds one boolean valid flag together with any
 * unrecognized fields kept from decoding. Merge and decode delegate to pbandk's protoMergeImpl and
 * decodeWithImpl, and the companion supplies the lazily built descriptor that lists the single
 * field.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class SessionValid(
    val valid: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merges other into this message through protoMergeImpl and returns a new SessionValid; other
     * may be null.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun plus(other: Message?): SessionValid = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<SessionValid> get() = Companion.descriptor
    /**
     * Computed once per instance on first access, since no property can change afterwards.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<SessionValid> {
        /**
         * Shared instance created on first use, with valid at its default of false.
         */
        val defaultInstance: SessionValid by lazy { SessionValid() }
        override fun decodeWith(u: MessageDecoder): SessionValid = SessionValid.decodeWithImpl(u)

        /**
         * valid is declared as wire field number 2, so encoded messages tag it with 2.
         */
        override val descriptor: MessageDescriptor<SessionValid> by lazy {
            MessageDescriptor(
                messageClass = SessionValid::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "valid",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        value = SessionValid::valid,
                        jsonName = "valid"
                    )
                )
            )
        }
    }
}
