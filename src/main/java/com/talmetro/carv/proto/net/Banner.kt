/*
 * Defines a pbandk protobuf message for a banner with an analytics event, a background asset, a
 * link and an optional condition. The condition is a oneof that holds either an always marker or a
 * resort rule. Decoding goes through the companion's decodeWith, and the lazily built descriptor
 * maps field numbers 1 to 3, 10 and 11 to properties. The always and resort getters split the
 * oneof into separate values for those descriptor entries.
 */
package com.talmetro.carv.proto.net

import com.talmetro.carv.proto.data.Asset
import pbandk.Export

@Export
data class Banner(
    val analyticsEvent: String = "",
    val background: Asset? = null,
    val link: String = "",
    val condition: Condition<*>? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Oneof wrapper: at most one variant is held at a time, and a null condition means neither
     * field 10 nor field 11 is set.
     */
    sealed class Condition<V>(value: V) : pbandk.Message.OneOf<V>(value) {
        class Always(always: Empty) : Condition<Empty>(always)
        class Resort(resort: BannerResort) : Condition<BannerResort>(resort)
    }

    /**
     * Yields the value only when the condition is Always, and null otherwise. A Resort condition
     * therefore reads as null here, so only field 11 is reported for it.
     */
    val always: Empty?
        get() = (condition as? Condition.Always)?.value
    val resort: BannerResort?
        get() = (condition as? Condition.Resort)?.value
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    /**
     * Computed once on first access and then cached, which holds because every property is a val.
     */
    override val protoSize by lazy { super.protoSize }
    override val descriptor get() = Companion.descriptor
    override fun equals(other: Any?) = other is Banner &&
        analyticsEvent == other.analyticsEvent &&
        background == other.background &&
        link == other.link &&
        condition == other.condition &&
        unknownFields == other.unknownFields

    /**
     * Combines all five properties with the usual multiplier of 31. Null background or condition
     * hash to 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int {
        var result = analyticsEvent.hashCode()
        result = 31 * result + background.hashCode()
        result = 31 * result + link.hashCode()
        result = 31 * result + condition.hashCode()
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    override fun toString() = "Banner(analyticsEvent=$analyticsEvent, background=$background, link=$link, condition=$condition, unknownFields=$unknownFields)"

    companion object : pbandk.Message.Companion<Banner> {
        /**
         * Lazily created instance with empty strings, no background and no condition.
         */
        val defaultInstance by lazy { Banner() }
        override fun decodeWith(u: pbandk.MessageDecoder) = Banner.decodeWithImpl(u)

        /**
         * Lazy, because each field descriptor refers back to this property. hasPresence = false
         * means an empty string is treated as unset. Entries 10 and 11 are oneofMember, so either
         * one fills condition.
         */
        override val descriptor: pbandk.MessageDescriptor<Banner> by lazy {
            pbandk.MessageDescriptor(
                messageClass = Banner::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "analytics_event",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "analyticsEvent",
                        value = Banner::analyticsEvent
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "background",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Asset.Companion),
                        jsonName = "background",
                        value = Banner::background
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "link",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "link",
                        value = Banner::link
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "always",
                        number = 10,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Empty.Companion),
                        oneofMember = true,
                        jsonName = "always",
                        value = Banner::always
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "resort",
                        number = 11,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = BannerResort.Companion),
                        oneofMember = true,
                        jsonName = "resort",
                        value = Banner::resort
                    )
                )
            )
        }
    }
}
