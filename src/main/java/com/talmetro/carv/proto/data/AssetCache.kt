/*
 * Defines a protobuf message that pairs an optional Signature with an optional AssetStatus, both
 * nested messages, for pbandk. The companion decodes instances and lazily builds a descriptor
 * mapping each property to field number 1 or 2 and its JSON name. pbandk uses that descriptor to
 * encode, size and merge the message. Fields read from input that this schema does not list are
 * kept in unknownFields.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

@Export
data class AssetCache(
    val signature: Signature? = null,
    val status: AssetStatus? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Delegates to protoMergeImpl; the parameter is nullable as pbandk.Message requires.
     */
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor get() = AssetCache.descriptor
    /**
     * Cached after first use; valid because the fields are immutable vals.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<AssetCache> {
        /**
         * Both nested fields are null here, meaning absent on the wire.
         */
        val defaultInstance by lazy { AssetCache() }
        override fun decodeWith(u: pbandk.MessageDecoder) = AssetCache.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<AssetCache> by lazy {
            // Each nested field names its type's companion, so Signature and AssetStatus must be
            // pbandk message companions.
            pbandk.MessageDescriptor(
                messageClass = AssetCache::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "signature",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Signature),
                        jsonName = "signature",
                        value = AssetCache::signature
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "status",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = AssetStatus),
                        jsonName = "status",
                        value = AssetCache::status
                    )
                )
            )
        }
    }
}
