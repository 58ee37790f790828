/*
 * Defines a protobuf message, using the pbandk library, whose only content is a oneof that carries
 * either an Unsynced or a Synced message, or neither. The Value subclasses wrap the chosen
 * alternative, and the unsynced and synced properties unwrap it. The companion's descriptor links
 * field numbers 1 and 2 to those properties. Decoding and merging are handed to separate helper
 * functions.
 */
package com.talmetro.carv.proto.net

@pbandk.Export
data class SyncRes(
    val value: SyncRes.Value<*>? = null,
    override val unknownFields: kotlin.collections.Map<kotlin.Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {

    /**
     * A SyncRes holds at most one alternative at a time, and a null value means no field is set.
     */
    sealed class Value<V>(value: V) : pbandk.Message.OneOf<V>(value) {
        class Unsynced(unsynced: com.talmetro.carv.proto.net.Unsynced) :
            Value<com.talmetro.carv.proto.net.Unsynced>(unsynced)

        class Synced(synced: com.talmetro.carv.proto.net.Synced) :
            Value<com.talmetro.carv.proto.net.Synced>(synced)
    }

    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<SyncRes> get() = Companion.descriptor
    /**
     * The size is computed on first access and then cached, which stays valid because every
     * property is a val.
     */
    override val protoSize by lazy { super.protoSize }

    /**
     * This yields null unless the Unsynced variant is set, so SyncRes(Value.Synced(s)).unsynced is
     * null.
     */
    val unsynced: com.talmetro.carv.proto.net.Unsynced?
        get() = (value as? SyncRes.Value.Unsynced)?.value
    val synced: com.talmetro.carv.proto.net.Synced?
        get() = (value as? SyncRes.Value.Synced)?.value

    companion object : pbandk.Message.Companion<SyncRes> {
        /**
         * Neither alternative is set here, so both accessors return null.
         */
        val defaultInstance by lazy { SyncRes(null) }
        override fun decodeWith(u: pbandk.MessageDecoder) = decodeWithImpl(u)

        /**
         * Both fields are marked oneofMember and read their values through the accessors above, so
         * each reports null unless its variant is the one stored.
         */
        override val descriptor: pbandk.MessageDescriptor<SyncRes> by lazy {
            pbandk.MessageDescriptor(
                messageClass = SyncRes::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "unsynced",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Message(
                            messageCompanion = com.talmetro.carv.proto.net.Unsynced
                        ),
                        jsonName = "unsynced",
                        value = SyncRes::unsynced,
                        oneofMember = true
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "synced",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Message(
                            messageCompanion = com.talmetro.carv.proto.net.Synced
                        ),
                        jsonName = "synced",
                        value = SyncRes::synced,
                        oneofMember = true
                    )
                )
            )
        }
    }
}
