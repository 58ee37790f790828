/*
 * Carries a list of Polygon messages as repeated field number 1 of a pbandk protobuf message. The
 * companion supplies the descriptor, and pbandk's generic merge, decode and size helpers are
 * driven by it. The instance descriptor property forwards to that one shared descriptor, so every
 * instance reports the same layout.
 */
package com.talmetro.carv.proto.geo

import pbandk.Export
import pbandk.FieldDescriptor

@Export
public data class MultiPolygon(
    val polygons: List<com.talmetro.carv.proto.geo.Polygon> = emptyList(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): com.talmetro.carv.proto.geo.MultiPolygon = protoMergeImpl(other)
    override val protoSize: Int by lazy { super.protoSize }

    override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.geo.MultiPolygon>
        get() = com.talmetro.carv.proto.geo.MultiPolygon.descriptor

    public companion object : pbandk.Message.Companion<com.talmetro.carv.proto.geo.MultiPolygon> {
        /**
         * A shared instance with no polygons and no unknown fields, created once on first use.
         */
        public val defaultInstance: com.talmetro.carv.proto.geo.MultiPolygon by lazy { com.talmetro.carv.proto.geo.MultiPolygon() }
        override fun decodeWith(u: pbandk.MessageDecoder): com.talmetro.carv.proto.geo.MultiPolygon = decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.geo.MultiPolygon> by lazy {
            // The capacity of 1 matches the single declared field. A new field needs both a
            // FieldDescriptor here and a matching constructor property.
            val fieldsList = ArrayList<FieldDescriptor<com.talmetro.carv.proto.geo.MultiPolygon, *>>(1)
            fieldsList.add(
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "polygons",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Message(com.talmetro.carv.proto.geo.Polygon)),
                    jsonName = "polygons",
                    value = com.talmetro.carv.proto.geo.MultiPolygon::polygons
                )
            )
            pbandk.MessageDescriptor(
                messageClass = com.talmetro.carv.proto.geo.MultiPolygon::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
