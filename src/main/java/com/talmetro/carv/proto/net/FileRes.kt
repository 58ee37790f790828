/*
 * Defines a protobuf response message that carries one text string as field 1. It follows the same
 * pbandk pattern as the request: a lazily cached size, merging through protoMergeImpl and a
 * companion whose lazy descriptor drives decoding and JSON naming.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export data class FileRes(
	val text: String = "",
	override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

	override operator fun plus(other: Message?) = protoMergeImpl(other)
	override val protoSize by lazy { super.protoSize }

	override val descriptor: MessageDescriptor<FileRes>
		get() = Companion.descriptor

	companion object : Message.Companion<FileRes> {
		val defaultInstance by lazy { FileRes() }

		override fun decodeWith(u: MessageDecoder) = FileRes.decodeWithImpl(u)

		override val descriptor: MessageDescriptor<FileRes> by lazy {
			MessageDescriptor(
				messageClass = FileRes::class,
				messageCompanion = this,
				fields = listOf(
					FieldDescriptor(
						messageDescriptor = this::descriptor,
						name = "text",
						number = 1,
						type = FieldDescriptor.Type.Primitive.String(),
						jsonName = "text",
						value = FileRes::text
					)
				)
			)
		}
	}
}
