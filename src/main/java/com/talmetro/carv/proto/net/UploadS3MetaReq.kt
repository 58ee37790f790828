/*
 * Defines a protobuf request message for the pbandk library with a single string field, uuid, as
 * field number 1. Unrecognized fields read from the wire are kept in unknownFields. Equality,
 * hashing and the size cache all use both properties. Field metadata comes from the companion
 * descriptor, which decoding and merging go through.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class UploadS3MetaReq(
	val uuid: String = "",
	override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
	override operator fun plus(other: Message?) = protoMergeImpl(other)
	override val descriptor get() = Companion.descriptor
	/**
	 * The encoded size is computed on first access and reused afterwards, which holds only because
	 * both properties are immutable vals.
	 */
	override val protoSize by lazy { super.protoSize }

	override fun equals(other: Any?) = this === other || other is UploadS3MetaReq && uuid == other.uuid && unknownFields == other.unknownFields
	/**
	 * For example, a uuid whose hash is 5 with no unknown fields gives 5 * 31 + 0 = 155, because
	 * an empty map hashes to 0.
	 */
	override fun hashCode() = uuid.hashCode() * 31 + unknownFields.hashCode()

	override fun toString() = "UploadS3MetaReq(uuid=$uuid, unknownFields=$unknownFields)"

	companion object : Message.Companion<UploadS3MetaReq> {
		val defaultInstance by lazy { UploadS3MetaReq() }

		override fun decodeWith(u: MessageDecoder) = UploadS3MetaReq.decodeWithImpl(u)

		override val descriptor: MessageDescriptor<UploadS3MetaReq> by lazy {
			MessageDescriptor<UploadS3MetaReq>(
				messageClass = UploadS3MetaReq::class,
				messageCompanion = this,
				fields = listOf(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "uuid",
						number = 1,
						type = FieldDescriptor.Type.Primitive.String(),
						jsonName = "uuid",
						value = UploadS3MetaReq::uuid
					)
				)
			)
		}
	}
}
