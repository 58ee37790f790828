/*
 * Defines a pbandk protobuf message that carries one bytes field, bytes, as field number 1. It
 * defaults to pbandk.ByteArr.empty. Merging and decoding are handed to protoMergeImpl and
 * decodeWithImpl.
 */
package com.talmetro.carv.proto.net

import pbandk.Export

@Export
data class MetricsRes(
	val bytes: pbandk.ByteArr = pbandk.ByteArr.empty,
	override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
	override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
	override val descriptor get() = Companion.descriptor
	override val protoSize by lazy { super.protoSize }

	companion object : pbandk.Message.Companion<MetricsRes> {
		val defaultInstance by lazy { MetricsRes() }
    	override fun decodeWith(u: pbandk.MessageDecoder) = MetricsRes.decodeWithImpl(u)

		/**
		 * Built lazily because the field descriptor points back to this property through the
		 * reference this::descriptor, which is only resolved after construction.
		 */
		override val descriptor: pbandk.MessageDescriptor<MetricsRes> by lazy {
			val fields = listOf(
      	pbandk.FieldDescriptor(
      		messageDescriptor = this::descriptor,
      		name = "bytes",
      		number = 1,
      		type = pbandk.FieldDescriptor.Type.Primitive.Bytes(),
      		jsonName = "bytes",
      		value = MetricsRes::bytes
      	)
      )
      pbandk.MessageDescriptor(
      	messageClass = MetricsRes::class,
      	messageCompanion = this,
      	fields = fields)
		}
	}
}
