/*
 * Defines a pbandk protobuf message that carries one string field, uuid, as field number 1.
 * Instances take their descriptor from the companion, which builds the field list lazily and only
 * once. Merging and decoding are handed to protoMergeImpl and decodeWithImpl.
 */
package com.talmetro.carv.proto.net

import pbandk.Export

@Export
data class MetricsReq(
	val uuid: String = "",
	override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
	override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
	/**
	 * Computed on first read and then kept, since the fields of this data class never change.
	 */
	override val protoSize by lazy { super.protoSize }
	override val descriptor get() = Companion.descriptor

	companion object : pbandk.Message.Companion<MetricsReq> {
		val defaultInstance by lazy { MetricsReq() }
    	override fun decodeWith(u: pbandk.MessageDecoder) = MetricsReq.decodeWithImpl(u)

		override val descriptor: pbandk.MessageDescriptor<MetricsReq> by lazy {
			val fields = listOf(
      	pbandk.FieldDescriptor(
      		messageDescriptor = this::descriptor,
      		name = "uuid",
      		number = 1,
      		type = pbandk.FieldDescriptor.Type.Primitive.String(),
      		jsonName = "uuid",
      		value = MetricsReq::uuid
      	)
      )
      pbandk.MessageDescriptor(
      	messageClass = MetricsReq::class,
      	messageCompanion = this,
      	fields = fields)
		}
	}
}
