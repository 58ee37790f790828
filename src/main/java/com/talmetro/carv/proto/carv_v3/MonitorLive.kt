/*
 * Defines a pbandk message with one optional nested NamedMetric field, average, plus unknown
 * fields kept from decoding. Its companion lazily builds a descriptor mapping field number 1 to
 * average. Merging, sizing and decoding go through pbandk's generic implementations, which that
 * descriptor drives.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class MonitorLive(
    val average: NamedMetric? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override operator fun plus(other: Message?): MonitorLive = protoMergeImpl(other)

    /**
     * Computed on first access, then cached; all fields are vals, so the value stays valid.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override val descriptor: MessageDescriptor<MonitorLive> get() = Companion.descriptor

    companion object : Message.Companion<MonitorLive> {
        val defaultInstance by lazy { MonitorLive() }

        override val descriptor: MessageDescriptor<MonitorLive> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<MonitorLive, *>>(1)
            // Wire tag 1 carries a nested NamedMetric message, and JSON uses the same key.
            fieldsList += FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "average",
                number = 1,
                type = FieldDescriptor.Type.Message(messageCompanion = NamedMetric),
                jsonName = "average",
                value = MonitorLive::average,
            )
            MessageDescriptor(messageClass = MonitorLive::class, messageCompanion = this, fields = fieldsList)
        }

        override fun decodeWith(u: MessageDecoder): MonitorLive = MonitorLive.decodeWithImpl(u)
    }
}
