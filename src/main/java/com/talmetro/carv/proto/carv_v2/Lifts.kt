/*
 * Models a protobuf message holding one map field, number 1, from Int64 keys to OLift messages,
 * plus any unknown fields kept from decoding. AllEntry describes a single map entry, with the key
 * as field 1 and the value as field 2. Each class's lazily built descriptor lists its fields for
 * pbandk. Decoding and merging are handed to decodeWithImpl and protoMergeImpl.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Lifts(
    val all: Map<Long, OLift> = emptyMap(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging is delegated to protoMergeImpl, and the result is typed as Lifts so callers need no
     * cast; a null argument is accepted by the signature.
     */
    override operator fun plus(other: Message?): Lifts = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Lifts> get() = Companion.descriptor
    /**
     * Computed at most once per instance, which holds because every property is a val and cannot
     * change afterwards.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override fun equals(other: Any?) = other is Lifts &&
        all == other.all &&
        unknownFields == other.unknownFields

    /**
     * Uses the same two properties as equals, so equal messages always hash alike.
     */
    override fun hashCode(): Int = all.hashCode() * 31 + unknownFields.hashCode()
    override fun toString(): String = "Lifts(all=$all, unknownFields=$unknownFields)"

    companion object : Message.Companion<Lifts> {
        /**
         * Built on first access, with an empty map and no unknown fields.
         */
        val defaultInstance: Lifts by lazy { Lifts() }

        override fun decodeWith(u: MessageDecoder): Lifts = Lifts.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<Lifts> by lazy {
            // Each field refers back through the property reference this::descriptor rather than
            // the value, so it can point at a descriptor whose lazy initialiser is still running.
            MessageDescriptor(
                messageClass = Lifts::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "all",
                        number = 1,
                        type = FieldDescriptor.Type.Map(
                            FieldDescriptor.Type.Primitive.Int64(),
                            FieldDescriptor.Type.Message(OLift.Companion)
                        ),
                        jsonName = "all",
                        value = Lifts::all
                    )
                )
            )
        }
    }

    /**
     * Is both a message and a Kotlin Map.Entry; the value is nullable and defaults to null, with
     * the key defaulting to 0.
     */
    data class AllEntry(override val key: Long = 0L,
        override val value: OLift? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message, kotlin.collections.Map.Entry<Long, OLift?> {
        override operator fun plus(other: Message?): AllEntry = protoMergeImpl(other)
        override val descriptor: MessageDescriptor<AllEntry> get() = Companion.descriptor
        override val protoSize: Int by lazy { super.protoSize }

        override fun equals(other: Any?) =
            other is AllEntry &&
                key == other.key &&
                value == other.value &&
                unknownFields == other.unknownFields

        /**
         * A null value contributes 0. For key 0, a null value and no unknown fields, the result is
         * (0*31+0)*31+0 = 0.
         */
        override fun hashCode(): Int = (key.hashCode() * 31 + (value?.hashCode() ?: 0)) * 31 + unknownFields.hashCode()
        override fun toString(): String = "AllEntry(key=$key, value=$value, unknownFields=$unknownFields)"

        companion object : Message.Companion<AllEntry> {
            val defaultInstance: AllEntry by lazy { AllEntry() }

            override fun decodeWith(u: MessageDecoder): AllEntry = AllEntry.decodeWithImpl(u)

            override val descriptor: MessageDescriptor<AllEntry> by lazy {
                MessageDescriptor(
                    messageClass = AllEntry::class,
                    messageCompanion = this,
                    fields = listOf(
                        FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "key",
                            number = 1,
                            type = FieldDescriptor.Type.Primitive.Int64(),
                            jsonName = "key",
                            value = AllEntry::key
                        ),
                        FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "value",
                            number = 2,
                            type = FieldDescriptor.Type.Message(OLift.Companion),
                            jsonName = "value",
                            value = AllEntry::value
                        )
                    )
                )
            }
        }
    }
}
