/*
 * Defines a protobuf message, using the pbandk library, that carries one Side enum value and two
 * double timings under field numbers 1 to 3. The companion's lazily built descriptor lists these
 * fields and lets pbandk read and write each one by property reference. Decoding goes through
 * decodeWithImpl and merging through protoMergeImpl, while the size is computed once per instance.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class DoubleTaillift(
    val side: Side = Side.fromValue(0),
    val firstTime: Double = 0.0,
    val secondTime: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Every property is a val, so the size computed on first access stays valid for the instance's
     * lifetime.
     */
    override val protoSize by lazy { super.protoSize }
    companion object : Message.Companion<DoubleTaillift> {
        /**
         * Built on first use with every field at its default.
         */
        val defaultInstance by lazy { DoubleTaillift() }
        override fun decodeWith(u: MessageDecoder) = DoubleTaillift.decodeWithImpl(u)
        /**
         * Each field points back through a property reference rather than a value, so building
         * this descriptor does not recurse into itself.
         */
        override val descriptor: MessageDescriptor<DoubleTaillift> by lazy {
            MessageDescriptor(
                messageClass = DoubleTaillift::class,
                messageCompanion = this,
                fields = ArrayList<FieldDescriptor<DoubleTaillift, *>>(3).apply {
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "side",
                            number = 1,
                            type = FieldDescriptor.Type.Enum(enumCompanion = Side),
                            jsonName = "side",
                            value = DoubleTaillift::side
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "first_time",
                            number = 2,
                            type = FieldDescriptor.Type.Primitive.Double(),
                            jsonName = "firstTime",
                            value = DoubleTaillift::firstTime
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "second_time",
                            number = 3,
                            type = FieldDescriptor.Type.Primitive.Double(),
                            jsonName = "secondTime",
                            value = DoubleTaillift::secondTime
                        )
                    )
                }
            )
        }
    }
}
