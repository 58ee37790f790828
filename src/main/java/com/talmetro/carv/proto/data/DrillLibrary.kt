/*
 * Defines a protobuf message, built on the pbandk runtime, that sorts drills into five repeated
 * lists: three hold DrillTemplate entries and two hold DrillSkills entries. The companion's
 * descriptor ties each list to its wire field number (1 to 5) and JSON name. Every list defaults
 * to empty, so a message with no fields set equals defaultInstance.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class DrillLibrary(
    val unassigned: List<DrillTemplate> = listOf(),
    val skills: List<DrillSkills> = listOf(),
    val monitors: List<DrillTemplate> = listOf(),
    val challenges: List<DrillTemplate> = listOf(),
    val cdc: List<DrillSkills> = listOf(),
    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    /**
     * Each instance returns the single descriptor held by the companion rather than building its
     * own.
     */
    override val descriptor get() = DrillLibrary.descriptor
    /**
     * Encoded size is computed on first access and then cached; this holds because every property
     * is a val, and copy() yields a new instance with its own cache.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<DrillLibrary> {
        /**
         * Built once on first use, with all five lists and unknownFields empty.
         */
        val defaultInstance by lazy { DrillLibrary() }
        override fun decodeWith(u: MessageDecoder) = DrillLibrary.decodeWithImpl(u)

        /**
         * Lazy, so the field list is built only on first use; each FieldDescriptor holds a
         * property reference to this descriptor rather than its value, so building the list does
         * not read the descriptor while it is still being created.
         */
        override val descriptor: MessageDescriptor<DrillLibrary> by lazy {
            MessageDescriptor(
                messageClass = DrillLibrary::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "unassigned",
                        number = 1,
                        type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(DrillTemplate)),
                        jsonName = "unassigned",
                        value = DrillLibrary::unassigned
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "skills",
                        number = 2,
                        type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(DrillSkills)),
                        jsonName = "skills",
                        value = DrillLibrary::skills
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "monitors",
                        number = 3,
                        type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(DrillTemplate)),
                        jsonName = "monitors",
                        value = DrillLibrary::monitors
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "challenges",
                        number = 4,
                        type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(DrillTemplate)),
                        jsonName = "challenges",
                        value = DrillLibrary::challenges
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "cdc",
                        number = 5,
                        type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(DrillSkills)),
                        jsonName = "cdc",
                        value = DrillLibrary::cdc
                    )
                )
            )
        }
    }
}
