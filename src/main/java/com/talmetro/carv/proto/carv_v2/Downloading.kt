/*
 * Declares a protobuf message with no fields of its own. Its descriptor lists none, so decoding
 * keeps every received field in unknownFields, and data-class equality compares those alone.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Downloading(
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): Downloading = protoMergeImpl(other)
    /**
     * The size is computed once on first access and then cached, since the instance's properties
     * are read-only.
     */
    override val protoSize: Int by lazy { super.protoSize }
    override val descriptor: MessageDescriptor<Downloading> get() = Companion.descriptor
    companion object : pbandk.Message.Companion<Downloading> {
        val defaultInstance: Downloading by lazy { Downloading() }
        override fun decodeWith(u: MessageDecoder): Downloading = Downloading.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<Downloading> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<Downloading, *>>(0)


            MessageDescriptor(
                messageClass = Downloading::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
