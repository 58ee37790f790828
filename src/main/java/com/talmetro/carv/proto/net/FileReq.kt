/*
 * Defines a protobuf request message that holds an optional file type and a session UUID string,
 * built on pbandk's Message interface. The companion's lazily built descriptor maps each property
 * to its wire field number and JSON name. Merging goes through protoMergeImpl and decoding through
 * decodeWithImpl.
 */
package com.talmetro.carv.proto.net

import com.talmetro.carv.proto.data.FileType
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export data class FileReq(
	val fileType: FileType? = null,
	val sessionUuid: String = "",
	override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

	override operator fun plus(other: Message?) = protoMergeImpl(other)
	/**
	 * Computed once on first access, which holds because every property is a val.
	 */
	override val protoSize by lazy { super.protoSize }

	override val descriptor: MessageDescriptor<FileReq>
		get() = Companion.descriptor

	companion object : Message.Companion<FileReq> {
		val defaultInstance by lazy { FileReq() }

		override fun decodeWith(u: MessageDecoder) = FileReq.decodeWithImpl(u)

		override val descriptor: MessageDescriptor<FileReq> by lazy {
			MessageDescriptor(
				messageClass = FileReq::class,
				messageCompanion = this,
				fields = listOf(
					FieldDescriptor(
						messageDescriptor = this::descriptor,
						name = "file_type",
						number = 1,
						type = FieldDescriptor.Type.Message(messageCompanion = FileType.Companion),
						jsonName = "fileType",
						value = FileReq::fileType
					),
					FieldDescriptor(
						messageDescriptor = this::descriptor,
						name = "session_uuid",
						number = 2,
						type = FieldDescriptor.Type.Primitive.String(),
						jsonName = "sessionUuid",
						value = FileReq::sessionUuid
					)
				)
			)
		}
	}
}
