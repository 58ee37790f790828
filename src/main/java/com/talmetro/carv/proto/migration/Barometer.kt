/*
 * Protobuf message type with no declared fields, so any content an instance carries lives only in
 * unknownFields, which keeps unrecognized wire data so it can be written back out. The companion
 * supplies decoding, a shared default instance and a descriptor whose field list is empty.
 */
package com.talmetro.carv.proto.migration

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Barometer(
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): Barometer = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<Barometer> get() = Companion.descriptor

    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<Barometer> {
        val defaultInstance: Barometer by lazy { Barometer() }

        override fun decodeWith(u: MessageDecoder): Barometer = Barometer.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<Barometer> by lazy {
        	MessageDescriptor(
	        	messageClass = Barometer::class,
	        	messageCompanion = this,
	        	fields = listOf()
	        )
        }
    }
}
