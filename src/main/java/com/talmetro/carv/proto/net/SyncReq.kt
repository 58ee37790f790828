/*
 * Describes a protobuf request message that carries a map from string keys to Version messages, in
 * the form the pbandk runtime uses to encode, decode, merge and map to JSON. Each class pairs an
 * immutable data class with a companion whose lazily built descriptor lists the field numbers,
 * types and property accessors the runtime reads. SessionsEntry is the per-pair message through
 * which each map item travels on the wire, with the key as field 1 and the value as field 2.
 * Merging and decoding are handed to the runtime's generic implementations.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class SyncReq(
    val sessions: Map<String, Version> = emptyMap(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * The other message may be null; the merge itself is done by protoMergeImpl.
     */
    override operator fun plus(other: Message?): SyncReq = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<SyncReq> get() = Companion.descriptor
    /**
     * Computed once on first access; because every field is a val, the cached size stays correct
     * for the instance's lifetime.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<SyncReq> {
        public val defaultInstance: SyncReq by lazy { SyncReq() }
        override fun decodeWith(u: MessageDecoder): SyncReq = decodeWithImpl(u)

        /**
         * Each field descriptor points back to this descriptor through a property reference, which
         * is not read while the list is built, so the lazy block does not recurse.
         */
        override val descriptor: MessageDescriptor<SyncReq> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<SyncReq, *>>(1)
            fieldsList.apply {
                // Field number 1 pairs string keys with Version message values; the JSON name
                // matches the proto name.
                add(
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "sessions",
                        1,
                        FieldDescriptor.Type.Map(
                            FieldDescriptor.Type.Primitive.String(),
                            FieldDescriptor.Type.Message(Version)
                        ),
                        SyncReq::sessions,
                        jsonName = "sessions"
                    )
                )
            }
            MessageDescriptor(
                messageClass = SyncReq::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }

    /**
     * A key missing from the wire stays "" and a missing value stays null, which is why the
     * entry's value type is nullable.
     */
    public data class SessionsEntry(
        override val key: String = "",
        override val value: Version? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message, Map.Entry<String, Version?> {
        override operator fun plus(other: Message?): SessionsEntry = protoMergeImpl(other)
        override val descriptor: MessageDescriptor<SessionsEntry> get() = Companion.descriptor
        override val protoSize: Int by lazy { super.protoSize }

        public companion object : Message.Companion<SessionsEntry> {
            public val defaultInstance: SessionsEntry by lazy { SessionsEntry() }
            override fun decodeWith(u: MessageDecoder): SessionsEntry = decodeWithImpl(u)

            override val descriptor: MessageDescriptor<SessionsEntry> by lazy {
                val fieldsList = ArrayList<FieldDescriptor<SessionsEntry, *>>(2)
                fieldsList.apply {
                    add(
                        FieldDescriptor(
                            this@Companion::descriptor,
                            "key",
                            1,
                            FieldDescriptor.Type.Primitive.String(),
                            SessionsEntry::key,
                            jsonName = "key"
                        )
                    )
                    // The value uses field number 2, the second slot of a map entry.
                    add(
                        FieldDescriptor(
                            this@Companion::descriptor,
                            "value",
                            2,
                            FieldDescriptor.Type.Message(Version),
                            SessionsEntry::value,
                            jsonName = "value"
                        )
                    )
                }
                MessageDescriptor(
                    messageClass = SessionsEntry::class,
                    messageCompanion = this,
                    fields = fieldsList
                )
            }
        }
    }
}
