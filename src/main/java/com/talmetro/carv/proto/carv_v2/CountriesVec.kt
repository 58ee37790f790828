/*
 * Protobuf message type for the pbandk library that wraps one repeated field, number 1, holding
 * Country messages. The companion's lazily built descriptor declares that field, and decoding
 * through decodeWith and merging through plus use that field layout.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class CountriesVec(
	val all: List<Country> = listOf(),
	override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : pbandk.Message {
	override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
	/**
	 * Computed once on first read; every property is a val, so the encoded size cannot change
	 * after construction.
	 */
	override val protoSize by lazy { super.protoSize }
	override val descriptor get() = Companion.descriptor
	override fun equals(other: Any?) = other is CountriesVec && this.unknownFields == other.unknownFields && this.all == other.all
	override fun hashCode() = all.hashCode() * 31 + unknownFields.hashCode()
	override fun toString() = "CountriesVec(all=$all, unknownFields=${unknownFields})"
	
	companion object : pbandk.Message.Companion<CountriesVec> {
		val defaultInstance by lazy { CountriesVec() }
		
		override fun decodeWith(u: MessageDecoder) = CountriesVec.decodeWithImpl(u)
		
		override val descriptor: MessageDescriptor<CountriesVec> by lazy {
			// Each field refers back through this@Companion::descriptor, a property reference,
			// because this lazy block is still building the descriptor when the field list is
			// created.
			MessageDescriptor<CountriesVec>(
				messageClass = CountriesVec::class,
				messageCompanion = this,
				fields = listOf(
				    FieldDescriptor(
				        messageDescriptor = this@Companion::descriptor,
				        name = "all",
				        number = 1,
				        type = FieldDescriptor.Type.Repeated(
				            valueType = FieldDescriptor.Type.Message(messageCompanion = Country)
				        ),
				        jsonName = "all",
				        value = CountriesVec::all 
				    )
				)
			)
		}
	}
}
