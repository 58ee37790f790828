/*
 * Defines a protobuf response message for the pbandk library that carries an optional nested S3Put
 * message as field number 1. A null session means the field was absent. Unknown wire fields are
 * kept in unknownFields. The companion's lazily built descriptor tells pbandk to encode and decode
 * field 1 through S3Put's own companion.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class UploadS3MetaRes(
	val session: S3Put? = null,
	override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
	override operator fun plus(other: Message?) = protoMergeImpl(other)
	override val descriptor get() = Companion.descriptor
	override val protoSize by lazy { super.protoSize }

	override fun equals(other: Any?) = this === other || other is UploadS3MetaRes && session == other.session && unknownFields == other.unknownFields
	/**
	 * A null session contributes 0, so a default instance with no unknown fields hashes to 0.
	 */
	override fun hashCode() = (session?.hashCode() ?: 0) * 31 + unknownFields.hashCode()

	override fun toString() = "UploadS3MetaRes(session=$session, unknownFields=$unknownFields)"

	companion object : Message.Companion<UploadS3MetaRes> {
		/**
		 * The default instance is created on first access and the same object is returned
		 * afterwards.
		 */
		val defaultInstance by lazy { UploadS3MetaRes() }

		override fun decodeWith(u: MessageDecoder) = UploadS3MetaRes.decodeWithImpl(u)

		override val descriptor: MessageDescriptor<UploadS3MetaRes> by lazy {
			MessageDescriptor<UploadS3MetaRes>(
				messageClass = UploadS3MetaRes::class,
				messageCompanion = this,
				fields = listOf(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "session",
						number = 1,
						type = FieldDescriptor.Type.Message(
							messageCompanion = S3Put
						),
						jsonName = "session",
						value = UploadS3MetaRes::session
					)
				)
			)
		}
	}
}
