/*
 * Defines an immutable protobuf message holding two strings, name (field 1) and summary (field 2),
 * which both default to empty, along with any unrecognized fields kept from decoding. The
 * companion decodes instances and lazily builds the descriptor that lists both fields for pbandk's
 * binary and JSON handling.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

@Export
data class GestureDrill(
    val name: String = "",
    val summary: String = "",
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    /**
     * Computed on first read and reused afterward; every property is read-only, so the size stays
     * the same.
     */
    override val protoSize: Int by lazy { super.protoSize }
    override val descriptor get() = Companion.descriptor
    companion object : pbandk.Message.Companion<GestureDrill> {
        val defaultInstance by lazy { GestureDrill() }
        override fun decodeWith(u: pbandk.MessageDecoder) = GestureDrill.decodeWithImpl(u)
        override val descriptor: pbandk.MessageDescriptor<GestureDrill> by lazy {
            val fieldsList = ArrayList<pbandk.FieldDescriptor<GestureDrill, *>>(2)
            // Passes a reference to descriptor rather than its value, because that value is still
            // being built inside this lazy block.
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "name",
                number = 1,
                type = pbandk.FieldDescriptor.Type.Primitive.String(),
                jsonName = "name",
                value = GestureDrill::name
            )
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "summary",
                number = 2,
                type = pbandk.FieldDescriptor.Type.Primitive.String(),
                jsonName = "summary",
                value = GestureDrill::summary
            )
            pbandk.MessageDescriptor(
                messageClass = GestureDrill::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
