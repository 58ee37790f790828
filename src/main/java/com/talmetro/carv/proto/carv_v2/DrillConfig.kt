/*
 * Defines an immutable protobuf message, for the pbandk runtime, that holds a drill's id, a time
 * as a double and a level. The companion provides decoding and a lazily built descriptor that maps
 * field numbers 1 to 3 to these properties; instances share that descriptor, merge through plus
 * and cache their encoded size.
 */
package com.talmetro.carv.proto.carv_v2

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
     * Field numbers and wire types here must match the schema used on the other side, or encoded
     * values are read into the wrong property.
     */
    companion object : Message.Companion<DrillConfig> {
        val defaultInstance: DrillConfig by lazy { DrillConfig() }
        override fun decodeWith(u: MessageDecoder): DrillConfig = DrillConfig.decodeWithImpl(u)

        /**
         * Each field refers back through the reference this::descriptor rather than its value, so
         * building the list does not read the descriptor before it is initialized.
         */
        override val descriptor: MessageDescriptor<DrillConfig> by lazy {
            MessageDescriptor(
                messageClass = DrillConfig::class,
                messageCompanion = this,
                fields =
                listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        number = 1,
                        name = "id",
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "id",
                        value = DrillConfig::id
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        number = 2,
                        name = "time",
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "time",
                        value = DrillConfig::time
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        number = 3,
                        name = "level",
                        type = FieldDescriptor.Type.Primitive.UInt32(),
                        jsonName = "level",
                        value = DrillConfig::level
                    )
                )
            )
        }
    }

    override operator fun plus(other: Message?): DrillConfig =
        protoMergeImpl(other)

    override val descriptor: MessageDescriptor<DrillConfig>
        get() = DrillConfig.descriptor

    /**
     * Computed at most once per instance, which depends on every property being a val.
     */
    override val protoSize by lazy { super.protoSize }

}
