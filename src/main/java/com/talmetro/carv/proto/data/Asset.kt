/*
 * Defines a protobuf message with three string fields, name, extension and source, for the pbandk
 * library. The immutable data class holds the values, and its companion supplies decoding and a
 * lazily built descriptor. The descriptor's field list ties each property to its wire number and
 * JSON name, and pbandk drives encoding, sizing and merging from it. Fields read from input that
 * this schema does not list are kept in unknownFields.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

@Export
data class Asset(
    val name: String = "",
    val extension: String = "",
    val source: String = "",
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * The parameter is nullable to match the pbandk.Message contract; the merge itself is
     * delegated to protoMergeImpl.
     */
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor get() = Asset.descriptor
    /**
     * Computed on first access and then cached, which works because every property is a val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<Asset> {
        /**
         * Every field holds its default: empty strings and no unknown fields.
         */
        val defaultInstance by lazy { Asset() }
        override fun decodeWith(u: pbandk.MessageDecoder) = Asset.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<Asset> by lazy {
            // Numbers 1 to 3 are the wire tags; renumbering them would misread data already
            // encoded.
            pbandk.MessageDescriptor(
                messageClass = Asset::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "name",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "name",
                        value = Asset::name
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "extension",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "extension",
                        value = Asset::extension
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "source",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "source",
                        value = Asset::source
                    )
                )
            )
        }
    }
}
