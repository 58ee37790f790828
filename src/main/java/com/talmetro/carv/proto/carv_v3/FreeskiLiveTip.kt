/*
 * Defines a protobuf message, built on pbandk, that carries a tip: a double, the tip text, two
 * optional nested messages, an id string and an integer run index. Encoding, decoding and merging
 * all go through the shared descriptor in the companion object, which maps each property to its
 * wire field number and JSON name.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Defaults are the proto3 zero values, so an unset field reads as 0, "" or null; unknownFields
 * keeps decoded wire fields whose numbers are not 1 to 6.
 */
@Export
data class FreeskiLiveTip(
    val iq: Double = 0.0,
    val tip: String = "",
    val tipInfo: TipInfo? = null,
    val metric: PerformanceMetric? = null,
    val tipId: String = "",
    val runIndexInSession: Int = 0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging is handed to protoMergeImpl, and the result comes back as a FreeskiLiveTip instance.
     */
    override operator fun plus(other: Message?): FreeskiLiveTip = protoMergeImpl(other)
    /**
     * Every instance returns the one descriptor held by the companion.
     */
    override val descriptor: MessageDescriptor<FreeskiLiveTip> get() = Companion.descriptor
    /**
     * The size is computed on first access and then cached for this instance, which works because
     * every property is a read-only val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<FreeskiLiveTip> {
        /**
         * The default instance is built once, on first use, with every field at its default.
         */
        val defaultInstance by lazy { FreeskiLiveTip() }

        /**
         * Decoding is handed to decodeWithImpl, which reads fields from the decoder using this
         * descriptor.
         */
        override fun decodeWith(u: MessageDecoder): FreeskiLiveTip = FreeskiLiveTip.decodeWithImpl(u)

        /**
         * Each field refers back through a property reference, this@Companion::descriptor, rather
         * than the built value, so fields can point to the descriptor while it is still being
         * built.
         */
        override val descriptor: MessageDescriptor<FreeskiLiveTip> by lazy {
            // The field numbers 1 to 6 are the wire tags, so renumbering a field would break
            // reading of data that was already encoded.
            MessageDescriptor(
                messageClass = FreeskiLiveTip::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "iq",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "iq",
                        value = FreeskiLiveTip::iq
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "tip",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "tip",
                        value = FreeskiLiveTip::tip
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "tip_info",
                        number = 3,
                        type = FieldDescriptor.Type.Message(TipInfo),
                        jsonName = "tipInfo",
                        value = FreeskiLiveTip::tipInfo
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "metric",
                        number = 4,
                        type = FieldDescriptor.Type.Message(PerformanceMetric),
                        jsonName = "metric",
                        value = FreeskiLiveTip::metric
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "tip_id",
                        number = 5,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "tipId",
                        value = FreeskiLiveTip::tipId
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "run_index_in_session",
                        number = 6,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "runIndexInSession",
                        value = FreeskiLiveTip::runIndexInSession
                    )
                )
            )
        }
    }
}
