/*
 * Defines a protobuf message with one optional Metric field (number 1) for the pbandk runtime.
 * Encoding, decoding and merging are driven by the companion's descriptor, and decodeWith hands
 * the decoder to decodeWithImpl.
 */
package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.data.Metric
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class DistanceSkied(
    public val distance: Metric? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): DistanceSkied = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<DistanceSkied> get() = Companion.descriptor
    /**
     * The size is computed once on first access, which works because every property is a read-only
     * val.
     */
    override val protoSize: Int by lazy { super.protoSize }
    public companion object : Message.Companion<DistanceSkied> {
        /**
         * A message whose distance is null and which has no unknown fields.
         */
        public val defaultInstance: DistanceSkied by lazy { DistanceSkied() }
        override fun decodeWith(u: MessageDecoder): DistanceSkied = DistanceSkied.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<DistanceSkied> by lazy {
            MessageDescriptor(
                messageClass = DistanceSkied::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = DistanceSkied.Companion::descriptor,
                        name = "distance",
                        number = 1,
                        type = FieldDescriptor.Type.Message<Metric>(messageCompanion = Metric.Companion),
                        jsonName = "distance",
                        value = DistanceSkied::distance
                    )
                )
            )
        }
    }
}
