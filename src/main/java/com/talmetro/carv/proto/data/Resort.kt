/*
 * Resort is an immutable pbandk protobuf message whose property defaults (empty strings, null
 * geometry, empty lists) match the proto3 defaults. The companion's descriptor ties each property
 * to its field number, proto name and JSON name. Decoding and merging are handed off to the
 * generated decodeWithImpl and protoMergeImpl functions.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import pbandk.FieldDescriptor

/**
 * unknownFields holds fields read from the wire that the descriptor does not list, keyed by field
 * number, so re-encoding keeps them.
 */
@Export
data class Resort(
    val id: String = "",
    val name: String = "",
    val countryCode: String = "",
    val geometry: ResortGeometry? = null,
    val pisteIds: List<String> = emptyList(),
    val liftIds: List<String> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    /**
     * Merges another message into this one through protoMergeImpl; the parameter is nullable
     * Message, not Resort.
     */
    override operator fun plus(other: Message?): Resort = protoMergeImpl(other)
    /**
     * Every instance returns the companion's single descriptor rather than building its own.
     */
    override val descriptor: MessageDescriptor<Resort> get() = Companion.descriptor
    /**
     * The encoded size is computed at most once per instance; this cache stays correct only
     * because every property is a val, and copy() creates a new instance with its own cache.
     */
    override val protoSize: Int by lazy { super.protoSize }
    companion object : Message.Companion<Resort> {
        /**
         * Built lazily and shared, with every field at its default.
         */
        val defaultInstance: Resort by lazy { Resort() }
        override fun decodeWith(u: MessageDecoder): Resort = Resort.decodeWithImpl(u)

        /**
         * Built lazily because each FieldDescriptor points back through this::descriptor. Numbers
         * 1 to 6 are the wire tags, so changing one breaks reading data already encoded with it.
         */
        override val descriptor: MessageDescriptor<Resort> by lazy {
            MessageDescriptor(
                messageClass = Resort::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "id",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "id",
                        value = Resort::id
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "name",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "name",
                        value = Resort::name
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "country_code",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "countryCode",
                        value = Resort::countryCode
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "geometry",
                        number = 4,
                        type = FieldDescriptor.Type.Message(messageCompanion = ResortGeometry),
                        jsonName = "geometry",
                        value = Resort::geometry
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "piste_ids",
                        number = 5,
                        type = FieldDescriptor.Type.Repeated(valueType = FieldDescriptor.Type.Primitive.String()),
                        jsonName = "pisteIds",
                        value = Resort::pisteIds
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "lift_ids",
                        number = 6,
                        type = FieldDescriptor.Type.Repeated(valueType = FieldDescriptor.Type.Primitive.String()),
                        jsonName = "liftIds",
                        value = Resort::liftIds
                    )
                )
            )
        }
    }
}
