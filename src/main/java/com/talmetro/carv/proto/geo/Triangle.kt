/*
 * Defines a protobuf message made of three optional Coordinate sub-messages, first, second and
 * third, built the same way as Rect. The companion's lazily built descriptor gives each field its
 * wire number, Coordinate message type and getter, and pbandk uses that list to decode, encode,
 * merge and size the message. A field left null is absent from the encoded form, so Triangle()
 * with no arguments is the empty message kept as defaultInstance.
 */
package com.talmetro.carv.proto.geo

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * A field number other than 1, 2 or 3 met while decoding is stored in unknownFields instead of
 * being dropped, so it can be carried along when the message is encoded again.
 */
@Export
data class Triangle(
    val first: com.talmetro.carv.proto.geo.Coordinate? = null,
    val second: com.talmetro.carv.proto.geo.Coordinate? = null,
    val third: com.talmetro.carv.proto.geo.Coordinate? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): com.talmetro.carv.proto.geo.Triangle = protoMergeImpl(other)
    /**
     * Every instance returns the one descriptor held by the companion, so none of them builds its
     * own field list.
     */
    override val descriptor: MessageDescriptor<com.talmetro.carv.proto.geo.Triangle> get() = Companion.descriptor
    override val protoSize: Int by lazy { super.protoSize }

    @Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "USELESS_CAST")
    companion object : Message.Companion<com.talmetro.carv.proto.geo.Triangle> {
        val defaultInstance: com.talmetro.carv.proto.geo.Triangle by lazy { com.talmetro.carv.proto.geo.Triangle() }
        /**
         * Reading a Triangle from the decoder u is handed to decodeWithImpl, which works from the
         * descriptor below.
         */
        override fun decodeWith(u: MessageDecoder): com.talmetro.carv.proto.geo.Triangle = decodeWithImpl(u)

        /**
         * The numbers 1, 2 and 3 are the wire tags, so changing one stops already encoded data
         * from being read back into the same property, while jsonName sets the key used for that
         * field in JSON.
         */
        override val descriptor: MessageDescriptor<com.talmetro.carv.proto.geo.Triangle> by lazy {
            MessageDescriptor(
                messageClass = com.talmetro.carv.proto.geo.Triangle::class,
                messageCompanion = this as Message.Companion<com.talmetro.carv.proto.geo.Triangle>,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor as () -> MessageDescriptor<com.talmetro.carv.proto.geo.Triangle>,
                        name = "first",
                        number = 1,
                        type = FieldDescriptor.Type.Message(
                            messageCompanion = Coordinate
                        ),
                        jsonName = "first",
                        value = com.talmetro.carv.proto.geo.Triangle::first
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor as () -> MessageDescriptor<com.talmetro.carv.proto.geo.Triangle>,
                        name = "second",
                        number = 2,
                        type = FieldDescriptor.Type.Message(
                            messageCompanion = Coordinate
                        ),
                        jsonName = "second",
                        value = com.talmetro.carv.proto.geo.Triangle::second
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor as () -> MessageDescriptor<com.talmetro.carv.proto.geo.Triangle>,
                        name = "third",
                        number = 3,
                        type = FieldDescriptor.Type.Message(
                            messageCompanion = Coordinate
                        ),
                        jsonName = "third",
                        value = com.talmetro.carv.proto.geo.Triangle::third
                    )
                )
            )
        }
    }
}
