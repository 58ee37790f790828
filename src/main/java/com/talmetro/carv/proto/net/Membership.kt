/*
 * Defines an immutable protobuf message for the pbandk runtime, with nine typed fields plus a map
 * of unknown fields. The companion object supplies decoding and a lazily built descriptor. That
 * descriptor lists each field's wire number, protobuf type, JSON name and property getter, which
 * pbandk's generic encoding code reads. Merging and decoding are delegated to protoMergeImpl and
 * decodeWithImpl.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * As a data class, equality and copy cover all ten properties, including unknownFields. The
 * defaults equal the protobuf zero values, so Membership() is the empty message.
 */
@Export
data class Membership(
    val uuid: String = "",
    val code: String = "",
    val valid: Boolean = false,
    val indefinite: Boolean = false,
    val startDate: Double = 0.0,
    val endDate: Double = 0.0,
    val restricted: Boolean = false,
    val inserts: List<Long> = emptyList(),
    val dayLimit: Int = 0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * The operator form lets callers write a + b, while the merging rules live in protoMergeImpl.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Membership> get() = Companion.descriptor
    /**
     * The size is cached per instance with lazy. This works because every property is a val, so
     * the encoded size cannot change after construction.
     */
    override val protoSize by lazy { super.protoSize }
    companion object : Message.Companion<Membership> {
        /**
         * Built on first use and then shared, so callers needing an empty message need not
         * allocate one each time.
         */
        val defaultInstance by lazy { Membership() }
        /**
         * Entry point for parsing, where the field-by-field reading happens in decodeWithImpl.
         */
        override fun decodeWith(u: MessageDecoder) = Membership.decodeWithImpl(u)
        /**
         * Lazy so the descriptor is built once. Each FieldDescriptor receives the property
         * reference this::descriptor rather than its value, which avoids reading the descriptor
         * while it is still being constructed.
         */
        override val descriptor: MessageDescriptor<Membership> by lazy {
            // Field numbers are the wire tags and must stay stable for previously encoded data to
            // decode. The inserts field is a packed repeated int64, so its values share a single
            // tag and length, for example three longs written as one block.
            MessageDescriptor(
                Membership::class,
                Companion,
                listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "uuid",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "uuid",
                        value = Membership::uuid
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "code",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "code",
                        value = Membership::code
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "valid",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "valid",
                        value = Membership::valid
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "indefinite",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "indefinite",
                        value = Membership::indefinite
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "start_date",
                        number = 5,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "startDate",
                        value = Membership::startDate
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "end_date",
                        number = 6,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "endDate",
                        value = Membership::endDate
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "restricted",
                        number = 7,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "restricted",
                        value = Membership::restricted
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "inserts",
                        number = 8,
                        type = FieldDescriptor.Type.Repeated<Long>(
                            valueType = FieldDescriptor.Type.Primitive.Int64(),
                            packed = true
                        ),
                        jsonName = "inserts",
                        value = Membership::inserts
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "day_limit",
                        number = 9,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "dayLimit",
                        value = Membership::dayLimit
                    )
                )
            )
        }
    }
}
