/*
 * Defines an immutable protobuf message pairing a Signature with an AssetStatus, both nested
 * messages that stay null when absent. The companion descriptor ties field numbers 1 and 2 to
 * those properties and to their own companions, which is how decoding reaches the nested types.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class AssetCache(
    val signature: Signature? = null,
    val status: AssetStatus? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<AssetCache> get() = Companion.descriptor
    /**
     * Cached on first read, since the properties are vals and cannot be reassigned.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<AssetCache> {
        /**
         * A shared instance with both fields null, created once on first access.
         */
        val defaultInstance by lazy { AssetCache() }
        override fun decodeWith(u: MessageDecoder) = AssetCache.decodeWithImpl(u)

        /**
         * The field descriptors reach this descriptor through Companion::descriptor, which avoids
         * a cycle while it is being initialised.
         */
        override val descriptor: MessageDescriptor<AssetCache> by lazy {
            MessageDescriptor(
                AssetCache::class,
                AssetCache.Companion,
                listOf(
                    FieldDescriptor(
                        messageDescriptor = Companion::descriptor,
                        name = "signature",
                        number = 1,
                        type = FieldDescriptor.Type.Message(Signature.Companion),
                        value = AssetCache::signature,
                        jsonName = "signature"
                    ),
                    FieldDescriptor(
                        messageDescriptor = Companion::descriptor,
                        name = "status",
                        number = 2,
                        type = FieldDescriptor.Type.Message(AssetStatus.Companion),
                        value = AssetCache::status,
                        jsonName = "status"
                    )
                )
            )
        }
    }
}
