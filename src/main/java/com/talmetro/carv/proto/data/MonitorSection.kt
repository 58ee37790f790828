/*
 * Defines a pbandk protobuf message with an optional Monitor, start and end doubles, an optional
 * Run, and a map of fields the decoder did not recognise. The companion object lazily builds a
 * descriptor that maps wire field numbers 1 to 4 onto these properties. Decoding goes through
 * decodeWith and merging goes through plus, and each delegates to a generated implementation
 * function.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.MessageDecoder
import pbandk.MessageDescriptor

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
    override val descriptor: MessageDescriptor<MonitorSection> get() = Companion.descriptor
    /**
     * The size is computed on first access and then reused, because every property is a val and
     * cannot change after construction.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<MonitorSection> {
        /**
         * All defaults apply here: both messages are null, start and end are 0.0, and
         * unknownFields is empty.
         */
        val defaultInstance by lazy { MonitorSection() }
        override fun decodeWith(u: MessageDecoder): MonitorSection = MonitorSection.decodeWithImpl(u)

        /**
         * The list is built lazily because each field refers back to this descriptor. Fields 2 and
         * 3 are doubles, and fields 1 and 4 are nested messages described by the Monitor and Run
         * companions.
         */
        override val descriptor: MessageDescriptor<MonitorSection> by lazy {
            MessageDescriptor(
                MonitorSection::class,
                MonitorSection,
                listOf(
                    pbandk.FieldDescriptor(
                        this@Companion::descriptor,
                        "monitor",
                        1,
                        pbandk.FieldDescriptor.Type.Message(Monitor),
                        MonitorSection::monitor,
                        false,
                        "monitor"
                    ),
                    pbandk.FieldDescriptor(
                        this@Companion::descriptor,
                        "start",
                        2,
                        pbandk.FieldDescriptor.Type.Primitive.Double(),
                        MonitorSection::start,
                        false,
                        "start"
                    ),
                    pbandk.FieldDescriptor(
                        this@Companion::descriptor,
                        "end",
                        3,
                        pbandk.FieldDescriptor.Type.Primitive.Double(),
                        MonitorSection::end,
                        false,
                        "end"
                    ),
                    pbandk.FieldDescriptor(
                        this@Companion::descriptor,
                        "run",
                        4,
                        pbandk.FieldDescriptor.Type.Message(Run),
                        MonitorSection::run,
                        false,
                        "run"
                    )
                )
            )
        }
    }
}
