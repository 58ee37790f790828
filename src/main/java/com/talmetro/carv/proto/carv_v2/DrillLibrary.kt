/*
 * Defines an immutable protobuf message holding five repeated lists of drill entries: three of
 * DrillTemplate and two of DrillSkills, plus any unknown fields kept from decoding. The
 * companion's descriptor maps each property to its field number (1 to 5) and element type.
 * Decoding and merging are handed to decodeWithImpl and protoMergeImpl, which work from that
 * descriptor. The encoded size is worked out once, on first use.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class DrillLibrary(
    val unassigned: List<DrillTemplate> = emptyList(),
    val skills: List<DrillSkills> = emptyList(),
    val monitors: List<DrillTemplate> = emptyList(),
    val challenges: List<DrillTemplate> = emptyList(),
    val cdc: List<DrillSkills> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
    /**
     * Merging with another message is delegated to protoMergeImpl, which returns a new
     * DrillLibrary rather than changing this one.
     */
    override operator fun plus(other: Message?): DrillLibrary = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<DrillLibrary>
        get() = Companion.descriptor
    /**
     * Since every property is a val, the size cannot change after construction, so the default
     * computation runs once and is then cached.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<DrillLibrary> {
        /**
         * All five lists and unknownFields are empty here, because every constructor parameter has
         * an empty default.
         */
        val defaultInstance by lazy { DrillLibrary() }
        override fun decodeWith(u: MessageDecoder): DrillLibrary = decodeWithImpl(u)

        /**
         * Each field passes this::descriptor as a property reference rather than reading it, so
         * building the field list does not re-enter this lazy block.
         */
        override val descriptor: MessageDescriptor<DrillLibrary> by lazy {
            MessageDescriptor(
                messageClass = DrillLibrary::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "unassigned",
                        number = 1,
                        type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(DrillTemplate)),
                        jsonName = "unassigned",
                        value = DrillLibrary::unassigned
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "skills",
                        number = 2,
                        type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(DrillSkills)),
                        jsonName = "skills",
                        value = DrillLibrary::skills
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "monitors",
                        number = 3,
                        type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(DrillTemplate)),
                        jsonName = "monitors",
                        value = DrillLibrary::monitors
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "challenges",
                        number = 4,
                        type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(DrillTemplate)),
                        jsonName = "challenges",
                        value = DrillLibrary::challenges
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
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
