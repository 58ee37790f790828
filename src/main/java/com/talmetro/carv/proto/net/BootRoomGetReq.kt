/*
 * Defines a protobuf request that carries one string session id, which pbandk decodes, encodes and
 * merges through the descriptor in the companion. The field is number 1 on the wire and sessionId
 * in JSON, and fields this descriptor does not list survive in unknownFields.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class BootRoomGetReq(
    public val sessionId: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override operator fun plus(other: Message?): BootRoomGetReq = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<BootRoomGetReq> get() = Companion.descriptor

    /**
     * Cached because the message is immutable, so the size is worked out once even if it is asked
     * for many times.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<BootRoomGetReq> {
        override fun decodeWith(u: MessageDecoder): BootRoomGetReq = decodeWithImpl(u)

        override val descriptor: MessageDescriptor<BootRoomGetReq> by lazy {
            MessageDescriptor(
                messageClass = BootRoomGetReq::class,
                messageCompanion = this,
                fields = ArrayList<FieldDescriptor<BootRoomGetReq, *>>(1).apply {
                    // Without presence tracking, an empty sessionId is the default and is left out
                    // on encode. A request decoded from an empty body therefore has sessionId
                    // equal to the empty string.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "session_id",
                            number = 1,
                            type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                            jsonName = "sessionId",
                            value = BootRoomGetReq::sessionId
                        )
                    )
                }
            )
        }
        public val defaultInstance: BootRoomGetReq by lazy { BootRoomGetReq() }
    }
}
