/*
 * Defines a protobuf message carrying one enum field, side, on field number 1, using the pbandk
 * runtime. Instances hold the value plus any unrecognised fields, and the companion supplies
 * decoding and a lazily built descriptor that describes the field.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class TrackerSide (
    @Suppress("DEPRECATION")
    val side: com.talmetro.carv.proto.carv_v2.Side = com.talmetro.carv.proto.carv_v2.Side.fromValue(0),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    override operator fun plus(other: Message?): TrackerSide = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<TrackerSide> get() = Companion.descriptor

    /**
     * Computed once per instance, which holds because every property is immutable.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<TrackerSide> {

        val defaultInstance by lazy { TrackerSide() }

        override fun decodeWith(u: MessageDecoder): TrackerSide = TrackerSide.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<TrackerSide> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<TrackerSide, *>>(1)
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "side",
                    number = 1,
                    type = FieldDescriptor.Type.Enum(enumCompanion = Side),
                    jsonName = "side",
                    value = TrackerSide::side
                )
            )
            MessageDescriptor(
                messageClass = TrackerSide::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
