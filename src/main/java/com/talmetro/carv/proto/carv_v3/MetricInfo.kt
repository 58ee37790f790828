/*
 * Defines an immutable protobuf message with four text fields and two optional nested Asset
 * messages, for the pbandk runtime. The companion's lazily built descriptor lists each field's
 * wire number, type, property getter and JSON name, and the runtime reads it to encode and decode
 * the message. Decoding enters through the companion's decodeWith and merging through plus, which
 * hand off to decodeWithImpl and protoMergeImpl.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class MetricInfo(
    val name: String = "",
    val motivation: String = "",
    val measurement: String = "",
    val why: String = "",
    val video: Asset? = null,
    val photo: Asset? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Returns the companion's descriptor, so every instance shares the one built on first use.
     */
    override val descriptor get() = Companion.descriptor
    /**
     * Merging does not change this instance; the result comes from protoMergeImpl.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    /**
     * Cached on first access; every property is a val, so the encoded size cannot change after
     * construction.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<MetricInfo> {
        /**
         * Empty strings, null video and photo, and no unknown fields.
         */
        val defaultInstance by lazy { MetricInfo() }
        override fun decodeWith(u: MessageDecoder) = MetricInfo.decodeWithImpl(u)

        /**
         * Each field refers back through the property reference this@Companion::descriptor,
         * because the descriptor value does not exist yet while its field list is built. The
         * numbers 1 to 6 are wire tags, so changing them breaks reading data already encoded.
         */
        override val descriptor: MessageDescriptor<MetricInfo> by lazy {
            MessageDescriptor(
                MetricInfo::class,
                this,
                listOf(
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "name",
                        1,
                        FieldDescriptor.Type.Primitive.String(),
                        MetricInfo::name,
                        jsonName = "name"
                    ),
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "motivation",
                        2,
                        FieldDescriptor.Type.Primitive.String(),
                        MetricInfo::motivation,
                        jsonName = "motivation"
                    ),
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "measurement",
                        3,
                        FieldDescriptor.Type.Primitive.String(),
                        MetricInfo::measurement,
                        jsonName = "measurement"
                    ),
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "why",
                        4,
                        FieldDescriptor.Type.Primitive.String(),
                        MetricInfo::why,
                        jsonName = "why"
                    ),
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "video",
                        5,
                        FieldDescriptor.Type.Message(Asset),
                        MetricInfo::video,
                        jsonName = "video"
                    ),
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "photo",
                        6,
                        FieldDescriptor.Type.Message(Asset),
                        MetricInfo::photo,
                        jsonName = "photo"
                    )
                )
            )
        }
    }
}
