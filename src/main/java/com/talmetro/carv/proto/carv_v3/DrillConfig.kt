/*
 * Immutable protobuf message that carries a drill's id, time and level and plugs into the pbandk
 * runtime. The companion builds a descriptor on first use. It maps each property to its field
 * number and wire type, and encoding, decoding, merging and size calculation all work from it.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class DrillConfig(
    val id: Int = 0,
    val time: Double = 0.0,
    val level: Int = 0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging is handed to the generated protoMergeImpl helper, and the declared return type keeps
     * the result a DrillConfig.
     */
    override operator fun plus(other: Message?): DrillConfig = protoMergeImpl(other)
    /**
     * Computed once and cached, which holds only because every property is a val, so the encoded
     * size cannot change later.
     */
    override val protoSize: Int by lazy { super.protoSize }
    override val descriptor: MessageDescriptor<DrillConfig>
        get() = DrillConfig.descriptor

    companion object : Message.Companion<DrillConfig> {
        /**
         * Shared all-defaults instance: id 0, time 0.0, level 0, no unknown fields.
         */
        val defaultInstance: DrillConfig by lazy { DrillConfig() }
        override fun decodeWith(u: MessageDecoder): DrillConfig = DrillConfig.decodeWithImpl(u)

        /**
         * Each field refers back to this descriptor through a property reference rather than its
         * value, so building the list does not re-enter this lazy initializer.
         */
        override val descriptor: MessageDescriptor<DrillConfig> by lazy {
            // Field numbers 1 to 3 are the wire identity, not the names. Level is a uint32 held in
            // a signed Int, so wire values above 2147483647 read back negative.
            MessageDescriptor(
                messageClass = DrillConfig::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "id",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "id",
                        value = DrillConfig::id
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "time",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "time",
                        value = DrillConfig::time
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "level",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.UInt32(),
                        jsonName = "level",
                        value = DrillConfig::level
                    )
                )
            )
        }
    }
}
