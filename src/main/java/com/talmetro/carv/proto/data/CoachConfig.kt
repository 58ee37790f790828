/*
 * Defines an immutable protobuf message with an app version string and two double-valued video
 * timing fields, built on the pbandk runtime. The companion's descriptor ties each property to its
 * wire field number, proto name and JSON name. Merging and decoding are handed to protoMergeImpl
 * and decodeWithImpl.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class CoachConfig(
    val appVersion: String = "", // field 6
    val coachVideoStartTime: Double = 0.0, // field 7
    val coachVideoDuration: Double = 0.0, // field 9
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : Message {
    /**
     * The operator form lets two messages be merged as a + b.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Computed once per instance on first access; caching is sound because every property is a
     * val.
     */
    override val protoSize by lazy { super.protoSize }
    
    companion object : Message.Companion<CoachConfig> {
        /**
         * One shared instance with every field at its default, "" and 0.0.
         */
        val defaultInstance by lazy { CoachConfig() }
        override fun decodeWith(u: MessageDecoder) = CoachConfig.decodeWithImpl(u)
        
        /**
         * Each FieldDescriptor points back through a property reference rather than a value, so
         * building this lazy descriptor does not read itself while it is still being initialized.
         */
        override val descriptor: MessageDescriptor<CoachConfig> by lazy {
            MessageDescriptor(
                messageClass = CoachConfig::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "app_version",
                        number = 6,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "appVersion",
                        value = CoachConfig::appVersion
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "coach_video_start_time",
                        number = 7,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "coachVideoStartTime",
                        value = CoachConfig::coachVideoStartTime
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "coach_video_duration",
                        number = 9,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "coachVideoDuration",
                        value = CoachConfig::coachVideoDuration
                    )
                )
            )
        }
    }
}
