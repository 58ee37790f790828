/*
 * Empty pbandk message whose descriptor declares no fields. decodeWith hands the decoder to
 * decodeWithImpl, and plus merges another message in through protoMergeImpl, yielding an
 * InsertMapping. defaultInstance is created on first use and then reused, giving one shared empty
 * value.
 */
package com.talmetro.carv.proto.migration

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class InsertMapping(
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): InsertMapping = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<InsertMapping> get() = Companion.descriptor

    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<InsertMapping> {
        val defaultInstance: InsertMapping by lazy { InsertMapping() }

        override fun decodeWith(u: MessageDecoder): InsertMapping = InsertMapping.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<InsertMapping> by lazy {
        	MessageDescriptor(
	        	messageClass = InsertMapping::class,
	        	messageCompanion = this,
	        	fields = listOf()
	        )
        }
    }
}
