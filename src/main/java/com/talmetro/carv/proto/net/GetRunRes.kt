/*
 * Defines a pbandk protobuf message for a run lookup response that carries three optional nested
 * messages: user, run and session. Decoding enters through the companion's decodeWith and is
 * driven by the lazily built descriptor, which maps field numbers 1 to 3 onto the properties.
 * Merging and size calculation also work from that descriptor.
 */
package com.talmetro.carv.proto.net

import com.talmetro.carv.proto.data.Session
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class GetRunRes(
    val user: GetRunUser? = null,
    val run: Run? = null,
    val session: Session? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): GetRunRes = protoMergeImpl(other)
    /**
     * Computed once on first access, which holds because every property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }
    override val descriptor: MessageDescriptor<GetRunRes> get() = Companion.descriptor

    companion object : Message.Companion<GetRunRes> {
        /**
         * All three fields are null and unknownFields is empty.
         */
        val defaultInstance: GetRunRes by lazy { GetRunRes() }
        override fun decodeWith(u: MessageDecoder): GetRunRes = decodeWithImpl(u)

        /**
         * Each field receives ::descriptor as a reference rather than a value, so it can point
         * back to this descriptor while the descriptor is still being built. Numbers 1 to 3 are
         * wire tags, so changing them breaks already encoded data.
         */
        override val descriptor: MessageDescriptor<GetRunRes> by lazy {
            MessageDescriptor(
                messageClass = GetRunRes::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = ::descriptor,
                        name = "user",
                        number = 1,
                        type = FieldDescriptor.Type.Message(GetRunUser.Companion),
                        value = GetRunRes::user,
                        jsonName = "user"
                    ),
                    FieldDescriptor(
                        messageDescriptor = ::descriptor,
                        name = "run",
                        number = 2,
                        type = FieldDescriptor.Type.Message(Run.Companion),
                        value = GetRunRes::run,
                        jsonName = "run"
                    ),
                    FieldDescriptor(
                        messageDescriptor = ::descriptor,
                        name = "session",
                        number = 3,
                        type = FieldDescriptor.Type.Message(Session.Companion),
                        value = GetRunRes::session,
                        jsonName = "session"
                    )
                )
            )
        }
    }
}
