/*
 * Holds one concept record as an immutable pbandk protobuf message made of text fields, optional
 * video and photo assets, lists of drills and tips, and a skill enum. The companion's decodeWith
 * decodes it and plus merges another message into it. Serialization reads field numbers, types and
 * JSON names from the lazily built descriptor. Every property has a default, so Concept() equals
 * defaultInstance.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export

@Export
data class Concept(
    val id: String = "",
    val title: String = "",
    val summary: String = "",
    val video: Asset? = null,
    val drills: List<Drill> = emptyList(),
    val tips: List<Tip> = emptyList(),
    val photo: Asset? = null,
    val skill: Skill = Skill.fromValue(0),
    val what: String = "",
    val fix: String = "",
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merges another message into this one through the generated protoMergeImpl and returns the
     * result as a Concept, leaving this instance unchanged.
     */
    override operator fun plus(other: pbandk.Message?): Concept = protoMergeImpl(other)
    /**
     * The size is computed on first access and then cached, which is sound only because every
     * property is a val.
     */
    override val protoSize by lazy { super.protoSize }
    /**
     * Every instance returns the single companion descriptor, so all of them share the same field
     * metadata.
     */
    override val descriptor get() = Concept.descriptor

    /**
     * pbandk uses this companion as the factory that decodes and describes Concept.
     */
    companion object : pbandk.Message.Companion<Concept> {
        /**
         * Holds all defaults (empty strings, null assets, empty lists, Skill value 0) and is built
         * once, on first use.
         */
        val defaultInstance: Concept by lazy { Concept() }
        /**
         * Delegates to the generated decodeWithImpl, which reads the fields from the decoder u.
         */
        override fun decodeWith(u: pbandk.MessageDecoder): Concept = Concept.decodeWithImpl(u)

        /**
         * The descriptor is built lazily because each FieldDescriptor receives this::descriptor, a
         * reference back to this same property, not its value.
         */
        override val descriptor: pbandk.MessageDescriptor<Concept> by lazy {
            // Entries are ordered by wire number, so drills (9) follows skill (8) even though it
            // is the fifth constructor parameter. These numbers must not change, or previously
            // encoded data will decode into the wrong fields.
            pbandk.MessageDescriptor(
                messageClass = Concept::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(messageDescriptor = this::descriptor, name = "id", number = 1, type = pbandk.FieldDescriptor.Type.Primitive.String(), jsonName = "id", value = Concept::id),
                    pbandk.FieldDescriptor(messageDescriptor = this::descriptor, name = "title", number = 2, type = pbandk.FieldDescriptor.Type.Primitive.String(), jsonName = "title", value = Concept::title),
                    pbandk.FieldDescriptor(messageDescriptor = this::descriptor, name = "summary", number = 3, type = pbandk.FieldDescriptor.Type.Primitive.String(), jsonName = "summary", value = Concept::summary),
                    pbandk.FieldDescriptor(messageDescriptor = this::descriptor, name = "video", number = 4, type = pbandk.FieldDescriptor.Type.Message(Asset.Companion), jsonName = "video", value = Concept::video),
                    pbandk.FieldDescriptor(messageDescriptor = this::descriptor, name = "tips", number = 6, type = pbandk.FieldDescriptor.Type.Repeated(valueType = pbandk.FieldDescriptor.Type.Message(Tip.Companion)), jsonName = "tips", value = Concept::tips),
                    pbandk.FieldDescriptor(messageDescriptor = this::descriptor, name = "photo", number = 7, type = pbandk.FieldDescriptor.Type.Message(Asset.Companion), jsonName = "photo", value = Concept::photo),
                    pbandk.FieldDescriptor(messageDescriptor = this::descriptor, name = "skill", number = 8, type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = Skill.Companion), jsonName = "skill", value = Concept::skill),
                    pbandk.FieldDescriptor(messageDescriptor = this::descriptor, name = "drills", number = 9, type = pbandk.FieldDescriptor.Type.Repeated(valueType = pbandk.FieldDescriptor.Type.Message(Drill.Companion)), jsonName = "drills", value = Concept::drills),
                    pbandk.FieldDescriptor(messageDescriptor = this::descriptor, name = "what", number = 10, type = pbandk.FieldDescriptor.Type.Primitive.String(), jsonName = "what", value = Concept::what),
                    pbandk.FieldDescriptor(messageDescriptor = this::descriptor, name = "fix", number = 11, type = pbandk.FieldDescriptor.Type.Primitive.String(), jsonName = "fix", value = Concept::fix)
                )
            )
        }
    }
}
