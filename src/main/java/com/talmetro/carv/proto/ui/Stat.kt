/*
 * Wraps a proto message pairing an optional summary metric with a list of doubles, so it can be
 * encoded, decoded and merged by pbandk. The companion holds the decoder entry point and a lazily
 * built descriptor that ties wire field numbers to the properties. Field numbers absent from the
 * descriptor are kept in unknownFields.
 */
package com.talmetro.carv.proto.ui

@pbandk.Export
@Suppress("NAME_SHADOWING")
public data class Stat(
    public val summary: com.talmetro.carv.proto.data.NamedMetric? = null,
    public val graph: List<Double> = emptyList(),
    public override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merging goes through protoMergeImpl, which fills a new Stat from this one and other.
     */
    override operator fun plus(other: pbandk.Message?): Stat = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<Stat>
        get() = Companion.descriptor
    /**
     * The size is computed on first read and reused afterwards, which relies on the properties
     * never being reassigned.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : pbandk.Message.Companion<Stat> {
        /**
         * Here summary is null and graph is empty, so it encodes to no field bytes.
         */
        public val defaultInstance: Stat by lazy { Stat() }
        override fun decodeWith(u: pbandk.MessageDecoder): Stat = Stat.decodeWithImpl(u)

        /**
         * The descriptor is built lazily because each field descriptor points back to it through
         * this::descriptor. Numbers 1 and 2 are the wire tags, so changing them makes previously
         * encoded data unreadable.
         */
        override val descriptor: pbandk.MessageDescriptor<Stat> by lazy {
            // Graph is packed: all doubles go into one length-delimited block of 8 bytes each, so
            // 3 values make a 24-byte payload.
            pbandk.MessageDescriptor(
                messageClass = Stat::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "summary",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Message(
                            messageCompanion = com.talmetro.carv.proto.data.NamedMetric.Companion
                        ),
                        jsonName = "summary",
                        value = Stat::summary
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "graph",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Repeated(
                            valueType = pbandk.FieldDescriptor.Type.Primitive.Double(),
                            packed = true
                        ),
                        jsonName = "graph",
                        value = Stat::graph
                    )
                )
            )
        }
    }
}
