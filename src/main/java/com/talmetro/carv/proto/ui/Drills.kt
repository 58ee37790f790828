/*
 * Describes one drill as a pbandk protobuf message: three text fields, optional video and image
 * Assets, and a repeated list of DrillInfo grades. The companion object builds, once and only when
 * first used, a descriptor that ties each property to its field number, JSON name and wire type.
 * Merging and decoding are handed to protoMergeImpl and decodeWithImpl. Fields the descriptor does
 * not list are carried in unknownFields.
 */
package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.data.Asset
import pbandk.Export

@Export
data class Drills(
    val name: String = "",
    val summary: String = "",
    val video: Asset? = null,
    val image: Asset? = null,
    val skills: String = "",
    val grades: List<DrillInfo> = emptyList(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merges by calling protoMergeImpl, and the result is a new Drills rather than a changed
     * receiver.
     */
    override operator fun plus(other: pbandk.Message?): Drills = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<Drills> get() = Companion.descriptor
    /**
     * The size is worked out by the Message default on first access, then cached for this instance
     * and not recomputed.
     */
    override val protoSize: Int by lazy { super.protoSize }
    companion object : pbandk.Message.Companion<Drills> {
        /**
         * An all-default Drills with empty strings, null assets and no grades, created once on
         * first use.
         */
        val defaultInstance: Drills by lazy { Drills() }

        override fun decodeWith(u: pbandk.MessageDecoder): Drills = decodeWithImpl(u)

        /**
         * Each field refers back through the property reference this::descriptor, so building a
         * field does not force this lazy value while it is still being built.
         */
        override val descriptor: pbandk.MessageDescriptor<Drills> by lazy {
            // Capacity 6 matches the six fields added below, numbered 1 to 6.
            val fieldsList = ArrayList<pbandk.FieldDescriptor<Drills, *>>(6)
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "name",
                number = 1,
                type = pbandk.FieldDescriptor.Type.Primitive.String(),
                jsonName = "name",
                value = Drills::name
            )
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "summary",
                number = 2,
                type = pbandk.FieldDescriptor.Type.Primitive.String(),
                jsonName = "summary",
                value = Drills::summary
            )
            // Message(Asset) uses the Asset companion to encode and decode the nested message; the
            // null default stands for an absent video.
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "video",
                number = 3,
                type =pbandk.FieldDescriptor.Type.Message(Asset),
                jsonName = "video",
                value = Drills::video
            )
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "image",
                number = 4,
                type = pbandk.FieldDescriptor.Type.Message(Asset),
                jsonName = "image",
                value = Drills::image
            )
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "skills",
                number = 5,
                type = pbandk.FieldDescriptor.Type.Primitive.String(),
                jsonName = "skills",
                value = Drills::skills
            )
            // Repeated wraps the DrillInfo message type, so each list element is one occurrence of
            // field 6, and an empty list is the default.
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "grades",
                number = 6,
                type = pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Message(DrillInfo)),
                jsonName = "grades",
                value = Drills::grades
            )
            // Combines the class, this companion and the six field descriptors into the descriptor
            // that descriptor and the helpers use.
            pbandk.MessageDescriptor(Drills::class, this, fieldsList)
        }
    }
}
