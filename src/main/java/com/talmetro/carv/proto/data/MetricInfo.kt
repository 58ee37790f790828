/*
 * Defines an immutable protobuf message for the pbandk runtime. It holds a metric's name, its text
 * descriptions, optional video and photo assets, a list of associated TipFlowKind values, and
 * lower and upper strings. The data class carries the values. Its companion supplies decoding and
 * a lazily built descriptor that maps each property to its wire number, proto name and JSON name.
 * pbandk reads and writes fields through that descriptor, so the descriptor and the constructor
 * properties must stay in step.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every property defaults to an empty or null value, so MetricInfo() matches defaultInstance.
 * unknownFields keeps any field numbers read from the wire that have no entry in the descriptor.
 */
@Export
data class MetricInfo(
    val name: String = "",
    val longDesc: String = "",
    val shortWhy: String = "",
    val video: Asset? = null,
    val photo: Asset? = null,
    val associatedFlows: List<TipFlowKind> = emptyList(),
    val lower: String = "",
    val upper: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging is handed to protoMergeImpl with the other message passed through unchanged.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    @delegate:Transient override val protoSize by lazy { super.protoSize }
    /**
     * Returns the companion's single descriptor, so every instance reports the same descriptor
     * object.
     */
    override val descriptor get() = Companion.descriptor

    companion object : Message.Companion<com.talmetro.carv.proto.data.MetricInfo> {
        /**
         * Built on first use and then shared as the all-default message.
         */
        val defaultInstance by lazy { com.talmetro.carv.proto.data.MetricInfo() }
        /**
         * Decoding is handed to decodeWithImpl, which builds a MetricInfo from the decoder.
         */
        override fun decodeWith(u: MessageDecoder) = com.talmetro.carv.proto.data.MetricInfo.decodeWithImpl(u)

        /**
         * Built lazily because each FieldDescriptor points back through this::descriptor. A
         * property reference defers that read, so building the list does not re-enter this
         * initializer.
         */
        override val descriptor: MessageDescriptor<com.talmetro.carv.proto.data.MetricInfo> by lazy {
            // Fields are listed by ascending wire number, not by constructor order: name 1, video
            // 5, photo 6, associated_flows 7 (a repeated TipFlowKind message), long_desc 8,
            // short_why 9, lower 10, upper 11. jsonName gives the camelCase form of each
            // snake_case name, for example long_desc becomes longDesc.
            MessageDescriptor(
                messageClass = com.talmetro.carv.proto.data.MetricInfo::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "name",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "name",
                        value = com.talmetro.carv.proto.data.MetricInfo::name
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "video",
                        number = 5,
                        type = FieldDescriptor.Type.Message(messageCompanion = Asset),
                        jsonName = "video",
                        value = com.talmetro.carv.proto.data.MetricInfo::video
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "photo",
                        number = 6,
                        type = FieldDescriptor.Type.Message(messageCompanion = Asset),
                        jsonName = "photo",
                        value = com.talmetro.carv.proto.data.MetricInfo::photo
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "associated_flows",
                        number = 7,
                        type = FieldDescriptor.Type.Repeated<TipFlowKind>(
                            valueType = FieldDescriptor.Type.Message(messageCompanion = TipFlowKind)
                        ),
                        jsonName = "associatedFlows",
                        value = com.talmetro.carv.proto.data.MetricInfo::associatedFlows
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "long_desc",
                        number = 8,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "longDesc",
                        value = com.talmetro.carv.proto.data.MetricInfo::longDesc
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "short_why",
                        number = 9,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "shortWhy",
                        value = com.talmetro.carv.proto.data.MetricInfo::shortWhy
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "lower",
                        number = 10,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "lower",
                        value = com.talmetro.carv.proto.data.MetricInfo::lower
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "upper",
                        number = 11,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "upper",
                        value = com.talmetro.carv.proto.data.MetricInfo::upper
                    )
                )
            )
        }
    }
}
