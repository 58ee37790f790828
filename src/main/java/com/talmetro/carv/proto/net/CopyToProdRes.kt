/*
 * Defines a protobuf response message holding three unsigned 32-bit counts, plus any fields the
 * decoder did not recognise. The companion object lazily builds a descriptor that links each
 * Kotlin property to its proto field number, name and JSON name.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Each count defaults to 0; because hasPresence is false, a zero value cannot be told apart from
 * an unset one.
 */
@Export data class CopyToProdRes(
    val usersCopied: Int = 0,
    val sessionsCopied: Int = 0,
    val videoSessionsCopied: Int = 0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    /**
     * The size is computed once per instance, on first access, and then reused; this works because
     * every property is a val.
     */
    override val protoSize by lazy { super.protoSize }
    override val descriptor get() = Companion.descriptor
    companion object : Message.Companion<CopyToProdRes> {
        /**
         * Created on first use and then shared.
         */
        val defaultInstance by lazy { CopyToProdRes() }
        override fun decodeWith(u: MessageDecoder): CopyToProdRes =
            CopyToProdRes.decodeWithImpl(u)

        /**
         * The descriptor is built lazily. Each field refers back to it through the
         * this::descriptor reference rather than a value, so building it does not depend on
         * itself.
         */
        override val descriptor: MessageDescriptor<CopyToProdRes> by lazy {
            MessageDescriptor<CopyToProdRes>(
                messageClass = CopyToProdRes::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "users_copied",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.UInt32(hasPresence = false),
                        jsonName = "usersCopied",
                        value = CopyToProdRes::usersCopied
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "sessions_copied",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.UInt32(hasPresence = false),
                        jsonName = "sessionsCopied",
                        value = CopyToProdRes::sessionsCopied
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "video_sessions_copied",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.UInt32(hasPresence = false),
                        jsonName = "videoSessionsCopied",
                        value = CopyToProdRes::videoSessionsCopied
                    )
                )
            )
        }
    }
}
