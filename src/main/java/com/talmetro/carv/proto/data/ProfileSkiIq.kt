/*
 * An immutable protobuf message, run by the pbandk runtime, that pairs an optional nested Metric
 * with a skill-level enum and keeps any unknown wire fields as they were read. The lazily built
 * companion descriptor ties each property to its wire number and JSON name. Decoding and merging
 * are handed to decodeWithImpl and protoMergeImpl.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class ProfileSkiIq(
    public val skiIq: Metric? = null,
    public val skillLevel: TipInfo.SkillLevel = TipInfo.SkillLevel.fromValue(0),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merging returns a new instance and leaves this one unchanged; the field-by-field rules live
     * in protoMergeImpl.
     */
    override operator fun plus(other: pbandk.Message?): ProfileSkiIq = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<ProfileSkiIq> get() = Companion.descriptor
    /**
     * The size is cached per instance, which holds because every property is a val and a data
     * class instance never changes after it is built.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : pbandk.Message.Companion<ProfileSkiIq> {
        public val defaultInstance: ProfileSkiIq by lazy { ProfileSkiIq() }
        override fun decodeWith(u: MessageDecoder): ProfileSkiIq = ProfileSkiIq.decodeWithImpl(u)

        /**
         * This is built lazily on first use. Each field points back here through a property
         * reference rather than a value, so the field descriptors can exist before the message
         * descriptor they belong to.
         */
        override val descriptor: MessageDescriptor<ProfileSkiIq> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<ProfileSkiIq, *>>(2)
            fieldsList.apply {
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "ski_iq",
                        number = 1,
                        type = FieldDescriptor.Type.Message(messageCompanion = Metric.Companion),
                        jsonName = "skiIq",
                        value = ProfileSkiIq::skiIq
                    )
                )
                // Numbers 1 and 2 are the wire tags, so changing either one breaks reading of data
                // that was already encoded.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "skill_level",
                        number = 2,
                        type = FieldDescriptor.Type.Enum(enumCompanion = TipInfo.SkillLevel.Companion),
                        jsonName = "skillLevel",
                        value = ProfileSkiIq::skillLevel
                    )
                )
            }
            MessageDescriptor(
                messageClass = ProfileSkiIq::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
