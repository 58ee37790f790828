/*
 * Defines an immutable protobuf message for pbandk that holds an optional coordinate, a sub-par
 * flag and an optional skiIq metric, and keeps any fields it does not recognise in unknownFields.
 * Decoding goes through decodeWith on the companion, and merging goes through plus. The descriptor
 * is built lazily and maps field numbers 1 to 3 onto the three properties.
 */
package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.data.Coordinate
import com.talmetro.carv.proto.data.Metric
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class TurnInfo(
    val coordinate: Coordinate? = null,
    val subPar: Boolean = false,
    val skiIq: Metric? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<TurnInfo> get() = Companion.descriptor
    /**
     * The size is computed on first access and then cached. Caching holds up because every
     * property is a val, so the size cannot change later.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<TurnInfo> {
        /**
         * This is a shared instance with every field at its default: null messages, a false flag
         * and no unknown fields.
         */
        val defaultInstance by lazy { TurnInfo() }
        override fun decodeWith(u: MessageDecoder): TurnInfo = TurnInfo.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<TurnInfo> by lazy {
            // The capacity of 3 matches the three fields added below, which are listed in
            // field-number order.
            val fieldsList = ArrayList<FieldDescriptor<TurnInfo, *>>(3)
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "coordinate",
                    number = 1,
                    type = FieldDescriptor.Type.Message(messageCompanion = Coordinate.Companion),
                    jsonName = "coordinate",
                    value = TurnInfo::coordinate
                )
            )
            // The proto name sub_par is exposed as the JSON name subPar.
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "sub_par",
                    number = 2,
                    type = FieldDescriptor.Type.Primitive.Bool(),
                    jsonName = "subPar",
                    value = TurnInfo::subPar
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "ski_iq",
                    number = 3,
                    type = FieldDescriptor.Type.Message(messageCompanion = Metric.Companion),
                    jsonName = "skiIq",
                    value = TurnInfo::skiIq
                )
            )
            MessageDescriptor(
                messageClass = TurnInfo::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
