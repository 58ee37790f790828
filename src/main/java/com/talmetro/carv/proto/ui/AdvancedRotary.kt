/*
 * Defines an immutable protobuf message type, built on the pbandk library, that holds a skill
 * enum, three text fields and an optional image asset. The companion's descriptor lists each
 * property with its wire number and type, and pbandk uses that list to encode, decode, size and
 * merge instances. Instances are created by decoding through the companion's decodeWith or by
 * merging with plus.
 */
package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.data.Asset
import com.talmetro.carv.proto.data.Skill
import pbandk.FieldDescriptor
import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every property has a default, so AdvancedRotary() gives the all-default message: skill is enum
 * value 0, strings are empty and a null image means the field is absent.
 */
@Export
public data class AdvancedRotary(
    public val skill: Skill = Skill.fromValue(0),
    public val summary: String = "",
    public val image: Asset? = null,
    public val subheader: String = "",
    public val explanation: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * The size is computed once on first access and then cached, which is valid because every
     * property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }
    /**
     * Merging builds a new AdvancedRotary from this one and other instead of changing either of
     * them.
     */
    override operator fun plus(other: Message?): AdvancedRotary = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<AdvancedRotary>
        get() = Companion.descriptor

    public companion object : Message.Companion<AdvancedRotary> {
        /**
         * This all-default instance is created once on first use and then shared.
         */
        public val defaultInstance: AdvancedRotary by lazy { AdvancedRotary() }
        override fun decodeWith(u: MessageDecoder): AdvancedRotary = decodeWithImpl(u)

        /**
         * The wire numbers used here are 1, 2, 4, 5 and 6, and any other tag read during decoding
         * is kept in unknownFields. Each FieldDescriptor refers back through a property reference,
         * so it can point at this descriptor while the descriptor is still being built.
         */
        override val descriptor: MessageDescriptor<AdvancedRotary> by lazy {
            MessageDescriptor(
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "skill",
                        number = 1,
                        type = FieldDescriptor.Type.Enum(enumCompanion = Skill),
                        jsonName = "skill",
                        value = AdvancedRotary::skill
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "summary",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "summary",
                        value = AdvancedRotary::summary
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "image",
                        number = 4,
                        type = FieldDescriptor.Type.Message(messageCompanion = Asset),
                        jsonName = "image",
                        value = AdvancedRotary::image
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "subheader",
                        number = 5,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "subheader",
                        value = AdvancedRotary::subheader
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "explanation",
                        number = 6,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "explanation",
                        value = AdvancedRotary::explanation
                    )
                ),
                messageClass = AdvancedRotary::class,
                messageCompanion = this
            )
        }
    }
}
