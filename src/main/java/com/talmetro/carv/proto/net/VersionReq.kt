/*
 * Defines a request message with no declared fields, so its only data is unknownFields; the
 * companion supplies the descriptor and decoder that pbandk uses for it.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class VersionReq(
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    override val protoSize by lazy { super.protoSize }
    
    companion object : Message.Companion<VersionReq> {
        
        /**
         * Built on first access and then shared, which works because an instance without unknown
         * fields has nothing to vary.
         */
        val defaultInstance by lazy { VersionReq() }
        
        override fun decodeWith(u: MessageDecoder): VersionReq = VersionReq.decodeWithImpl(u)
        
        override val descriptor: MessageDescriptor<VersionReq> by lazy {
            MessageDescriptor(
                messageClass = VersionReq::class,
                messageCompanion = this,
                fields = listOf()
            )
        }
        
    }
    
}
