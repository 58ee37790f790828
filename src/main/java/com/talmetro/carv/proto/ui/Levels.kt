/*
 * Wraps a list of Level messages in one protobuf message, so a whole set of levels can be encoded
 * or decoded at once. Its descriptor declares a single repeated field whose element type points at
 * Level.Companion, and that is how decoding reaches Level's own descriptor for each entry.
 */
package com.talmetro.carv.proto.ui

import pbandk.FieldDescriptor
import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Levels(
    val all: List<Level> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    override operator fun plus(other: Message?) = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<Levels>
        get() = Companion.descriptor

    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<Levels> {

        val defaultInstance: Levels by lazy { Levels() }

        override fun decodeWith(u: MessageDecoder): Levels = Levels.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<Levels> by lazy {
            val fieldsList = buildList<FieldDescriptor<Levels, *>>(1) {
                add(
                    FieldDescriptor(
                        messageDescriptor = Levels.Companion::descriptor,
                        name = "all",
                        number = 1,
                        type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(Level.Companion)),
                        jsonName = "all",
                        value = Levels::all
                    )
                )
            }
            MessageDescriptor(Levels::class, Levels.Companion, fieldsList)
        }
    }
}
