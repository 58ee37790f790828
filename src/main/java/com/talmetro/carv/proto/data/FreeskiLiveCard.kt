/*
 * Defines an immutable protobuf message for the pbandk runtime: a double iq, tip text and tip id,
 * a run index, and three optional nested messages (tip info, metric, tip flow). The companion
 * builds one descriptor that maps each property to its field number, wire type and JSON name, and
 * the runtime uses it to encode, decode and convert to JSON. Decoding and merging are passed to
 * decodeWithImpl and protoMergeImpl.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class FreeskiLiveCard(
    val iq: Double = 0.0,
    val tip: String = "",
    val tipInfo: TipInfo? = null,
    val metric: PerformanceMetric? = null,
    val tipId: String = "",
    val runIndexInSession: Int = 0,
    val tipFlow: TipFlowKind? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : pbandk.Message {

    /**
     * Combines this message with another by delegating to protoMergeImpl and returns a new
     * FreeskiLiveCard; neither operand is changed, since every property is a val.
     */
    override operator fun plus(other: pbandk.Message?): FreeskiLiveCard = protoMergeImpl(other)

    /**
     * Every instance returns the single companion descriptor, so field metadata is built once and
     * not per message.
     */
    override val descriptor: MessageDescriptor<FreeskiLiveCard>
        get() = Companion.descriptor

    /**
     * The encoded size is computed on first access and then cached. This holds only because the
     * properties are vals and cannot change after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    companion object : pbandk.Message.Companion<FreeskiLiveCard> {
        /**
         * An instance with all defaults: iq 0.0, empty strings, run index 0 and null nested
         * messages.
         */
        val defaultInstance: FreeskiLiveCard by lazy { FreeskiLiveCard() }

        override fun decodeWith(u: MessageDecoder): FreeskiLiveCard = decodeWithImpl(u)

        /**
         * This is lazy because each FieldDescriptor refers back to this::descriptor. Passing a
         * property reference instead of the value avoids recursion while the descriptor is still
         * being built.
         */
        override val descriptor: MessageDescriptor<FreeskiLiveCard> by lazy {
            // Field numbers 1 to 7 identify the values on the wire. Renumbering them would misread
            // data that is already encoded. With hasPresence = false, a scalar at its default (0
            // or "") cannot be told apart from an unset one.
            MessageDescriptor(
                messageClass = FreeskiLiveCard::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "iq",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Double(hasPresence = false),
                        jsonName = "iq",
                        value = FreeskiLiveCard::iq,
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "tip",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "tip",
                        value = FreeskiLiveCard::tip,
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "tip_info",
                        number = 3,
                        type = FieldDescriptor.Type.Message(
                            messageCompanion = TipInfo.Companion
                        ),
                        jsonName = "tipInfo",
                        value = FreeskiLiveCard::tipInfo,
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "metric",
                        number = 4,
                        type = FieldDescriptor.Type.Message(
                            messageCompanion = PerformanceMetric.Companion
                        ),
                        jsonName = "metric",
                        value = FreeskiLiveCard::metric,
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "tip_id",
                        number = 5,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "tipId",
                        value = FreeskiLiveCard::tipId,
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "run_index_in_session",
                        number = 6,
                        type = FieldDescriptor.Type.Primitive.Int32(hasPresence = false),
                        jsonName = "runIndexInSession",
                        value = FreeskiLiveCard::runIndexInSession,
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "tip_flow",
                        number = 7,
                        type = FieldDescriptor.Type.Message(
                            messageCompanion = TipFlowKind.Companion
                        ),
                        jsonName = "tipFlow",
                        value = FreeskiLiveCard::tipFlow,
                    )
                )
            )
        }
    }
}
