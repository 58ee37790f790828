/*
 * Immutable protobuf message with eleven declared fields: an id, a name, a repeated list of
 * Coordinate messages, min and max latitude and longitude values, a resort id, a total length, an
 * optional Metrics message and an index. The companion object lazily builds one MessageDescriptor
 * that ties each property to its wire number, type and JSON name, and pbandk uses that table to
 * read and write instances. Decoding enters through decodeWith, merging through plus, and every
 * instance reports the same shared descriptor.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export

/**
 * Every constructor parameter has a default, so OLift() is a valid empty message, and a null
 * metrics means that field is absent.
 */
@Export
@Suppress("DataClassPrivateConstructor", "RedundantVisibilityModifier")
data class OLift(
    val id: Long = 0L,
    val name: String = "",
    val coordinates: List<Coordinate> = emptyList(),
    val latitudeMin: Double = 0.0,
    val latitudeMax: Double = 0.0,
    val longitudeMin: Double = 0.0,
    val longitudeMax: Double = 0.0,
    val resortId: Long = 0L,
    val totalLength: Double = 0.0,
    val metrics: com.talmetro.carv.proto.carv_v3.Metrics? = null,
    val liftIndex: Int = 0,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merging is handed to protoMergeImpl with the other message, which may be null.
     */
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    /**
     * Reads the companion's lazy descriptor, so all instances share one descriptor object.
     */
    override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.carv_v3.OLift>
        get() = Companion.descriptor
    /**
     * Computed on first access and then cached, which is sound only because every property is a
     * val and the message cannot change after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<com.talmetro.carv.proto.carv_v3.OLift> {
        /**
         * One shared empty instance, created on first use.
         */
        val defaultInstance: com.talmetro.carv.proto.carv_v3.OLift by lazy { com.talmetro.carv.proto.carv_v3.OLift() }
        /**
         * Entry point for decoding: it only forwards the decoder to decodeWithImpl.
         */
        override fun decodeWith(u: pbandk.MessageDecoder): com.talmetro.carv.proto.carv_v3.OLift = com.talmetro.carv.proto.carv_v3.OLift.decodeWithImpl(u)

        /**
         * Built once on first access, so the eleven FieldDescriptor objects are not allocated
         * until a message is encoded, decoded or inspected.
         */
        override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.carv_v3.OLift> by lazy {
            // The capacity of 11 matches the eleven descriptors added below, so the list never has
            // to grow.
            val fields = buildList<pbandk.FieldDescriptor<com.talmetro.carv.proto.carv_v3.OLift, *>>(11) {
                // messageDescriptor is a property reference rather than a value, so each field can
                // point back to the descriptor still being built without reading it during its own
                // lazy initialisation.
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "id",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Primitive.Int64(),
                    jsonName = "id",
                    value = com.talmetro.carv.proto.carv_v3.OLift::id
                )
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "name",
                    number = 2,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "name",
                    value = com.talmetro.carv.proto.carv_v3.OLift::name
                )
                // Repeated message field: each element is read and written through the Coordinate
                // companion, and an empty list is the default.
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "coordinates",
                    number = 3,
                    type = pbandk.FieldDescriptor.Type.Repeated<com.talmetro.carv.proto.carv_v3.Coordinate>(valueType = pbandk.FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v3.Coordinate)),
                    jsonName = "coordinates",
                    value = com.talmetro.carv.proto.carv_v3.OLift::coordinates
                )
                // Wire numbers go from 3 straight to 6 here, so the field number and the position
                // in this list are not the same thing. The proto name stays snake_case while
                // jsonName is camelCase.
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "latitude_min",
                    number = 6,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "latitudeMin",
                    value = com.talmetro.carv.proto.carv_v3.OLift::latitudeMin
                )
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "latitude_max",
                    number = 7,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "latitudeMax",
                    value = com.talmetro.carv.proto.carv_v3.OLift::latitudeMax
                )
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "longitude_min",
                    number = 8,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "longitudeMin",
                    value = com.talmetro.carv.proto.carv_v3.OLift::longitudeMin
                )
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "longitude_max",
                    number = 9,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "longitudeMax",
                    value = com.talmetro.carv.proto.carv_v3.OLift::longitudeMax
                )
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "resort_id",
                    number = 10,
                    type = pbandk.FieldDescriptor.Type.Primitive.Int64(),
                    jsonName = "resortId",
                    value = com.talmetro.carv.proto.carv_v3.OLift::resortId
                )
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "total_length",
                    number = 11,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "totalLength",
                    value = com.talmetro.carv.proto.carv_v3.OLift::totalLength
                )
                // Singular message field described through the Metrics companion; it maps to the
                // nullable metrics property.
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "metrics",
                    number = 12,
                    type = pbandk.FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v3.Metrics),
                    jsonName = "metrics",
                    value = com.talmetro.carv.proto.carv_v3.OLift::metrics
                )
                // Int32 type, matching the Int property. The other integer fields in this message
                // are Int64, which matches their Long properties.
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "lift_index",
                    number = 13,
                    type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "liftIndex",
                    value = com.talmetro.carv.proto.carv_v3.OLift::liftIndex
                )
            }
            // Joins the Kotlin class, this companion (used to build and decode instances) and the
            // field table into the descriptor that the lazy property returns.
            pbandk.MessageDescriptor(
                messageClass = com.talmetro.carv.proto.carv_v3.OLift::class,
                messageCompanion = this,
                fields = fields
            )
        }
    }
}
