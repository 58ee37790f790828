/*
 * Models a status that is at most one of three states, unavailable, downloading or ready, as a
 * pbandk protobuf message. The single `value` property holds the chosen case as a `Value` subclass
 * wrapping the matching message, or null when no case is set. Typed accessors unwrap that case for
 * callers and also serve as the field getters in the lazily built descriptor. Merging and decoding
 * are handed to pbandk helpers, which work from that descriptor.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class AssetStatus(
    val value: Value<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): AssetStatus = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<AssetStatus> get() = Companion.descriptor
    /**
     * Computed on the first read and then reused for this instance, which works because every
     * property is a `val`.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Each accessor returns the payload only when `value` holds its own case; a status built with
     * `Value.Ready` gives null from `unavailable` and `downloading`.
     */
    val unavailable: Unavailable? get() = (value as? Value.Unavailable)?.value

    val downloading: Downloading? get() = (value as? Value.Downloading)?.value

    val ready: Ready? get() = (value as? Value.Ready)?.value

    /**
     * Because `value` holds a single instance, only one case can be active at a time.
     */
    sealed class Value<V>(value: V) : Message.OneOf<V>(value) {
        class Unavailable(unavailable: com.talmetro.carv.proto.carv_v2.Unavailable) : Value<com.talmetro.carv.proto.carv_v2.Unavailable>(unavailable)
        class Downloading(downloading: com.talmetro.carv.proto.carv_v2.Downloading) : Value<com.talmetro.carv.proto.carv_v2.Downloading>(downloading)
        class Ready(ready: com.talmetro.carv.proto.carv_v2.Ready) : Value<com.talmetro.carv.proto.carv_v2.Ready>(ready)
    }

    companion object : Message.Companion<AssetStatus> {
        override val descriptor: MessageDescriptor<AssetStatus> by lazy {
            // The capacity of three matches the three oneof fields, numbered 1 to 3.
            val fieldsList = ArrayList<FieldDescriptor<AssetStatus, *>>(3)
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "unavailable",
                    number = 1,
                    type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v2.Unavailable.Companion),
                    oneofMember = true,
                    jsonName = "unavailable",
                    value = AssetStatus::unavailable
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "downloading",
                    number = 2,
                    type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v2.Downloading.Companion),
                    oneofMember = true,
                    jsonName = "downloading",
                    value = AssetStatus::downloading
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "ready",
                    number = 3,
                    type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v2.Ready.Companion),
                    oneofMember = true,
                    jsonName = "ready",
                    value = AssetStatus::ready
                )
            )
            // The field getters are the accessors above, so each field reads as null unless its
            // case is the active one.
            MessageDescriptor(
                messageClass = AssetStatus::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }

        override fun decodeWith(u: MessageDecoder): AssetStatus = decodeWithImpl(u)

        /**
         * Has `value` set to null, so no case is set and all three accessors return null.
         */
        val defaultInstance: AssetStatus by lazy { AssetStatus() }
    }
}
