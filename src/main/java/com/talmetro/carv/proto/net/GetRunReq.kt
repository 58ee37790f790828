/*
 * Defines a request protobuf message carrying one optional Run at field number 1; it decodes,
 * merges and sizes itself through pbandk helpers driven by the companion descriptor.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class GetRunReq(val run: Run? = null, override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
	override operator fun plus(other: Message?): GetRunReq = protoMergeImpl(other)
	override val descriptor: MessageDescriptor<GetRunReq> get() = Companion.descriptor
	override val protoSize: Int by lazy { super.protoSize }

	companion object : Message.Companion<GetRunReq> {
		val defaultInstance: GetRunReq by lazy { GetRunReq() }
		override fun decodeWith(u: MessageDecoder): GetRunReq = GetRunReq.decodeWithImpl(u)

		override val descriptor: MessageDescriptor<GetRunReq> by lazy {
			MessageDescriptor<GetRunReq>(
				messageClass = GetRunReq::class,
				messageCompanion = this,
				fields = listOf(
					FieldDescriptor<GetRunReq, Run?>(
						messageDescriptor = this::descriptor,
						name = "run",
						number = 1,
						type = FieldDescriptor.Type.Message<Run>(messageCompanion = Run.Companion),
						jsonName = "run",
						value = GetRunReq::run
					)
				)
			)
		}
	}
}
