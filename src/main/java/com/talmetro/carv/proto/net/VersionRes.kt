/*
 * Defines a response message with no declared fields, wired to pbandk through its companion the
 * same way as VersionReq.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class VersionRes(
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    override val protoSize by lazy { super.protoSize }
    
    companion object : Message.Companion<VersionRes> {
        
        val defaultInstance by lazy { VersionRes() }
        
        override fun decodeWith(u: MessageDecoder): VersionRes = VersionRes.decodeWithImpl(u)
        
        /**
         * The empty field list means encoding writes no declared fields, only whatever is held in
         * unknownFields.
         */
        override val descriptor: MessageDescriptor<VersionRes> by lazy {
            MessageDescriptor(
                messageClass = VersionRes::class,
                messageCompanion = this,
                fields = listOf()
            )
        }
        
    }
    
}
