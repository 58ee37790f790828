/*
 * Holds three display strings as an immutable protobuf message wired into the pbandk runtime. The
 * companion's lazy descriptor ties each property to its wire number and JSON name, decodeWith
 * builds instances from a decoder, and plus combines messages through protoMergeImpl; fields the
 * descriptor does not list stay in unknownFields.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export

@Export
public data class FormattedMetric(
    val symbol: String = "",
    val displayValue: String = "",
    val displayStr: String = "",
    override val unknownFields: Map<Int, pbandk.UnknownField> = mapOf()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): FormattedMetric =
        protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<FormattedMetric>
        get() = Companion.descriptor
    /**
     * Cached after first use; every property is a val, so the encoded size never changes.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : pbandk.Message.Companion<FormattedMetric> {
        /**
         * Equal to FormattedMetric(): empty strings and no unknown fields.
         */
        public val defaultInstance: FormattedMetric by lazy { FormattedMetric() }
        override fun decodeWith(u: pbandk.MessageDecoder): FormattedMetric = decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<FormattedMetric> by lazy {
            // Fields pass this::descriptor as a reference, not a value, so this lazy block never
            // reads itself; hasPresence = false means an empty string counts as unset, and tags 1
            // to 3 must stay fixed for existing encoded data.
            pbandk.MessageDescriptor(
                messageClass = FormattedMetric::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "symbol",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "symbol",
                        value = FormattedMetric::symbol
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "display_value",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "displayValue",
                        value = FormattedMetric::displayValue
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "display_str",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "displayStr",
                        value = FormattedMetric::displayStr
                    )
                )
            )
        }
    }
}
