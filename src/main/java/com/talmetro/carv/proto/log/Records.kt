/*
 * Protobuf message on the pbandk runtime that wraps a repeated list of Record messages, carried as
 * field number 1 with JSON name "all". Decoding goes through the companion's decodeWith, merging
 * through plus, and the field layout comes from the companion's lazily built descriptor, which the
 * instance's descriptor getter forwards to, so every instance shares one descriptor.
 */
package com.talmetro.carv.proto.log

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Records(
    val all: List<Record> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): Records = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<Records> get() = Companion.descriptor

    /**
     * The encoded size is computed on first access and then cached; this holds because the data
     * class is immutable, so the size cannot go stale.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<Records> {
        val defaultInstance: Records by lazy { Records() }

        override fun decodeWith(u: MessageDecoder): Records = Records.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<Records> by lazy {
        	MessageDescriptor(
	        	messageClass = Records::class,
	        	messageCompanion = this,
	        	fields = listOf(
	        		FieldDescriptor(
	        			messageDescriptor = this::descriptor,
	        			name = "all",
	        			number = 1,
	        			type = FieldDescriptor.Type.Repeated<Record>(
	        				valueType = FieldDescriptor.Type.Message(messageCompanion = Record.Companion)
	        			),
	        			jsonName = "all",
	        			value = Records::all
	        		)
	        	)
	        )
        }
    }
}
