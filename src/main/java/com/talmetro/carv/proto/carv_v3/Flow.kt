/*
 * Defines a protobuf message, built on the pbandk library, whose one field is a choice among six
 * step kinds (free ski, monitor, challenge, drill, event, test). The chosen step is held as one
 * value of the sealed Flows type, so at most one step is set at a time. The typed getters read
 * that value back by its kind. The companion builds the field descriptor that pbandk uses to
 * encode, decode and merge the message, and each descriptor entry points at one of those getters.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class Flow(
    val flows: Flows<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
    /**
     * Merging goes through protoMergeImpl, and the merged result is returned as a Flow.
     */
    override operator fun plus(other: Message?): Flow = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Flow> get() = Companion.descriptor
    /**
     * The encoded size is worked out on first read and then cached for this instance, which holds
     * only read-only properties.
     */
    override val protoSize: Int by lazy { super.protoSize }
    
    /**
     * Each getter returns the step only when flows holds that kind, and null otherwise. For
     * example, with flows = Flows.Drill(d), drill returns d while freeSki and the other four
     * return null.
     */
    val freeSki: com.talmetro.carv.proto.carv_v3.FreeSki? get() = (flows as? Flows.FreeSki)?.value
    val monitor: com.talmetro.carv.proto.carv_v3.Monitor? get() = (flows as? Flows.Monitor)?.value
    val challenge: com.talmetro.carv.proto.carv_v3.Challenge? get() = (flows as? Flows.Challenge)?.value
    val drill: com.talmetro.carv.proto.carv_v3.Drill? get() = (flows as? Flows.Drill)?.value
    val event: com.talmetro.carv.proto.carv_v3.EventDrill? get() = (flows as? Flows.Event)?.value
    val test: com.talmetro.carv.proto.carv_v3.TestDrill? get() = (flows as? Flows.Test)?.value

    /**
     * Each subclass wraps one step message, so choosing a different kind means building a new Flow
     * with a different Flows value.
     */
    public sealed class Flows<V>(value: V) : Message.OneOf<V>(value) {
        public class FreeSki(freeSki: com.talmetro.carv.proto.carv_v3.FreeSki) : Flows<com.talmetro.carv.proto.carv_v3.FreeSki>(freeSki)
        public class Monitor(monitor: com.talmetro.carv.proto.carv_v3.Monitor) : Flows<com.talmetro.carv.proto.carv_v3.Monitor>(monitor)
        public class Challenge(challenge: com.talmetro.carv.proto.carv_v3.Challenge) : Flows<com.talmetro.carv.proto.carv_v3.Challenge>(challenge)
        public class Drill(drill: com.talmetro.carv.proto.carv_v3.Drill) : Flows<com.talmetro.carv.proto.carv_v3.Drill>(drill)
        public class Event(event: com.talmetro.carv.proto.carv_v3.EventDrill) : Flows<com.talmetro.carv.proto.carv_v3.EventDrill>(event)
        public class Test(test: com.talmetro.carv.proto.carv_v3.TestDrill) : Flows<com.talmetro.carv.proto.carv_v3.TestDrill>(test)
    }

    public companion object : Message.Companion<Flow> {
        /**
         * Built once, on first use, with flows null, so all six getters return null on it.
         */
        public val defaultInstance: Flow by lazy { Flow() }
        override fun decodeWith(u: MessageDecoder): Flow = Flow.decodeWithImpl(u)

        /**
         * Built lazily on first access, so each step companion named in the field types is only
         * touched once the descriptor is first needed.
         */
        override val descriptor: MessageDescriptor<Flow> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<Flow, *>>(6).apply {
                // The message descriptor is passed as a property reference rather than a value,
                // because this descriptor is still being built at this point.
                this += FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "free_ski",
                    number = 1,
                    type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v3.FreeSki),
                    oneofMember = true,
                    jsonName = "freeSki",
                    value = Flow::freeSki
                )
                this += FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "monitor",
                    number = 2,
                    type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v3.Monitor),
                    oneofMember = true,
                    jsonName = "monitor",
                    value = Flow::monitor
                )
                this += FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "challenge",
                    number = 3,
                    type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v3.Challenge),
                    oneofMember = true,
                    jsonName = "challenge",
                    value = Flow::challenge
                )
                this += FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "drill",
                    number = 4,
                    type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v3.Drill),
                    oneofMember = true,
                    jsonName = "drill",
                    value = Flow::drill
                )
                this += FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "event",
                    number = 5,
                    type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v3.EventDrill),
                    oneofMember = true,
                    jsonName = "event",
                    value = Flow::event
                )
                // All six entries set oneofMember = true and use numbers 1 to 6; each reads its
                // value through a getter that is null unless that kind is set.
                this += FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "test",
                    number = 6,
                    type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v3.TestDrill),
                    oneofMember = true,
                    jsonName = "test",
                    value = Flow::test
                )
            }

            // The six entries are joined with the class and this companion into the descriptor
            // that pbandk reads for this message.
            MessageDescriptor(
                messageClass = Flow::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }

    }
}
