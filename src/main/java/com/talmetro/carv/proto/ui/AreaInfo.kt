/*
 * Defines an immutable protobuf message, on the pbandk runtime, that pairs a Skill enum value with
 * a summary string and an optional Asset image. The companion's lazily built descriptor lists each
 * field's wire number, type and getter, and the generic encoding and size code reads it. Decoding
 * goes through decodeWithImpl and merging through protoMergeImpl. Unrecognised wire fields are
 * kept in unknownFields, which also take part in equality.
 */
package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.data.Asset
import com.talmetro.carv.proto.data.Skill
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class AreaInfo(
    val skill: Skill = Skill.fromValue(0),
    val summary: String = "",
    val image: Asset? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    override operator fun plus(other: Message?) = protoMergeImpl(other)

    override val descriptor get() = Companion.descriptor

    /**
     * Computed once and cached, which holds because every property is a val and the encoded size
     * cannot change after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override fun equals(other: Any?) = this === other || (other is AreaInfo &&
        skill == other.skill &&
        summary == other.summary &&
        image == other.image &&
        unknownFields == other.unknownFields)

    /**
     * A null image adds 0, consistent with equals treating two null images as equal.
     */
    override fun hashCode() =
        ((skill.hashCode() * 31 +
        summary.hashCode()) * 31 +
        (if (image != null) image.hashCode() else 0)) * 31 +
        unknownFields.hashCode()

    override fun toString() = "AreaInfo(skill=$skill, summary=$summary, image=$image, unknownFields=$unknownFields)"

    companion object : Message.Companion<AreaInfo> {

        val defaultInstance by lazy { AreaInfo() }

        override fun decodeWith(u: MessageDecoder) = decodeWithImpl(u)

        override val descriptor: MessageDescriptor<AreaInfo> by lazy {
            // Wire numbers 1, 2 and 4 must stay fixed to read already encoded data. Each entry
            // passes this::descriptor as a property reference, because the descriptor is still
            // being built inside this lazy block.
            MessageDescriptor(
                messageClass = AreaInfo::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "skill",
                        number = 1,
                        type = FieldDescriptor.Type.Enum(Skill.Companion),
                        jsonName = "skill",
                        value = AreaInfo::skill
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "summary",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "summary",
                        value = AreaInfo::summary
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "image",
                        number = 4,
                        type = FieldDescriptor.Type.Message(Asset),
                        jsonName = "image",
                        value = AreaInfo::image
                    )
                )
            )
        }    }
}
