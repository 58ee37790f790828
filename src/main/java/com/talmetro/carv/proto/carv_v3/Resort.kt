/*
 * Resort is an immutable protobuf message built on pbandk, carrying ten fields (an id, two
 * coordinate pairs, name, details, a country code, and lists of piste and lift ids) plus any
 * unknown fields kept from decoding. Encoding, decoding, JSON mapping and size computing run
 * through the descriptor in the companion object, which ties each property to a field number and
 * wire type. Decoding enters through the companion's decodeWith, and merging through plus. Both
 * hand off to protoMergeImpl and decodeWithImpl.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export

@Export
data class Resort(
    val id: Long = 0L,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val name: String = "",
    val details: String = "",
    val countryCode: String = "",
    val pistesId: List<Long> = emptyList(),
    val liftsId: List<Long> = emptyList(),
    val queriedLatitude: Double = 0.0,
    val queriedLongitude: Double = 0.0,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merges another message into this one by delegating to protoMergeImpl, which returns the
     * combined Resort rather than changing this instance.
     */
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    /**
     * Every instance returns the one descriptor held by the companion, so field metadata is built
     * once and shared rather than per object.
     */
    override val descriptor: pbandk.MessageDescriptor<Resort> get() = Companion.descriptor

    /**
     * The encoded size is computed on first access and cached per instance; this relies on all
     * constructor properties being read-only vals.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<Resort> {
        /**
         * An instance with every field at its default (zeros, empty strings, empty lists and no
         * unknown fields), created only when first requested.
         */
        val defaultInstance by lazy { Resort() }
        override fun decodeWith(u: pbandk.MessageDecoder) = Resort.decodeWithImpl(u)

        /**
         * The field descriptors point back through the property reference this::descriptor rather
         * than its value, which defers reading it until after this lazy initializer has finished.
         */
        override val descriptor: pbandk.MessageDescriptor<Resort> by lazy {
            // Field numbers 1 to 10 are the wire tags, so changing one breaks reading data already
            // encoded. name is the proto snake_case name and jsonName the camelCase JSON key.
            // pistes_id and lifts_id are packed repeated int64, written as one length-delimited
            // run. For example, field 7 gets tag (7 << 3) | 2 = 58, followed by the byte length
            // and then the varints.
            pbandk.MessageDescriptor(
                messageClass = Resort::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "id",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.Int64(),
                        jsonName = "id",
                        value = Resort::id
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "latitude",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "latitude",
                        value = Resort::latitude
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "longitude",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "longitude",
                        value = Resort::longitude
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "name",
                        number = 4,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "name",
                        value = Resort::name
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "details",
                        number = 5,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "details",
                        value = Resort::details
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "country_code",
                        number = 6,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "countryCode",
                        value = Resort::countryCode
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "pistes_id",
                        number = 7,
                        type = pbandk.FieldDescriptor.Type.Repeated(valueType = pbandk.FieldDescriptor.Type.Primitive.Int64(), packed = true),
                        jsonName = "pistesId",
                        value = Resort::pistesId
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "lifts_id",
                        number = 8,
                        type = pbandk.FieldDescriptor.Type.Repeated(valueType = pbandk.FieldDescriptor.Type.Primitive.Int64(), packed = true),
                        jsonName = "liftsId",
                        value = Resort::liftsId
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "queried_latitude",
                        number = 9,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "queriedLatitude",
                        value = Resort::queriedLatitude
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "queried_longitude",
                        number = 10,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "queriedLongitude",
                        value = Resort::queriedLongitude
                    )
                )
            )
        }
    }
}
