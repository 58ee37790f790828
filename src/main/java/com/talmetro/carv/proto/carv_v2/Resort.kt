package com.talmetro.carv.proto.carv_v2

/**
 * Every field is non-null with a zero or empty default. A coordinate of 0.0 or an empty name
 * therefore cannot be told apart from one that was never set. unknownFields holds fields whose
 * numbers are not listed in the descriptor.
 *
 * Information about a specific ski resort
 *
 * @property id the id of the resort
 * @property latitude the latitude of the resort
 * @property longitude the longitude of the resort
 * @property name the name of the resort
 * @property details the description text for the resort
 * @property countryCode the two letter country code where the resort is located
 * @property pistesId a list of pistes that can be used to look up piste information
 * @property liftsId a list of lifts that can be used to look up lift information
 * @property queriedLatitude the latitude that was used to query for this resort
 * @property queriedLongitude the longitude that was used to query for this resort
 */
@pbandk.Export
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
     * Returns the merged result, and this instance keeps its values.
     */
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor get() = Resort.descriptor
    /**
     * Computed once per instance, on first access. All properties are vals, so the cached size
     * stays valid.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<Resort> {
        /**
         * One shared empty Resort, created on first use.
         */
        val defaultInstance by lazy { Resort() }
        override fun decodeWith(u: pbandk.MessageDecoder) = Resort.decodeWithImpl(u)

        /**
         * Lazy because every field descriptor points back here through this::descriptor. That is
         * only a property reference, so building the list does not recurse into this initializer.
         */
        override val descriptor: pbandk.MessageDescriptor<Resort> by lazy {
            // Field numbers and types define the wire format. Renumbering a field or changing its
            // type makes Resort data encoded earlier decode into the wrong fields. The jsonName
            // values set the JSON keys. pistes_id and lifts_id are written packed.
            pbandk.MessageDescriptor(
                Resort::class,
                Resort.Companion,
                listOf(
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
                        type = pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Primitive.Int64(), packed = true),
                        jsonName = "pistesId",
                        value = Resort::pistesId
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "lifts_id",
                        number = 8,
                        type = pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Primitive.Int64(), packed = true),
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
