/*
 * A protobuf message, built on pbandk, that holds at most one of five section kinds (run, lift,
 * drill, challenge or monitor) in a single oneof. The chosen value lives in the sealed Sections
 * wrapper, and the typed getters unwrap it by casting. The companion's descriptor maps field
 * numbers 1, 2, 4, 5 and 6 to those getters, each marked as a oneof member. Decoding goes through
 * decodeWithImpl and merging through protoMergeImpl.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor

@Export
public data class Section(
    public val sections: Sections<*>? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): Section = protoMergeImpl(other)
    /**
     * A safe cast gives null for any other variant. For example, when sections is Sections.Lift,
     * run is null and lift returns the wrapped Lift.
     */
    val run: Run? get() = (sections as? Sections.Run)?.value
    val lift: Lift? get() = (sections as? Sections.Lift)?.value
    val drill: DrillSection? get() = (sections as? Sections.Drill)?.value
    val challenge: ChallengeSection? get() = (sections as? Sections.Challenge)?.value
    val monitor: MonitorSection? get() = (sections as? Sections.Monitor)?.value
    /**
     * Each subclass fixes V to its payload type, so the value inherited from Message.OneOf keeps
     * its concrete type for the getters.
     */
    public sealed class Sections<V>(value: V) : Message.OneOf<V>(value) {
        /**
         * Inside Sections, the bare names Run and Lift would point to these nested classes, so the
         * payload types are fully qualified.
         */
        public class Run(run: com.talmetro.carv.proto.data.Run) : Sections<com.talmetro.carv.proto.data.Run>(run)
        public class Lift(lift: com.talmetro.carv.proto.data.Lift) : Sections<com.talmetro.carv.proto.data.Lift>(lift)
        public class Drill(drill: DrillSection) : Sections<DrillSection>(drill)
        public class Challenge(challenge: ChallengeSection) : Sections<ChallengeSection>(challenge)
        public class Monitor(monitor: MonitorSection) : Sections<MonitorSection>(monitor)
    }
    override val descriptor get() = Companion.descriptor
    /**
     * Lazy, so the encoded size is computed on first access and then reused.
     */
    override val protoSize by lazy { super.protoSize }
    public companion object : Message.Companion<Section> {
        /**
         * The default instance has no oneof member set.
         */
        public val defaultInstance: Section by lazy { Section() }
        override fun decodeWith(u: MessageDecoder): Section = Section.decodeWithImpl(u)
        /**
         * Each field refers back through this::descriptor rather than the built value, since the
         * descriptor is still being built when the fields are created.
         */
        override val descriptor: MessageDescriptor<Section> by lazy {
            MessageDescriptor(
                messageClass = Section::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "run",
                        number = 1,
                        type = FieldDescriptor.Type.Message(Run),
                        oneofMember = true,
                        jsonName = "run",
                        value = Section::run
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "lift",
                        number = 2,
                        type = FieldDescriptor.Type.Message(Lift),
                        oneofMember = true,
                        jsonName = "lift",
                        value = Section::lift
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "drill",
                        number = 4,
                        type = FieldDescriptor.Type.Message(DrillSection),
                        oneofMember = true,
                        jsonName = "drill",
                        value = Section::drill
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "challenge",
                        number = 5,
                        type = FieldDescriptor.Type.Message(ChallengeSection),
                        oneofMember = true,
                        jsonName = "challenge",
                        value = Section::challenge
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "monitor",
                        number = 6,
                        type = FieldDescriptor.Type.Message(MonitorSection),
                        oneofMember = true,
                        jsonName = "monitor",
                        value = Section::monitor
                    )
                )
            )
        }
    }
}
