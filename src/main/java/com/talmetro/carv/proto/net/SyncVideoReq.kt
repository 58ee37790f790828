/*
 * Defines an immutable protobuf message that carries a map from string keys to Version messages,
 * built on the pbandk runtime. Encoding, decoding and merging are generic: they read the lazily
 * built descriptor, which lists each field's number, type and property accessor. SessionsEntry is
 * the on-wire form of one map pair, so each key and Version travels as a small nested message.
 */
package com.talmetro.carv.proto.net

@pbandk.Export
data class SyncVideoReq(
    val sessions: Map<String, Version> = emptyMap(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merging is delegated to protoMergeImpl, which returns a new SyncVideoReq and leaves both
     * operands unchanged.
     */
    override operator fun plus(other: pbandk.Message?): SyncVideoReq = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<SyncVideoReq> get() = Companion.descriptor
    /**
     * The size is computed on first access and then cached, which holds because every field is a
     * val.
     */
    override val protoSize: Int by lazy { super.protoSize }
    companion object : pbandk.Message.Companion<SyncVideoReq> {
        val defaultInstance: SyncVideoReq by lazy { SyncVideoReq() }
        override fun decodeWith(u: pbandk.MessageDecoder): SyncVideoReq = SyncVideoReq.decodeWithImpl(u)

        /**
         * The descriptor is built lazily. Each field refers back to it through the property
         * reference this::descriptor, so creating a field does not read the descriptor while it is
         * still being initialised.
         */
        override val descriptor: pbandk.MessageDescriptor<SyncVideoReq> by lazy {
            // The single field, number 1, is a map with non-presence string keys, so an empty key
            // is not told apart from an unset one.
            val fields = listOf(
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "sessions",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Map<String, Version>(
                        keyType = pbandk.FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        valueType = pbandk.FieldDescriptor.Type.Message(messageCompanion = Version)
                    ),
                    jsonName = "sessions",
                    value = SyncVideoReq::sessions
                )
            )
            pbandk.MessageDescriptor(
                messageClass = SyncVideoReq::class,
                messageCompanion = this,
                fields = fields
            )
        }
    }

    /**
     * Implements Map.Entry so that a decoded pair can serve directly as an entry; value is
     * nullable because a missing message field is left at its null default.
     */
    @pbandk.Export
    data class SessionsEntry(
        override val key: String = "",
        override val value: Version? = null,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message, Map.Entry<String, Version?> {
        override operator fun plus(other: pbandk.Message?): SessionsEntry = protoMergeImpl(other)
        override val descriptor: pbandk.MessageDescriptor<SessionsEntry> get() = Companion.descriptor
        override val protoSize: Int by lazy { super.protoSize }
        companion object : pbandk.Message.Companion<SessionsEntry> {
            val defaultInstance: SessionsEntry by lazy { SessionsEntry() }
            override fun decodeWith(u: pbandk.MessageDecoder): SessionsEntry = SessionsEntry.decodeWithImpl(u)

            override val descriptor: pbandk.MessageDescriptor<SessionsEntry> by lazy {
                // Key uses number 1 and value uses number 2, the numbering protobuf fixes for map
                // entries.
                val fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "key",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "key",
                        value = SessionsEntry::key
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "value",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Version),
                        jsonName = "value",
                        value = SessionsEntry::value
                    )
                )
                pbandk.MessageDescriptor(
                    messageClass = SessionsEntry::class,
                    messageCompanion = this,
                    fields = fields
                )
            }
        }
    }
}
