/*
 * Wraps a protobuf oneof in which at most one of three sections, drill, challenge or monitor, is
 * set, held as one nullable Flow value. The sealed Flow subclasses tag which case is present, and
 * the three typed getters unpack it, so the descriptor can expose each case as an ordinary oneof
 * member field numbered 1 to 3. Merging, decoding and size caching follow the same pattern as the
 * other messages here.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class FlowSection(
    val flow: Flow<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    /**
     * Returns the section only when flow is a Drill case; for example,
     * FlowSection(Flow.Challenge(c)).drill is null while .challenge is c.
     */
    public val drill: DrillSection?
        get() = flow.let {
            if (it is Flow.Drill) it.value else null
        }

    public val challenge: ChallengeSection?
        get() = flow.let {
            if (it is Flow.Challenge) it.value else null
        }

    public val monitor: MonitorSection?
        get() = flow.let {
            if (it is Flow.Monitor) it.value else null
        }

    /**
     * Each subclass fixes both the case and its value type, so a FlowSection can never carry two
     * cases at once.
     */
    public sealed class Flow<V>(
        value: V
    ) : Message.OneOf<V>(value) {
        class Drill(
            drill: DrillSection
        ) : Flow<DrillSection>(drill)

        class Challenge(
            challenge: ChallengeSection
        ) : Flow<ChallengeSection>(challenge)

        class Monitor(
            monitor: MonitorSection
        ) : Flow<MonitorSection>(monitor)
    }

    override operator fun plus(other: Message?): FlowSection = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<FlowSection> get() = Companion.descriptor
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<FlowSection> {
        public val defaultInstance: FlowSection by lazy { FlowSection() }
        override fun decodeWith(u: MessageDecoder): FlowSection = FlowSection.decodeWithImpl(u)

        /**
         * Each field entry reads through a typed getter and is marked oneofMember, so only the
         * case currently held gives a non-null value.
         */
        override val descriptor: MessageDescriptor<FlowSection> by lazy {
            MessageDescriptor(
                messageClass = FlowSection::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "drill",
                        number = 1,
                        type = FieldDescriptor.Type.Message(messageCompanion = DrillSection),
                        jsonName = "drill",
                        value = FlowSection::drill,
                        oneofMember = true
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "challenge",
                        number = 2,
                        type = FieldDescriptor.Type.Message(messageCompanion = ChallengeSection),
                        jsonName = "challenge",
                        value = FlowSection::challenge,
                        oneofMember = true
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "monitor",
                        number = 3,
                        type = FieldDescriptor.Type.Message(messageCompanion = MonitorSection),
                        jsonName = "monitor",
                        value = FlowSection::monitor,
                        oneofMember = true
                    )
                )
            )
        }
    }
}
