/*
 * Defines a protobuf message, through the pbandk library, that holds two optional Turn
 * sub-messages, both null by default. Decoding goes through the companion's decodeWith, merging
 * through plus, and field lookup through the lazily built descriptor. That descriptor maps field
 * numbers 1 and 2, and their JSON names, to the two properties.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class YawTurn (
    val turn: Turn? = null,
    val rollTurn: Turn? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<YawTurn> get() = Companion.descriptor
    /**
     * Computed once on first access. Every property is a val, so the encoded size stays fixed for
     * the instance's lifetime.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<YawTurn> {
        /**
         * Created once on first access, with both sub-messages null.
         */
        val defaultInstance by lazy { YawTurn() }
        override fun decodeWith(u: MessageDecoder): YawTurn = YawTurn.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<YawTurn> by lazy {
            // Each field passes this::descriptor as a property reference, not as a value. Building
            // the list therefore never reads the lazy descriptor while it is still being
            // initialized.
            MessageDescriptor(
                messageClass = YawTurn::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "turn",
                        number = 1,
                        type = FieldDescriptor.Type.Message(messageCompanion = Turn),
                        value = YawTurn::turn,
                        jsonName = "turn"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "roll_turn",
                        number = 2,
                        type = FieldDescriptor.Type.Message(messageCompanion = Turn),
                        value = YawTurn::rollTurn,
                        jsonName = "rollTurn"
                    )
                )
            )
        }
    }
}
