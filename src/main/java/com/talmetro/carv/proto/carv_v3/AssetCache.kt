/*
 * Describes a protobuf message that pairs an optional Signature with an optional AssetStatus,
 * using pbandk. Both fields default to null, meaning absent, and unknownFields keeps tags that the
 * descriptor does not list. The companion's lazy descriptor gives each field's name, tag and the
 * companion of its nested message type. Decoding uses that companion to build the nested values.
 */
package com.talmetro.carv.proto.carv_v3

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
    override operator fun plus(other: Message?): AssetCache = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<AssetCache> get() = Companion.descriptor
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<AssetCache> {
        /**
         * One shared empty message with both fields null, built on first use.
         */
        val defaultInstance: AssetCache by lazy { AssetCache() }

        override fun decodeWith(u: MessageDecoder): AssetCache = AssetCache.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<AssetCache> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<AssetCache, *>>(2)
            // Tags 1 and 2 identify these fields in encoded data, so changing a number stops bytes
            // written earlier from decoding into the same field.
            fieldsList += FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "signature",
                number = 1,
                type = FieldDescriptor.Type.Message(messageCompanion = Signature),
                jsonName = "signature",
                value = AssetCache::signature
            )
            fieldsList += FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "status",
                number = 2,
                type = FieldDescriptor.Type.Message(messageCompanion = AssetStatus),
                jsonName = "status",
                value = AssetCache::status
            )
            MessageDescriptor(
                messageClass = AssetCache::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
