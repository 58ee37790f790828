/*
 * Flags holds a nearest-station double, a repeated list of source strings and a units string as an
 * immutable pbandk protobuf message. The companion's lazily built descriptor gives each property
 * its field number, wire type and JSON name. Every instance returns that same descriptor object.
 * Decoding goes through decodeWithImpl and merging through protoMergeImpl.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Flags(
	val nearestStation: Double = 0.0,
	val sources: List<String> = emptyList(),
	val units: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
): Message {
	override operator fun plus(other: Message?) = protoMergeImpl(other)
	override val protoSize by lazy { super.protoSize }
	
	companion object : Message.Companion<Flags> {	
		/**
		 * The default instance is built once, on first use, with 0.0, an empty list and an empty
		 * string.
		 */
		val defaultInstance by lazy { Flags() }
		
		override fun decodeWith(u: MessageDecoder) = Flags.decodeWithImpl(u)
		
		override val descriptor: MessageDescriptor<Flags> by lazy {
            // Tags 1, 2 and 3 fix each field's identity on the wire. Sources is a repeated field,
            // so each string is its own entry and the list order is kept. The jsonName values turn
            // snake-case names such as nearest_station into camel-case keys such as
            // nearestStation.
            val fields = listOf(
                FieldDescriptor(
					messageDescriptor = this::descriptor,
					name = "nearest_station",
					number = 1,
					type = FieldDescriptor.Type.Primitive.Double(),
					jsonName = "nearestStation",
					value = Flags::nearestStation
                ),
                FieldDescriptor(
					messageDescriptor = this::descriptor,
					name = "sources",
					number = 2,
					type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Primitive.String()),
					jsonName = "sources",
					value = Flags::sources
                ),
                FieldDescriptor(
					messageDescriptor = this::descriptor,
					name = "units",
					number = 3,
					type = FieldDescriptor.Type.Primitive.String(),
					jsonName = "units",
					value = Flags::units
                )
            )
            MessageDescriptor(
				messageClass = Flags::class,
				messageCompanion = this,
				fields = fields
            )
        }
	}

    /**
     * This forwards to the companion, so all Flags values share one descriptor instead of each
     * building its own.
     */
    override val descriptor: MessageDescriptor<Flags>
        get() = Flags.descriptor
}
