/*
 * Defines a one-field protobuf request carrying a uuid string as field 1. decodeWith parses it,
 * plus merges two instances, and the lazily built descriptor supplies the field table that both
 * rely on.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * An unset uuid is the empty string, never null, so an absent field looks the same as one that was
 * sent empty.
 */
@Export
data class UploadVideoS3MetaReq(
    val uuid: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): UploadVideoS3MetaReq = protoMergeImpl(other)
    
    override val descriptor: MessageDescriptor<UploadVideoS3MetaReq> get() = Companion.descriptor
    
    override val protoSize by lazy { super.protoSize }
    
    companion object : Message.Companion<UploadVideoS3MetaReq> {
        val defaultInstance by lazy { UploadVideoS3MetaReq() }
        
        override fun decodeWith(u: MessageDecoder): UploadVideoS3MetaReq = decodeWithImpl(u)
        
        /**
         * Built lazily because each FieldDescriptor points back to this property through a
         * reference instead of reading it during construction.
         */
        override val descriptor: MessageDescriptor<UploadVideoS3MetaReq> by lazy {
            MessageDescriptor(
                messageClass = UploadVideoS3MetaReq::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "uuid",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "uuid",
                        value = UploadVideoS3MetaReq::uuid
                    )
                )
            )
        }
    }
}
