/*
 * Protobuf message for an optional time span, wired into pbandk through the companion descriptor,
 * which drives encoding, JSON names and decoding, while plus merges another message in. Both
 * bounds travel as DoubleValue wrapper messages, so a null bound is absent on the wire and stays
 * distinct from 0.0.
 */
package com.talmetro.carv.proto.net

@pbandk.Export
data class TimeRange(
    val start: Double? = null,
    val end: Double? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = mapOf()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): TimeRange = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<TimeRange> get() = Companion.descriptor
    /**
     * Computed once on first access and reused, since every property is a val set at construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<TimeRange> {
        val defaultInstance by lazy { TimeRange() }
        override fun decodeWith(u: pbandk.MessageDecoder) = TimeRange.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<TimeRange> by lazy {
            // Built lazily, and each field points back through the this::descriptor property
            // reference rather than its value, so building the descriptor does not recurse into
            // itself.
            pbandk.MessageDescriptor(
                messageClass = TimeRange::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "start",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Message(
                            pbandk.wkt.DoubleValue
                        ),
                        jsonName = "start",
                        value = TimeRange::start
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "end",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Message(
                            pbandk.wkt.DoubleValue
                        ),
                        jsonName = "end",
                        value = TimeRange::end
                    )
                )
            )
        }
    }
}
