/*
 * Flow is a protobuf message that holds at most one of five activity payloads (free ski, monitor,
 * challenge, drill or event), kept in the single `flows` property as one of the `Flows`
 * subclasses. Five read-only getters unwrap that property for each case. The companion's
 * descriptor lists the five fields and points each one at its getter, so pbandk reads a field's
 * value through it when encoding or converting to JSON. Instances come from `decodeWith` or the
 * constructor, and are combined with `plus`.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * A null `flows` means no alternative is set. `unknownFields` holds fields read from input whose
 * numbers are not described below, keyed by field number.
 */
@Export
public data class Flow(
    public val flows: Flows<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): Flow = protoMergeImpl(other)
    /**
     * Each getter safe-casts `flows` to its own case and returns null for any other case. For
     * example, with `flows = Flows.Monitor(m)`, `monitor` returns `m` while `freeSki`,
     * `challenge`, `drill` and `event` all return null.
     */
    public val freeSki: com.talmetro.carv.proto.carv_v2.FreeSki?
        get() = (this.flows as? Flows.FreeSki)?.value
    public val monitor: com.talmetro.carv.proto.carv_v2.Monitor?
        get() = (this.flows as? Flows.Monitor)?.value
    public val challenge: com.talmetro.carv.proto.carv_v2.Challenge?
        get() = (this.flows as? Flows.Challenge)?.value
    public val drill: com.talmetro.carv.proto.carv_v2.Drill?
        get() = (this.flows as? Flows.Drill)?.value
    public val event: EventDrill?
        get() = (this.flows as? Flows.Event)?.value

    /**
     * The size is worked out on first read and then reused for this instance.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override val descriptor: MessageDescriptor<Flow>
        get() = Companion.descriptor

    public companion object : Message.Companion<Flow> {
        /**
         * An instance with no alternative set and no unknown fields, built once on first use.
         */
        public val defaultInstance: Flow by lazy { Flow() }
        override fun decodeWith(u: MessageDecoder): Flow = Flow.decodeWithImpl(u)

        /**
         * Each field passes `this@Companion::descriptor` as a property reference rather than its
         * value, so it can point back to this descriptor while the lazy block is still building
         * it.
         */
        override val descriptor: MessageDescriptor<Flow> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<Flow, *>>(5)
            // Field numbers 1 to 5 are the tags used in the encoded form and must stay unique.
            // `oneofMember = true` marks all five as alternatives of one oneof.
            fieldsList.add(
                FieldDescriptor<Flow, com.talmetro.carv.proto.carv_v2.FreeSki?>(
                    messageDescriptor = this@Companion::descriptor,
                    name = "free_ski",
                    number = 1,
                    type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v2.FreeSki.Companion),
                    oneofMember = true,
                    jsonName = "freeSki",
                    value = Flow::freeSki
                )
            )
            fieldsList.add(
                FieldDescriptor<Flow, com.talmetro.carv.proto.carv_v2.Monitor?>(
                    messageDescriptor = this@Companion::descriptor,
                    name = "monitor",
                    number = 2,
                    type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v2.Monitor.Companion),
                    oneofMember = true,
                    jsonName = "monitor",
                    value = Flow::monitor
                )
            )
            fieldsList.add(
                FieldDescriptor<Flow, com.talmetro.carv.proto.carv_v2.Challenge?>(
                    messageDescriptor = this@Companion::descriptor,
                    name = "challenge",
                    number = 3,
                    type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v2.Challenge.Companion),
                    oneofMember = true,
                    jsonName = "challenge",
                    value = Flow::challenge
                )
            )
            fieldsList.add(
                FieldDescriptor<Flow, com.talmetro.carv.proto.carv_v2.Drill?>(
                    messageDescriptor = this@Companion::descriptor,
                    name = "drill",
                    number = 4,
                    type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v2.Drill.Companion),
                    oneofMember = true,
                    jsonName = "drill",
                    value = Flow::drill
                )
            )
            fieldsList.add(
                FieldDescriptor<Flow, EventDrill?>(
                    messageDescriptor = this@Companion::descriptor,
                    name = "event",
                    number = 5,
                    type = FieldDescriptor.Type.Message(messageCompanion = EventDrill.Companion),
                    oneofMember = true,
                    jsonName = "event",
                    value = Flow::event
                )
            )
            MessageDescriptor(
                messageClass = Flow::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }

    /**
     * Because the class is sealed, a `when` over `flows` can cover all five cases with no else
     * branch. `OneOf` stores the wrapped payload as `value`, which the getters above read.
     */
    public sealed class Flows<V>(value: V) : Message.OneOf<V>(value) {
        public class FreeSki(freeSki: com.talmetro.carv.proto.carv_v2.FreeSki) : Flows<com.talmetro.carv.proto.carv_v2.FreeSki>(freeSki)
        public class Monitor(monitor: com.talmetro.carv.proto.carv_v2.Monitor) : Flows<com.talmetro.carv.proto.carv_v2.Monitor>(monitor)
        public class Challenge(challenge: com.talmetro.carv.proto.carv_v2.Challenge) : Flows<com.talmetro.carv.proto.carv_v2.Challenge>(challenge)
        public class Drill(drill: com.talmetro.carv.proto.carv_v2.Drill) : Flows<com.talmetro.carv.proto.carv_v2.Drill>(drill)
        /**
         * `Event` wraps an `EventDrill`, a separate message type from the `Drill` case.
         */
        public class Event(event: EventDrill) : Flows<EventDrill>(event)
    }
}
