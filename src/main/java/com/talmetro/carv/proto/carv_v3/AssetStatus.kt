/*
 * Models a protobuf message whose one oneof holds at most one of three asset states (unavailable,
 * downloading or ready), each carried as its own nested message, with null meaning none is set.
 * The typed accessors read that single slot back. The companion's descriptor points its field
 * entries at those accessors, so the pbandk runtime encodes, decodes and merges through the same
 * three properties.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDecoder
import pbandk.MessageDescriptor

@Export
data class AssetStatus(
    val value: AssetStatus.Value<*>? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * The private constructor lets only the three nested classes extend Value, so a when over it
     * needs no else branch.
     */
    sealed class Value<V> private constructor(value: V): pbandk.Message.OneOf<V>(value) {
        class Unavailable(unavailable: com.talmetro.carv.proto.carv_v3.Unavailable): AssetStatus.Value<com.talmetro.carv.proto.carv_v3.Unavailable>(unavailable)
        class Downloading(downloading: com.talmetro.carv.proto.carv_v3.Downloading): AssetStatus.Value<com.talmetro.carv.proto.carv_v3.Downloading>(downloading)
        class Ready(ready: com.talmetro.carv.proto.carv_v3.Ready): AssetStatus.Value<com.talmetro.carv.proto.carv_v3.Ready>(ready)
    }

    /**
     * Each accessor yields the payload only when value is that alternative; with a Ready set,
     * unavailable and downloading both return null.
     */
    val unavailable: com.talmetro.carv.proto.carv_v3.Unavailable? get() = (value as? AssetStatus.Value.Unavailable)?.value
    val downloading: com.talmetro.carv.proto.carv_v3.Downloading? get() = (value as? AssetStatus.Value.Downloading)?.value
    val ready: com.talmetro.carv.proto.carv_v3.Ready? get() = (value as? AssetStatus.Value.Ready)?.value
    override operator fun plus(other: pbandk.Message?): AssetStatus = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<AssetStatus> get() = Companion.descriptor
    /**
     * Computed on first access and kept for the life of this instance.
     */
    override val protoSize: Int by lazy { super.protoSize }
    override fun toString() = "AssetStatus(value=$value, unknownFields=$unknownFields)"

    companion object Companion : pbandk.Message.Companion<AssetStatus> {
        /**
         * Has value null, so all three accessors return null on it.
         */
        val defaultInstance: AssetStatus by lazy { AssetStatus() }
        override fun decodeWith(u: MessageDecoder): AssetStatus {
            return AssetStatus.decodeWithImpl(u)
        }

        override val descriptor: pbandk.MessageDescriptor<AssetStatus> by lazy {
            // One oneof member per alternative of Value
            val fieldsList = ArrayList<FieldDescriptor<AssetStatus, *>>(3)
            // Numbers 1 to 3 identify each alternative on the wire, so renumbering one stops data
            // written under the old number from decoding into it.
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "unavailable",
                    number = 1,
                    type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v3.Unavailable.Companion),
                    value = AssetStatus::unavailable,
                    oneofMember = true,
                    jsonName = "unavailable"
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "downloading",
                    number = 2,
                    type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v3.Downloading.Companion),
                    value = AssetStatus::downloading,
                    oneofMember = true,
                    jsonName = "downloading"
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "ready",
                    number = 3,
                    type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v3.Ready.Companion),
                    value = AssetStatus::ready,
                    oneofMember = true,
                    jsonName = "ready"
                )
            )
            // Every field added above is flagged oneofMember, which keeps the three in one
            // exclusive group.
            MessageDescriptor(
                messageClass = AssetStatus::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
