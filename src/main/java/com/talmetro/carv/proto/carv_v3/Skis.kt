/*
 * Defines a protobuf message for a pair of skis on the pbandk runtime: a data class with six
 * fields plus any unknown fields, a nested enum of ski makes, and a companion holding the
 * descriptor and decoder. Decoding delegates from decodeWith to decodeWithImpl, and merging
 * delegates from plus to protoMergeImpl. The companion's lazily built descriptor maps each field
 * number to its property getter.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

@Export
data class Skis(
    val skiMake: Skis.SkiMake = Skis.SkiMake.fromValue(0),
    val skiModel: String = "",
    val skiLength: Int = 0,
    val skiRadius: Int = 0,
    val skiUnderfoot: Int = 0,
    val yearOfPurchase: Int = 0,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): Skis = protoMergeImpl(other)
    /**
     * Computed on first access and then cached, which holds because every property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }
    /**
     * Every instance returns the single descriptor held by the companion.
     */
    override val descriptor: pbandk.MessageDescriptor<Skis> get() = Companion.descriptor

    sealed class SkiMake(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
        /**
         * Only the number is compared, so UNRECOGNIZED(5) equals ROSSIGNOL.
         */
        override fun equals(other: Any?): Boolean = other is SkiMake && other.value == value
        override fun hashCode(): Int = value.hashCode()
        /**
         * UNRECOGNIZED carries no name, so for example value 42 prints as
         * ...SkiMake.UNRECOGNIZED(value=42).
         */
        override fun toString(): String = "com.talmetro.carv.proto.carv_v3.Skis.SkiMake.${name ?: "UNRECOGNIZED"}(value=$value)"

        object UNSET_SKI_MAKE : SkiMake(0, "UNSET_SKI_MAKE")
        object SALOMON : SkiMake(1, "SALOMON")
        object HEAD : SkiMake(2, "HEAD")
        object FISCHER : SkiMake(3, "FISCHER")
        object ATOMIC : SkiMake(4, "ATOMIC")
        object ROSSIGNOL : SkiMake(5, "ROSSIGNOL")
        object ARMADA : SkiMake(6, "ARMADA")
        object K2 : SkiMake(7, "K2")
        object VOLKL : SkiMake(8, "VOLKL")
        object LINE : SkiMake(9, "LINE")
        object FACTION : SkiMake(10, "FACTION")
        object BLACKCROWS : SkiMake(11, "BLACKCROWS")
        object DYANASTAR : SkiMake(12, "DYANASTAR")
        object ELAN : SkiMake(13, "ELAN")
        object NORDICA : SkiMake(14, "NORDICA")
        /**
         * The numbers 15 through 98 have no entry, so fromValue wraps any of them in UNRECOGNIZED.
         */
        object OTHER : SkiMake(99, "OTHER")
        /**
         * Keeps a number that matches no listed entry, so it is not lost.
         */
        class UNRECOGNIZED(value: Int) : SkiMake(value)

        companion object : pbandk.Message.Enum.Companion<SkiMake> {
            /**
             * Both lookups below scan this list in order, so any new make object must also be
             * added here. Otherwise fromValue returns UNRECOGNIZED for it and fromName throws.
             */
            val values: List<SkiMake> by lazy { listOf(UNSET_SKI_MAKE, SALOMON, HEAD, FISCHER, ATOMIC, ROSSIGNOL, ARMADA, K2, VOLKL, LINE, FACTION, BLACKCROWS, DYANASTAR, ELAN, NORDICA, OTHER) }
            override fun fromValue(value: Int): SkiMake = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            /**
             * Unlike fromValue, there is no fallback here. An unknown name, including
             * "UNRECOGNIZED", throws IllegalArgumentException.
             */
            override fun fromName(name: String): SkiMake = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No SkiMake with name: $name")
        }
    }

    companion object : pbandk.Message.Companion<Skis> {
        /**
         * An instance with every field at its default, built once and then shared.
         */
        val defaultInstance: Skis by lazy { Skis() }
        override fun decodeWith(u: pbandk.MessageDecoder): Skis = Skis.decodeWithImpl(u)

        /**
         * Built lazily because each FieldDescriptor refers back to this descriptor through
         * this::descriptor. The number values are the wire field numbers, and jsonName gives the
         * key used for JSON.
         */
        override val descriptor: pbandk.MessageDescriptor<Skis> by lazy {
            MessageDescriptor(
                messageClass = Skis::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "ski_make",
                        number = 1,
                        type = FieldDescriptor.Type.Enum(Skis.SkiMake),
                        jsonName = "skiMake",
                        value = Skis::skiMake
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "ski_model",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "skiModel",
                        value = Skis::skiModel
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "ski_length",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "skiLength",
                        value = Skis::skiLength
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "ski_radius",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "skiRadius",
                        value = Skis::skiRadius
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "ski_underfoot",
                        number = 5,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "skiUnderfoot",
                        value = Skis::skiUnderfoot
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "year_of_purchase",
                        number = 6,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "yearOfPurchase",
                        value = Skis::yearOfPurchase
                    )
                )
            )
        }
    }
}
