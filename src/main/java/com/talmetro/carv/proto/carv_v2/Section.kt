/*
 * Protobuf message built on pbandk that carries at most one of five alternative payloads: run,
 * lift, drill, challenge or monitor. The chosen payload sits in `sections` as one subclass of the
 * sealed `Sections` wrapper, and each typed getter unwraps it. The companion's descriptor links
 * field numbers to those getters, so pbandk can use them to encode and decode the message. Merging
 * is delegated to `protoMergeImpl` and decoding to `decodeWithImpl`.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class Section(
    public val sections: Sections<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Delegates to `protoMergeImpl`; `other` may be null.
     */
    override operator fun plus(other: Message?): Section = protoMergeImpl(other)
    /**
     * Each getter safe-casts `sections` and yields the payload only for its own case. For example,
     * when `sections` is a `Sections.Lift`, `run` is null and `lift` returns the wrapped `Lift`.
     * With `sections` null, every getter returns null.
     */
    public val run: Run? get() = (sections as? Sections.Run)?.value
    public val lift: Lift? get() = (sections as? Sections.Lift)?.value
    public val drill: DrillSection? get() = (sections as? Sections.Drill)?.value
    public val challenge: ChallengeSection? get() = (sections as? Sections.Challenge)?.value
    public val monitor: MonitorSection? get() = (sections as? Sections.Monitor)?.value

    /**
     * Sealed so `sections` can only hold these five cases. `V` is the payload type that
     * `Message.OneOf` stores as `value`.
     */
    public sealed class Sections<V>(value: V) : Message.OneOf<V>(value) {
        /**
         * The name is fully qualified because inside `Sections` the bare name `Run` resolves to
         * this nested class, not the message type.
         */
        public class Run(run: com.talmetro.carv.proto.carv_v2.Run) : Sections<com.talmetro.carv.proto.carv_v2.Run>(run)
        public class Lift(lift: com.talmetro.carv.proto.carv_v2.Lift) : Sections<com.talmetro.carv.proto.carv_v2.Lift>(lift)
        /**
         * `DrillSection`, `ChallengeSection` and `MonitorSection` do not clash with the nested
         * class names, so they are left unqualified.
         */
        public class Drill(drill: DrillSection) : Sections<DrillSection>(drill)
        public class Challenge(challenge: ChallengeSection) : Sections<ChallengeSection>(challenge)
        public class Monitor(monitor: MonitorSection) : Sections<MonitorSection>(monitor)
    }

    override val descriptor: MessageDescriptor<com.talmetro.carv.proto.carv_v2.Section> get() = Companion.descriptor
    /**
     * Computed on first access and then cached, which holds because every property of this class
     * is a `val`.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<Section> {
        /**
         * Has `sections` set to null and an empty map of unknown fields.
         */
        public val defaultInstance: Section by lazy { Section() }
        override fun decodeWith(u: MessageDecoder): Section = Section.decodeWithImpl(u)

        /**
         * `Companion::descriptor` is passed as a property reference, so it is read after this lazy
         * block finishes rather than during it. Field number 3 is not used. Every entry is marked
         * `oneofMember`, and its `value` getter returns null for the cases that are not set.
         */
        override val descriptor: MessageDescriptor<com.talmetro.carv.proto.carv_v2.Section> by lazy {
            MessageDescriptor(
                messageClass = com.talmetro.carv.proto.carv_v2.Section::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = Companion::descriptor,
                        name = "run",
                        number = 1,
                        type = FieldDescriptor.Type.Message(messageCompanion = Run),
                        oneofMember = true,
                        jsonName = "run",
                        value = com.talmetro.carv.proto.carv_v2.Section::run
                    ),
                    FieldDescriptor(
                        messageDescriptor = Companion::descriptor,
                        name = "lift",
                        number = 2,
                        type = FieldDescriptor.Type.Message(messageCompanion = Lift),
                        oneofMember = true,
                        jsonName = "lift",
                        value = com.talmetro.carv.proto.carv_v2.Section::lift
                    ),
                    FieldDescriptor(
                        messageDescriptor = Companion::descriptor,
                        name = "drill",
                        number = 4,
                        type = FieldDescriptor.Type.Message(messageCompanion = DrillSection),
                        oneofMember = true,
                        jsonName = "drill",
                        value = com.talmetro.carv.proto.carv_v2.Section::drill
                    ),
                    FieldDescriptor(
                        messageDescriptor = Companion::descriptor,
                        name = "challenge",
                        number = 5,
                        type = FieldDescriptor.Type.Message(messageCompanion = ChallengeSection),
                        oneofMember = true,
                        jsonName = "challenge",
                        value = com.talmetro.carv.proto.carv_v2.Section::challenge
                    ),
                    FieldDescriptor(
                        messageDescriptor = Companion::descriptor,
                        name = "monitor",
                        number = 6,
                        type = FieldDescriptor.Type.Message(messageCompanion = MonitorSection),
                        oneofMember = true,
                        jsonName = "monitor",
                        value = com.talmetro.carv.proto.carv_v2.Section::monitor
                    )
                )
            )
        }
    }
}
