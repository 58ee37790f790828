/*
 * Defines a protobuf message of three string fields, with the pbandk plumbing to merge, size,
 * decode and describe it. The companion builds one shared descriptor lazily, and each instance's
 * descriptor property forwards to it. Decoding and merging run through pbandk helpers driven by
 * that descriptor's field list, and tags it doesn't know are kept in unknownFields.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class FormattedMetric(
    val symbol: String = "",
    val displayValue: String = "",
    val displayStr: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging is delegated to the pbandk helper protoMergeImpl rather than written here.
     */
    override operator fun plus(other: Message?): FormattedMetric = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<FormattedMetric> get() = Companion.descriptor
    /**
     * Computed by the Message default on first read, then cached per instance; caching holds only
     * because every field is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }
    companion object : Message.Companion<FormattedMetric> {
        val defaultInstance: FormattedMetric by lazy { FormattedMetric() }
        override fun decodeWith(u: MessageDecoder): FormattedMetric = FormattedMetric.decodeWithImpl(u)

        /**
         * Field numbers and proto names are what the wire and JSON formats key on, so renumbering
         * breaks reading existing data.
         */
        override val descriptor: MessageDescriptor<FormattedMetric> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<FormattedMetric, *>>(3)
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "symbol",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.String(),
                    jsonName = "symbol",
                    value = FormattedMetric::symbol
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "display_value",
                    number = 2,
                    type = FieldDescriptor.Type.Primitive.String(),
                    jsonName = "displayValue",
                    value = FormattedMetric::displayValue
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "display_str",
                    number = 3,
                    type = FieldDescriptor.Type.Primitive.String(),
                    jsonName = "displayStr",
                    value = FormattedMetric::displayStr
                )
            )
            MessageDescriptor(
                messageClass = FormattedMetric::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
