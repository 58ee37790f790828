/*
 * Defines an immutable protobuf message on the pbandk runtime that carries a level's name, its
 * requirement text and whether it is the current level. The companion builds a descriptor lazily,
 * listing the three fields with their wire numbers and JSON names. The instance's descriptor
 * property returns that same shared object. Decoding goes through decodeWith and merging through
 * plus, and both hand off to the helpers decodeWithImpl and protoMergeImpl.
 */
package com.talmetro.carv.proto.ui

import pbandk.FieldDescriptor
import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Level(
    val level: String = "",
    val requirement: String = "",
    val current: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    override operator fun plus(other: Message?) = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<Level>
        get() = Companion.descriptor

    /**
     * The size is computed on first read and then cached. This is sound because every field is a
     * val, and a copy() gets its own lazy value.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<Level> {

        val defaultInstance: Level by lazy { Level() }

        override fun decodeWith(u: MessageDecoder): Level = Level.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<Level> by lazy {
            // Field numbers 1 to 3 are the wire tags. Renumbering one breaks compatibility with
            // data encoded under the old number, even if the name stays the same.
            val fieldsList = buildList<FieldDescriptor<Level, *>>(3) {
                add(
                    FieldDescriptor(
                        messageDescriptor = Level.Companion::descriptor,
                        name = "level",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "level",
                        value = Level::level
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = Level.Companion::descriptor,
                        name = "requirement",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "requirement",
                        value = Level::requirement
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = Level.Companion::descriptor,
                        name = "current",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "current",
                        value = Level::current
                    )
                )
            }
            MessageDescriptor(Level::class, Level.Companion, fieldsList)
        }
    }
}
