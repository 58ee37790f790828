/*
 * Defines a protobuf message describing a pair of skis, built on the pbandk runtime: two string
 * fields and four int32 fields. The companion's lazily built descriptor maps each property to its
 * field number, protobuf name, JSON name and wire type. Decoding goes through `decodeWith`, and
 * merging goes through `plus`, both handing off to `Skis`-specific helpers. Field numbers that the
 * descriptor does not list are carried along in `unknownFields`.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export

@Export
@Suppress(
    "UNUSED_ANONYMOUS_PARAMETER",
    "UNUSED_VARIABLE",
    "UNUSED_VALUE",
    "ConvertTwoComparisonsToRangeCheck",
    "REDUNDANT_ELSE_IN_WHEN",
    "RemoveExplicitTypeArguments",
)
/**
 * Every parameter defaults to its proto3 zero value, so a field left unset and a field explicitly
 * set to zero look the same; for example, `skiLength = 0` cannot be told apart from an absent
 * length.
 */
data class Skis(
    val skiMake: String = "",
    val skiModel: String = "",
    val skiLength: Int = 0,
    val skiRadius: Int = 0,
    val skiUnderfoot: Int = 0,
    val yearOfPurchase: Int = 0,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merges another message into a new `Skis` by delegating to `protoMergeImpl`; `other` may be
     * null.
     */
    override operator fun plus(other: pbandk.Message?): Skis = protoMergeImpl(other)
    /**
     * The encoded size is computed once per instance on first use; all properties are `val`, so
     * the cached value stays correct, and each `copy()` gets its own lazy value.
     */
    override val protoSize by lazy { super.protoSize }
    /**
     * Every instance returns the one shared companion descriptor, not a per-object copy.
     */
    override val descriptor: pbandk.MessageDescriptor<Skis> get() = Companion.descriptor
    companion object : pbandk.Message.Companion<Skis> {
        /**
         * Built on first access with every field at its default, like `Skis()`.
         */
        val defaultInstance by lazy { Skis() }
        override fun decodeWith(u: pbandk.MessageDecoder): Skis = Skis.decodeWithImpl(u)

        /**
         * Each field descriptor is given `this@Companion::descriptor` as a property reference
         * rather than a value, so a field can point back at the descriptor that contains it while
         * that descriptor is still being built.
         */
        override val descriptor: pbandk.MessageDescriptor<Skis> by lazy {
            // Numbers 1 to 6 identify fields in encoded bytes, so renaming a property is harmless
            // but changing a number breaks reading of existing data; `jsonName` holds the
            // camelCase key used for JSON.
            pbandk.MessageDescriptor<Skis>(
                messageClass = Skis::class,
                messageCompanion = this,
                fields = listOf(
                    @Suppress("UNCHECKED_CAST")
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "ski_make",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "skiMake",
                        value = Skis::skiMake
                    ),
                    @Suppress("UNCHECKED_CAST")
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "ski_model",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "skiModel",
                        value = Skis::skiModel
                    ),
                    @Suppress("UNCHECKED_CAST")
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "ski_length",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "skiLength",
                        value = Skis::skiLength
                    ),
                    @Suppress("UNCHECKED_CAST")
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "ski_radius",
                        number = 4,
                        type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "skiRadius",
                        value = Skis::skiRadius
                    ),
                    @Suppress("UNCHECKED_CAST")
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "ski_underfoot",
                        number = 5,
                        type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "skiUnderfoot",
                        value = Skis::skiUnderfoot
                    ),
                    @Suppress("UNCHECKED_CAST")
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "year_of_purchase",
                        number = 6,
                        type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "yearOfPurchase",
                        value = Skis::yearOfPurchase
                    )
                )
            )
        }
    }
}
