/*
 * Models a UI section message that carries at most one of five payloads (run, lift, monitor,
 * challenge or drill summary) as a pbandk oneof. The sealed Sections class holds whichever payload
 * is set, and the five read-only properties unwrap it by type, returning null for the other four.
 * The companion's lazily built descriptor maps each of those properties to a protobuf field
 * number. decodeWith and plus hand their work to generated helpers.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class Section(
    public val sections: Section.Sections<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    public override fun plus(other: Message?): Section = protoMergeImpl(other)

    public override val descriptor: MessageDescriptor<Section> get() = Companion.descriptor

    // Computed once on first access and cached
    public override val protoSize: Int by lazy { super.protoSize }

    /**
     * The as? cast yields null when sections is null or holds another variant; a Lift payload, for
     * example, makes run null and lift non-null.
     */
    public val run: Run? get() = (sections as? Section.Sections.Run)?.value

    public val lift: Lift? get() = (sections as? Section.Sections.Lift)?.value

    public val monitor: Monitor? get() = (sections as? Section.Sections.Monitor)?.value

    public val challenge: Challenge? get() = (sections as? Section.Sections.Challenge)?.value

    public val drill: DrillSummary? get() = (sections as? Section.Sections.Drill)?.value

    /**
     * Each subclass wraps one payload type and shares its name, which is why the constructors
     * spell out package-qualified names.
     */
    public sealed class Sections<V>(value: V) : Message.OneOf<V>(value) {
        public class Run(run: com.talmetro.carv.proto.ui.Run) :
            Section.Sections<com.talmetro.carv.proto.ui.Run>(run)
        public class Lift(lift: com.talmetro.carv.proto.ui.Lift) :
            Section.Sections<com.talmetro.carv.proto.ui.Lift>(lift)
        public class Monitor(monitor: com.talmetro.carv.proto.ui.Monitor) :
            Section.Sections<com.talmetro.carv.proto.ui.Monitor>(monitor)
        public class Challenge(challenge: com.talmetro.carv.proto.ui.Challenge) :
            Section.Sections<com.talmetro.carv.proto.ui.Challenge>(challenge)
        public class Drill(drill: DrillSummary) : Section.Sections<DrillSummary>(drill)
    }

    public companion object : Message.Companion<Section> {
        /**
         * Empty instance with no alternative set and no unknown fields, built on first use.
         */
        public val defaultInstance: Section by lazy { Section() }

        public override fun decodeWith(u: MessageDecoder): Section = decodeWithImpl(u)

        /**
         * Each field descriptor points back here through a property reference, which is not read
         * while the list is being built.
         */
        public override val descriptor: MessageDescriptor<Section> by lazy {
            // Capacity 5 matches the five oneof members, added in field-number order 1 to 5.
            val fields = buildList<FieldDescriptor<Section, *>>(5) {
                // oneofMember marks this field as part of the sections oneof; value reads through
                // the unwrapping property, so an unset alternative reads as null.
                add(FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "run",
                    number = 1,
                    type = FieldDescriptor.Type.Message(messageCompanion = Run),
                    oneofMember = true,
                    jsonName = "run",
                    value = Section::run
                ))
                add(FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "lift",
                    number = 2,
                    type = FieldDescriptor.Type.Message(messageCompanion = Lift),
                    oneofMember = true,
                    jsonName = "lift",
                    value = Section::lift
                ))
                add(FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "monitor",
                    number = 3,
                    type = FieldDescriptor.Type.Message(messageCompanion = Monitor),
                    oneofMember = true,
                    jsonName = "monitor",
                    value = Section::monitor
                ))
                add(FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "challenge",
                    number = 4,
                    type = FieldDescriptor.Type.Message(messageCompanion = Challenge),
                    oneofMember = true,
                    jsonName = "challenge",
                    value = Section::challenge
                ))
                // Drill is the only member whose payload type, DrillSummary, differs from its
                // field name.
                add(FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "drill",
                    number = 5,
                    type = FieldDescriptor.Type.Message(messageCompanion = DrillSummary),
                    oneofMember = true,
                    jsonName = "drill",
                    value = Section::drill
                ))
            }
            // Ties the field list to the Section class and to this companion, which supplies
            // decodeWith.
            MessageDescriptor(
                messageClass = Section::class,
                messageCompanion = this,
                fields = fields
            )
        }
    }
}
