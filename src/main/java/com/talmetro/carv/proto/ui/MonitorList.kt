/*
 * Defines a protobuf message that holds a repeated list of Monitor messages for the pbandk
 * runtime. The companion's lazily built descriptor maps field number 1 to the all property.
 * Decoding, merging and size computation all go through pbandk helpers that read that descriptor.
 * Fields not declared here are kept in unknownFields.
 */
package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.data.Monitor
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class MonitorList(
    public val all: List<Monitor> = emptyList(),
    public override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    public override operator fun plus(other: Message?): MonitorList = protoMergeImpl(other)
    public override val descriptor: MessageDescriptor<MonitorList> get() = MonitorList.descriptor
    /**
     * The size is computed on first read and reused, which holds because every property is a val.
     */
    public override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<MonitorList> {
        public val defaultInstance: MonitorList by lazy { MonitorList() }

        public override fun decodeWith(u: MessageDecoder): MonitorList = MonitorList.decodeWithImpl(u)

        public override val descriptor: MessageDescriptor<MonitorList> by lazy {
            // Passing this::descriptor as a property reference avoids calling the lazy getter
            // while it is still being built; number 1 is the wire tag existing encoded data
            // depends on.
            MessageDescriptor(
                messageClass = MonitorList::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "all",
                        number = 1,
                        type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(Monitor)),
                        jsonName = "all",
                        value = MonitorList::all
                    )
                )
            )
        }
    }
}
