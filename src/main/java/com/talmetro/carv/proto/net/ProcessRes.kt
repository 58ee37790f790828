/*
 * Defines a pbandk protobuf message that holds a single optional Session at wire tag 1 and keeps
 * unrecognised fields in unknownFields. As in the request type, the companion supplies one lazily
 * built descriptor that instances share. Decoding and merging are handed to decodeWithImpl and
 * protoMergeImpl.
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
data class ProcessRes(
    val session: Session? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    /**
     * Cached on first access, which is sound because the message is immutable.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<ProcessRes> {
        val defaultInstance by lazy { ProcessRes() }
        override fun decodeWith(u: MessageDecoder) = decodeWithImpl(u)

        override val descriptor: MessageDescriptor<ProcessRes> by lazy {
            MessageDescriptor(
                ProcessRes::class,
                Companion,
                listOf(
                    FieldDescriptor(
                        this::descriptor,
                        "session",
                        1,
                        FieldDescriptor.Type.Message(Session),
                        ProcessRes::session,
                        jsonName = "session"
                    )
                )
            )
        }
    }

    override val descriptor get() = Companion.descriptor
}
