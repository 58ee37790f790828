/*
 * Defines an immutable protobuf message with three scalar fields: id, time and level. pbandk
 * encodes, decodes, sizes and merges it using the field table in the companion's descriptor. That
 * table maps each property to its wire number and type, so the numbers must match the schema used
 * by peers.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

@Export
public data class DrillConfig(
    val id: Int = 0,
    val time: Double = 0.0,
    val level: Int = 0,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Returns a new merged instance and leaves the receiver untouched, since every property is a
     * val.
     */
    override operator fun plus(other: pbandk.Message?): com.talmetro.carv.proto.data.DrillConfig = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.data.DrillConfig> get() = Companion.descriptor
    /**
     * Computed once and cached, which holds only because the message cannot change after
     * construction.
     */
    override val protoSize: Int by lazy { super.protoSize }
    public companion object : pbandk.Message.Companion<com.talmetro.carv.proto.data.DrillConfig> {
        public val defaultInstance: com.talmetro.carv.proto.data.DrillConfig by lazy { com.talmetro.carv.proto.data.DrillConfig() }
        override fun decodeWith(u: pbandk.MessageDecoder): com.talmetro.carv.proto.data.DrillConfig = decodeWithImpl(u)
        /**
         * Built lazily, and each field refers back through this::descriptor instead of the value,
         * so no field needs the descriptor while it is still being built.
         */
        override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.data.DrillConfig> by lazy {
            // With hasPresence false, a zero value cannot be told apart from an absent field. The
            // level field is UInt32 on the wire but is held in a signed Int, so values above
            // 2147483647 appear negative here.
            pbandk.MessageDescriptor(
                messageClass = com.talmetro.carv.proto.data.DrillConfig::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "id",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.Int32(hasPresence = false),
                        jsonName = "id",
                        value = com.talmetro.carv.proto.data.DrillConfig::id
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "time",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
                        jsonName = "time",
                        value = com.talmetro.carv.proto.data.DrillConfig::time
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "level",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Primitive.UInt32(hasPresence = false),
                        jsonName = "level",
                        value = com.talmetro.carv.proto.data.DrillConfig::level
                    )
                )
            )
        }
    }
}
