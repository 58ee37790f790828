/*
 * Defines a protobuf message that pairs an optional nested Day message with a data_version string
 * and keeps unrecognised wire fields in unknownFields. The companion's lazily built descriptor
 * maps field 1 to the Day message type and field 2 to a string, and pbandk's decoding and merging
 * follow that mapping.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class DemoDay(
    val day: Day? = null,
    val dataVersion: String = "",
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): DemoDay = protoMergeImpl(other)
    override val protoSize: Int by lazy { super.protoSize }
    override val descriptor: MessageDescriptor<DemoDay> get() = Companion.descriptor
    
    companion object : Message.Companion<DemoDay> {
        val defaultInstance: DemoDay by lazy { com.talmetro.carv.proto.ui.DemoDay() }
        override fun decodeWith(u: MessageDecoder): DemoDay = decodeWithImpl(u)
        
        override val descriptor: MessageDescriptor<DemoDay> by lazy {
                MessageDescriptor(
                    messageClass = DemoDay::class,
                    messageCompanion = this,
                    fields = ArrayList<FieldDescriptor<DemoDay, *>>(2).apply {
                        // Each field descriptor gets a reference to the companion's descriptor
                        // rather than its value, so this lazy block never reads itself while it is
                        // still being built.
                        add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "day", number = 1, type = FieldDescriptor.Type.Message(messageCompanion = Day.Companion), jsonName = "day", value = DemoDay::day))
                        // The proto name data_version is serialised to JSON as dataVersion.
                        add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "data_version", number = 2, type = FieldDescriptor.Type.Primitive.String(), jsonName = "dataVersion", value = DemoDay::dataVersion))
                    }
                )
            }
    }
}
