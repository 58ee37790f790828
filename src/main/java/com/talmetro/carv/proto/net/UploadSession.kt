/*
 * Defines a protobuf message for the pbandk runtime that carries three string fields: a uuid, a
 * skier uuid and notes. The companion object lazily builds a descriptor that maps each property to
 * its wire field number and its JSON name. Merging and decoding are delegated to protoMergeImpl
 * and decodeWithImpl.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class UploadSession(

		val uuid: String = "",

		val skierUuid: String = "",

		val notes: String = "",

		override val unknownFields: Map<Int, UnknownField> = emptyMap()

) : Message {

	/**
	 * Computed on first access and then cached, which holds because every property of this data
	 * class is read-only.
	 */
	override val protoSize: Int by lazy { super.protoSize }

	override operator fun plus(other: Message?) = protoMergeImpl(other)

	override val descriptor get() = UploadSession.descriptor

	companion object : Message.Companion<UploadSession> {

		/**
		 * A single shared instance with all fields at their defaults, created on first use.
		 */
		val defaultInstance: UploadSession by lazy { UploadSession() }

		override val descriptor: MessageDescriptor<UploadSession> by lazy {
			// The capacity of 3 matches the three fields added below. Their numbers 1 to 3 must
			// stay unchanged so that messages encoded earlier still decode.
			val fieldsList = ArrayList<FieldDescriptor<UploadSession, *>>(3)
			fieldsList.apply {
				add(
						FieldDescriptor(
								messageDescriptor = this@Companion::descriptor,
								name = "uuid",
								number = 1,
								type = FieldDescriptor.Type.Primitive.String(),
								value = UploadSession::uuid,
								jsonName = "uuid"
						)
				)
				add(
						FieldDescriptor(
								messageDescriptor = this@Companion::descriptor,
								name = "skier_uuid",
								number = 2,
								type = FieldDescriptor.Type.Primitive.String(),
								value = UploadSession::skierUuid,
								jsonName = "skierUuid"
						)
				)
				add(
						FieldDescriptor(
								messageDescriptor = this@Companion::descriptor,
								name = "notes",
								number = 3,
								type = FieldDescriptor.Type.Primitive.String(),
								value = UploadSession::notes,
								jsonName = "notes"
						)
				)
			}
			MessageDescriptor(
					messageClass = UploadSession::class,
					messageCompanion = this,
					fields = fieldsList
			)
		}

		override fun decodeWith(u: MessageDecoder) = decodeWithImpl(u)
	}

}
