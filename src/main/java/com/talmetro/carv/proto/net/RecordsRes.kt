/*
 * Defines a protobuf message for the pbandk runtime that carries one optional Records payload as
 * field number 1. The companion's descriptor maps that field to the records property, so the
 * library can encode, decode and size the message. Merging goes through protoMergeImpl, and
 * decoding goes through decodeWithImpl.
 */
package com.talmetro.carv.proto.net

import com.talmetro.carv.proto.log.Records
import kotlin.collections.emptyMap
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
@Suppress("NAME_SHADOWING")
data class RecordsRes(
    val records: Records? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    /**
     * Computed once on first read and reused afterwards, which works because every property of
     * this class is a val.
     */
    override val protoSize by lazy { super.protoSize }

    @Suppress("UNCHECKED_CAST")
    override val descriptor: MessageDescriptor<RecordsRes> get() = Companion.descriptor

    companion object : Message.Companion<RecordsRes> {
        /**
         * Shared empty message, with records null and no unknown fields, created the first time it
         * is read.
         */
        val defaultInstance by lazy { RecordsRes() }

        /**
         * Built on first access and then reused; records is declared as a nested Records message
         * at field 1 and read through the property reference.
         */
        override val descriptor: MessageDescriptor<RecordsRes> by lazy {
            MessageDescriptor(
                RecordsRes::class,
                this, listOf(
                    FieldDescriptor(
                        this::descriptor, "records", 1, FieldDescriptor.Type.Message(Records),
                        RecordsRes::records, false, "records", null
                    )
                )
            )
        }

        override fun decodeWith(u: MessageDecoder) = decodeWithImpl(u)
    }
}
