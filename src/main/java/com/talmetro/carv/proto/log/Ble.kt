/*
 * Defines the protobuf message for a logged BLE record: a side enum plus a oneof event holding
 * either a packet or a disconnect. The lazily built descriptor maps field numbers 1 to 3 onto
 * properties. The packet and disconnect getters are typed views over the single event oneof, and
 * they are what the descriptor reads when encoding. Decoding, merging and size computation all run
 * through pbandk helpers driven by that descriptor.
 */
package com.talmetro.carv.proto.log

import pbandk.Export

@Export
public data class Ble(
    public val side: com.talmetro.carv.proto.data.Side = com.talmetro.carv.proto.data.Side.fromValue(0),
    public val event: Event<*>? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): Ble = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<Ble> get() = Companion.descriptor
    /**
     * Computed from the descriptor on first read and then cached for this instance.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Returns null when event is a Disconnect or null, so field 2 is written only for the Packet
     * case.
     */
    public val packet: com.talmetro.carv.proto.ble.Packet? get() = (event as? Event.Packet)?.value

    public val disconnect: com.talmetro.carv.proto.log.Disconnect? get() = (event as? Event.Disconnect)?.value

    public sealed class Event<V>(
        value: V
    ) : pbandk.Message.OneOf<V>(value) {
        public class Packet(packet: com.talmetro.carv.proto.ble.Packet) : Event<com.talmetro.carv.proto.ble.Packet>(packet)
        public class Disconnect(disconnect: com.talmetro.carv.proto.log.Disconnect) : Event<com.talmetro.carv.proto.log.Disconnect>(disconnect)
    }

    public companion object : pbandk.Message.Companion<Ble> {
        public val defaultInstance: Ble by lazy { Ble() }
        override fun decodeWith(u: pbandk.MessageDecoder): Ble = Ble.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<Ble> get() = _descriptor

        /**
         * Built lazily because each field descriptor refers back to this descriptor through a
         * property reference.
         */
        private val _descriptor: pbandk.MessageDescriptor<Ble> by lazy {
            val fieldSet = ArrayList<pbandk.FieldDescriptor<Ble, *>>(3)
            fieldSet += pbandk.FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "side",
                number = 1,
                type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = com.talmetro.carv.proto.data.Side.Companion),
                jsonName = "side",
                value = Ble::side
            )
            // Fields 2 and 3 are flagged as oneof members, so at most one of them appears when
            // encoding.
            fieldSet += pbandk.FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "packet",
                number = 2,
                type = pbandk.FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.ble.Packet.Companion),
                jsonName = "packet",
                value = Ble::packet,
                oneofMember = true
            )
            fieldSet += pbandk.FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "disconnect",
                number = 3,
                type = pbandk.FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.log.Disconnect.Companion),
                jsonName = "disconnect",
                value = Ble::disconnect,
                oneofMember = true
            )
            pbandk.MessageDescriptor(
                messageClass = Ble::class,
                messageCompanion = this,
                fields = fieldSet
            )
        }
    }
}
