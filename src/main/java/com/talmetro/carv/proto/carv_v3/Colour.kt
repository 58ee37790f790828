/*
 * Models a four-channel colour as an immutable pbandk protobuf message with four int32 fields,
 * plus any unknown fields kept from decoding. The companion's lazily built descriptor maps each
 * property to its field number, and pbandk uses that descriptor to encode, decode, size and merge
 * instances.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export

@Export
data class Colour(
    val red: Int = 0,
    val green: Int = 0,
    val blue: Int = 0,
    val alpha: Int = 0,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merging is handed to protoMergeImpl, which combines this message with other.
     */
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The size is cached on first read, which holds because every property is a val and the size
     * cannot change afterward.
     */
    override val protoSize by lazy { super.protoSize }

    @Suppress("DEPRECATION")
    companion object : pbandk.Message.Companion<Colour> {
        val defaultInstance by lazy { Colour() }
        override fun decodeWith(u: pbandk.MessageDecoder) = Colour.decodeWithImpl(u)

        /**
         * Field numbers 1 to 4 are the wire tags, and renumbering them breaks reading of data
         * already encoded. Without presence, a channel equal to zero counts as unset under proto3
         * rules. Each field points back through this::descriptor, so the lazy value is not read
         * while it is still being built.
         */
        override val descriptor: pbandk.MessageDescriptor<Colour> by lazy {
            pbandk.MessageDescriptor(
                messageClass = Colour::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "red",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.Int32(hasPresence = false),
                        jsonName = "red",
                        value = Colour::red
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "green",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.Int32(hasPresence = false),
                        jsonName = "green",
                        value = Colour::green
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "blue",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Primitive.Int32(hasPresence = false),
                        jsonName = "blue",
                        value = Colour::blue
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "alpha",
                        number = 4,
                        type = pbandk.FieldDescriptor.Type.Primitive.Int32(hasPresence = false),
                        jsonName = "alpha",
                        value = Colour::alpha
                    )
                )
            )
        }
    }
}
