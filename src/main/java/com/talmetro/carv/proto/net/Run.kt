/*
 * Defines a protobuf message that pairs a session UUID string (field 1) with a 32-bit run index
 * (field 2). The companion's lazy descriptor maps those numbers to the properties and drives
 * encoding, decoding, merging and size. Field numbers it does not recognise are kept in
 * unknownFields, so a decoded Run keeps them when it is encoded again.
 */
package com.talmetro.carv.proto.net

import pbandk.Export

@Export
public data class Run(
    public val sessionUuid: String = "",
    public val runIndex: Int = 0,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merges another message through the descriptor and returns a new Run, since every property is
     * a val and this one cannot change.
     */
    override operator fun plus(other: pbandk.Message?): Run = protoMergeImpl(other)
    override val protoSize: Int by lazy { super.protoSize }
    override val descriptor: pbandk.MessageDescriptor<Run>
        get() = Companion.descriptor

    public companion object : pbandk.Message.Companion<Run> {
        public val defaultInstance: Run by lazy { Run() }
        override fun decodeWith(u: pbandk.MessageDecoder): Run = Run.decodeWithImpl(u)

        /**
         * jsonName gives the camelCase keys used in JSON, while name keeps the snake_case proto
         * field names.
         */
        override val descriptor: pbandk.MessageDescriptor<Run> by lazy {
            pbandk.MessageDescriptor(
                messageClass = Run::class,
                messageCompanion = this,
                fields = listOf(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "session_uuid",
                            number = 1,
                            type = pbandk.FieldDescriptor.Type.Primitive.String(),
                            jsonName = "sessionUuid",
                            value = Run::sessionUuid
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "run_index",
                            number = 2,
                            type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                            jsonName = "runIndex",
                            value = Run::runIndex
                        )
                    )
            )
        }
    }
}
