/*
 * Field-less pbandk message whose descriptor lists no fields, so the only data an instance holds
 * is the unknownFields map from decoding. Two instances are equal exactly when their unknownFields
 * maps are equal, since that map is the data class's only property.
 */
package com.talmetro.carv.proto.migration

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Config(
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): Config = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<Config> get() = Companion.descriptor

    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<Config> {
        val defaultInstance: Config by lazy { Config() }

        override fun decodeWith(u: MessageDecoder): Config = Config.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<Config> by lazy {
        	MessageDescriptor(
	        	messageClass = Config::class,
	        	messageCompanion = this,
	        	fields = listOf()
	        )
        }
    }
}
