/*
 * Defines an immutable protobuf message holding a side, a time and a lifted flag, and plugs it
 * into the pbandk runtime. The data class carries the values. Its companion supplies decoding and
 * a lazily built descriptor that lists the three fields by number, type and JSON name. The
 * instance members defer to that descriptor and to generated helpers.
 */
package com.talmetro.carv.proto.data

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
    override val descriptor get() = Companion.descriptor
    /**
     * The size is computed on first access and cached, which stays valid because every property is
     * a val and cannot change after construction.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Footlift> {
        val defaultInstance by lazy { Footlift() }

        override fun decodeWith(u: MessageDecoder) = Footlift.decodeWithImpl(u)

        /**
         * The field entries pass this@Companion::descriptor as a property reference, which is not
         * read while the list is built. Building the descriptor inside its own lazy initializer
         * therefore does not recurse.
         */
        override val descriptor: MessageDescriptor<Footlift> by lazy {
            // The initial capacity of 3 matches the three entries added below.
            val fieldsList = ArrayList<FieldDescriptor<Footlift, *>>(3)
            fieldsList.apply {
                // Numbers 1, 2 and 3 are what identify these fields on the wire. Renumbering one
                // makes existing encoded data land in the wrong field or among unknownFields.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "side",
                        number = 1,
                        type = FieldDescriptor.Type.Enum(enumCompanion = Side.Companion),
                        jsonName = "side",
                        value = Footlift::side
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "time",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "time",
                        value = Footlift::time
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "lifted",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "lifted",
                        value = Footlift::lifted
                    )
                )
            }
            MessageDescriptor(
                messageClass = Footlift::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
