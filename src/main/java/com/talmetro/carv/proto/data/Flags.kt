/*
 * Defines a pbandk protobuf message holding a double, a string list and a string as fields 1 to 3,
 * and it keeps any unrecognised wire fields. The companion decodes messages and lazily builds one
 * descriptor that maps each field's number and JSON name to its property, and every instance
 * reports that shared descriptor.
 */
package com.talmetro.carv.proto.data

import kotlin.collections.emptyList
import kotlin.collections.emptyMap
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Flags(
    val nearestStation: Double = 0.0,
    val sources: List<String> = emptyList(),
    val units: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging delegates to protoMergeImpl, and the return type is narrowed to Flags so callers
     * need no cast.
     */
    override operator fun plus(other: Message?): Flags = protoMergeImpl(other)
    /**
     * The size is computed once, on first access, and then cached; this is sound because every
     * property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<Flags> {
        val defaultInstance: Flags by lazy { Flags() }
        override fun decodeWith(u: MessageDecoder): Flags = Flags.decodeWithImpl(u)

        /**
         * Each field descriptor links back through a property reference rather than a read, so
         * building the list does not re-enter this lazy initialiser.
         */
        override val descriptor: MessageDescriptor<Flags> by lazy {
            MessageDescriptor(
                Flags::class,
                Companion, listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "nearest_station",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "nearestStation",
                        value = Flags::nearestStation
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "sources",
                        number = 2,
                        type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Primitive.String()),
                        jsonName = "sources",
                        value = Flags::sources
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "units",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "units",
                        value = Flags::units
                    )
                )
            )
        }
    }

    override val descriptor: MessageDescriptor<Flags>
        get() = Companion.descriptor
}
