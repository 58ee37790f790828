/*
 * Holds a protobuf message with three string fields, each defaulting to empty, plus any
 * unrecognized fields kept from decoding. The companion lazily builds a descriptor that links each
 * Kotlin property to its protobuf field number and JSON name. pbandk relies on that descriptor for
 * encoding, size calculation and JSON. Decoding goes through decodeWith and merging through plus.
 */
package com.talmetro.carv.proto.data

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
     * Merging with another message is delegated to protoMergeImpl.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<FormattedMetric> get() = Companion.descriptor
    /**
     * The size is computed once on first access, which holds because the data class is immutable
     * and cannot change afterwards.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<FormattedMetric> {
        val defaultInstance by lazy { FormattedMetric() }

        override fun decodeWith(u: MessageDecoder) = FormattedMetric.decodeWithImpl(u)

        /**
         * Each field takes this::descriptor as a property reference rather than a value, so it can
         * point back to the descriptor that is still being built inside this lazy block.
         */
        override val descriptor: MessageDescriptor<FormattedMetric> by lazy {
            MessageDescriptor(
                messageClass = FormattedMetric::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "symbol",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "symbol",
                        value = FormattedMetric::symbol
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "display_value",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "displayValue",
                        value = FormattedMetric::displayValue
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "display_str",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "displayStr",
                        value = FormattedMetric::displayStr
                    )
                )
            )
        }
    }
}
