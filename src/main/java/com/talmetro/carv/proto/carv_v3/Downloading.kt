/*
 * Defines Downloading, a protobuf message with no declared fields that only carries unknown fields
 * through. Its companion supplies decoding, a shared default instance and an empty, lazily built
 * descriptor.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export

@Export
data class Downloading(override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The size is cached on first read, and stays correct because every property is a val, so the
     * encoded size cannot change after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<Downloading> {
        val defaultInstance: Downloading by lazy {
            Downloading()
        }

        override fun decodeWith(u: pbandk.MessageDecoder): Downloading = Downloading.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<Downloading> by lazy {
            // Downloading has no fields of its own
            val fieldsList = ArrayList<pbandk.FieldDescriptor<Downloading, *>>(0)
            pbandk.MessageDescriptor(
                messageClass = Downloading::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
