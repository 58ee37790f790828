/*
 * Defines a protobuf message holding a single name string on the pbandk runtime. Its lazily built
 * descriptor drives generic encoding and size computation. Unrecognised wire fields are kept in
 * unknownFields and compared in equals.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Badge(
    val name: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    override operator fun plus(other: Message?) = protoMergeImpl(other)

    override val descriptor get() = Companion.descriptor

    /**
     * Cached after the first computation, which is valid because name and unknownFields are
     * immutable vals.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override fun equals(other: Any?) = this === other || (other is Badge &&
        name == other.name &&
        unknownFields == other.unknownFields)

    /**
     * Folds name and unknownFields with multiplier 31, so Badges equal under equals get the same
     * hash.
     */
    override fun hashCode() =
        name.hashCode() * 31 +
        unknownFields.hashCode()

    override fun toString() = "Badge(name=$name, unknownFields=$unknownFields)"

    companion object : Message.Companion<Badge> {

        val defaultInstance by lazy { Badge() }

        override fun decodeWith(u: MessageDecoder) = decodeWithImpl(u)

        override val descriptor: MessageDescriptor<Badge> by lazy {
            // Name is string field 1; this::descriptor is passed as a reference because this lazy
            // block is still constructing it.
            MessageDescriptor(
                messageClass = Badge::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "name",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "name",
                        value = Badge::name
                    )
                )
            )
        }    }
}
