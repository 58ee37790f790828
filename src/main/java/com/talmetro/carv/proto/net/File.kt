/*
 * Defines a protobuf message whose content is a oneof. It is either a FileMeta submessage in field
 * 1 or raw bytes in field 2, and never both, since both sit in the single value property. The
 * sealed Value class tags which branch is set. The meta and data accessors return null unless
 * their branch is the active one. Both field descriptors are marked oneofMember, so pbandk treats
 * them as one group.
 */
package com.talmetro.carv.proto.net

import pbandk.ByteArr
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.UnknownField

@Export
data class File(
    val value: Value<*>? = null, override val unknownFields: Map<Int, UnknownField> = mapOf()
) : pbandk.Message {
    sealed class Value<V>(value: V) : pbandk.Message.OneOf<V>(value) {
        class Meta(meta: FileMeta) : Value<FileMeta>(meta)
        /**
         * An empty byte array is the default, so Data() with no argument still counts as a set
         * branch, unlike value being null.
         */
        class Data(data: ByteArr = ByteArr.empty) : Value<ByteArr>(data)
    }

    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<File> get() = Companion.descriptor
    override val protoSize by lazy { super.protoSize }

    /**
     * Returns null when value is null or holds Data; for example,
     * File(File.Value.Data(bytes)).meta is null.
     */
    val meta: FileMeta? get() = (value as? Value.Meta)?.value
    val data: ByteArr? get() = (value as? Value.Data)?.value

    companion object : pbandk.Message.Companion<File> {
        val defaultInstance by lazy { File() }
        override fun decodeWith(u: pbandk.MessageDecoder) = File.decodeWithImpl(u)

        /**
         * The bytes field is declared with hasPresence, so an empty Data branch stays distinct
         * from an unset oneof.
         */
        override val descriptor: pbandk.MessageDescriptor<File> by lazy {
            val fields = listOfNotNull(
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "meta",
                    number = 1,
                    type = FieldDescriptor.Type.Message(FileMeta.Companion),
                    oneofMember = true,
                    jsonName = "meta",
                    value = File::meta
                ),
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "data",
                    number = 2,
                    type = FieldDescriptor.Type.Primitive.Bytes(hasPresence = true),
                    oneofMember = true,
                    jsonName = "data",
                    value = File::data
                )
            )
            pbandk.MessageDescriptor(
                messageClass = File::class,
                messageCompanion = this,
                fields = fields
            )
        }
    }
}
