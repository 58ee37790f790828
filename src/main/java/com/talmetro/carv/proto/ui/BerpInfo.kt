/*
 * Defines an immutable protobuf message holding six optional nested messages at field numbers 1 to
 * 6, along with any unrecognized fields kept from decoding. Decoding enters through the
 * companion's decodeWith, merging goes through plus, and both rely on the lazily built descriptor,
 * which pairs each wire number and JSON name with the property that reads it. Every nested field
 * defaults to null.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.UnknownField

@Export
data class BerpInfo(
    val iq: SkiIq? = null,
    val balance: AreaInfo? = null,
    val edging: AreaInfo? = null,
    val rotary: AreaInfo? = null,
    val pressure: AreaInfo? = null,
    val advancedRotary: AdvancedRotary? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : pbandk.Message {
    /**
     * Merging is delegated to protoMergeImpl, and the result is typed as a BerpInfo; the nullable
     * parameter lets callers pass an absent message.
     */
    override operator fun plus(other: pbandk.Message?): BerpInfo = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<BerpInfo> get() = Companion.descriptor
    /**
     * The size comes from the Message default, computed on first access and then cached; caching
     * relies on every property of this class being a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<BerpInfo> {
        /**
         * An all-defaults instance, with every nested field null and no unknown fields, created
         * once on first use.
         */
        val defaultInstance: BerpInfo by lazy { BerpInfo() }
        /**
         * Reading from a decoder is delegated entirely to decodeWithImpl.
         */
        override fun decodeWith(u: pbandk.MessageDecoder): BerpInfo = decodeWithImpl(u)

        /**
         * Each FieldDescriptor gets the reference this::descriptor rather than its value, because
         * reading descriptor inside its own lazy initializer would re-enter that block.
         */
        override val descriptor: pbandk.MessageDescriptor<BerpInfo> by lazy {
            // Proto names use snake case, such as advanced_rotary at number 6, while jsonName
            // holds the camel-case key advancedRotary.
            pbandk.MessageDescriptor(
                messageClass = BerpInfo::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "iq",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = SkiIq),
                        jsonName = "iq",
                        value = BerpInfo::iq
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "balance",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = AreaInfo),
                        jsonName = "balance",
                        value = BerpInfo::balance
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "edging",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = AreaInfo),
                        jsonName = "edging",
                        value = BerpInfo::edging
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "rotary",
                        number = 4,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = AreaInfo),
                        jsonName = "rotary",
                        value = BerpInfo::rotary
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "pressure",
                        number = 5,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = AreaInfo),
                        jsonName = "pressure",
                        value = BerpInfo::pressure
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "advanced_rotary",
                        number = 6,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = AdvancedRotary),
                        jsonName = "advancedRotary",
                        value = BerpInfo::advancedRotary
                    )
                )
            )
        }
    }
}
