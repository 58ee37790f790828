/*
 * Defines an immutable protobuf message with four int32 colour channels, red, green, blue and
 * alpha, each defaulting to zero, and keeps any unrecognised fields met while decoding. Encoding,
 * decoding and merging are all driven by the companion's descriptor, which maps each property to
 * its field number, type and JSON name. The class itself only delegates to pbandk's generic
 * implementations.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class Colour(
    val red: Int = 0,
    val green: Int = 0,
    val blue: Int = 0,
    val alpha: Int = 0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): Colour = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<Colour> get() = Companion.descriptor

    /**
     * Computed once per instance; the data class is immutable, so the encoded size cannot change
     * after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<Colour> {
        public val defaultInstance: Colour by lazy { Colour() }

        override fun decodeWith(u: MessageDecoder): Colour = decodeWithImpl(u)

        /**
         * Built lazily on first use because each field descriptor refers back to this descriptor
         * through Companion::descriptor.
         */
        override val descriptor: MessageDescriptor<Colour> by lazy {
                MessageDescriptor(
                    messageClass = Colour::class,
                    messageCompanion = this,
                    fields = ArrayList<FieldDescriptor<Colour, *>>(4).apply {
        // Field numbers 1 to 4 are the wire tags; changing one makes previously encoded colours
        // decode into the wrong channel or into unknownFields.
        add(FieldDescriptor(
            messageDescriptor = Companion::descriptor,
                name = "red",
                number = 1,
                type = FieldDescriptor.Type.Primitive.Int32(),
                value = Colour::red,
                jsonName = "red"
        ))
        add(FieldDescriptor(
            messageDescriptor = Companion::descriptor,
                name = "green",
                number = 2,
                type = FieldDescriptor.Type.Primitive.Int32(),
                value = Colour::green,
                jsonName = "green"
        ))
        add(FieldDescriptor(
            messageDescriptor = Companion::descriptor,
                name = "blue",
                number = 3,
                type = FieldDescriptor.Type.Primitive.Int32(),
                value = Colour::blue,
                jsonName = "blue"
        ))
        add(FieldDescriptor(
            messageDescriptor = Companion::descriptor,
                name = "alpha",
                number = 4,
                type = FieldDescriptor.Type.Primitive.Int32(),
                value = Colour::alpha,
                jsonName = "alpha"
        ))
                    }
                )
        }
    }
}
