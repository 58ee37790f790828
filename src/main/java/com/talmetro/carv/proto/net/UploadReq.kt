/*
 * Models an upload request whose payload is exactly one of two cases, an upload session or a file,
 * both kept in the single nullable `value` property. The companion's descriptor declares them as
 * fields 1 and 2, both marked as oneof members. pbandk uses that descriptor and `decodeWith` to
 * encode and decode the message. The `session` and `file` accessors read the payload back by
 * checking which `Value` subclass is stored.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Suppress("unused")
@Export
data class UploadReq(
    val value: UploadReq.Value<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Only one payload can be held because `value` is a single property, so a request built with
     * one case cannot also carry the other; null means neither is set.
     */
    sealed class Value<V : Any?>(value: V) : Message.OneOf<V>(value) {
        class Session(session: com.talmetro.carv.proto.net.UploadSession) : UploadReq.Value<com.talmetro.carv.proto.net.UploadSession>(session)
        class File(file: com.talmetro.carv.proto.net.File) : UploadReq.Value<com.talmetro.carv.proto.net.File>(file)
    }

    /**
     * Yields null unless `value` is a `Session`; for example, `UploadReq(Value.File(f)).session`
     * is null while `.file` returns `f`.
     */
    val session: com.talmetro.carv.proto.net.UploadSession? get() = (value as? Value.Session)?.value
    val file: com.talmetro.carv.proto.net.File? get() = (value as? Value.File)?.value

    override operator fun plus(other: Message?): UploadReq = protoMergeImpl(other)
    /**
     * Cached by lazy on first read, so repeated size queries on the same instance reuse the first
     * result.
     */
    override val protoSize: Int by lazy { super.protoSize }
    override val descriptor: MessageDescriptor<UploadReq> get() = Companion.descriptor

    companion object : Message.Companion<UploadReq> {
        val defaultInstance: UploadReq by lazy { UploadReq() }
        override fun decodeWith(u: MessageDecoder): UploadReq = UploadReq.decodeWithImpl(u)

        /**
         * Each `FieldDescriptor` refers back through `this@Companion::descriptor`, which is a
         * property reference and not a value, so the fields can point at the descriptor while it
         * is still being built lazily.
         */
        override val descriptor: MessageDescriptor<UploadReq> by lazy {
            MessageDescriptor(
                messageClass = UploadReq::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "session",
                        number = 1,
                        type = FieldDescriptor.Type.Message(
                            messageCompanion = com.talmetro.carv.proto.net.UploadSession
                        ),
                        jsonName = "session",
                        value = UploadReq::session,
                        oneofMember = true
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "file",
                        number = 2,
                        type = FieldDescriptor.Type.Message(
                            messageCompanion = com.talmetro.carv.proto.net.File
                        ),
                        jsonName = "file",
                        value = UploadReq::file,
                        oneofMember = true
                    )
                )
            )
        }
    }
}
