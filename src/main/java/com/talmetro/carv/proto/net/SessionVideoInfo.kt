/*
 * Defines a protobuf message, handled through the pbandk library, that carries two optional
 * SessionUser sub-messages and a raw byte payload. The companion's descriptor lists the three
 * fields with their wire numbers and JSON names. Decoding goes through decodeWithImpl, and the
 * plus operator merges through protoMergeImpl.
 */
package com.talmetro.carv.proto.net

import pbandk.ByteArr
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * A null skier or coach and an empty session are the unset defaults. unknownFields holds any
 * decoded fields whose numbers are not 1 to 3.
 */
@Export
data class SessionVideoInfo(
    val skier: SessionUser? = null,
    val coach: SessionUser? = null,
    val session: ByteArr = ByteArr.empty,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
): Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    /**
     * The size is computed once on first access. Caching it holds because every property is a val.
     */
    override val protoSize by lazy { super<Message>.protoSize }
    override val descriptor get() = SessionVideoInfo.descriptor

    companion object : Message.Companion<SessionVideoInfo> {
        /**
         * An instance with every field at its default value.
         */
        val defaultInstance: SessionVideoInfo by lazy { SessionVideoInfo() }
        override fun decodeWith(u: MessageDecoder) = SessionVideoInfo.decodeWithImpl(u)
        override val descriptor: MessageDescriptor<SessionVideoInfo> by lazy {
            // Field numbers 1, 2 and 3 identify the fields on the wire. Changing them breaks
            // compatibility with data that has already been encoded.
            MessageDescriptor(
                messageClass = SessionVideoInfo::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor<SessionVideoInfo, SessionUser?>(
                        messageDescriptor = SessionVideoInfo.Companion::descriptor,
                        name = "skier",
                        number = 1,
                        type = FieldDescriptor.Type.Message(messageCompanion = SessionUser.Companion),
                        jsonName = "skier",
                        value = SessionVideoInfo::skier
                    ),
                    FieldDescriptor<SessionVideoInfo, SessionUser?>(
                        messageDescriptor = SessionVideoInfo.Companion::descriptor,
                        name = "coach",
                        number = 2,
                        type = FieldDescriptor.Type.Message(messageCompanion = SessionUser.Companion),
                        jsonName = "coach",
                        value = SessionVideoInfo::coach
                    ),
                    FieldDescriptor<SessionVideoInfo, ByteArr>(
                        messageDescriptor = SessionVideoInfo.Companion::descriptor,
                        name = "session",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Bytes(),
                        jsonName = "session",
                        value = SessionVideoInfo::session
                    )
                )
            )
        }
    }
}
