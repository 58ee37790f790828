/*
 * Models a protobuf message whose only declared content is one oneof slot, holding at most one of
 * nine geometry kinds, plus any unknown wire fields kept alongside. The slot is stored as a
 * GeometryInner wrapper, and each typed property reads it back through a safe cast. So exactly one
 * property is non-null when a case is set, and all are null otherwise. The companion's descriptor
 * maps wire field numbers to those properties, and the pbandk decode and merge helpers work from
 * it. The descriptor entries, the wrapper subclasses and the properties must therefore stay
 * aligned.
 */
package com.talmetro.carv.proto.geo

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every property is a val, so changing the active geometry means copying with a new GeometryInner,
 * which replaces whatever case was set before.
 */
@Export
data class Geometry(
    val geometryInner: GeometryInner<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override val descriptor: MessageDescriptor<Geometry> get() = Companion.descriptor
    /**
     * The encoded size comes from the Message default and is computed once per instance, then
     * cached; this stays correct only because nothing in the instance can change.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * The safe cast yields null whenever another case is active; e.g. for
     * Geometry(GeometryInner.Rect(r)), point is null while rect returns r.
     */
    val point: Point?
        get() = (geometryInner as? GeometryInner.Point)?.value

    val line: Line?
        get() = (geometryInner as? GeometryInner.Line)?.value

    val lineString: LineString?
        get() = (geometryInner as? GeometryInner.LineString)?.value

    val polygon: Polygon?
        get() = (geometryInner as? GeometryInner.Polygon)?.value

    val multiPoint: MultiPoint?
        get() = (geometryInner as? GeometryInner.MultiPoint)?.value

    val multiPolygon: MultiPolygon?
        get() = (geometryInner as? GeometryInner.MultiPolygon)?.value

    val multiLineString: MultiLineString?
        get() = (geometryInner as? GeometryInner.MultiLineString)?.value

    val rect: Rect?
        get() = (geometryInner as? GeometryInner.Rect)?.value

    val triangle: Triangle?
        get() = (geometryInner as? GeometryInner.Triangle)?.value

    /**
     * Merging with another message is handed to pbandk's generic helper, which works from the
     * field list in the descriptor.
     */
    override fun plus(other: Message?) = protoMergeImpl(other)

    /**
     * Each subclass wraps one concrete message type, so the slot can only ever hold those nine
     * types. The fully qualified type names are needed because inside this class the subclass
     * names shadow the message classes of the same name.
     */
    sealed class GeometryInner<V>(value: V) : Message.OneOf<V>(value) {
        class Point(point: com.talmetro.carv.proto.geo.Point) : GeometryInner<com.talmetro.carv.proto.geo.Point>(point)
        class Line(line: com.talmetro.carv.proto.geo.Line) : GeometryInner<com.talmetro.carv.proto.geo.Line>(line)
        class LineString(lineString: com.talmetro.carv.proto.geo.LineString) : GeometryInner<com.talmetro.carv.proto.geo.LineString>(lineString)
        class Polygon(polygon: com.talmetro.carv.proto.geo.Polygon) : GeometryInner<com.talmetro.carv.proto.geo.Polygon>(polygon)
        class MultiPoint(multiPoint: com.talmetro.carv.proto.geo.MultiPoint) : GeometryInner<com.talmetro.carv.proto.geo.MultiPoint>(multiPoint)
        class MultiPolygon(multiPolygon: com.talmetro.carv.proto.geo.MultiPolygon) : GeometryInner<com.talmetro.carv.proto.geo.MultiPolygon>(multiPolygon)
        class MultiLineString(multiLineString: com.talmetro.carv.proto.geo.MultiLineString) : GeometryInner<com.talmetro.carv.proto.geo.MultiLineString>(multiLineString)
        class Rect(rect: com.talmetro.carv.proto.geo.Rect) : GeometryInner<com.talmetro.carv.proto.geo.Rect>(rect)
        class Triangle(triangle: com.talmetro.carv.proto.geo.Triangle) : GeometryInner<com.talmetro.carv.proto.geo.Triangle>(triangle)
    }

    companion object : Message.Companion<Geometry> {
        /**
         * Shared empty instance with no case set, so every typed property reads null; it is
         * created lazily on first access.
         */
        val defaultInstance by lazy { Geometry() }

        /**
         * Decoding is handed to pbandk's helper, which reads fields by the numbers declared in the
         * descriptor below.
         */
        override fun decodeWith(u: MessageDecoder): Geometry = Geometry.decodeWithImpl(u)

        /**
         * Built once on first use. Each entry pairs a proto field name and wire number with the
         * property that reads it back. The true flag marks the field as a oneof member, and the
         * last string is its camelCase JSON name. Numbers run 1 to 7, then 9 and 10. Renumbering
         * an entry would break reading of data already encoded with the old numbers.
         */
        override val descriptor: MessageDescriptor<Geometry> by lazy {
            MessageDescriptor(
                Geometry::class,
                Geometry.Companion,
                listOf(
                    FieldDescriptor(
                        Geometry.Companion::descriptor,
                        "point",
                        1,
                        FieldDescriptor.Type.Message(Point.Companion),
                        Geometry::point,
                        true,
                        "point"
                    ),
                    FieldDescriptor(
                        Geometry.Companion::descriptor,
                        "line",
                        2,
                        FieldDescriptor.Type.Message(Line.Companion),
                        Geometry::line,
                        true,
                        "line"
                    ),
                    FieldDescriptor(
                        Geometry.Companion::descriptor,
                        "line_string",
                        3,
                        FieldDescriptor.Type.Message(LineString.Companion),
                        Geometry::lineString,
                        true,
                        "lineString"
                    ),
                    FieldDescriptor(
                        Geometry.Companion::descriptor,
                        "polygon",
                        4,
                        FieldDescriptor.Type.Message(Polygon.Companion),
                        Geometry::polygon,
                        true,
                        "polygon"
                    ),
                    FieldDescriptor(
                        Geometry.Companion::descriptor,
                        "multi_point",
                        5,
                        FieldDescriptor.Type.Message(MultiPoint.Companion),
                        Geometry::multiPoint,
                        true,
                        "multiPoint"
                    ),
                    FieldDescriptor(
                        Geometry.Companion::descriptor,
                        "multi_polygon",
                        6,
                        FieldDescriptor.Type.Message(MultiPolygon.Companion),
                        Geometry::multiPolygon,
                        true,
                        "multiPolygon"
                    ),
                    FieldDescriptor(
                        Geometry.Companion::descriptor,
                        "multi_line_string",
                        7,
                        FieldDescriptor.Type.Message(MultiLineString.Companion),
                        Geometry::multiLineString,
                        true,
                        "multiLineString"
                    ),
                    FieldDescriptor(
                        Geometry.Companion::descriptor,
                        "rect",
                        9,
                        FieldDescriptor.Type.Message(Rect.Companion),
                        Geometry::rect,
                        true,
                        "rect"
                    ),
                    FieldDescriptor(
                        Geometry.Companion::descriptor,
                        "triangle",
                        10,
                        FieldDescriptor.Type.Message(Triangle.Companion),
                        Geometry::triangle,
                        true,
                        "triangle"
                    )
                )
            )
        }
    }
}
