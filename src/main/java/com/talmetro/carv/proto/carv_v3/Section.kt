/*
 * Section is a protobuf message built on pbandk whose content is a single oneof. The active case
 * is one of five kinds (run, lift, drill, challenge or monitor), wrapped in the sealed Sections
 * class and stored in sections. Typed getters unwrap the active case and return null for every
 * other case. The companion lazily builds a descriptor that ties each case's field number and JSON
 * name to its getter, and decodeWith reads a Section from a decoder.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.UnknownField

@Export
data class Section(
    val sections: Sections<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : pbandk.Message {
    /**
     * Each subclass wraps one oneof case, so the single sections field can hold at most one case
     * at a time, and null means no case is set.
     */
    sealed class Sections<V>(value: V) : pbandk.Message.OneOf<V>(value) {
        class Run(run: com.talmetro.carv.proto.carv_v3.Run) : Sections<com.talmetro.carv.proto.carv_v3.Run>(run)
        class Lift(lift: com.talmetro.carv.proto.carv_v3.Lift) : Sections<com.talmetro.carv.proto.carv_v3.Lift>(lift)
        class Drill(drill: DrillSection) : Sections<DrillSection>(drill)
        class Challenge(challenge: ChallengeSection) : Sections<ChallengeSection>(challenge)
        class Monitor(monitor: MonitorSection) : Sections<MonitorSection>(monitor)
    }

    /**
     * The safe cast returns the Run only when that case is active; for example, a Section holding
     * Sections.Lift gives null here and its Lift from the lift getter.
     */
    val run: com.talmetro.carv.proto.carv_v3.Run? get() = (sections as? Sections.Run)?.value

    val lift: com.talmetro.carv.proto.carv_v3.Lift? get() = (sections as? Sections.Lift)?.value

    val drill: DrillSection? get() = (sections as? Sections.Drill)?.value

    val challenge: ChallengeSection? get() = (sections as? Sections.Challenge)?.value

    val monitor: MonitorSection? get() = (sections as? Sections.Monitor)?.value

    /**
     * Merging is delegated to protoMergeImpl, and the declared return type keeps the merged result
     * typed as Section.
     */
    override operator fun plus(other: pbandk.Message?): Section = protoMergeImpl(other)

    override val descriptor: pbandk.MessageDescriptor<Section> get() = Companion.descriptor

    /**
     * The size is computed on first access and then cached, which holds because every property is
     * read-only after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<Section> {
        /**
         * Holds an empty Section with no case set and no unknown fields, created once on first
         * use.
         */
        val defaultInstance: Section by lazy { Section() }

        override fun decodeWith(u: pbandk.MessageDecoder): Section = Section.decodeWithImpl(u)

        /**
         * The descriptor is built lazily because each field descriptor points back to it through
         * this@Companion::descriptor.
         */
        override val descriptor: pbandk.MessageDescriptor<Section> by lazy {
            // The capacity of 5 matches the five oneof members added below.
            val fieldsList = ArrayList<pbandk.FieldDescriptor<Section, *>>(5)
            fieldsList.apply {
                // Setting oneofMember to true places this field in the shared oneof, and its value
                // is read through the typed getter, which returns null unless this case is active.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "run",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v3.Run),
                        oneofMember = true,
                        jsonName = "run",
                        value = Section::run
                    )
                )
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "lift",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v3.Lift),
                        oneofMember = true,
                        jsonName = "lift",
                        value = Section::lift
                    )
                )
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "drill",
                        number = 4,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = DrillSection),
                        oneofMember = true,
                        jsonName = "drill",
                        value = Section::drill
                    )
                )
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "challenge",
                        number = 5,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = ChallengeSection),
                        oneofMember = true,
                        jsonName = "challenge",
                        value = Section::challenge
                    )
                )
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "monitor",
                        number = 6,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = MonitorSection),
                        oneofMember = true,
                        jsonName = "monitor",
                        value = Section::monitor
                    )
                )
            }
            // Binds the field list to Section's class and companion object.
            pbandk.MessageDescriptor(
                messageClass = Section::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
