/*
 * Defines an immutable protobuf message for one section: an optional Monitor and an optional Run,
 * plus start and end doubles. It uses the pbandk runtime. The companion's descriptor maps each
 * property to its wire field number and JSON name. pbandk uses that descriptor to encode, decode,
 * size and merge the message. Fields it does not recognise are kept in unknownFields.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export

@Export
data class MonitorSection(
    val monitor: Monitor? = null,
    val start: Double = 0.0,
    val end: Double = 0.0,
    val run: Run? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merging is handed to protoMergeImpl, and the result is typed as a MonitorSection.
     */
    override operator fun plus(other: pbandk.Message?): MonitorSection = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<MonitorSection> get() = Companion.descriptor
    /**
     * The size comes from the Message default and is computed on first access, then cached for
     * this instance.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<MonitorSection> {
        /**
         * Every field is at its default here: both messages null, start and end 0.0, and no
         * unknown fields.
         */
        val defaultInstance: MonitorSection by lazy { MonitorSection() }
        override fun decodeWith(u: pbandk.MessageDecoder): MonitorSection = MonitorSection.decodeWithImpl(u)

        /**
         * Each field refers back through the property reference this::descriptor, so building this
         * list does not re-enter the lazy initialiser. Field numbers 1–4 are the wire tags, so
         * renumbering them would misread data already encoded.
         */
        override val descriptor: pbandk.MessageDescriptor<MonitorSection> by lazy {
            pbandk.MessageDescriptor(
                messageClass = MonitorSection::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "monitor",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Monitor),
                        jsonName = "monitor",
                        value = MonitorSection::monitor
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "start",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "start",
                        value = MonitorSection::start
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "end",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "end",
                        value = MonitorSection::end
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "run",
                        number = 4,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Run),
                        jsonName = "run",
                        value = MonitorSection::run
                    )
                )
            )
        }
    }
}
