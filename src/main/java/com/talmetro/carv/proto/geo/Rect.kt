/*
 * Defines a protobuf message with two optional Coordinate sub-messages, min and max, and lets
 * pbandk decode, encode, merge and size it from the companion's descriptor. The descriptor lists
 * each field's wire number, type and property getter, so the library reads and writes the fields
 * through that list and not through code written here.
 */
package com.talmetro.carv.proto.geo

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Rect(
    val min: com.talmetro.carv.proto.geo.Coordinate? = null,
    val max: com.talmetro.carv.proto.geo.Coordinate? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Combining with other is done by protoMergeImpl and yields a Rect instead of altering this
     * one, since every property is a val.
     */
    override operator fun plus(other: Message?): com.talmetro.carv.proto.geo.Rect = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<com.talmetro.carv.proto.geo.Rect> get() = Companion.descriptor
    /**
     * The encoded size is worked out on first read and then kept for this instance, which holds
     * because no field can change after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    @Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "USELESS_CAST")
    companion object : Message.Companion<com.talmetro.carv.proto.geo.Rect> {
        val defaultInstance: com.talmetro.carv.proto.geo.Rect by lazy { com.talmetro.carv.proto.geo.Rect() }
        override fun decodeWith(u: MessageDecoder): com.talmetro.carv.proto.geo.Rect = decodeWithImpl(u)

        /**
         * Each FieldDescriptor refers back through the this::descriptor reference instead of the
         * built value, so this lazy initializer never has to read itself while it is still
         * running.
         */
        override val descriptor: MessageDescriptor<com.talmetro.carv.proto.geo.Rect> by lazy {
            MessageDescriptor(
                messageClass = com.talmetro.carv.proto.geo.Rect::class,
                messageCompanion = this as Message.Companion<com.talmetro.carv.proto.geo.Rect>,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor as () -> MessageDescriptor<com.talmetro.carv.proto.geo.Rect>,
                        name = "min",
                        number = 1,
                        type = FieldDescriptor.Type.Message(
                            messageCompanion = Coordinate
                        ),
                        jsonName = "min",
                        value = com.talmetro.carv.proto.geo.Rect::min
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor as () -> MessageDescriptor<com.talmetro.carv.proto.geo.Rect>,
                        name = "max",
                        number = 2,
                        type = FieldDescriptor.Type.Message(
                            messageCompanion = Coordinate
                        ),
                        jsonName = "max",
                        value = com.talmetro.carv.proto.geo.Rect::max
                    )
                )
            )
        }
    }
}
