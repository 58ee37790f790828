/*
 * Models a protobuf request that holds at most one of three payloads (a session, a file or a
 * video) in a single oneof `value`. The three typed accessors read that one value by checking its
 * `Value` subclass. The lazily built companion descriptor binds field numbers 1 to 3 to those
 * accessors, and the pbandk message machinery works from that descriptor.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class UploadVideoReq(
    public val value: Value<*>? = null,
    public override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    public override val descriptor: MessageDescriptor<UploadVideoReq> get() = Companion.descriptor
    /**
     * Computed once on first access, which holds up because every constructor property is a `val`.
     */
    public override val protoSize: Int by lazy { super.protoSize }

    /**
     * Each accessor yields null unless `value` is its own case. For example, a `Value.File` gives
     * a non-null `file` while `session` and `video` are null.
     */
    public val session: UploadVideoSession?
        get() = (value as? Value.Session)?.value

    public val file: File?
        get() = (value as? Value.File)?.value

    /**
     * `file` and `video` carry the same `File` type, so only the `Value` subclass decides whether
     * the payload is field 2 or field 3.
     */
    public val video: File?
        get() = (value as? Value.Video)?.value

    public override operator fun plus(other: Message?): UploadVideoReq = protoMergeImpl(other)

    public sealed class Value<V>(
        value: V
    ) : Message.OneOf<V>(value) {
        public class Session(session: UploadVideoSession) : Value<UploadVideoSession>(session)

        public class File(file: com.talmetro.carv.proto.net.File) :
            Value<com.talmetro.carv.proto.net.File>(file)

        public class Video(video: com.talmetro.carv.proto.net.File) :
            Value<com.talmetro.carv.proto.net.File>(video)
    }

    public companion object : Message.Companion<UploadVideoReq> {
        /**
         * All fields are left at their defaults: no oneof case is set and there are no unknown
         * fields.
         */
        public val defaultInstance: UploadVideoReq by lazy { UploadVideoReq() }

        public override fun decodeWith(u: MessageDecoder): UploadVideoReq = UploadVideoReq.decodeWithImpl(u)

        public override val descriptor: MessageDescriptor<UploadVideoReq> by lazy {
            val fieldsList = mutableListOf<FieldDescriptor<UploadVideoReq, *>>()
            // `this::descriptor` is passed as a property reference, not a value, because the
            // descriptor is still being built at this point.
            fieldsList += FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "session",
                number = 1,
                type = FieldDescriptor.Type.Message(
                    messageCompanion = UploadVideoSession.Companion
                ),
                oneofMember = true,
                jsonName = "session",
                value = UploadVideoReq::session
            )
            fieldsList += FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "file",
                number = 2,
                type = FieldDescriptor.Type.Message(
                    messageCompanion = File.Companion
                ),
                oneofMember = true,
                jsonName = "file",
                value = UploadVideoReq::file
            )
            fieldsList += FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "video",
                number = 3,
                type = FieldDescriptor.Type.Message(
                    messageCompanion = File.Companion
                ),
                oneofMember = true,
                jsonName = "video",
                value = UploadVideoReq::video
            )
            MessageDescriptor<UploadVideoReq>(
                messageClass = UploadVideoReq::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
