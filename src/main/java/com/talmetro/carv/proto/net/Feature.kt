/*
 * Carries a single string id as protobuf field 1 for the pbandk runtime. pbandk works through the
 * companion's descriptor, and plus and decodeWith delegate to the protoMergeImpl and
 * decodeWithImpl helpers.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class Feature(
    public val id: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override fun plus(other: Message?): Feature = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<Feature>
        get() = Companion.descriptor

    /**
     * The size is worked out once per instance and then cached, which holds because every property
     * is a val; a copy gets its own cache.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<Feature> {
        public val defaultInstance: Feature by lazy { Feature() }

        override fun decodeWith(u: MessageDecoder): Feature = decodeWithImpl(u)

        override val descriptor: MessageDescriptor<Feature> by lazy {
            // messageDescriptor is passed as a reference to this lazy property, not as its value,
            // because the value is still being built when the field list is created.
            MessageDescriptor(
                messageClass = Feature::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "id",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = Feature::id,
                        jsonName = "id"
                    )
                )
            )
        }
    }
}
