/*
 * Holds one ability level as a protobuf message on the pbandk runtime: a skill level enum, two
 * text strings, an integer tier, and an optional low and high Metric. The companion's descriptor
 * maps each property to its field number, wire type and JSON name. The generic encoder, decoder,
 * merger and size routines work from that table. A new constructor property therefore also needs a
 * matching FieldDescriptor before those routines see it.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class AbilityLevelInfo(
    val level: TipInfo.SkillLevel = TipInfo.SkillLevel.fromValue(0),
    val human: kotlin.String = "",
    val simple: kotlin.String = "",
    val simpleTier: Int = 0,
    val low: Metric? = null,
    val high: Metric? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging delegates to protoMergeImpl, which combines this message with other using the field
     * table in the companion.
     */
    override operator fun plus(other: Message?): AbilityLevelInfo = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<AbilityLevelInfo> get() = Companion.descriptor

    /**
     * The encoded size is computed on first access and then cached. Every property is a val, so
     * the size cannot change after construction.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<AbilityLevelInfo> {
        /**
         * One shared instance with every field at its default, created lazily on first use.
         */
        val defaultInstance: AbilityLevelInfo by lazy { AbilityLevelInfo() }
        /**
         * Decoding delegates to decodeWithImpl, which reads fields from the decoder and builds a
         * new instance.
         */
        override fun decodeWith(u: MessageDecoder): AbilityLevelInfo = decodeWithImpl(u)

        /**
         * Each FieldDescriptor takes this::descriptor as a property reference, not its value.
         * Building the field list therefore does not re-enter this lazy initializer.
         */
        override val descriptor: MessageDescriptor<AbilityLevelInfo> by lazy {
            MessageDescriptor(
                messageClass = AbilityLevelInfo::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "level",
                        number = 1,
                        type = FieldDescriptor.Type.Enum(TipInfo.SkillLevel),
                        jsonName = "level",
                        value = AbilityLevelInfo::level
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "human",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "human",
                        value = AbilityLevelInfo::human
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "simple",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "simple",
                        value = AbilityLevelInfo::simple
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "simple_tier",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "simpleTier",
                        value = AbilityLevelInfo::simpleTier
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "low",
                        number = 5,
                        type = FieldDescriptor.Type.Message(Metric),
                        jsonName = "low",
                        value = AbilityLevelInfo::low
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "high",
                        number = 6,
                        type = FieldDescriptor.Type.Message(Metric),
                        jsonName = "high",
                        value = AbilityLevelInfo::high
                    )
                )
            )
        }
    }
}
