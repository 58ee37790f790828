/*
 * Defines a protobuf message, through pbandk, that wraps one repeated field of Drills messages
 * under wire number 1. Decoding, merging and size caching follow the same pattern as the other
 * message class: a lazily built companion descriptor and a per-instance cached protoSize.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class DrillList(
    public val all: List<Drills> = emptyList(),
    public override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    public override operator fun plus(other: Message?): DrillList = protoMergeImpl(other)

    public override val descriptor: MessageDescriptor<DrillList> get() = Companion.descriptor

    public override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<DrillList> {
        public override fun decodeWith(u: MessageDecoder): DrillList = DrillList.decodeWithImpl(u)

        public override val descriptor: MessageDescriptor<DrillList> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<DrillList, *>>(1)
            fieldsList.apply {
                // Repeated with a Message value type, so each list element is written as its own
                // Drills entry under tag 1, and an empty list writes nothing.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "all",
                        number = 1,
                        type = FieldDescriptor.Type.Repeated<Drills>(
                            valueType = FieldDescriptor.Type.Message(messageCompanion = Drills.Companion)
                        ),
                        jsonName = "all",
                        value = DrillList::all
                    )
                )
            }
            MessageDescriptor(
                messageClass = DrillList::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }

        /**
         * A shared instance whose list is empty.
         */
        public val defaultInstance: DrillList by lazy { DrillList() }
    }
}
