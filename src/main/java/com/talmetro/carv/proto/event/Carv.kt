/*
 * Carv is an immutable protobuf message holding a time value, two optional sub-messages and four
 * lists of int32 force values. The companion builds a MessageDescriptor that maps each proto field
 * number and JSON name to one of these properties. The pbandk runtime uses that descriptor to
 * encode, decode and size the message. Decoding enters through decodeWith, and merging enters
 * through plus.
 */
package com.talmetro.carv.proto.event

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Each default matches the proto3 default, so a field missing from the input keeps 0.0, null or an
 * empty list. unknownFields holds fields whose numbers are not in the descriptor.
 */
@Export
data class Carv(
    val time: Double = 0.0,
    val quaternion: Quaternion? = null,
    val acceleration: Acceleration? = null,
    val rawForce: List<Int> = emptyList(),
    val offsetForce: List<Int> = emptyList(),
    val scaledForce: List<Int> = emptyList(),
    val displayForce: List<Int> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    /**
     * The merged result is typed as Carv, so callers can chain merges without casting.
     */
    override operator fun plus(other: Message?): Carv = protoMergeImpl(other)
    /**
     * Every instance returns the companion's single descriptor instead of building its own.
     */
    override val descriptor: MessageDescriptor<Carv> get() = Companion.descriptor

    /**
     * The size is computed on first access and then cached. This is consistent because all
     * properties are vals, and copy() produces a new instance with its own cache.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Carv> {
        /**
         * The default instance is equal to Carv() with every field at its default, and it is
         * created only once.
         */
        public val defaultInstance: Carv by lazy { Carv() }

        override fun decodeWith(u: MessageDecoder): Carv = decodeWithImpl(u)

        /**
         * Each field refers back through the property reference this@Companion::descriptor rather
         * than the value, so building the list never reads the descriptor while it is still being
         * initialised.
         */
        override val descriptor: MessageDescriptor<Carv> by lazy {
            // Fields 4 to 7 are packed, so a list of three ints is written as one length-delimited
            // entry holding three varints. The sub-message fields 2 and 3 delegate their decoding
            // to the Quaternion and Acceleration companions.
            MessageDescriptor(
                messageClass = Carv::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "time",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "time",
                        value = Carv::time,
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "quaternion",
                        number = 2,
                        type = FieldDescriptor.Type.Message(messageCompanion = Quaternion.Companion),
                        jsonName = "quaternion",
                        value = Carv::quaternion,
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "acceleration",
                        number = 3,
                        type = FieldDescriptor.Type.Message(messageCompanion = Acceleration.Companion),
                        jsonName = "acceleration",
                        value = Carv::acceleration,
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "raw_force",
                        number = 4,
                        type = FieldDescriptor.Type.Repeated<Int>(valueType = FieldDescriptor.Type.Primitive.Int32(), packed = true),
                        jsonName = "rawForce",
                        value = Carv::rawForce,
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "offset_force",
                        number = 5,
                        type = FieldDescriptor.Type.Repeated<Int>(valueType = FieldDescriptor.Type.Primitive.Int32(), packed = true),
                        jsonName = "offsetForce",
                        value = Carv::offsetForce,
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "scaled_force",
                        number = 6,
                        type = FieldDescriptor.Type.Repeated<Int>(valueType = FieldDescriptor.Type.Primitive.Int32(), packed = true),
                        jsonName = "scaledForce",
                        value = Carv::scaledForce,
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "display_force",
                        number = 7,
                        type = FieldDescriptor.Type.Repeated<Int>(valueType = FieldDescriptor.Type.Primitive.Int32(), packed = true),
                        jsonName = "displayForce",
                        value = Carv::displayForce,
                    ),
                ),
            )
        }
    }
}
