/*
 * Defines Tip, an immutable protobuf message for pbandk with string fields id, text, label and
 * concept plus a Skill enum, all defaulting to empty or value 0. Unknown field numbers met while
 * decoding are kept in unknownFields. Decoding and merging are handed to decodeWithImpl and
 * protoMergeImpl. The companion builds the field descriptor table once, on first use.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.UnknownField

@Export
data class Tip(
    val id: String = "",
    val skill: Skill = Skill.fromValue(0),
    val text: String = "",
    val label: String = "",
    val concept: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * The + operator merges by delegating to protoMergeImpl.
     */
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The encoded size is computed once per instance; every property is a val, so it cannot change
     * afterward.
     */
    override val protoSize by lazy { super.protoSize }
    companion object : pbandk.Message.Companion<Tip> {
        /**
         * A shared Tip with every field at its default.
         */
        val defaultInstance by lazy { Tip() }
        override fun decodeWith(u: pbandk.MessageDecoder) = Tip.decodeWithImpl(u)
        override val descriptor: pbandk.MessageDescriptor<Tip> by lazy {
            // The initial capacity of 5 matches the five fields added below.
            val fieldsList = ArrayList<pbandk.FieldDescriptor<Tip, *>>(5)
            run {
                // Passing this::descriptor as a reference lets each field point back to the
                // descriptor while its lazy initializer is still running.
                fieldsList += pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "id",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "id",
                    value = Tip::id
                )
                // Field 2 maps wire numbers to Skill values through the Skill companion.
                fieldsList += pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "skill",
                    number = 2,
                    type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = Skill),
                    jsonName = "skill",
                    value = Tip::skill
                )
                fieldsList += pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "text",
                    number = 3,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "text",
                    value = Tip::text
                )
                fieldsList += pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "label",
                    number = 4,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "label",
                    value = Tip::label
                )
                fieldsList += pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "concept",
                    number = 5,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "concept",
                    value = Tip::concept
                )
            }
            pbandk.MessageDescriptor(
                messageClass = Tip::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
