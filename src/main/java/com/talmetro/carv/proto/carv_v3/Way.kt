/*
 * Way is a pbandk protobuf message for one way: its id, piste difficulty, coordinate list, piste
 * id, total and covered length, and a longitude/latitude bounding box. The companion's descriptor
 * ties each Kotlin property to a field number and wire type. pbandk uses that table to encode, to
 * size and to merge a Way. Decoding goes through decodeWithImpl and merging through
 * protoMergeImpl. Every property is an immutable val, so a changed Way is made with copy().
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Each default is the proto3 zero value, so Way() equals defaultInstance; difficulty defaults to
 * whatever enum entry fromValue(0) returns.
 */
@Export
data class Way(
    val id: Long = 0L,
    val difficulty: PisteDifficulty = PisteDifficulty.fromValue(0),
    val coordinates: List<Coordinate> = emptyList(),
    val pisteId: Long = 0L,
    val totalLength: Double = 0.0,
    val coveredLength: Double = 0.0,
    val longitudeMin: Double = 0.0,
    val longitudeMax: Double = 0.0,
    val latitudeMin: Double = 0.0,
    val latitudeMax: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Writing a + b merges b into a by handing b, null included, to protoMergeImpl.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Way> get() = Companion.descriptor
    /**
     * Since all properties are vals, the size computed on first access stays valid for the life of
     * the instance.
     */
    override val protoSize by lazy { super.protoSize }
    companion object : Message.Companion<Way> {
        val defaultInstance by lazy { Way() }
        /**
         * decodeWithImpl builds a Way from the field values the decoder reads.
         */
        override fun decodeWith(u: MessageDecoder): Way = Way.decodeWithImpl(u)
        /**
         * Each FieldDescriptor points back through the Way.Companion::descriptor reference rather
         * than the value, so it can be built while this lazy value is still being set up. The
         * numbers 1 to 10 are wire field numbers, so renumbering one breaks decoding of data
         * already encoded. The snake_case string is the proto field name and the last string is
         * its camelCase name.
         */
        override val descriptor: MessageDescriptor<Way> by lazy {
            MessageDescriptor(
                Way::class, this, listOf(
                    FieldDescriptor(
                        Way.Companion::descriptor,
                        "id",
                        1, FieldDescriptor.Type.Primitive.Int64(), Way::id, false, "id",
                    ),
                    FieldDescriptor(
                        Way.Companion::descriptor,
                        "difficulty",
                        2, FieldDescriptor.Type.Enum(PisteDifficulty), Way::difficulty, false, "difficulty",
                    ),
                    FieldDescriptor(
                        Way.Companion::descriptor,
                        "coordinates",
                        3, FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(Coordinate)), Way::coordinates, false, "coordinates",
                    ),
                    FieldDescriptor(
                        Way.Companion::descriptor,
                        "piste_id",
                        4, FieldDescriptor.Type.Primitive.Int64(), Way::pisteId, false, "pisteId",
                    ),
                    FieldDescriptor(
                        Way.Companion::descriptor,
                        "total_length",
                        5, FieldDescriptor.Type.Primitive.Double(), Way::totalLength, false, "totalLength",
                    ),
                    FieldDescriptor(
                        Way.Companion::descriptor,
                        "covered_length",
                        6, FieldDescriptor.Type.Primitive.Double(), Way::coveredLength, false, "coveredLength",
                    ),
                    FieldDescriptor(
                        Way.Companion::descriptor,
                        "longitude_min",
                        7, FieldDescriptor.Type.Primitive.Double(), Way::longitudeMin, false, "longitudeMin",
                    ),
                    FieldDescriptor(
                        Way.Companion::descriptor,
                        "longitude_max",
                        8, FieldDescriptor.Type.Primitive.Double(), Way::longitudeMax, false, "longitudeMax",
                    ),
                    FieldDescriptor(
                        Way.Companion::descriptor,
                        "latitude_min",
                        9, FieldDescriptor.Type.Primitive.Double(), Way::latitudeMin, false, "latitudeMin",
                    ),
                    FieldDescriptor(
                        Way.Companion::descriptor,
                        "latitude_max",
                        10, FieldDescriptor.Type.Primitive.Double(), Way::latitudeMax, false, "latitudeMax",
                    )
                )
            )
        }
    }
}
