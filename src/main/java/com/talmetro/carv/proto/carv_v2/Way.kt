/*
 * Kotlin model of a protobuf message for a way: an id, a piste difficulty, an ordered list of
 * coordinates, a piste id, total and covered lengths, and a longitude/latitude bounding box, built
 * on the pbandk runtime. The companion's lazily built descriptor maps each property to its
 * protobuf field number, wire type and JSON name. Decoding and merging are handed to pbandk
 * helpers, which work from that descriptor. Instances are read-only, and fields the descriptor
 * does not know are kept in unknownFields, keyed by field number.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.collections.emptyList
import kotlin.collections.emptyMap
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Defaults are the proto3 zero values (0, 0.0, an empty list, and the difficulty enum entry for
 * number 0), so a message with no fields set compares equal to Way().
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
     * Merging builds and returns a new Way through protoMergeImpl; the receiver cannot change
     * because every property is a val.
     */
    override operator fun plus(other: Message?): Way = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Way> get() = Companion.descriptor
    /**
     * The encoded size is computed by the superclass on first access and then cached for this
     * instance, which holds only as long as the properties it reads stay unchanged.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<Way> {

        /**
         * Shared all-default instance, created on first use.
         */
        val defaultInstance by lazy { Way() }

        /**
         * Decoding is delegated to decodeWithImpl, which reads from the given decoder.
         */
        override fun decodeWith(u: MessageDecoder): Way = decodeWithImpl(u)

        /**
         * Built lazily because each FieldDescriptor points back to this descriptor through a
         * property reference. Passing the reference instead of the value avoids reading the
         * descriptor while it is still being constructed.
         */
        override val descriptor: MessageDescriptor<Way> by lazy {
            // Field numbers 1 to 10 are the wire identifiers; renumbering or reusing one would
            // make data encoded earlier decode into the wrong property. name is the snake_case
            // proto name, jsonName the camelCase JSON key, and value the getter read when
            // encoding. Coordinates is repeated field 3 holding Coordinate messages, and
            // difficulty is encoded by its enum number.
            MessageDescriptor(
                messageClass = Way::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "id",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Int64(),
                        jsonName = "id",
                        value = Way::id
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "difficulty",
                        number = 2,
                        type = FieldDescriptor.Type.Enum(PisteDifficulty),
                        jsonName = "difficulty",
                        value = Way::difficulty
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "coordinates",
                        number = 3,
                        type = FieldDescriptor.Type.Repeated<Coordinate>(FieldDescriptor.Type.Message(Coordinate)),
                        jsonName = "coordinates",
                        value = Way::coordinates
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "piste_id",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.Int64(),
                        jsonName = "pisteId",
                        value = Way::pisteId
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "total_length",
                        number = 5,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "totalLength",
                        value = Way::totalLength
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "covered_length",
                        number = 6,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "coveredLength",
                        value = Way::coveredLength
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "longitude_min",
                        number = 7,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "longitudeMin",
                        value = Way::longitudeMin
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "longitude_max",
                        number = 8,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "longitudeMax",
                        value = Way::longitudeMax
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "latitude_min",
                        number = 9,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "latitudeMin",
                        value = Way::latitudeMin
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "latitude_max",
                        number = 10,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "latitudeMax",
                        value = Way::latitudeMax
                    )
                )
            )
        }
    }
}
