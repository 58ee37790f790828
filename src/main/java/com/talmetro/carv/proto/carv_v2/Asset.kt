/*
 * Defines an immutable protobuf message with three string fields for the pbandk runtime. Encoding,
 * decoding, merging and sizing all go through the companion's descriptor, which maps each property
 * to its field number and JSON name; empty strings are the defaults.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Asset(
    val name: String = "",
    val extension: String = "",
    val source: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Lazy works here because every property is a val, so the encoded size is computed once per
     * instance and cannot go stale.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Asset> {
        val defaultInstance by lazy { Asset() }
        override fun decodeWith(u: MessageDecoder) = Asset.decodeWithImpl(u)

        /**
         * Each field points back through Companion::descriptor, a reference rather than a value,
         * so this list can be built while the lazy descriptor is still initialising. Numbers 1 to
         * 3 are wire tags, and changing them breaks reading of data already encoded.
         */
        override val descriptor: MessageDescriptor<Asset> by lazy {
            MessageDescriptor(
                Asset::class,
                Asset.Companion,
                listOf(
                    FieldDescriptor(
                        messageDescriptor = Companion::descriptor,
                        name = "name",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = Asset::name,
                        jsonName = "name"
                    ),
                    FieldDescriptor(
                        messageDescriptor = Companion::descriptor,
                        name = "extension",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = Asset::extension,
                        jsonName = "extension"
                    ),
                    FieldDescriptor(
                        messageDescriptor = Companion::descriptor,
                        name = "source",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = Asset::source,
                        jsonName = "source"
                    )
                )
            )
        }
    }
}
