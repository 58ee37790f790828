/*
 * Models a protobuf message, through the pbandk runtime, whose only declared field is number 1, a
 * repeated list of Point messages. Merging, decoding and size calculation go through pbandk's
 * generic helpers, which read the field layout from the companion's lazily built descriptor. Wire
 * fields not declared here are kept in unknownFields.
 */
package com.talmetro.carv.proto.geo

import pbandk.Export
import pbandk.FieldDescriptor

@Export
public data class MultiPoint(
    val points: List<com.talmetro.carv.proto.geo.Point> = emptyList(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): com.talmetro.carv.proto.geo.MultiPoint = protoMergeImpl(other)
    /**
     * Computed on first access and then reused, which holds only because every property is a val
     * and cannot change after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.geo.MultiPoint>
        get() = com.talmetro.carv.proto.geo.MultiPoint.descriptor

    public companion object : pbandk.Message.Companion<com.talmetro.carv.proto.geo.MultiPoint> {
        public val defaultInstance: com.talmetro.carv.proto.geo.MultiPoint by lazy { com.talmetro.carv.proto.geo.MultiPoint() }
        override fun decodeWith(u: pbandk.MessageDecoder): com.talmetro.carv.proto.geo.MultiPoint = decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.geo.MultiPoint> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<com.talmetro.carv.proto.geo.MultiPoint, *>>(1)
            fieldsList.add(
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "points",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Message(com.talmetro.carv.proto.geo.Point)),
                    jsonName = "points",
                    value = com.talmetro.carv.proto.geo.MultiPoint::points
                )
            )
            pbandk.MessageDescriptor(
                messageClass = com.talmetro.carv.proto.geo.MultiPoint::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
