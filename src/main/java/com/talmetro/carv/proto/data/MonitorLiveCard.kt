/*
 * Holds a protobuf message that pairs an optional Monitor with an optional NamedMetric average,
 * and keeps fields not in the schema in unknownFields. Encoding, decoding and merging go through
 * pbandk's generic implementations, which rely on the field list built in the companion's
 * descriptor.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

@Export
data class MonitorLiveCard(val info: Monitor? = null, val average: NamedMetric? = null, override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()) : pbandk.Message {
    /**
     * Merges another message into this one through protoMergeImpl, which decides which field
     * values win.
     */
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    /**
     * Computed once on first access; every property is a val, so the cached size stays valid.
     */
    override val protoSize by lazy { super.protoSize }

    override val descriptor: pbandk.MessageDescriptor<MonitorLiveCard> get() = Companion.descriptor

    companion object : pbandk.Message.Companion<MonitorLiveCard> {
        /**
         * Both fields are null and there are no unknown fields.
         */
        val defaultInstance by lazy { MonitorLiveCard() }
        override fun decodeWith(u: pbandk.MessageDecoder) = MonitorLiveCard.decodeWithImpl(u)

        /**
         * Numbers 1 and 2 are the wire tags; changing them breaks reading of data already encoded.
         * Each value getter reads its property when encoding.
         */
        override val descriptor: pbandk.MessageDescriptor<MonitorLiveCard> by lazy { pbandk.MessageDescriptor(
            messageClass = MonitorLiveCard::class,
            messageCompanion = this,
            fields = listOf(
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "info",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Monitor),
                    jsonName = "info",
                    value = MonitorLiveCard::info
                ),
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "average",
                    number = 2,
                    type = pbandk.FieldDescriptor.Type.Message(messageCompanion = NamedMetric),
                    jsonName = "average",
                    value = MonitorLiveCard::average
                )
            )
        ) }
    }
}
