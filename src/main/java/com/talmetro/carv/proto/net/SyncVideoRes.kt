/*
 * Models a protobuf response whose single oneof slot holds either an Unsynced or a Synced message,
 * or nothing when value is null. Callers read the active case through the unsynced and synced
 * accessors, which return null unless that case is set. The companion's lazily built descriptor
 * binds those accessors to field numbers 1 and 2 so pbandk can encode, decode and merge the
 * message.
 */
package com.talmetro.carv.proto.net

@pbandk.Export
data class SyncVideoRes(
    val value: Value<*>? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = mapOf()
) : pbandk.Message {
    /**
     * The safe cast yields null when value is null or holds the other case, so at most one of
     * unsynced and synced is non-null.
     */
    val unsynced: com.talmetro.carv.proto.net.Unsynced? get() = (value as? Value.Unsynced)?.value
    val synced: com.talmetro.carv.proto.net.Synced? get() = (value as? Value.Synced)?.value

    sealed class Value<V>(value: V) : pbandk.Message.OneOf<V>(value) {
        class Unsynced(unsynced: com.talmetro.carv.proto.net.Unsynced) : Value<com.talmetro.carv.proto.net.Unsynced>(unsynced)
        class Synced(synced: com.talmetro.carv.proto.net.Synced) : Value<com.talmetro.carv.proto.net.Synced>(synced)
    }

    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)

    override val descriptor get() = Companion.descriptor
    /**
     * Computed once on first access and reused, which holds because every constructor property is
     * a val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<SyncVideoRes> {
        val defaultInstance by lazy { SyncVideoRes() }
        override fun decodeWith(u: pbandk.MessageDecoder) = decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<SyncVideoRes> get() = descriptorValue
        private val descriptorValue by lazy {
            // Both fields are flagged oneofMember, tying field numbers 1 and 2 to the one value
            // slot rather than to two independent fields.
            pbandk.MessageDescriptor(
                messageClass = SyncVideoRes::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "unsynced",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Message(com.talmetro.carv.proto.net.Unsynced),
                        jsonName = "unsynced",
                        value = SyncVideoRes::unsynced,
                        oneofMember = true
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "synced",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Message(com.talmetro.carv.proto.net.Synced),
                        jsonName = "synced",
                        value = SyncVideoRes::synced,
                        oneofMember = true
                    )
                )
            )
        }
    }

}
