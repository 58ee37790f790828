/*
 * Defines an immutable protobuf message for the pbandk library that carries a list of Point
 * messages under field number 1. Merging and decoding are handed to the protoMergeImpl and
 * decodeWithImpl helpers. Both are driven by the descriptor, which is built lazily on first use.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Graph(
	val points: List<Point> = emptyList(),
	override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
	override operator fun plus(other: Message?): Graph = protoMergeImpl(other)
	/**
	 * Computed on first read and then cached, which holds only because the instance's fields never
	 * change after construction.
	 */
	override val protoSize: Int by lazy { super.protoSize }
	override val descriptor: MessageDescriptor<Graph> get() = Companion.descriptor
	
	companion object : Message.Companion<Graph> {
		val defaultInstance: Graph by lazy { Graph() }
		override fun decodeWith(u: MessageDecoder): Graph = Graph.decodeWithImpl(u)
		
		override val descriptor: MessageDescriptor<Graph> by lazy {
			MessageDescriptor(
				messageClass = Graph::class,
				messageCompanion = this,
				fields = ArrayList<FieldDescriptor<Graph, *>>(1).apply {
					// The field points back to its owning descriptor through a property reference
					// rather than a value, so building this list never reads the descriptor while
					// it is still being initialized.
					add(
						FieldDescriptor(
							messageDescriptor = this@Companion::descriptor,
							name = "points",
							number = 1,
							type = FieldDescriptor.Type.Repeated<Point>(
								valueType = FieldDescriptor.Type.Message(messageCompanion = Point.Companion)
							),
							jsonName = "points",
							value = Graph::points
						)
					)
				}
			)
		}
	}
}
