/*
 * Holds a small protobuf message with an app version string and two doubles for a coach video's
 * start time and duration, and keeps any unrecognised fields in unknownFields. The companion's
 * descriptor ties each property to its wire number and JSON name. pbandk's generic encode, decode
 * and merge code reads that descriptor.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class CoachConfig(
    val appVersion: String = "",
    val coachVideoStartTime: Double = 0.0,
    val coachVideoDuration: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    /**
     * Merging goes through protoMergeImpl and returns a new CoachConfig, because all properties
     * are val and cannot change in place.
     */
    override operator fun plus(other: Message?): CoachConfig {
        return protoMergeImpl(other)
    }
    override val descriptor get() = Companion.descriptor
    /**
     * The size is computed once, on first access. The immutable fields keep that cached value
     * correct.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<CoachConfig> {
        /**
         * Every field holds its default here: an empty string and 0.0 for both doubles.
         */
        val defaultInstance: CoachConfig by lazy { CoachConfig() }

        override fun decodeWith(u: MessageDecoder): CoachConfig {
            return decodeWithImpl(u)
        }

        /**
         * Only the numbers 6, 7 and 9 go on the wire. Renaming a property is harmless, but
         * changing a number makes data that was already encoded unreadable.
         */
        override val descriptor: MessageDescriptor<CoachConfig> by lazy {
            MessageDescriptor(
                messageClass = CoachConfig::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "app_version",
                        number = 6,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = CoachConfig::appVersion,
                        jsonName = "appVersion"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "coach_video_start_time",
                        number = 7,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        value = CoachConfig::coachVideoStartTime,
                        jsonName = "coachVideoStartTime"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "coach_video_duration",
                        number = 9,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        value = CoachConfig::coachVideoDuration,
                        jsonName = "coachVideoDuration"
                    )
                )
            )
        }
    }
}
