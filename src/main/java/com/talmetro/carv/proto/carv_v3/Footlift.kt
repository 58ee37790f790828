/*
 * Holds one foot-lift reading as an immutable protobuf message: the side, a time value and a
 * lifted flag, with unrecognised wire fields kept in unknownFields. The companion's descriptor
 * maps wire numbers 1 to 3 onto these properties, and pbandk uses that table for encoding,
 * decoding, size and JSON names.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Footlift(
    val side: Side = Side.fromValue(0),
    val time: Double = 0.0,
    val lifted: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Footlift.descriptor
    /**
     * Computed once on first access, which holds because every property is a val and the size
     * cannot change afterwards.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Footlift> {
        /**
         * Built once and shared; its side is Side.fromValue(0), time 0.0 and lifted false.
         */
        val defaultInstance by lazy { Footlift() }
        override fun decodeWith(u: MessageDecoder) = Footlift.decodeWithImpl(u)

        /**
         * Lazy so each field descriptor can hold a reference back to this property, through
         * this@Companion::descriptor, before the descriptor finishes building.
         */
        override val descriptor: MessageDescriptor<Footlift> by lazy {
            MessageDescriptor(
                messageClass = Footlift::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "side",
                        number = 1,
                        type = FieldDescriptor.Type.Enum(enumCompanion = Side),
                        jsonName = "side",
                        value = Footlift::side
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "time",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "time",
                        value = Footlift::time
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "lifted",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "lifted",
                        value = Footlift::lifted
                    )
                )
            )
        }
    }
}
