/*
 * Models a protobuf message whose one optional choice holds exactly one of three enum kinds: a
 * challenge, drill or monitor kind. The choice lives in the single tipFlowKindInner field as a
 * sealed OneOf subclass, and three computed accessors unwrap it by type. The companion supplies
 * the default instance, decoding and a lazily built descriptor that maps field numbers 2, 3 and 4
 * to those accessors. Unknown fields read during decoding are kept in unknownFields.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class TipFlowKind(
    public val tipFlowKindInner: TipFlowKindInner<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): TipFlowKind = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<TipFlowKind> get() = Companion.descriptor
    /**
     * The size is computed on the first read and then cached, which stays correct because every
     * field is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }
    /**
     * These three accessors return null unless tipFlowKindInner is the matching subclass, so at
     * most one of them is ever non-null.
     */
    public val challenge: Challenge.Kind.KindEnum?
        get() = (tipFlowKindInner as? TipFlowKindInner.Challenge)?.value
    public val drill: Drill.Kind.KindEnum?
        get() = (tipFlowKindInner as? TipFlowKindInner.Drill)?.value
    public val monitor: Monitor.Kind.KindEnum?
        get() = (tipFlowKindInner as? TipFlowKindInner.Monitor)?.value

    /**
     * Each subclass wraps one enum value, and the default argument fromValue(0) means a bare
     * Challenge() carries that enum's zero value.
     */
    public sealed class TipFlowKindInner<V>(value: V) : Message.OneOf<V>(value) {
        public class Challenge(challenge: com.talmetro.carv.proto.data.Challenge.Kind.KindEnum = com.talmetro.carv.proto.data.Challenge.Kind.KindEnum.fromValue(0)) : TipFlowKindInner<com.talmetro.carv.proto.data.Challenge.Kind.KindEnum>(challenge)
        public class Drill(drill: com.talmetro.carv.proto.data.Drill.Kind.KindEnum = com.talmetro.carv.proto.data.Drill.Kind.KindEnum.fromValue(0)) : TipFlowKindInner<com.talmetro.carv.proto.data.Drill.Kind.KindEnum>(drill)
        public class Monitor(monitor: com.talmetro.carv.proto.data.Monitor.Kind.KindEnum = com.talmetro.carv.proto.data.Monitor.Kind.KindEnum.fromValue(0)) : TipFlowKindInner<com.talmetro.carv.proto.data.Monitor.Kind.KindEnum>(monitor)
    }
    public companion object : Message.Companion<TipFlowKind> {
        /**
         * No case is set here, so challenge, drill and monitor all return null.
         */
        public val defaultInstance: TipFlowKind by lazy { TipFlowKind() }
        override fun decodeWith(u: MessageDecoder): TipFlowKind = TipFlowKind.decodeWithImpl(u)

        /**
         * The value references point at the unwrapping accessors, and the case that is not set
         * reads as null through them.
         */
        override val descriptor: MessageDescriptor<TipFlowKind> by lazy {
            MessageDescriptor(
                messageClass = TipFlowKind::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "challenge",
                        number = 2,
                        type = FieldDescriptor.Type.Enum(Challenge.Kind.KindEnum, hasPresence = true),
                        oneofMember = true,
                        jsonName = "challenge",
                        value = TipFlowKind::challenge
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "drill",
                        number = 3,
                        type = FieldDescriptor.Type.Enum(Drill.Kind.KindEnum, hasPresence = true),
                        oneofMember = true,
                        jsonName = "drill",
                        value = TipFlowKind::drill
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "monitor",
                        number = 4,
                        type = FieldDescriptor.Type.Enum(Monitor.Kind.KindEnum, hasPresence = true),
                        oneofMember = true,
                        jsonName = "monitor",
                        value = TipFlowKind::monitor
                    )
                )
            )
        }
    }
}
