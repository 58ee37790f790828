/*
 * Defines an immutable pbandk protobuf response message that pairs an optional nested
 * SessionVideoInfo (field 1) with a string video (field 2). Encoding, decoding, merging and sizing
 * go through generic pbandk helpers, which read the field layout from the companion's lazily built
 * descriptor.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class DownloadVideoRes(
    val info: SessionVideoInfo? = null,
    val video: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    override fun plus(other: Message?): DownloadVideoRes = protoMergeImpl(other)

    override val protoSize: Int by lazy { super.protoSize }

    override val descriptor: MessageDescriptor<DownloadVideoRes>
        get() = Companion.descriptor

    companion object : Message.Companion<DownloadVideoRes> {

        /**
         * The all-default message: info is null and video is the empty string.
         */
        val defaultInstance by lazy { DownloadVideoRes() }

        override val descriptor: MessageDescriptor<DownloadVideoRes> by lazy {
            MessageDescriptor(
                messageClass = DownloadVideoRes::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "info",
                        number = 1,
                        type = FieldDescriptor.Type.Message(SessionVideoInfo.Companion),
                        jsonName = "info",
                        value = DownloadVideoRes::info
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "video",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "video",
                        value = DownloadVideoRes::video
                    )
                )
            )
        }

        /**
         * Delegates to the generic decoder, which uses the descriptor above to map field 1 to info
         * and field 2 to video.
         */
        override fun decodeWith(u: MessageDecoder): DownloadVideoRes = decodeWithImpl(u)
    }
}
