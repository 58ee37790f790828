/*
 * Models the reply to an upload, carrying an optional `SessionUser` as field 1 and raw session
 * bytes as field 2. Unlike the request, the two are independent fields and not a oneof, so either,
 * both or neither may be set. The companion descriptor maps these numbers to properties for pbandk
 * encoding and decoding. `defaultInstance` has `user` null and `session` empty.
 */
package com.talmetro.carv.proto.net

import pbandk.ByteArr
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Suppress("unused")
@Export
data class UploadRes(
    val user: com.talmetro.carv.proto.net.SessionUser? = null,
    val session: ByteArr = ByteArr.empty,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Returns a new `UploadRes` built from this message and `other` by `protoMergeImpl`; the
     * receiver's properties are vals, so it is not changed.
     */
    override operator fun plus(other: Message?): UploadRes = protoMergeImpl(other)
    /**
     * Computed once per instance on first read and reused afterwards.
     */
    override val protoSize: Int by lazy { super.protoSize }
    override val descriptor: MessageDescriptor<UploadRes> get() = Companion.descriptor

    companion object : Message.Companion<UploadRes> {
        val defaultInstance: UploadRes by lazy { UploadRes() }
        override fun decodeWith(u: MessageDecoder): UploadRes = UploadRes.decodeWithImpl(u)

        /**
         * `session` uses the `Bytes` primitive type with `ByteArr.empty` as its unset default,
         * while `user` decodes as a nested message through `SessionUser`'s companion.
         */
        override val descriptor: MessageDescriptor<UploadRes> by lazy {
            MessageDescriptor(
                messageClass = UploadRes::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "user",
                        number = 1,
                        type = FieldDescriptor.Type.Message(
                            messageCompanion = com.talmetro.carv.proto.net.SessionUser
                        ),
                        jsonName = "user",
                        value = UploadRes::user
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "session",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Bytes(),
                        jsonName = "session",
                        value = UploadRes::session
                    )
                )
            )
        }
    }
}
