/*
 * Describes a protobuf message that pairs an optional Packet in field 1 with a repeated list of
 * Action messages in field 2. Its descriptor points to the companions of both nested types, so the
 * pbandk runtime can encode and decode them in turn. The companion supplies the decode entry point
 * and a shared default instance.
 */
package com.talmetro.carv.proto.ble

@pbandk.Export
public data class PacketInfo(
    val packet: Packet? = null,
    val actions: List<Action> = emptyList(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): PacketInfo = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<PacketInfo> get() = Companion.descriptor
    /**
     * Computed once on first access and then reused, since every property of the instance is
     * read-only.
     */
    override val protoSize: Int by lazy { super.protoSize }
    public companion object : pbandk.Message.Companion<PacketInfo> {
        /**
         * Built lazily with every field at its default, which means no packet and an empty action
         * list.
         */
        public val defaultInstance: PacketInfo by lazy { PacketInfo() }
        override val descriptor: pbandk.MessageDescriptor<PacketInfo> by lazy {
            pbandk.MessageDescriptor(
                messageClass = PacketInfo::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "packet",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Message(Packet.Companion),
                        jsonName = "packet",
                        value = PacketInfo::packet
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "actions",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Message(Action.Companion)),
                        jsonName = "actions",
                        value = PacketInfo::actions
                    )
                )
            )
        }
        override fun decodeWith(u: pbandk.MessageDecoder): PacketInfo = PacketInfo.decodeWithImpl(u)
    }
}
