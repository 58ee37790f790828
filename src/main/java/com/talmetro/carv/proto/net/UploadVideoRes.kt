/*
 * Defines the protobuf response message for a video upload, holding two optional SessionUser
 * sub-messages and an opaque byte payload, and hooks it into pbandk. Decoding enters through the
 * companion's decodeWith, merging goes through plus, and both use the field table in the lazily
 * built descriptor. That table maps wire numbers 1 to 3 onto the class properties. All properties
 * are vals, so the cached size and descriptor stay valid for each instance's life.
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
 * A null user or coach means that field is absent. The session field defaults to an empty byte
 * array rather than null. Fields not listed in the descriptor are kept in unknownFields.
 */
@Export
data class UploadVideoRes(
    val user: SessionUser? = null,
    
    val coach: SessionUser? = null,
    
    val session: ByteArr = ByteArr.empty,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): UploadVideoRes = protoMergeImpl(other)
    
    override val descriptor: MessageDescriptor<UploadVideoRes> get() = Companion.descriptor
    
    /**
     * Computed on first access and then reused, which works because the message cannot change
     * after construction.
     */
    override val protoSize by lazy { super.protoSize }
    
    companion object : Message.Companion<UploadVideoRes> {
        val defaultInstance by lazy { UploadVideoRes() }
        
        override fun decodeWith(u: MessageDecoder): UploadVideoRes = decodeWithImpl(u)
        
        override val descriptor: MessageDescriptor<UploadVideoRes> by lazy {
            // The number in each FieldDescriptor is the wire tag. Changing or reusing one breaks
            // decoding of bytes written under the old numbering, while name and jsonName only
            // affect text and JSON forms.
            MessageDescriptor(
                messageClass = UploadVideoRes::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "user",
                        number = 1,
                        type = FieldDescriptor.Type.Message(
                            messageCompanion = SessionUser.Companion
                        ),
                        jsonName = "user",
                        value = UploadVideoRes::user
                    ),
                    
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "coach",
                        number = 2,
                        type = FieldDescriptor.Type.Message(
                            messageCompanion = SessionUser.Companion
                        ),
                        jsonName = "coach",
                        value = UploadVideoRes::coach
                    ),
                    
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "session",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Bytes(),
                        jsonName = "session",
                        value = UploadVideoRes::session
                    )
                )
            )
        }
    }
}
