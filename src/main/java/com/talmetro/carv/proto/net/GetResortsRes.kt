/*
 * Defines a response protobuf message with one optional Resorts field, number 1; decoding through
 * decodeWithImpl and merging through protoMergeImpl both work from the lazily built companion
 * descriptor.
 */
package com.talmetro.carv.proto.net

import com.talmetro.carv.proto.data.Resorts
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class GetResortsRes(val all: Resorts? = null, override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
	override operator fun plus(other: Message?): GetResortsRes = protoMergeImpl(other)
	override val descriptor: MessageDescriptor<GetResortsRes> get() = Companion.descriptor
	/**
	 * Computed once per instance; caching holds because every property is a val, so the encoded
	 * size cannot change.
	 */
	override val protoSize: Int by lazy { super.protoSize }

	companion object : Message.Companion<GetResortsRes> {
		val defaultInstance: GetResortsRes by lazy { GetResortsRes() }
		override fun decodeWith(u: MessageDecoder): GetResortsRes = GetResortsRes.decodeWithImpl(u)

		override val descriptor: MessageDescriptor<GetResortsRes> by lazy {
			MessageDescriptor<GetResortsRes>(
				messageClass = GetResortsRes::class,
				messageCompanion = this,
				fields = listOf(
					FieldDescriptor<GetResortsRes, Resorts?>(
						messageDescriptor = this::descriptor,
						name = "all",
						number = 1,
						type = FieldDescriptor.Type.Message<Resorts>(messageCompanion = Resorts.Companion),
						jsonName = "all",
						value = GetResortsRes::all
					)
				)
			)
		}
	}
}
