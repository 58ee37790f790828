/*
 * Holds a pbandk protobuf message with an app version string and two double values, each
 * defaulting to empty or zero when absent. The companion's descriptor lists each field's wire
 * number, proto name, JSON name and property getter, which pbandk reads to encode, decode and
 * merge. Decoding goes through decodeWithImpl and merging through protoMergeImpl.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export

@Export
data class CoachConfig(
    val appVersion: String = "",
    val coachVideoStartTime: Double = 0.0,
    val coachVideoDuration: Double = 0.0,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Computed once on first access and then reused, which holds only because every property is a
     * val, so the encoded size cannot change after construction.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<CoachConfig> {
        val defaultInstance by lazy { CoachConfig() }
        override fun decodeWith(u: pbandk.MessageDecoder) = CoachConfig.decodeWithImpl(u)

        /**
         * Wire numbers 6, 7 and 9 must stay unchanged, because a changed number makes bytes
         * encoded earlier decode into the wrong field or into unknownFields.
         */
        override val descriptor: pbandk.MessageDescriptor<CoachConfig> by lazy {
            pbandk.MessageDescriptor(
                messageClass = CoachConfig::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "app_version",
                        number = 6,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "appVersion",
                        value = CoachConfig::appVersion
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "coach_video_start_time",
                        number = 7,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "coachVideoStartTime",
                        value = CoachConfig::coachVideoStartTime
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "coach_video_duration",
                        number = 9,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "coachVideoDuration",
                        value = CoachConfig::coachVideoDuration
                    )
                )
            )
        }
    }
}
