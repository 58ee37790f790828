/*
 * Wraps a list of Resort messages as one pbandk protobuf message, so a whole set of resorts can be
 * encoded, decoded or merged as a unit. The companion descriptor ties the all property to wire
 * field 1, and the runtime reads that table for every operation.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

@Export
data class ResortList(
    val all: List<Resort> = emptyList(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap(),
) : pbandk.Message {

    override val descriptor: pbandk.MessageDescriptor<ResortList>
        get() = Companion.descriptor

    override operator fun plus(other: pbandk.Message?): ResortList = protoMergeImpl(other)

    /**
     * Cached after first use, which is sound because the list reference is a val and the message
     * is not changed after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<ResortList> {
        val defaultInstance: ResortList by lazy { ResortList() }
        override fun decodeWith(u: pbandk.MessageDecoder): ResortList = ResortList.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<ResortList> by lazy {
            // Field 1 is a repeated message field, so each Resort is written as its own field-1
            // entry in list order, and an empty list writes nothing.
            pbandk.MessageDescriptor(
                messageClass = ResortList::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "all",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Repeated(
                            valueType = pbandk.FieldDescriptor.Type.Message(
                                messageCompanion = Resort.Companion
                            )
                        ),
                        jsonName = "all",
                        value = ResortList::all
                    )
                )
            )
        }
    }
}
