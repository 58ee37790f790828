/*
 * Defines a protobuf message with no declared fields, so its only data is the unknownFields map;
 * it plugs into pbandk the same way as FormattedMetric, through a lazy companion descriptor,
 * decodeWith and plus.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export

@Export
public data class FreeSki(
    override val unknownFields: Map<Int, pbandk.UnknownField> = mapOf()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): FreeSki =
        protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<FreeSki>
        get() = Companion.descriptor
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : pbandk.Message.Companion<FreeSki> {
        public val defaultInstance: FreeSki by lazy { FreeSki() }
        override fun decodeWith(u: pbandk.MessageDecoder): FreeSki = decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<FreeSki> by lazy {
            // With an empty field list, no field number read during decoding matches a declared
            // field.
            pbandk.MessageDescriptor(
                messageClass = FreeSki::class,
                messageCompanion = this,
                fields = listOf()
            )
        }
    }
}
