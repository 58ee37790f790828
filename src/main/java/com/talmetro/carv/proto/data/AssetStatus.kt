/*
 * Models a protobuf message whose single oneof holds one of three status messages, built on
 * pbandk. Merging and decoding are handed to helper functions. The companion's lazily built
 * descriptor lists the three fields with their wire numbers and getters, which pbandk uses to
 * encode, decode and map to JSON. The typed getters unwrap whichever case is set.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * The value property is null when no case is set. Otherwise exactly one Value subclass carries the
 * payload, so setting one case excludes the other two.
 */
@Export
data class AssetStatus(
    val value: @Suppress("DEPRECATION") Value<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Cached on first read. This holds because every property is a val, so the encoded size of an
     * instance cannot change.
     */
    override val protoSize by lazy { super.protoSize }

    /**
     * Each subclass wraps one message type and matches one oneof field in the descriptor below.
     */
    sealed class Value<V>(value: V) : Message.OneOf<V>(value) {
        class Unavailable(unavailable: com.talmetro.carv.proto.data.Unavailable) : Value<com.talmetro.carv.proto.data.Unavailable>(unavailable)
        class Downloading(downloading: com.talmetro.carv.proto.data.Downloading) : Value<com.talmetro.carv.proto.data.Downloading>(downloading)
        class Ready(ready: com.talmetro.carv.proto.data.Ready) : Value<com.talmetro.carv.proto.data.Ready>(ready)
    }

    /**
     * Returns null both when nothing is set and when another case is set. For example, a Ready
     * value gives null here and from downloading.
     */
    val unavailable get() = (value as? Value.Unavailable)?.value
    val downloading get() = (value as? Value.Downloading)?.value
    val ready get() = (value as? Value.Ready)?.value

    companion object : Message.Companion<AssetStatus> {
        val defaultInstance by lazy { AssetStatus() }
        override fun decodeWith(u: MessageDecoder) = AssetStatus.decodeWithImpl(u)

        /**
         * Lazy so the field descriptors can refer back through this::descriptor without the
         * descriptor having to exist while it is being built.
         */
        override val descriptor: MessageDescriptor<AssetStatus> by lazy {
            // Field numbers 1 to 3 are the wire tags. Changing one stops earlier encoded data from
            // decoding into the same case.
            MessageDescriptor(
                AssetStatus::class,
                AssetStatus,
                listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "unavailable",
                        number = 1,
                        type = FieldDescriptor.Type.Message(Unavailable),
                        oneofMember = true,
                        jsonName = "unavailable",
                        value = AssetStatus::unavailable
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "downloading",
                        number = 2,
                        type = FieldDescriptor.Type.Message(Downloading),
                        oneofMember = true,
                        jsonName = "downloading",
                        value = AssetStatus::downloading
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "ready",
                        number = 3,
                        type = FieldDescriptor.Type.Message(Ready),
                        oneofMember = true,
                        jsonName = "ready",
                        value = AssetStatus::ready
                    )
                )
            )
        }
    }
}
