/*
 * Defines a protobuf message carrying two optional Turn submessages, using the pbandk runtime. The
 * companion's descriptor maps field 1 to turn and field 2 to rollTurn. pbandk reads that
 * descriptor to size, serialize and decode the message. Any fields not listed there are kept in
 * unknownFields.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export

@Export
data class YawTurn (
    val turn: Turn? = null,
    val rollTurn: Turn? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The size is computed once, on first access, and then cached; this works because every field
     * is a read-only val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<YawTurn> {
        /**
         * Both submessages are null here and unknownFields is empty.
         */
        val defaultInstance: YawTurn by lazy { YawTurn() }
        override fun decodeWith(u: pbandk.MessageDecoder): YawTurn = YawTurn.decodeWithImpl(u)

        /**
         * Field numbers and JSON names listed here define the wire and JSON formats, so changing
         * them breaks compatibility with data already encoded.
         */
        override val descriptor: pbandk.MessageDescriptor<YawTurn> by lazy {
            pbandk.MessageDescriptor(
                messageClass = YawTurn::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "turn",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Turn),
                        jsonName = "turn",
                        value = YawTurn::turn
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "roll_turn",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Turn),
                        jsonName = "rollTurn",
                        value = YawTurn::rollTurn
                    )
                )
            )
        }
    }
}
