/*
 * A pbandk protobuf message that pairs one Skill enum value with a repeated list of DrillTemplate
 * messages, and keeps any unrecognised fields in a map keyed by field number. The companion object
 * lazily builds the MessageDescriptor that ties field numbers to properties. Decoding goes through
 * decodeWithImpl and merging through protoMergeImpl.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class DrillSkills(
    val skill: Skill = Skill.fromValue(0),
    val levels: List<DrillTemplate> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : pbandk.Message {

    override operator fun plus(other: pbandk.Message?): DrillSkills = protoMergeImpl(other)

    override val descriptor get() = Companion.descriptor

    /**
     * The size is computed on first use and cached for this instance, which is sound only because
     * every property is a val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<DrillSkills> {

        val defaultInstance by lazy { DrillSkills() }

        override fun decodeWith(u: MessageDecoder): DrillSkills = decodeWithImpl(u)

        /**
         * Numbers 1 and 2 are the wire tags, so changing them breaks reading of previously encoded
         * data.
         */
        override val descriptor: MessageDescriptor<DrillSkills> by lazy {
            MessageDescriptor(
                messageClass = DrillSkills::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "skill",
                        number = 1,
                        type = FieldDescriptor.Type.Enum(enumCompanion = Skill),
                        jsonName = "skill",
                        value = DrillSkills::skill
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "levels",
                        number = 2,
                        type = FieldDescriptor.Type.Repeated(valueType = FieldDescriptor.Type.Message(messageCompanion = DrillTemplate)),
                        jsonName = "levels",
                        value = DrillSkills::levels
                    )
                )
            )
        }
    }
}
