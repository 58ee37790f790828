/*
 * Defines a protobuf message whose only payload is a oneof called flow, holding at most one of a
 * drill, challenge or monitor section (field numbers 1 to 3). The Flow subclasses carry the chosen
 * section, and the three accessors expose it by type. The companion's descriptor ties each field
 * number to one of those accessors, and decoding and merging go through that descriptor.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.FieldDescriptor.Type
import pbandk.Message
import pbandk.Message.OneOf
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class FlowSection(
    public val flow: Flow<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Each subclass wraps one section type, so only one alternative can be set at a time; a null
     * flow means none is set.
     */
    public sealed class Flow<V>(value: V) : OneOf<V>(value) {
        public class Drill(drill: com.talmetro.carv.proto.carv_v3.DrillSection) : Flow<com.talmetro.carv.proto.carv_v3.DrillSection>(drill)
        public class Challenge(challenge: com.talmetro.carv.proto.carv_v3.ChallengeSection) : Flow<com.talmetro.carv.proto.carv_v3.ChallengeSection>(challenge)
        public class Monitor(monitor: com.talmetro.carv.proto.carv_v3.MonitorSection) : Flow<com.talmetro.carv.proto.carv_v3.MonitorSection>(monitor)
    }

    /**
     * Returns the section only when flow is a Flow.Drill, otherwise null; with flow =
     * Flow.Monitor(m), drill and challenge give null and monitor gives m.
     */
    public val drill: DrillSection?
        get() = (flow as? Flow.Drill)?.value

    public val challenge: ChallengeSection?
        get() = (flow as? Flow.Challenge)?.value

    public val monitor: MonitorSection?
        get() = (flow as? Flow.Monitor)?.value

    override operator fun plus(other: Message?): FlowSection = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<FlowSection>
        get() = Companion.descriptor

    /**
     * Computed once on first access; every property is a val, so the size cannot change
     * afterwards.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<FlowSection> {
        /**
         * Has a null flow and no unknown fields, so it encodes with no fields set.
         */
        public val defaultInstance: FlowSection by lazy { FlowSection() }

        override fun decodeWith(u: MessageDecoder): FlowSection = decodeWithImpl(u)

        /**
         * The oneofMember flag puts all three fields in one oneof, and each value reads through
         * the accessors above, so unset alternatives read as null.
         */
        override val descriptor: MessageDescriptor<FlowSection> by lazy {
            MessageDescriptor(
                FlowSection::class, FlowSection, listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "drill",
                        number = 1,
                        type = Type.Message(DrillSection),
                        jsonName = "drill",
                        value = FlowSection::drill,
                        oneofMember = true
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "challenge",
                        number = 2,
                        type = Type.Message(ChallengeSection),
                        jsonName = "challenge",
                        value = FlowSection::challenge,
                        oneofMember = true
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "monitor",
                        number = 3,
                        type = Type.Message(MonitorSection),
                        jsonName = "monitor",
                        value = FlowSection::monitor,
                        oneofMember = true
                    )
                )
            )
        }
    }
}
