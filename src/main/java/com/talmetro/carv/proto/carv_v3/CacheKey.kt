/*
 * Protobuf message, built on pbandk, that holds one string id as field 1, which defaults to empty;
 * wire fields it does not recognize are kept in unknownFields. The companion decodes through
 * decodeWithImpl, plus merges through protoMergeImpl, and the lazily built descriptor maps field 1
 * to the id property.
 */
package com.talmetro.carv.proto.carv_v3

import kotlin.collections.emptyMap
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class CacheKey(
	val id: String = "",
	override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
	override operator fun plus(other: Message?) = protoMergeImpl(other)
	override val protoSize by lazy { super.protoSize }
	override val descriptor get() = Companion.descriptor
	companion object : Message.Companion<CacheKey> {

		@Suppress("UNCHECKED_CAST")

		override val descriptor: MessageDescriptor<CacheKey> by lazy {
			MessageDescriptor(
				CacheKey::class,
				this,
				listOf(
					FieldDescriptor(this::descriptor, "id", 1, FieldDescriptor.Type.Primitive.String(), CacheKey::id, false, "id")
				)
			)
		}

		/**
		 * Shared instance with an empty id and no unknown fields, created once on first access.
		 */
		val defaultInstance by lazy { CacheKey() }
		override fun decodeWith(u: MessageDecoder) = this.decodeWithImpl(u)
	}
}
