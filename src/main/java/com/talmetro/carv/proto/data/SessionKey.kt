/*
 * Defines the SessionKey protobuf message, which carries a single string id on field 1 plus any
 * fields the decoder did not recognize. Merging and decoding delegate to pbandk's protoMergeImpl
 * and decodeWithImpl, and the field layout comes from the companion's lazily built descriptor.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class SessionKey(
    val id: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merges other into this message through protoMergeImpl and returns a new SessionKey; other
     * may be null.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun plus(other: Message?): SessionKey = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<SessionKey> get() = Companion.descriptor
    /**
     * All properties are vals, so the encoded size is computed once on first access and then
     * reused.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<SessionKey> {
        /**
         * Shared instance built from the constructor defaults, created on first use.
         */
        val defaultInstance: SessionKey by lazy { SessionKey() }
        override fun decodeWith(u: MessageDecoder): SessionKey = SessionKey.decodeWithImpl(u)

        /**
         * Built lazily; the field refers to this::descriptor as a property reference, so building
         * the field list does not read the descriptor again.
         */
        override val descriptor: MessageDescriptor<SessionKey> by lazy {
            MessageDescriptor(
                messageClass = SessionKey::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "id",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = SessionKey::id,
                        jsonName = "id"
                    )
                )
            )
        }
    }
}
