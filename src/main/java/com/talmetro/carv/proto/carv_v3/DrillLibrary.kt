/*
 * Defines a protobuf message made of five repeated lists of drill messages: three lists of
 * DrillTemplate and two of DrillSkills, with field numbers 1 to 5. The companion builds a
 * descriptor that ties each field number and JSON name to its property. Decoding, merging and size
 * calculation are all handed to pbandk's generic code, which reads that descriptor. Wire fields
 * the descriptor does not list are kept in unknownFields.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export

@Export
data class DrillLibrary(
    val unassigned: List<DrillTemplate> = emptyList(),
    val skills: List<DrillSkills> = emptyList(),
    val monitors: List<DrillTemplate> = emptyList(),
    val challenges: List<DrillTemplate> = emptyList(),
    val cdc: List<DrillSkills> = emptyList(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merges through protoMergeImpl, following protobuf merge rules, in which repeated lists from
     * other are appended to this message's lists.
     */
    override operator fun plus(other: pbandk.Message?): DrillLibrary = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<DrillLibrary> get() = Companion.descriptor
    /**
     * Computed on first access and then cached for this instance, so repeated encoding does not
     * walk the lists again.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<DrillLibrary> {
        /**
         * All five lists are empty and unknownFields is empty, the same result as calling
         * DrillLibrary() with no arguments.
         */
        val defaultInstance: DrillLibrary by lazy { DrillLibrary() }

        /**
         * Each field's messageDescriptor is a property reference to this descriptor, not its
         * value, so the field list can be built before the descriptor itself exists.
         */
        override val descriptor: pbandk.MessageDescriptor<DrillLibrary> by lazy {
            pbandk.MessageDescriptor(
                messageClass = DrillLibrary::class,
                messageCompanion = this,
                fields = listOf<pbandk.FieldDescriptor<DrillLibrary, *>>(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "unassigned",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Message(DrillTemplate.Companion)),
                        jsonName = "unassigned",
                        value = DrillLibrary::unassigned
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "skills",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Message(DrillSkills.Companion)),
                        jsonName = "skills",
                        value = DrillLibrary::skills
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "monitors",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Message(DrillTemplate.Companion)),
                        jsonName = "monitors",
                        value = DrillLibrary::monitors
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "challenges",
                        number = 4,
                        type = pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Message(DrillTemplate.Companion)),
                        jsonName = "challenges",
                        value = DrillLibrary::challenges
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "cdc",
                        number = 5,
                        type = pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Message(DrillSkills.Companion)),
                        jsonName = "cdc",
                        value = DrillLibrary::cdc
                    )
                )
            )
        }

        /**
         * decodeWithImpl matches incoming field numbers against the descriptor and appends each
         * repeated entry in wire order.
         */
        override fun decodeWith(u: pbandk.MessageDecoder): DrillLibrary = decodeWithImpl(u)
    }
}
