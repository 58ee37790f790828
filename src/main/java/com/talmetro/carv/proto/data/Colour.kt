/*
 * Holds a colour as four Int32 protobuf fields (red, green, blue and alpha) in an immutable pbandk
 * message, each defaulting to 0. The companion supplies the descriptor that gives each field its
 * wire number, JSON name and getter. Decoding and merging are handed to decodeWithImpl and
 * protoMergeImpl. The descriptor and the encoded size are built lazily on first use and then
 * reused.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Colour(
    val red: Int = 0,
    val green: Int = 0,
    val blue: Int = 0,
    val alpha: Int = 0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    /**
     * Merging is handed to protoMergeImpl, and the result comes back as a Colour, since every
     * property here is a val.
     */
    override operator fun plus(other: Message?): Colour = protoMergeImpl(other)

    companion object : Message.Companion<Colour> {

        val defaultInstance: Colour by lazy { Colour() }

        override fun decodeWith(u: MessageDecoder): Colour = Colour.decodeWithImpl(u)

        // Each FieldDescriptor points back through the property reference ::descriptor, so it can
        // name this descriptor while it is still being built. Numbers 1 to 4 are the wire tags,
        // and changing one stops data already encoded from being read into the same field.
        override val descriptor: MessageDescriptor<Colour> by lazy {
            MessageDescriptor(
                    messageClass = Colour::class,
                    messageCompanion = this,
                    fields = listOf(
                        FieldDescriptor(
                            messageDescriptor = ::descriptor,
name = "red",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "red",
                        value = Colour::red
                        ),
                        FieldDescriptor(
                            messageDescriptor = ::descriptor,
name = "green",
                    number = 2,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "green",
                        value = Colour::green
                        ),
                        FieldDescriptor(
                            messageDescriptor = ::descriptor,
name = "blue",
                    number = 3,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "blue",
                        value = Colour::blue
                        ),
                        FieldDescriptor(
                            messageDescriptor = ::descriptor,
name = "alpha",
                    number = 4,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "alpha",
                        value = Colour::alpha
                        )
                    ))
        }
    }

    /**
     * Caching once per instance holds because every field is immutable.
     */
    override val protoSize: Int by lazy { super.protoSize }
    override val descriptor: MessageDescriptor<Colour>
        get() = Colour.descriptor
}
