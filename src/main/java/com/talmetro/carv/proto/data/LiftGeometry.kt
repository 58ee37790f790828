/*
 * Models a protobuf message whose payload is a oneof holding either a line string or a polygon,
 * built on the pbandk runtime. The sealed Geometry class carries the chosen case, and the
 * lineString and polygon accessors unwrap it, returning null for the case not held. The
 * companion's lazily built descriptor maps field numbers 1 and 2 to those accessors, so field
 * names, numbers and JSON names resolve through them. Decoding is handed to decodeWithImpl and
 * merging to protoMergeImpl.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

@Export
data class LiftGeometry(
    val geometry: Geometry<*>? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {

    /**
     * The safe cast yields null when geometry is null or holds a Polygon, so at most one of the
     * two accessors is non-null.
     */
    val lineString: com.talmetro.carv.proto.geo.LineString?
        get() = (geometry as? Geometry.LineString)?.value

    val polygon: com.talmetro.carv.proto.geo.Polygon?
        get() = (geometry as? Geometry.Polygon)?.value

    /**
     * Each subclass wraps one oneof case, and a LiftGeometry holds at most one of them because
     * geometry is a single value.
     */
    sealed class Geometry<V> (value: V) : pbandk.Message.OneOf<V>(value) {
        class LineString(lineString: com.talmetro.carv.proto.geo.LineString) : Geometry<com.talmetro.carv.proto.geo.LineString>(lineString)
        class Polygon(polygon: com.talmetro.carv.proto.geo.Polygon) : Geometry<com.talmetro.carv.proto.geo.Polygon>(polygon)
    }

    override operator fun plus(other: pbandk.Message?): com.talmetro.carv.proto.data.LiftGeometry = protoMergeImpl(other)

    override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.data.LiftGeometry>
        get() = Companion.descriptor

    /**
     * Computed on first read and cached for the life of the instance, so later reads reuse that
     * value.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<com.talmetro.carv.proto.data.LiftGeometry> {
        val defaultInstance: com.talmetro.carv.proto.data.LiftGeometry by lazy { com.talmetro.carv.proto.data.LiftGeometry() }
        override fun decodeWith(u: pbandk.MessageDecoder): com.talmetro.carv.proto.data.LiftGeometry = LiftGeometry.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.data.LiftGeometry> by lazy {
            val fieldsList = ArrayList<pbandk.FieldDescriptor<com.talmetro.carv.proto.data.LiftGeometry, *>>(2)
            fieldsList.apply {
                // Both entries set oneofMember, marking numbers 1 and 2 as alternatives of one
                // oneof rather than independent fields.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "line_string",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Message(com.talmetro.carv.proto.geo.LineString.Companion),
                        oneofMember = true,
                        jsonName = "lineString",
                        value = com.talmetro.carv.proto.data.LiftGeometry::lineString
                    )
                )
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "polygon",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Message(com.talmetro.carv.proto.geo.Polygon.Companion),
                        oneofMember = true,
                        jsonName = "polygon",
                        value = com.talmetro.carv.proto.data.LiftGeometry::polygon
                    )
                )
            }
            pbandk.MessageDescriptor(
                messageClass = com.talmetro.carv.proto.data.LiftGeometry::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
