/*
 * Decodes and merges a family of geometry protobuf messages with the pbandk runtime, and gives
 * each message a null-safe default accessor. Each decoder hands readMessage a callback that keeps
 * one local variable per field and builds the immutable message once the whole input has been
 * read. Singular child messages merge recursively through plus, repeated fields concatenate,
 * scalars take the incoming value, and unknown fields from both sides are appended. Geometry holds
 * exactly one of several shapes in its geometryInner choice, so its merge and decode pick one
 * variant.
 */
package com.talmetro.carv.proto.geo

import com.talmetro.carv.proto.geo.Geometry.GeometryInner
import pbandk.Export
import pbandk.JsName
import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder

/**
 * A null receiver yields the shared default instance. Each overload has its own JsName because
 * JavaScript has no overloading, and the exported functions would otherwise clash.
 */
@Export
@JsName(`name`="orDefaultForCoordinate")
public fun Coordinate?.orDefault(): Coordinate = this ?: Coordinate.defaultInstance

/**
 * Coordinate has only scalar fields, so a merge takes the other message's x and y entirely:
 * merging (1.0, 2.0) with (3.0, 4.0) gives (3.0, 4.0). If plus is null or not a Coordinate, the
 * receiver is returned unchanged.
 */
fun Coordinate.protoMergeImpl(plus: Message?): Coordinate = (plus as? Coordinate)?.copy(
    unknownFields = this.unknownFields + plus.unknownFields
) ?: this

/**
 * Fields absent from the input keep 0.0, so a missing x and an explicit 0.0 decode to the same
 * value.
 */
fun Coordinate.Companion.decodeWithImpl(u: MessageDecoder): Coordinate {
    var x = 0.0
    var y = 0.0

    // The callback runs once for each field read, so a repeated field number overwrites the
    // earlier value and the last one wins. Numbers other than 1 and 2 match no branch here.
    val unknownFields = u.readMessage(Coordinate) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> x = _fieldValue as Double
            2 -> y = _fieldValue as Double
        }
    }

    return Coordinate(x, y, unknownFields)
}

@Export
@JsName(`name`="orDefaultForGeometry")
public fun Geometry?.orDefault(): Geometry = this ?: Geometry.defaultInstance

/**
 * When both sides hold the same shape variant, the two shape messages are merged with plus. When
 * the variants differ, the other message's shape replaces this one's. When the other has no shape,
 * this one's is kept. For example, a Point merged with a Polygon becomes that Polygon.
 */
fun Geometry.protoMergeImpl(plus: Message?): Geometry = (plus as? Geometry)?.let { o ->
    o.copy(
        geometryInner = when {
            // The explicit casts are needed because geometryInner is a property whose type the
            // compiler will not narrow after the is check.
            geometryInner is GeometryInner.Point && o.geometryInner is GeometryInner.Point -> GeometryInner.Point((geometryInner as GeometryInner.Point).value + (o.geometryInner as GeometryInner.Point).value)
            geometryInner is GeometryInner.Line && o.geometryInner is GeometryInner.Line -> GeometryInner.Line((geometryInner as GeometryInner.Line).value + (o.geometryInner as GeometryInner.Line).value)
            geometryInner is GeometryInner.LineString && o.geometryInner is GeometryInner.LineString -> GeometryInner.LineString((geometryInner as GeometryInner.LineString).value + (o.geometryInner as GeometryInner.LineString).value)
            geometryInner is GeometryInner.Polygon && o.geometryInner is GeometryInner.Polygon -> GeometryInner.Polygon((geometryInner as GeometryInner.Polygon).value + (o.geometryInner as GeometryInner.Polygon).value)
            geometryInner is GeometryInner.MultiPoint && o.geometryInner is GeometryInner.MultiPoint -> GeometryInner.MultiPoint((geometryInner as GeometryInner.MultiPoint).value + (o.geometryInner as GeometryInner.MultiPoint).value)
            geometryInner is GeometryInner.MultiPolygon && o.geometryInner is GeometryInner.MultiPolygon -> GeometryInner.MultiPolygon((geometryInner as GeometryInner.MultiPolygon).value + (o.geometryInner as GeometryInner.MultiPolygon).value)
            geometryInner is GeometryInner.MultiLineString && o.geometryInner is GeometryInner.MultiLineString -> GeometryInner.MultiLineString((geometryInner as GeometryInner.MultiLineString).value + (o.geometryInner as GeometryInner.MultiLineString).value)
            geometryInner is GeometryInner.Rect && o.geometryInner is GeometryInner.Rect -> GeometryInner.Rect((geometryInner as GeometryInner.Rect).value + (o.geometryInner as GeometryInner.Rect).value)
            geometryInner is GeometryInner.Triangle && o.geometryInner is GeometryInner.Triangle -> GeometryInner.Triangle((geometryInner as GeometryInner.Triangle).value + (o.geometryInner as GeometryInner.Triangle).value)
            else -> o.geometryInner ?: geometryInner
        },
        unknownFields = this.unknownFields + o.unknownFields
    )
} ?: this

fun Geometry.Companion.decodeWithImpl(u: MessageDecoder): Geometry {
    // Stays null when no shape field is present, which gives a Geometry with no shape.
    var geometryInner: GeometryInner<*>? = null

    val unknownFields = u.readMessage(Geometry) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // Each branch replaces any earlier shape, so when the input holds several shape
            // fields, only the last one read survives. Field numbers that match no branch leave
            // geometryInner untouched.
            1 -> geometryInner = GeometryInner.Point(_fieldValue as Point)
            2 -> geometryInner = GeometryInner.Line(_fieldValue as Line)
            3 -> geometryInner = GeometryInner.LineString(_fieldValue as LineString)
            4 -> geometryInner = GeometryInner.Polygon(_fieldValue as Polygon)
            5 -> geometryInner = GeometryInner.MultiPoint(_fieldValue as MultiPoint)
            6 -> geometryInner = GeometryInner.MultiPolygon(_fieldValue as MultiPolygon)
            7 -> geometryInner = GeometryInner.MultiLineString(_fieldValue as MultiLineString)
            9 -> geometryInner = GeometryInner.Rect(_fieldValue as Rect)
            10 -> geometryInner = GeometryInner.Triangle(_fieldValue as Triangle)
        }
    }

    return Geometry(geometryInner, unknownFields)
}

@Export
@JsName(`name`="orDefaultForLine")
public fun Line?.orDefault(): Line = this ?: Line.defaultInstance

/**
 * For each endpoint, a value on this side is combined with the other side's value through plus.
 * When this side has no value, the other side's value is taken as is, even if it is null too.
 */
fun Line.protoMergeImpl(plus: Message?): Line = (plus as? Line)?.copy(
    start = start?.plus(plus.start) ?: plus.start,
    end = end?.plus(plus.end) ?: plus.end,
    unknownFields = this.unknownFields + plus.unknownFields
) ?: this

/**
 * Endpoints left out of the input stay null; they are not replaced with a default Coordinate.
 */
fun Line.Companion.decodeWithImpl(u: MessageDecoder): Line {
    var start: Coordinate? = null
    var end: Coordinate? = null

    val unknownFields = u.readMessage(Line) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> start = _fieldValue as Coordinate
            2 -> end = _fieldValue as Coordinate
        }
    }

    return Line(start, end, unknownFields)
}

@Export
@JsName(`name`="orDefaultForLineString")
public fun LineString?.orDefault(): LineString = this ?: LineString.defaultInstance

/**
 * The lists are concatenated with this side's coordinates first: [a, b] merged with [c] gives [a,
 * b, c]. No deduplication is done.
 */
fun LineString.protoMergeImpl(plus: Message?): LineString = (plus as? LineString)?.copy(
    coordinates = coordinates + plus.coordinates,
    unknownFields = this.unknownFields + plus.unknownFields
) ?: this

fun LineString.Companion.decodeWithImpl(u: MessageDecoder): LineString {
    // The builder is created only when field 1 first appears, so inputs without that field
    // allocate none.
    var coordinates: ListWithSize.Builder<Coordinate>? = null

    val unknownFields = u.readMessage(LineString) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // A single field number can arrive as a sequence of elements, and it can appear
            // several times. Each sequence is appended to the same builder in arrival order.
            1 -> coordinates = (coordinates ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<Coordinate> }
        }
    }

    // fixed turns the accumulated builder into the immutable sized list that the message stores.
    return LineString(ListWithSize.Builder.fixed(coordinates), unknownFields)
}

@Export
@JsName(`name`="orDefaultForMultiLineString")
public fun MultiLineString?.orDefault(): MultiLineString = this ?: MultiLineString.defaultInstance

/**
 * The line strings are appended after this side's, so their order is kept and the inner
 * LineStrings are not merged with each other.
 */
fun MultiLineString.protoMergeImpl(plus: Message?): MultiLineString = (plus as? MultiLineString)?.copy(
    lineStrings = lineStrings + plus.lineStrings,
    unknownFields = this.unknownFields + plus.unknownFields
) ?: this

/**
 * Uses the same lazy builder pattern as LineString. Each element of the sequence is a complete
 * LineString decoded on its own.
 */
fun MultiLineString.Companion.decodeWithImpl(u: MessageDecoder): MultiLineString {
    var lineStrings: ListWithSize.Builder<LineString>? = null

    val unknownFields = u.readMessage(MultiLineString) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> lineStrings = (lineStrings ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<LineString> }
        }
    }

    return MultiLineString(ListWithSize.Builder.fixed(lineStrings), unknownFields)
}

@Export
@JsName(`name`="orDefaultForMultiPoint")
public fun MultiPoint?.orDefault(): MultiPoint = this ?: MultiPoint.defaultInstance

/**
 * The points are concatenated with this side's first: two MultiPoints of 2 and 3 points give 5
 * points.
 */
fun MultiPoint.protoMergeImpl(plus: Message?): MultiPoint = (plus as? MultiPoint)?.copy(
    points = points + plus.points,
    unknownFields = this.unknownFields + plus.unknownFields
) ?: this

fun MultiPoint.Companion.decodeWithImpl(u: MessageDecoder): MultiPoint {
    var points: ListWithSize.Builder<Point>? = null

    val unknownFields = u.readMessage(MultiPoint) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> points = (points ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<Point> }
        }
    }

    return MultiPoint(ListWithSize.Builder.fixed(points), unknownFields)
}

@Export
@JsName(`name`="orDefaultForMultiPolygon")
public fun MultiPolygon?.orDefault(): MultiPolygon = this ?: MultiPolygon.defaultInstance

/**
 * The polygons are concatenated in order, and a Polygon on one side is never merged into one on
 * the other.
 */
fun MultiPolygon.protoMergeImpl(plus: Message?): MultiPolygon = (plus as? MultiPolygon)?.copy(
    polygons = polygons + plus.polygons,
    unknownFields = this.unknownFields + plus.unknownFields
) ?: this

fun MultiPolygon.Companion.decodeWithImpl(u: MessageDecoder): MultiPolygon {
    var polygons: ListWithSize.Builder<Polygon>? = null

    val unknownFields = u.readMessage(MultiPolygon) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> polygons = (polygons ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<Polygon> }
        }
    }

    return MultiPolygon(ListWithSize.Builder.fixed(polygons), unknownFields)
}

@Export
@JsName(`name`="orDefaultForPoint")
public fun Point?.orDefault(): Point = this ?: Point.defaultInstance

/**
 * A coordinate on this side is merged with the other's, which for Coordinate means the other's x
 * and y win. When this side has no coordinate, the other's is used.
 */
fun Point.protoMergeImpl(plus: Message?): Point = (plus as? Point)?.copy(
    coordinate = coordinate?.plus(plus.coordinate) ?: plus.coordinate,
    unknownFields = this.unknownFields + plus.unknownFields
) ?: this

fun Point.Companion.decodeWithImpl(u: MessageDecoder): Point {
    var coordinate: Coordinate? = null

    val unknownFields = u.readMessage(Point) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> coordinate = _fieldValue as Coordinate
        }
    }

    return Point(coordinate, unknownFields)
}

@Export
@JsName(`name`="orDefaultForPolygon")
public fun Polygon?.orDefault(): Polygon = this ?: Polygon.defaultInstance

/**
 * The exterior ring merges recursively, so its coordinate lists are concatenated, while the
 * interior rings are appended as separate LineStrings. For example, exteriors of 4 and 3 points
 * give a 7-point exterior.
 */
fun Polygon.protoMergeImpl(plus: Message?): Polygon = (plus as? Polygon)?.copy(
    exterior = exterior?.plus(plus.exterior) ?: plus.exterior,
    interiors = interiors + plus.interiors,
    unknownFields = this.unknownFields + plus.unknownFields
) ?: this

/**
 * Field 1 is singular, so the last one read wins. Field 2 repeats and collects into a lazily
 * created builder.
 */
fun Polygon.Companion.decodeWithImpl(u: MessageDecoder): Polygon {
    var exterior: LineString? = null
    var interiors: ListWithSize.Builder<LineString>? = null

    val unknownFields = u.readMessage(Polygon) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> exterior = _fieldValue as LineString
            // Interior rings keep their order from the input across all occurrences of field 2.
            2 -> interiors = (interiors ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<LineString> }
        }
    }

    return Polygon(exterior, ListWithSize.Builder.fixed(interiors), unknownFields)
}

@Export
@JsName(`name`="orDefaultForRect")
public fun Rect?.orDefault(): Rect = this ?: Rect.defaultInstance

/**
 * min and max merge independently of each other. Nothing here checks that min stays below max
 * after the merge.
 */
fun Rect.protoMergeImpl(plus: Message?): Rect = (plus as? Rect)?.copy(
    min = min?.plus(plus.min) ?: plus.min,
    max = max?.plus(plus.max) ?: plus.max,
    unknownFields = this.unknownFields + plus.unknownFields
) ?: this

/**
 * Corners missing from the input stay null.
 */
fun Rect.Companion.decodeWithImpl(u: MessageDecoder): Rect {
    var min: Coordinate? = null
    var max: Coordinate? = null

    val unknownFields = u.readMessage(Rect) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> min = _fieldValue as Coordinate
            2 -> max = _fieldValue as Coordinate
        }
    }

    return Rect(min, max, unknownFields)
}

@Export
@JsName(`name`="orDefaultForTriangle")
public fun Triangle?.orDefault(): Triangle = this ?: Triangle.defaultInstance

/**
 * Each of the three vertices merges independently through the same plus-or-replace rule as Line's
 * endpoints.
 */
fun Triangle.protoMergeImpl(plus: Message?): Triangle = (plus as? Triangle)?.copy(
    first = first?.plus(plus.first) ?: plus.first,
    second = second?.plus(plus.second) ?: plus.second,
    third = third?.plus(plus.third) ?: plus.third,
    unknownFields = this.unknownFields + plus.unknownFields
) ?: this

/**
 * Each vertex keeps the last value read for its field number, and any vertex absent from the input
 * remains null.
 */
fun Triangle.Companion.decodeWithImpl(u: MessageDecoder): Triangle {
    var first: Coordinate? = null
    var second: Coordinate? = null
    var third: Coordinate? = null

    val unknownFields = u.readMessage(Triangle) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> first = _fieldValue as Coordinate
            2 -> second = _fieldValue as Coordinate
            3 -> third = _fieldValue as Coordinate
        }
    }

    return Triangle(first, second, third, unknownFields)
}
