/*
 * Models a protobuf message whose content is a oneof with one case, a Feature at field number 1,
 * plus any unknown fields kept from decoding. The companion's descriptor ties that field number to
 * the feature accessor, and pbandk uses that descriptor to encode, decode and merge.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Setting(
    val value: Setting.Value<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Computed once on first read, which holds because every constructor property is a val and
     * cannot change after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    sealed class Value<V> private constructor(value: V) : Message.OneOf<V>(value) {
        /**
         * This is the only case of the oneof, and a Setting whose value is null has no case set.
         */
        class Feature(feature: com.talmetro.carv.proto.net.Feature) : Value<com.talmetro.carv.proto.net.Feature>(feature)
    }

    override operator fun plus(other: Message?): Setting = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Setting> get() = Companion.descriptor

    /**
     * Yields null both when value is null and when it holds another case, through the as? cast.
     */
    val feature: com.talmetro.carv.proto.net.Feature? get() = (value as? Value.Feature)?.value

    companion object : Message.Companion<Setting> {
        val defaultInstance: Setting by lazy { Setting() }

        override fun decodeWith(u: MessageDecoder): Setting = Setting.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<Setting> by lazy {
            MessageDescriptor(
                messageClass = Setting::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "feature",
                        number = 1,
                        type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.net.Feature),
                        value = Setting::feature,
                        oneofMember = true,
                        jsonName = "feature"
                    )
                )
            )
        }
    }
}
