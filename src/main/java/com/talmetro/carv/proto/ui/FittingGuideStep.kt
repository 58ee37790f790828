/*
 * Defines a protobuf message for one step of a fitting guide: a title, a description, an optional
 * video asset, an optional nested InfoAlert with three strings, and an analytics screen value.
 * Each class stores its decoded fields as read-only properties with proto3-style defaults, and
 * keeps fields that its descriptor does not list in unknownFields. Decoding and merging go through
 * decodeWithImpl and protoMergeImpl, driven by the lazily built descriptor in each companion. That
 * descriptor maps every property to its wire number, its proto name and its JSON name.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export

@Export
public data class FittingGuideStep(
    val title: String = "",
    val description: String = "",
    val video: com.talmetro.carv.proto.data.Asset? = null,
    val infoAlert: InfoAlert? = null,
    val analyticsScreen: com.talmetro.carv.proto.analytics.Screen = com.talmetro.carv.proto.analytics.Screen.fromValue(0),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Lets callers combine two messages with a + b, handing the field-by-field merge to
     * protoMergeImpl.
     */
    override operator fun plus(other: pbandk.Message?): FittingGuideStep = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<FittingGuideStep>
        get() = Companion.descriptor
    /**
     * The size is computed once, on first access. Caching it holds because every property is a
     * val, so the encoded size cannot change after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * A nested message with its own field numbering: its numbers 1 to 3 do not clash with the
     * outer message's numbers 1 and 2.
     */
    public data class InfoAlert(
        val buttonTitle: String = "",
        val alertTitle: String = "",
        val alertDescription: String = "",
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {
        override operator fun plus(other: pbandk.Message?): InfoAlert = protoMergeImpl(other)
        override val descriptor: pbandk.MessageDescriptor<InfoAlert>
            get() = Companion.descriptor
        override val protoSize: Int by lazy { super.protoSize }

        companion object : pbandk.Message.Companion<InfoAlert> {
            /**
             * An instance with all three strings empty and no unknown fields, built only when
             * first read.
             */
            val defaultInstance: InfoAlert by lazy { InfoAlert() }
            override fun decodeWith(u: pbandk.MessageDecoder): InfoAlert = InfoAlert.decodeWithImpl(u)
            /**
             * Built lazily because each FieldDescriptor points back to this descriptor through a
             * property reference, which can be resolved only after construction.
             */
            override val descriptor: pbandk.MessageDescriptor<InfoAlert> by lazy {
                // Each entry pairs the snake_case proto name with the camelCase jsonName used for
                // JSON, plus the getter that reads the value when encoding.
                pbandk.MessageDescriptor(
                    messageClass = FittingGuideStep.InfoAlert::class,
                    messageCompanion = this,
                    fields = listOf(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "button_title",
                            number = 1,
                            type = pbandk.FieldDescriptor.Type.Primitive.String(),
                            jsonName = "buttonTitle",
                            value = InfoAlert::buttonTitle
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "alert_title",
                            number = 2,
                            type = pbandk.FieldDescriptor.Type.Primitive.String(),
                            jsonName = "alertTitle",
                            value = InfoAlert::alertTitle
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "alert_description",
                            number = 3,
                            type = pbandk.FieldDescriptor.Type.Primitive.String(),
                            jsonName = "alertDescription",
                            value = InfoAlert::alertDescription
                        )
                    )
                )
            }
        }
    }

    companion object : pbandk.Message.Companion<FittingGuideStep> {
        /**
         * Holds empty title and description, null video and infoAlert, and the Screen whose
         * numeric value is 0.
         */
        val defaultInstance: FittingGuideStep by lazy { FittingGuideStep() }
        /**
         * The decoder reads fields by number against the descriptor below, so any field it does
         * not recognise ends up in unknownFields.
         */
        override fun decodeWith(u: pbandk.MessageDecoder): FittingGuideStep =
            FittingGuideStep.decodeWithImpl(u)

        /**
         * Field numbers 1 to 5 identify the data on the wire. Renumbering any of them would make
         * bytes written earlier decode into the wrong property.
         */
        override val descriptor: pbandk.MessageDescriptor<FittingGuideStep> by lazy {
            // video and info_alert are declared as Message types through their companions, so they
            // decode as nested messages. analytics_screen is an Enum and is resolved through the
            // Screen companion.
            pbandk.MessageDescriptor(
                messageClass = FittingGuideStep::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "title",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "title",
                        value = FittingGuideStep::title
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "description",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "description",
                        value = FittingGuideStep::description
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "video",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.data.Asset),
                        jsonName = "video",
                        value = FittingGuideStep::video
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "info_alert",
                        number = 4,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = InfoAlert),
                        jsonName = "infoAlert",
                        value = FittingGuideStep::infoAlert
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "analytics_screen",
                        number = 5,
                        type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = com.talmetro.carv.proto.analytics.Screen),
                        jsonName = "analyticsScreen",
                        value = FittingGuideStep::analyticsScreen
                    )
                )
            )
        }
    }
}
