/*
 * Declares a protobuf message for the pbandk library that holds a date string, a repeated list of
 * VideoSession messages and a 64-bit count, on wire field numbers 1, 2 and 3. The companion's
 * lazily built descriptor lists these three fields and ties each one to its property, type and
 * JSON name.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export

@Export
data class VideoSessionSection(
    val date: String = "",
    val sessions: List<VideoSession> = emptyList(),
    val count: Long = 0L,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merging delegates to protoMergeImpl and returns a new instance rather than changing this
     * one.
     */
    override operator fun plus(other: pbandk.Message?): VideoSessionSection = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<VideoSessionSection> get() = Companion.descriptor
    /**
     * The size is computed once on first access; all fields are val, so it cannot change
     * afterwards.
     */
    override val protoSize by lazy { super.protoSize }
    companion object : pbandk.Message.Companion<VideoSessionSection> {
        /**
         * Empty date, no sessions and count 0, created only when first used.
         */
        val defaultInstance by lazy { VideoSessionSection() }
        override fun decodeWith(u: pbandk.MessageDecoder): VideoSessionSection = VideoSessionSection.decodeWithImpl(u)

        /**
         * Each field refers back through the property reference this@Companion::descriptor, so the
         * fields can be built before the descriptor itself is assigned.
         */
        override val descriptor: pbandk.MessageDescriptor<VideoSessionSection> by lazy {
            val fieldsList = ArrayList<pbandk.FieldDescriptor<VideoSessionSection, *>>(3)
            fieldsList.apply {
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "date",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "date",
                        value = VideoSessionSection::date
                    )
                )
                // Repeated field whose elements are each encoded as a VideoSession message.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "sessions",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Repeated<VideoSession>(valueType = pbandk.FieldDescriptor.Type.Message(messageCompanion = VideoSession.Companion)),
                        jsonName = "sessions",
                        value = VideoSessionSection::sessions
                    )
                )
                // The Int64 type matches the Long property.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "count",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Primitive.Int64(),
                        jsonName = "count",
                        value = VideoSessionSection::count
                    )
                )
            }
            pbandk.MessageDescriptor(
                messageClass = VideoSessionSection::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }

    }
}
