/*
 * Protobuf message, built on pbandk, that carries one bytes field numbered 1, which defaults to an
 * empty byte array; wire fields it does not recognize are kept in unknownFields. The companion
 * decodes through decodeWithImpl, plus merges through protoMergeImpl, and the lazily built
 * descriptor maps field 1 to the bytes property.
 */
package com.talmetro.carv.proto.carv_v3

import kotlin.collections.emptyMap
import pbandk.ByteArr
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Bytes(
	val bytes: ByteArr = ByteArr.empty,
	override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
	override operator fun plus(other: Message?) = protoMergeImpl(other)
	/**
	 * Computed on first access and reused, which holds because every property is a val.
	 */
	override val protoSize by lazy { super.protoSize }
	override val descriptor get() = Companion.descriptor
	companion object : Message.Companion<Bytes> {

		@Suppress("UNCHECKED_CAST")

		override val descriptor: MessageDescriptor<Bytes> by lazy {
			MessageDescriptor(
				Bytes::class,
				this,
				listOf(
					FieldDescriptor(this::descriptor, "bytes", 1, FieldDescriptor.Type.Primitive.Bytes(), Bytes::bytes, false, "bytes")
				)
			)
		}

		val defaultInstance by lazy { Bytes() }
		override fun decodeWith(u: MessageDecoder) = this.decodeWithImpl(u)
	}
}
