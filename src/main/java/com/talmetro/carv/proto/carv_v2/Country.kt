/*
 * Protobuf message type for pbandk that carries a country's code and name strings plus a list of
 * 64-bit resort ids, as fields 1 to 3. The companion's descriptor declares that layout, and
 * decoding, merging and size computation follow it. Missing fields fall back to the constructor
 * defaults of empty strings and an empty list.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Country(
	val code: String = "",
	val name: String = "",
	val resortsId: List<Long> = listOf(),
	override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : pbandk.Message {
	override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
	override val protoSize by lazy { super.protoSize }
	override val descriptor get() = Companion.descriptor
	override fun equals(other: Any?) = other is Country && this.unknownFields == other.unknownFields && this.code == other.code && this.name == other.name && this.resortsId == other.resortsId
	/**
	 * Folds each field's hash in declaration order with multiplier 31, covering the same four
	 * values that equals compares, so equal messages get equal hashes.
	 */
	override fun hashCode() = ((code.hashCode() * 31 + name.hashCode()) * 31 + resortsId.hashCode()) * 31 + unknownFields.hashCode()
	override fun toString() = "Country(code=$code, name=$name, resortsId=$resortsId, unknownFields=${unknownFields})"
	
	companion object : pbandk.Message.Companion<Country> {
		/**
		 * Built on first access and then reused, so callers that want an empty Country share one
		 * instance.
		 */
		val defaultInstance by lazy { Country() }
		
		override fun decodeWith(u: MessageDecoder) = Country.decodeWithImpl(u)
		
		/**
		 * The resorts_id field is declared packed, so its int64 values are written together in one
		 * length-delimited entry, and its JSON name is resortsId rather than the field name.
		 */
		override val descriptor: MessageDescriptor<Country> by lazy {
			MessageDescriptor<Country>(
				messageClass = Country::class,
				messageCompanion = this,
				fields = listOf(
				    FieldDescriptor(
				        messageDescriptor = this@Companion::descriptor,
				        name = "code",
				        number = 1,
				        type = FieldDescriptor.Type.Primitive.String(),
				        jsonName = "code",
				        value = Country::code 
				    ),
				    FieldDescriptor(
				        messageDescriptor = this@Companion::descriptor,
				        name = "name",
				        number = 2,
				        type = FieldDescriptor.Type.Primitive.String(),
				        jsonName = "name",
				        value = Country::name 
				    ),
				    FieldDescriptor(
				        messageDescriptor = this@Companion::descriptor,
				        name = "resorts_id",
				        number = 3,
				        type = FieldDescriptor.Type.Repeated(
				            valueType = FieldDescriptor.Type.Primitive.Int64(),
				            packed = true
				        ),
				        jsonName = "resortsId",
				        value = Country::resortsId 
				    )
				)
			)
		}
	}
}
