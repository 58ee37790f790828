/*
 * Defines a protobuf message holding one geometry chosen among a line string, a multipolygon and a
 * polygon, together with any fields not recognised when it was decoded. The oneof is stored as a
 * single Geometry wrapper, and the three typed accessors unwrap it. The lazily built descriptor
 * exposes those accessors as fields 1 to 3, so the pbandk runtime can encode, decode and merge the
 * message through decodeWithImpl and protoMergeImpl.
 */
package com.talmetro.carv.proto.data

import com.talmetro.carv.proto.geo.LineString
import com.talmetro.carv.proto.geo.MultiPolygon
import com.talmetro.carv.proto.geo.Polygon
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class PisteGeometry(
    public val geometry: PisteGeometry.Geometry<*>? = null,
    public override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
    public override operator fun plus(other: Message?): PisteGeometry = protoMergeImpl(other)
    public override val descriptor: MessageDescriptor<PisteGeometry> get() = Companion.descriptor
    /**
     * The size is computed once on first read and then reused for this instance.
     */
    public override val protoSize: Int by lazy { super.protoSize }

    /**
     * Each accessor yields the value only when geometry holds that case and null otherwise, so at
     * most one of the three is non-null.
     */
    public val lineString: LineString?
        get() = (geometry as? Geometry.LineString)?.value

    public val multiPolygon: MultiPolygon?
        get() = (geometry as? Geometry.MultiPolygon)?.value

    public val polygon: Polygon?
        get() = (geometry as? Geometry.Polygon)?.value

    /**
     * Subclassing fixes both the active case and the value type, and a null geometry means no case
     * is set.
     */
    public sealed class Geometry<V>(value: V) : Message.OneOf<V>(value) {
        public class LineString(lineString: com.talmetro.carv.proto.geo.LineString) : Geometry<com.talmetro.carv.proto.geo.LineString>(lineString)
        public class MultiPolygon(multiPolygon: com.talmetro.carv.proto.geo.MultiPolygon) : Geometry<com.talmetro.carv.proto.geo.MultiPolygon>(multiPolygon)
        public class Polygon(polygon: com.talmetro.carv.proto.geo.Polygon) : Geometry<com.talmetro.carv.proto.geo.Polygon>(polygon)
    }

    public companion object : Message.Companion<PisteGeometry> {
        /**
         * Shared empty instance with no geometry and no unknown fields.
         */
        public val defaultInstance: PisteGeometry by lazy { PisteGeometry() }
        public override fun decodeWith(u: MessageDecoder): PisteGeometry = PisteGeometry.decodeWithImpl(u)

        /**
         * Each field is flagged as a oneof member and read through its accessor, so a message
         * holding a polygon reports null for fields 1 and 2.
         */
        public override val descriptor: MessageDescriptor<PisteGeometry> by lazy {
            MessageDescriptor(
                messageClass = PisteGeometry::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "line_string",
                        number = 1,
                        type = FieldDescriptor.Type.Message(messageCompanion = LineString.Companion),
                        jsonName = "lineString",
                        value = PisteGeometry::lineString,
                        oneofMember = true
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "multi_polygon",
                        number = 2,
                        type = FieldDescriptor.Type.Message(messageCompanion = MultiPolygon.Companion),
                        jsonName = "multiPolygon",
                        value = PisteGeometry::multiPolygon,
                        oneofMember = true
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "polygon",
                        number = 3,
                        type = FieldDescriptor.Type.Message(messageCompanion = Polygon.Companion),
                        jsonName = "polygon",
                        value = PisteGeometry::polygon,
                        oneofMember = true
                    )
                )
            )
        }
    }
}
