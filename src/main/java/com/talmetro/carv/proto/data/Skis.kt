/*
 * Describes a pair of skis as a pbandk protobuf message, with a nested enum of ski makers. The
 * companion's lazily built descriptor ties each property to its field number, wire type and JSON
 * name, which pbandk uses to encode, decode and render JSON. Decoding and merging are handed to
 * decodeWithImpl and protoMergeImpl. SkiMake turns integer wire values into singleton cases and
 * falls back to UNRECOGNIZED, which keeps the raw number, for any value outside its list.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

/**
 * Every field defaults to zero or empty, and skiMake defaults to fromValue(0), which resolves to
 * UNSET_SKI_MAKE; unknownFields holds entries whose field numbers the descriptor does not declare.
 */
@Export
data class Skis(
    val skiMake: com.talmetro.carv.proto.data.Skis.SkiMake = SkiMake.fromValue(0),
    val skiModel: String = "",
    val skiLength: Int = 0,
    val skiRadius: Int = 0,
    val skiUnderfoot: Int = 0,
    val yearOfPurchase: Int = 0,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): com.talmetro.carv.proto.data.Skis = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The encoded size is computed on first access and then cached for this instance.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<com.talmetro.carv.proto.data.Skis> {
        /**
         * Built once on first use, with every field at its default value.
         */
        val defaultInstance by lazy { com.talmetro.carv.proto.data.Skis() }
        override fun decodeWith(u: pbandk.MessageDecoder) = com.talmetro.carv.proto.data.Skis.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.data.Skis> by lazy {
            // The capacity of 6 matches the six declared fields. Each descriptor takes a reference
            // to descriptor rather than its value, because that value is still being built here.
            val fields = ArrayList<pbandk.FieldDescriptor<com.talmetro.carv.proto.data.Skis, *>>(6)
            // Field 1 is typed as an enum through the SkiMake companion, so wire integers go
            // through fromValue and JSON names go through fromName.
            fields += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "ski_make",
                number = 1,
                type = pbandk.FieldDescriptor.Type.Enum(SkiMake),
                jsonName = "skiMake",
                value = com.talmetro.carv.proto.data.Skis::skiMake
            )
            fields += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "ski_model",
                number = 2,
                type = pbandk.FieldDescriptor.Type.Primitive.String(),
                jsonName = "skiModel",
                value = com.talmetro.carv.proto.data.Skis::skiModel
            )
            // Fields 3 to 6 are plain Int32 values with no range checks, so negative numbers are
            // kept as given.
            fields += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "ski_length",
                number = 3,
                type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                jsonName = "skiLength",
                value = com.talmetro.carv.proto.data.Skis::skiLength
            )
            fields += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "ski_radius",
                number = 4,
                type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                jsonName = "skiRadius",
                value = com.talmetro.carv.proto.data.Skis::skiRadius
            )
            fields += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "ski_underfoot",
                number = 5,
                type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                jsonName = "skiUnderfoot",
                value = com.talmetro.carv.proto.data.Skis::skiUnderfoot
            )
            fields += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "year_of_purchase",
                number = 6,
                type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                jsonName = "yearOfPurchase",
                value = com.talmetro.carv.proto.data.Skis::yearOfPurchase
            )
            pbandk.MessageDescriptor(
                messageClass = com.talmetro.carv.proto.data.Skis::class,
                messageCompanion = this,
                fields = fields
            )
        }
    }

    sealed class SkiMake(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
        /**
         * Only the numeric value is compared, so UNRECOGNIZED(3) equals FISCHER. hashCode follows
         * the same rule so hashed collections stay consistent.
         */
        override fun equals(other: Any?) = other is com.talmetro.carv.proto.data.Skis.SkiMake && other.value == value
        override fun hashCode() = value.hashCode()
        /**
         * A case without a name prints as UNRECOGNIZED, for example
         * "...SkiMake.UNRECOGNIZED(value=42)".
         */
        override fun toString() = "com.talmetro.carv.proto.data.Skis.SkiMake.${name ?: "UNRECOGNIZED"}(value=$value)"

        object UNSET_SKI_MAKE : com.talmetro.carv.proto.data.Skis.SkiMake(0, "UNSET_SKI_MAKE")
        object SALOMON : com.talmetro.carv.proto.data.Skis.SkiMake(1, "SALOMON")
        object HEAD : com.talmetro.carv.proto.data.Skis.SkiMake(2, "HEAD")
        object FISCHER : com.talmetro.carv.proto.data.Skis.SkiMake(3, "FISCHER")
        object ATOMIC : com.talmetro.carv.proto.data.Skis.SkiMake(4, "ATOMIC")
        object ROSSIGNOL : com.talmetro.carv.proto.data.Skis.SkiMake(5, "ROSSIGNOL")
        object ARMADA : com.talmetro.carv.proto.data.Skis.SkiMake(6, "ARMADA")
        object K2 : com.talmetro.carv.proto.data.Skis.SkiMake(7, "K2")
        object VOLKL : com.talmetro.carv.proto.data.Skis.SkiMake(8, "VOLKL")
        object LINE : com.talmetro.carv.proto.data.Skis.SkiMake(9, "LINE")
        object FACTION : com.talmetro.carv.proto.data.Skis.SkiMake(10, "FACTION")
        object BLACKCROWS : com.talmetro.carv.proto.data.Skis.SkiMake(11, "BLACKCROWS")
        object DYANASTAR : com.talmetro.carv.proto.data.Skis.SkiMake(12, "DYANASTAR")
        object ELAN : com.talmetro.carv.proto.data.Skis.SkiMake(13, "ELAN")
        object NORDICA : com.talmetro.carv.proto.data.Skis.SkiMake(14, "NORDICA")
        /**
         * Because OTHER is 99, the numbers 15 through 98 have no case and decode to UNRECOGNIZED.
         */
        object OTHER : com.talmetro.carv.proto.data.Skis.SkiMake(99, "OTHER")
        class UNRECOGNIZED(value: Int) : com.talmetro.carv.proto.data.Skis.SkiMake(value)

        companion object : pbandk.Message.Enum.Companion<com.talmetro.carv.proto.data.Skis.SkiMake> {
            /**
             * Every lookup below scans this list in order. UNRECOGNIZED is not in it.
             */
            val values: List<com.talmetro.carv.proto.data.Skis.SkiMake> by lazy { listOf(UNSET_SKI_MAKE, SALOMON, HEAD, FISCHER, ATOMIC, ROSSIGNOL, ARMADA, K2, VOLKL, LINE, FACTION, BLACKCROWS, DYANASTAR, ELAN, NORDICA, OTHER) }
            /**
             * For example, 7 returns the K2 singleton, while 50 returns a new UNRECOGNIZED(50) on
             * each call.
             */
            override fun fromValue(value: Int) = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            /**
             * Names must match exactly, including case, so "k2" throws. An UNRECOGNIZED value can
             * never be found by name.
             */
            override fun fromName(name: String) = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No SkiMake with name: $name")
        }
    }
}
