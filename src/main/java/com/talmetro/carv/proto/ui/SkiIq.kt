/*
 * Models a protobuf message that holds four optional Block submessages, numbered 1 to 4, for the
 * pbandk library. The companion builds a descriptor lazily. It lists each field's number, name,
 * JSON name and property getter, and pbandk reads these when it encodes, decodes or sizes a
 * message. Decoding and merging go to the decodeWithImpl and protoMergeImpl helpers. Fields whose
 * numbers are not in the descriptor go into unknownFields.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class SkiIq(
    val what: Block? = null,
    val mean: Block? = null,
    val how: Block? = null,
    val change: Block? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    /**
     * Every instance returns the one shared companion descriptor rather than building its own.
     */
    override val descriptor get() = Companion.descriptor
    /**
     * protoSize is computed on first access and then cached, which stays valid because every
     * property is a read-only val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<SkiIq> {
        /**
         * The default instance has all four fields null and no unknown fields.
         */
        val defaultInstance by lazy { SkiIq() }
        override fun decodeWith(u: MessageDecoder) = SkiIq.decodeWithImpl(u)

        /**
         * Each field passes a reference to this property rather than its value, so the descriptor
         * is not read while it is still being built.
         */
        override val descriptor: MessageDescriptor<SkiIq> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<SkiIq, *>>(4)
            fieldsList.apply {
                // The numbers 1 to 4 are what appear in encoded bytes, so changing one makes
                // earlier encoded data decode into the wrong field.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "what",
                        number = 1,
                        type = FieldDescriptor.Type.Message(messageCompanion = Block.Companion),
                        jsonName = "what",
                        value = SkiIq::what
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "mean",
                        number = 2,
                        type = FieldDescriptor.Type.Message(messageCompanion = Block.Companion),
                        jsonName = "mean",
                        value = SkiIq::mean
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "how",
                        number = 3,
                        type = FieldDescriptor.Type.Message(messageCompanion = Block.Companion),
                        jsonName = "how",
                        value = SkiIq::how
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "change",
                        number = 4,
                        type = FieldDescriptor.Type.Message(messageCompanion = Block.Companion),
                        jsonName = "change",
                        value = SkiIq::change
                    )
                )
            }
            MessageDescriptor(
                messageClass = SkiIq::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
