/*
 * Defines an immutable protobuf request message carrying a uuid string and two boolean flags for
 * the pbandk runtime. The companion object decodes instances and lazily builds the descriptor that
 * maps each property to its field number, name and JSON name. Size, merging and encoding all work
 * from that descriptor, and tags it does not list are kept in unknownFields.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export data class MetadataReq(
    val uuid: String = "",
    val inspectContents: Boolean = false,
    val calculateHash: Boolean = false,
 override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    /**
     * Cached after first access, which holds because every property is a val, so the encoded size
     * cannot change after construction.
     */
    override val protoSize by lazy { super.protoSize }

    operator override fun plus(other: Message?) = protoMergeImpl(other)

    override val descriptor get() = Companion.descriptor

    companion object : Message.Companion<MetadataReq> {
        /**
         * Shared instance with every field at its default: empty uuid and both flags false.
         */
        val defaultInstance by lazy { MetadataReq() }

        override fun decodeWith(u: MessageDecoder) = MetadataReq.decodeWithImpl(u)

        /**
         * Built once on first use; each FieldDescriptor points back through a property reference
         * instead of reading descriptor directly, so building it does not recurse into this
         * initializer.
         */
        override val descriptor: MessageDescriptor<MetadataReq> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<MetadataReq, *>>(3)
            fieldsList.apply {
                // Numbers 1 to 3 are the wire tags, and renumbering breaks decoding of data
                // written with the old numbers; jsonName gives the camelCase key used in JSON.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "uuid",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "uuid",
                        value = MetadataReq::uuid
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "inspect_contents",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "inspectContents",
                        value = MetadataReq::inspectContents
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "calculate_hash",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "calculateHash",
                        value = MetadataReq::calculateHash
                    )
                )
            }
            MessageDescriptor(
                messageClass = MetadataReq::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
