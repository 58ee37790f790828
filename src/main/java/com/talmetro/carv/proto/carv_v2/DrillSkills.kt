/*
 * Defines a protobuf message, built on pbandk, that pairs one Skill enum value (field 1) with a
 * repeated list of DrillTemplate messages (field 2), and keeps unrecognised wire fields in
 * unknownFields. The companion's descriptor lists both fields, and the instance descriptor returns
 * that same object.
 */
package com.talmetro.carv.proto.carv_v2

@pbandk.Export
data class DrillSkills(
    val skill: Skill = Skill.fromValue(0),
    val levels: List<DrillTemplate> = emptyList(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): DrillSkills = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<DrillSkills> get() = DrillSkills.descriptor
    /**
     * The size is computed on first read and then reused; all constructor properties are vals.
     */
    override val protoSize by lazy { super.protoSize }
    companion object : pbandk.Message.Companion<DrillSkills> {
        @Suppress("unused")
        val defaultInstance: DrillSkills by lazy { DrillSkills() }
        override fun decodeWith(u: pbandk.MessageDecoder): DrillSkills = DrillSkills.decodeWithImpl(u)

        /**
         * Built lazily because each field descriptor points back through
         * DrillSkills.Companion::descriptor, a reference resolved later rather than during
         * construction.
         */
        override val descriptor: pbandk.MessageDescriptor<DrillSkills> by lazy {
            val props = listOf<pbandk.FieldDescriptor<DrillSkills, *>>(
                pbandk.FieldDescriptor(
                    messageDescriptor = DrillSkills.Companion::descriptor,
                    name = "skill",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = Skill.Companion),
                    jsonName = "skill",
                    value = DrillSkills::skill
                ),
                pbandk.FieldDescriptor(
                    messageDescriptor = DrillSkills.Companion::descriptor,
                    name = "levels",
                    number = 2,
                    type = pbandk.FieldDescriptor.Type.Repeated(valueType = pbandk.FieldDescriptor.Type.Message(messageCompanion = DrillTemplate)),
                    jsonName = "levels",
                    value = DrillSkills::levels
                )
            )
            pbandk.MessageDescriptor(
                messageClass = DrillSkills::class,
                messageCompanion = this,
                fields = props
            )
        }
    }
}
