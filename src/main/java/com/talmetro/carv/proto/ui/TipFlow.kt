/*
 * Models a protobuf message whose payload is at most one of three alternatives (a challenge, a
 * drill or a monitor), all held in the single tipFlowInner slot. The sealed TipFlowInner
 * subclasses wrap each alternative, and the challenge, drill and monitor getters unwrap whichever
 * one is set, returning null for the others. The companion's lazily built descriptor maps field
 * numbers 1 to 3 onto those getters as oneof members, which lets pbandk encode, decode and size
 * the message.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class TipFlow(
    val tipFlowInner: TipFlowInner<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Only one subclass instance can sit in tipFlowInner, so holding a Drill means challenge and
     * monitor both read as null, and a null tipFlowInner means no alternative is set.
     */
    sealed class TipFlowInner<V>(
        value: V
    ) : Message.OneOf<V>(value) {
        class Challenge(challenge: ChallengeInfo) : TipFlowInner<ChallengeInfo>(challenge)
        class Drill(drill: Drills) : TipFlowInner<Drills>(drill)
        class Monitor(monitor: com.talmetro.carv.proto.data.Monitor) : TipFlowInner<com.talmetro.carv.proto.data.Monitor>(monitor)
    }

    override operator fun plus(other: Message?): TipFlow = protoMergeImpl(other)
    val challenge: ChallengeInfo?
        get() = tipFlowInner.let { it as? TipFlowInner.Challenge }?.value
    val drill: Drills?
        get() = tipFlowInner.let { it as? TipFlowInner.Drill }?.value
    val monitor: com.talmetro.carv.proto.data.Monitor?
        get() = tipFlowInner.let { it as? TipFlowInner.Monitor }?.value
    companion object : Message.Companion<TipFlow> {
        /**
         * Built on first access, since each field descriptor points back to this property by
         * reference.
         */
        override val descriptor: MessageDescriptor<TipFlow> by lazy {
            MessageDescriptor(TipFlow::class, this, listOf(
                FieldDescriptor(
                    messageDescriptor = TipFlow.Companion::descriptor,
                    name = "challenge",
                    number = 1,
                    type = FieldDescriptor.Type.Message(ChallengeInfo.Companion),
                    oneofMember = true,
                    jsonName = "challenge",
                    value = TipFlow::challenge
                ),
                FieldDescriptor(
                    messageDescriptor = TipFlow.Companion::descriptor,
                    name = "drill",
                    number = 2,
                    type = FieldDescriptor.Type.Message(Drills.Companion),
                    oneofMember = true,
                    jsonName = "drill",
                    value = TipFlow::drill
                ),
                FieldDescriptor(
                    messageDescriptor = TipFlow.Companion::descriptor,
                    name = "monitor",
                    number = 3,
                    type = FieldDescriptor.Type.Message(com.talmetro.carv.proto.data.Monitor.Companion),
                    oneofMember = true,
                    jsonName = "monitor",
                    value = TipFlow::monitor
                )
            ))
        }
        /**
         * Has tipFlowInner null, so all three getters return null.
         */
        val defaultInstance: TipFlow by lazy { TipFlow() }
        override fun decodeWith(u: MessageDecoder): TipFlow = TipFlow.decodeWithImpl(u)
    }
    override val descriptor: MessageDescriptor<TipFlow>
        get() = TipFlow.descriptor
    /**
     * Cached on first access; every property is a val, so the cached size stays valid for this
     * instance.
     */
    override val protoSize: Int by lazy { super<Message>.protoSize }
}
