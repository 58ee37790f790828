/*
 * Defines an immutable pbandk protobuf message pairing an unsigned 64-bit count (field 1) with a
 * packed list of doubles (field 2). As with the other messages here, one lazily built descriptor
 * drives merging, sizing and decoding.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Heatmap(
	val count: Long = 0L,
	val total: List<Double> = emptyList(),
	override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
	override operator fun plus(other: Message?): Heatmap = protoMergeImpl(other)
	override val protoSize: Int by lazy { super.protoSize }
	override val descriptor: MessageDescriptor<Heatmap> get() = Companion.descriptor
	
	companion object : Message.Companion<Heatmap> {
		val defaultInstance: Heatmap by lazy { Heatmap() }
		override fun decodeWith(u: MessageDecoder): Heatmap = Heatmap.decodeWithImpl(u)
		
		override val descriptor: MessageDescriptor<Heatmap> by lazy {
			MessageDescriptor(
				messageClass = Heatmap::class,
				messageCompanion = this,
				fields = ArrayList<FieldDescriptor<Heatmap, *>>(2).apply {
					add(
						FieldDescriptor(
							messageDescriptor = this@Companion::descriptor,
							name = "count",
							number = 1,
							type = FieldDescriptor.Type.Primitive.UInt64(hasPresence = false),
							jsonName = "count",
							value = Heatmap::count
						)
					)
					add(
						FieldDescriptor(
							messageDescriptor = this@Companion::descriptor,
							name = "total",
							number = 2,
							type = FieldDescriptor.Type.Repeated<Double>(
								valueType = FieldDescriptor.Type.Primitive.Double(),
								packed = true
							),
							jsonName = "total",
							value = Heatmap::total
						)
					)
				}
			)
		}
	}
}
