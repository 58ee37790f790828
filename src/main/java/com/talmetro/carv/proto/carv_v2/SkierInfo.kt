/*
 * Holds a skier's profile as an immutable protobuf message in pbandk's generated form. Nine proto3
 * fields default to zero, an empty string or an empty list, and unknownFields keeps tags this
 * class does not declare. The companion object builds one shared descriptor that maps each
 * property to its field number, wire type and JSON name. Merging and decoding delegate to
 * protoMergeImpl and decodeWithImpl.
 */
package com.talmetro.carv.proto.carv_v2

@pbandk.Export
data class SkierInfo(
    val yearOfBirth: Int = 0,
    val weight: Int = 0,
    val height: Int = 0,
    val gender: String = "",
    val phoneLocation: String = "",
    val skierLevel: String = "",
    val skierQualifications: List<String> = emptyList(),
    val preferredTypeSkiing: String = "",
    val typeOfSkier: String = "",
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merges other into this message through protoMergeImpl and returns a new SkierInfo, leaving
     * both inputs unchanged. The parameter type allows null.
     */
    override operator fun plus(other: pbandk.Message?): SkierInfo = protoMergeImpl(other)
    /**
     * Returns the companion's single descriptor, so every instance shares one field table instead
     * of building its own.
     */
    override val descriptor: pbandk.MessageDescriptor<SkierInfo> get() = Companion.descriptor
    /**
     * The encoded size is computed once per instance on first access. This caching depends on
     * every constructor property being a val, so later reads reuse the first result.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Serves as the static entry point that pbandk uses to decode SkierInfo and to look up its
     * descriptor.
     */
    companion object : pbandk.Message.Companion<SkierInfo> {
        /**
         * The default instance is built lazily on first use. It equals any SkierInfo() created
         * with no arguments, because all fields take their declared defaults.
         */
        val defaultInstance: SkierInfo by lazy { SkierInfo() }
        /**
         * Decoding is delegated entirely to decodeWithImpl, which reads from the given decoder.
         */
        override fun decodeWith(u: pbandk.MessageDecoder): SkierInfo = SkierInfo.decodeWithImpl(u)

        /**
         * The descriptor is built lazily. Each field refers back to it through the property
         * reference this@Companion::descriptor, and that reference is not evaluated while the list
         * is being built.
         */
        override val descriptor: pbandk.MessageDescriptor<SkierInfo> by lazy {
            // Field numbers 1 to 9 are the tags written on the wire. With hasPresence = false, a
            // zero or empty value is treated the same as an unset field. For example, weight = 0
            // encodes to no bytes at all. Renumbering a field would break compatibility with data
            // already encoded. skier_qualifications is repeated and not packed, since string
            // values are length-delimited.
            pbandk.MessageDescriptor(
                messageClass = SkierInfo::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "year_of_birth",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.Int32(hasPresence = false),
                        jsonName = "yearOfBirth",
                        value = SkierInfo::yearOfBirth
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "weight",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.Int32(hasPresence = false),
                        jsonName = "weight",
                        value = SkierInfo::weight
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "height",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Primitive.Int32(hasPresence = false),
                        jsonName = "height",
                        value = SkierInfo::height
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "gender",
                        number = 4,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "gender",
                        value = SkierInfo::gender
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "phone_location",
                        number = 5,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "phoneLocation",
                        value = SkierInfo::phoneLocation
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "skier_level",
                        number = 6,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "skierLevel",
                        value = SkierInfo::skierLevel
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "skier_qualifications",
                        number = 7,
                        type = pbandk.FieldDescriptor.Type.Repeated(
                            valueType = pbandk.FieldDescriptor.Type.Primitive.String(hasPresence = false),
                            packed = false
                        ),
                        jsonName = "skierQualifications",
                        value = SkierInfo::skierQualifications
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "preferred_type_skiing",
                        number = 8,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "preferredTypeSkiing",
                        value = SkierInfo::preferredTypeSkiing
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "type_of_skier",
                        number = 9,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "typeOfSkier",
                        value = SkierInfo::typeOfSkier
                    )
                )
            )
        }
    }
}
