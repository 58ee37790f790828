/*
 * A protobuf message that pairs a name string with an optional Metric, built on the pbandk
 * runtime. The companion's lazily built descriptor maps name to field 1 and metric to field 3.
 * Decoding and merging are delegated to the decodeWithImpl and protoMergeImpl helpers.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Defaults give an empty name, a null metric and no unknown fields, so an empty message maps to
 * the default instance's values.
 */
@Export
data class NamedMetric(
    val name: String = "",
    val metric: Metric? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<NamedMetric> get() = Companion.descriptor
    /**
     * The size from the default pbandk.Message computation is cached on first access, so repeated
     * encoding does not recount the fields.
     */
    override val protoSize by lazy { super.protoSize }
    companion object : pbandk.Message.Companion<NamedMetric> {
        val defaultInstance: NamedMetric by lazy { NamedMetric() }
        override fun decodeWith(u: MessageDecoder): NamedMetric = NamedMetric.decodeWithImpl(u)

        /**
         * Each field receives a property reference to this descriptor rather than its value, so a
         * field can point back to the descriptor without reading it while it is still being built.
         */
        override val descriptor: MessageDescriptor<NamedMetric> by lazy {
            MessageDescriptor(
                messageClass = NamedMetric::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "name",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "name",
                        value = NamedMetric::name
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "metric",
                        number = 3,
                        type = FieldDescriptor.Type.Message(messageCompanion = Metric),
                        jsonName = "metric",
                        value = NamedMetric::metric
                    )
                )
            )
        }
    }
}
