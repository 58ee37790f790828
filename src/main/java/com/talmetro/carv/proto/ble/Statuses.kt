/*
 * Defines a protobuf message that holds a repeated list of Status messages under field number 1,
 * for use with the pbandk runtime. Decoding, merging and size computation all go through pbandk's
 * generic helpers, which read the field layout from the lazily built descriptor.
 */
package com.talmetro.carv.proto.ble

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Statuses(
	val all: List<Status> = emptyList(),
	override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
	override operator fun plus(other: Message?): Statuses = protoMergeImpl(other)
	/**
	 * The size is computed once per instance, which holds because both fields are read-only.
	 */
	override val protoSize: Int by lazy { super.protoSize }

	override val descriptor get() = Companion.descriptor
	companion object : Message.Companion<Statuses> {
		val defaultInstance by lazy { Statuses() }

		@Suppress("UNCHECKED_CAST")
		override val descriptor: MessageDescriptor<Statuses> by lazy {
			MessageDescriptor(
				messageClass = Statuses::class,
				messageCompanion = this,
				fields = listOf(
					FieldDescriptor(
						messageDescriptor = this::descriptor,
						name = "all",
						number = 1,
						type = FieldDescriptor.Type.Repeated(valueType = FieldDescriptor.Type.Message(Status), packed = false),
						jsonName = "all",
						value = Statuses::all
					)
				)
			)
		}
		override fun decodeWith(u: MessageDecoder): Statuses = decodeWithImpl(u)
	}
}
