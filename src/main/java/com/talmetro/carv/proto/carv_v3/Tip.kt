/*
 * Defines Tip, a protobuf message with four string fields and one Skill enum field, built on the
 * pbandk runtime. The companion's lazily built descriptor ties each property to a field number, a
 * type and a JSON name. Decoding enters through decodeWith and merging through plus, and each
 * hands off to the generated decodeWithImpl and protoMergeImpl helpers.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Each field defaults to an empty string or to the Skill for value 0. unknownFields holds any
 * field numbers the descriptor does not list.
 */
@Export
data class Tip(
    val id: String = "",
    val skill: Skill = Skill.fromValue(0),
    val text: String = "",
    val label: String = "",
    val concept: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * other may be null, and the merge is delegated to protoMergeImpl.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The size is computed on first access and then cached, which holds only because every
     * property is a val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Tip> {
        /**
         * Built on first use with every field at its default.
         */
        val defaultInstance by lazy { Tip() }

        override fun decodeWith(u: MessageDecoder): Tip = Tip.decodeWithImpl(u)

        /**
         * The numbers 1 to 5 are the wire tags, so renumbering a field makes previously encoded
         * data decode into the wrong properties. Each field refers back through this::descriptor
         * rather than reading the value while it is still being built.
         */
        override val descriptor: MessageDescriptor<Tip> by lazy {
            MessageDescriptor(
                messageClass = Tip::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "id",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "id",
                        value = Tip::id
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "skill",
                        number = 2,
                        type = FieldDescriptor.Type.Enum(enumCompanion = Skill.Companion),
                        jsonName = "skill",
                        value = Tip::skill
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "text",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "text",
                        value = Tip::text
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "label",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "label",
                        value = Tip::label
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "concept",
                        number = 5,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "concept",
                        value = Tip::concept
                    )
                )
            )
        }
    }
}
