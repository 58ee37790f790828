/*
 * Protobuf message for the pbandk runtime that pairs a double time with an optional Quaternion.
 * The companion's lazily built descriptor maps each property to a wire number and JSON name, and
 * pbandk drives encoding and JSON from that list. Decoding and merging are handed to
 * decodeWithImpl and protoMergeImpl.
 */
package com.talmetro.carv.proto.event

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class OrientationSample(
    val time: Double = 0.0,
    val quaternion: Quaternion? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    /**
     * Computed on first access and then cached, which holds because every property is a val and
     * the instance never changes.
     */
    override val protoSize by lazy { super.protoSize }
    override val descriptor get() = Companion.descriptor
    
    companion object : Message.Companion<OrientationSample> {
        val defaultInstance by lazy { OrientationSample() }
        override fun decodeWith(u: MessageDecoder) = OrientationSample.decodeWithImpl(u)
        /**
         * Each field passes this::descriptor as a reference, not a value, so nothing reads the
         * descriptor while it is still being built. Numbers 1 and 2 are the wire tags, and
         * changing them breaks already encoded data.
         */
        override val descriptor: MessageDescriptor<OrientationSample> by lazy {
            MessageDescriptor(
                messageClass = OrientationSample::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "time",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "time",
                        value = OrientationSample::time
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "quaternion",
                        number = 2,
                        type = FieldDescriptor.Type.Message(Quaternion.Companion),
                        jsonName = "quaternion",
                        value = OrientationSample::quaternion
                    )
                )
            )
        }
    }
}
