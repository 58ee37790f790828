/*
 * Holds one resort shape as a protobuf message for the pbandk runtime, where the shape is at most
 * one of a polygon, a multipolygon or a point. The geometry property carries the chosen case, and
 * the typed getters unwrap it. The companion's descriptor maps each getter to its wire field, so
 * encoding, decoding and JSON all go through that table.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

@Export
data class ResortGeometry(
    val geometry: Geometry<*>? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap(),
) : pbandk.Message {

    override val descriptor: pbandk.MessageDescriptor<ResortGeometry>
        get() = Companion.descriptor

    override operator fun plus(other: pbandk.Message?): ResortGeometry = protoMergeImpl(other)

    /**
     * Computed once and cached; this holds because every property is a val, so the size cannot
     * change after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Each subclass wraps one oneof case, and geometry holds a single Geometry, so only one case
     * can be set at a time; null means none is set.
     */
    sealed class Geometry<V>(value: V) : pbandk.Message.OneOf<V>(value) {
        class Polygon(polygon: com.talmetro.carv.proto.geo.Polygon) :
            Geometry<com.talmetro.carv.proto.geo.Polygon>(polygon)

        class MultiPolygon(multiPolygon: com.talmetro.carv.proto.geo.MultiPolygon) :
            Geometry<com.talmetro.carv.proto.geo.MultiPolygon>(multiPolygon)

        class Point(point: com.talmetro.carv.proto.geo.Point) :
            Geometry<com.talmetro.carv.proto.geo.Point>(point)
    }

    /**
     * Returns the value only when geometry is the matching case, else null; with geometry =
     * Geometry.Point(p), point is p while polygon and multiPolygon are null.
     */
    val polygon: com.talmetro.carv.proto.geo.Polygon?
        get() = (geometry as? Geometry.Polygon)?.value

    val multiPolygon: com.talmetro.carv.proto.geo.MultiPolygon?
        get() = (geometry as? Geometry.MultiPolygon)?.value

    val point: com.talmetro.carv.proto.geo.Point?
        get() = (geometry as? Geometry.Point)?.value

    companion object : pbandk.Message.Companion<ResortGeometry> {
        val defaultInstance: ResortGeometry by lazy { ResortGeometry() }
        override fun decodeWith(u: pbandk.MessageDecoder): ResortGeometry = ResortGeometry.decodeWithImpl(u)

        /**
         * Built once on first access and shared by every instance through the descriptor getter
         * above.
         */
        override val descriptor: pbandk.MessageDescriptor<ResortGeometry> by lazy {
            // Entries pass a reference to this descriptor, not its value, because reading it here
            // would re-enter the unfinished lazy initializer. Tags are multi_polygon 1, point 2,
            // polygon 3, and the null-returning getters keep unset cases off the wire.
            pbandk.MessageDescriptor(
                messageClass = ResortGeometry::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "multi_polygon",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Message(
                            messageCompanion = com.talmetro.carv.proto.geo.MultiPolygon.Companion
                        ),
                        jsonName = "multiPolygon",
                        oneofMember = true,
                        value = ResortGeometry::multiPolygon
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "point",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Message(
                            messageCompanion = com.talmetro.carv.proto.geo.Point.Companion
                        ),
                        jsonName = "point",
                        oneofMember = true,
                        value = ResortGeometry::point
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "polygon",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Message(
                            messageCompanion = com.talmetro.carv.proto.geo.Polygon.Companion
                        ),
                        jsonName = "polygon",
                        oneofMember = true,
                        value = ResortGeometry::polygon
                    )
                )
            )
        }
    }
}
