/*
 * Defines a pbandk protobuf message with three scalar fields and keeps any fields it does not
 * recognise in unknownFields. The companion builds one descriptor lazily, listing each field's
 * wire number, type and property getter. Instances return that shared descriptor. Decoding goes
 * through decodeWithImpl and merging through protoMergeImpl.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class ProcessReq(
    val uuid: String = "",
    val version: String = "",
    val force: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    /**
     * The size is computed on first access and then cached. This stays correct only because every
     * property is a val, so a built instance cannot change size later.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<ProcessReq> {
        /**
         * Built once on first use, so every caller that asks for the default gets the same
         * instance.
         */
        val defaultInstance by lazy { ProcessReq() }
        override fun decodeWith(u: MessageDecoder) = decodeWithImpl(u)

        /**
         * Built lazily so each FieldDescriptor can point back to this::descriptor while the list
         * is still being made. Numbers 1 to 3 are the wire tags, so renumbering them stops earlier
         * encoded data from decoding into the right fields.
         */
        override val descriptor: MessageDescriptor<ProcessReq> by lazy {
            MessageDescriptor(
                ProcessReq::class,
                Companion,
                listOf(
                    FieldDescriptor(
                        this::descriptor,
                        "uuid",
                        1,
                        FieldDescriptor.Type.Primitive.String(),
                        ProcessReq::uuid,
                        jsonName = "uuid"
                    ),
                    FieldDescriptor(
                        this::descriptor,
                        "version",
                        2,
                        FieldDescriptor.Type.Primitive.String(),
                        ProcessReq::version,
                        jsonName = "version"
                    ),
                    FieldDescriptor(
                        this::descriptor,
                        "force",
                        3,
                        FieldDescriptor.Type.Primitive.Bool(),
                        ProcessReq::force,
                        jsonName = "force"
                    )
                )
            )
        }
    }

    /**
     * Returns the companion's descriptor, so instances never build their own.
     */
    override val descriptor get() = Companion.descriptor
}
