/*
 * Defines an immutable protobuf message for the pbandk runtime that holds an optional Monitor,
 * start and end values as doubles, an optional Run, and any unrecognized fields kept from
 * decoding. The companion object decodes the message and lazily builds a descriptor that lists the
 * four fields by wire number and JSON name, and the instance-level descriptor and size both defer
 * to that companion.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export

@Export
data class MonitorSection (
    val monitor: Monitor? = null,
    val start: Double = 0.0,
    val end: Double = 0.0,
    val run: Run? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<MonitorSection> get() = Companion.descriptor
    /**
     * Cached on first use, which holds because every field is a val, so the encoded size cannot
     * change after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }
    companion object : pbandk.Message.Companion<MonitorSection> {
        /**
         * One shared instance with every field at its default: null for the messages and 0.0 for
         * the doubles.
         */
        val defaultInstance: MonitorSection by lazy { MonitorSection() }
        override fun decodeWith(u: pbandk.MessageDecoder): MonitorSection = MonitorSection.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<MonitorSection> by lazy {
            // A capacity of 4 matches the four fields added below.
            val fieldsList = ArrayList<pbandk.FieldDescriptor<MonitorSection, *>>(4)
            // Field numbers are the wire tags, so changing one makes previously encoded data
            // decode into the wrong field or into unknownFields.
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "monitor",
                number = 1,
                type = pbandk.FieldDescriptor.Type.Message(Monitor.Companion),
                jsonName = "monitor",
                value = MonitorSection::monitor
            )
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "start",
                number = 2,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "start",
                value = MonitorSection::start
            )
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "end",
                number = 3,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "end",
                value = MonitorSection::end
            )
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "run",
                number = 4,
                type = pbandk.FieldDescriptor.Type.Message(Run.Companion),
                jsonName = "run",
                value = MonitorSection::run
            )
            // Built last so that it receives the complete field list.
            pbandk.MessageDescriptor(
                messageClass = MonitorSection::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
