/*
 * Protobuf response message, built on pbandk, that carries one optional BootRoom. The companion's
 * lazily built descriptor maps field number 1 (JSON name bootRoom) to the bootRoom property, and
 * pbandk reads that descriptor to encode, decode and size the message. A missing field decodes as
 * null.
 */
package com.talmetro.carv.proto.net

import com.talmetro.carv.proto.data.BootRoom
import pbandk.Export

@Export
public data class BootRoomGetRes(
    public val bootRoom: BootRoom? = null,
    public override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    public override operator fun plus(other: pbandk.Message?): BootRoomGetRes = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<BootRoomGetRes> get() = Companion.descriptor
    /**
     * Computed on first access and then cached, which holds only because every property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : pbandk.Message.Companion<BootRoomGetRes> {
        public val defaultInstance: BootRoomGetRes by lazy { BootRoomGetRes() }
        override fun decodeWith(u: pbandk.MessageDecoder): BootRoomGetRes = BootRoomGetRes.decodeWithImpl(u)

        /**
         * The field points back to this descriptor through a property reference rather than a
         * value, so nothing reads the descriptor while it is still being built.
         */
        override val descriptor: pbandk.MessageDescriptor<BootRoomGetRes> by lazy {
            pbandk.MessageDescriptor(
                messageClass = BootRoomGetRes::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "boot_room",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = BootRoom.Companion),
                        jsonName = "bootRoom",
                        value = BootRoomGetRes::bootRoom
                    )
                )
            )
        }
    }
}
