/*
 * Wraps a list of FlowSection messages as a protobuf message handled by the pbandk runtime. The
 * companion's lazily built descriptor maps field number 1, JSON name "all", to the `all` property,
 * and decoding, merging and size calculation read that mapping. Instances are immutable, so
 * combining two goes through plus rather than mutation.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

@Export
data class FlowSections(
    val `all`: List<com.talmetro.carv.proto.data.FlowSection> = emptyList(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Under protobuf merge rules the repeated `all` lists of the two messages are concatenated,
     * this one's elements first.
     */
    override operator fun plus(other: pbandk.Message?): com.talmetro.carv.proto.data.FlowSections = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<FlowSections> get() = Companion.descriptor
    /**
     * Computed on first read and then reused, which holds only because every constructor property
     * is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<com.talmetro.carv.proto.data.FlowSections> {
        val defaultInstance: com.talmetro.carv.proto.data.FlowSections by lazy { com.talmetro.carv.proto.data.FlowSections() }
        override fun decodeWith(u: pbandk.MessageDecoder): com.talmetro.carv.proto.data.FlowSections = FlowSections.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.data.FlowSections> by lazy {
            // The field entry stores a property reference to this descriptor rather than its
            // value, so building the list does not re-enter this lazy initializer.
            pbandk.MessageDescriptor(
                messageClass = com.talmetro.carv.proto.data.FlowSections::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "all",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Repeated(valueType = pbandk.FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.data.FlowSection)),
                        jsonName = "all",
                        value = com.talmetro.carv.proto.data.FlowSections::`all`
                    )
                )
            )
        }
    }
}
