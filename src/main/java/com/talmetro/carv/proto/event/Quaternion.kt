/*
 * Defines an immutable protobuf message holding four floats (w, x, y, z) and the pbandk hooks to
 * size, merge and decode it. The companion's lazily built descriptor maps each property to a field
 * number and JSON name, and serialization works from that table. Decoding enters through the
 * companion's decodeWith.
 */
package com.talmetro.carv.proto.event

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Quaternion(
    val w: Float = 0.0f,
    val x: Float = 0.0f,
    val y: Float = 0.0f,
    val z: Float = 0.0f,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The size is computed once and cached, which holds only because every property is a val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Quaternion> {
        /**
         * Lazily creates a shared instance with all four floats at 0.0f.
         */
        val defaultInstance by lazy { Quaternion() }
        override fun decodeWith(u: MessageDecoder) = Quaternion.decodeWithImpl(u)

        /**
         * Each field's messageDescriptor is a property reference rather than a value, so this lazy
         * initializer never reads itself while it is still being built.
         */
        override val descriptor: MessageDescriptor<Quaternion> by lazy {
            // Field numbers 1 to 4 are the wire tags, so renumbering breaks already-encoded data.
            // With hasPresence = false, a zero value cannot be told apart from an absent one.
            MessageDescriptor(
                messageClass = Quaternion::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "w",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Float(hasPresence = false),
                        jsonName = "w",
                        value = Quaternion::w
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "x",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Float(hasPresence = false),
                        jsonName = "x",
                        value = Quaternion::x
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "y",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Float(hasPresence = false),
                        jsonName = "y",
                        value = Quaternion::y
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "z",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.Float(hasPresence = false),
                        jsonName = "z",
                        value = Quaternion::z
                    )
                )
            )
        }
    }
}
