/*
 * Describes a protobuf message with three string fields, name, extension and source, using pbandk.
 * The data class holds immutable values and keeps any unrecognised fields from decoding in
 * unknownFields. Its companion supplies the decoder entry point and a lazily built descriptor that
 * gives each field's name, tag, type and getter. Encoding, decoding and merging read that
 * descriptor, so it must stay in step with the constructor.
 */
package com.talmetro.carv.proto.carv_v3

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
    override operator fun plus(other: Message?): Asset = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Asset> get() = Companion.descriptor
    /**
     * Computed on first read and then reused; every property is a val, so the cached size cannot
     * go stale.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<Asset> {
        val defaultInstance: Asset by lazy { Asset() }

        override fun decodeWith(u: MessageDecoder): Asset = Asset.decodeWithImpl(u)

        /**
         * Each field points back through a property reference rather than the value itself, so
         * building this list never reads the descriptor it is part of.
         */
        override val descriptor: MessageDescriptor<Asset> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<Asset, *>>(3)
            // Tags 1 to 3 identify fields in encoded bytes; renumbering stops earlier data from
            // decoding into the same field.
            fieldsList += FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "name",
                number = 1,
                type = FieldDescriptor.Type.Primitive.String(),
                jsonName = "name",
                value = Asset::name
            )
            fieldsList += FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "extension",
                number = 2,
                type = FieldDescriptor.Type.Primitive.String(),
                jsonName = "extension",
                value = Asset::extension
            )
            fieldsList += FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "source",
                number = 3,
                type = FieldDescriptor.Type.Primitive.String(),
                jsonName = "source",
                value = Asset::source
            )
            MessageDescriptor(
                messageClass = Asset::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
