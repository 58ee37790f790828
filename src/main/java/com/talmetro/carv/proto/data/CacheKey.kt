/*
 * Defines a protobuf message that carries one string identifier as field 1, built on pbandk's
 * runtime. The companion's lazily built descriptor is the single field table that the instance
 * getter, decoding and merging all rely on. The identifier defaults to an empty string, which is
 * also the value held by defaultInstance.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Fields numbered other than 1 that are found while decoding are kept in unknownFields.
 */
@Export
public data class CacheKey(
    public val id: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    public override operator fun plus(other: Message?): CacheKey = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<CacheKey> get() = CacheKey.descriptor

    // Computed once and cached, since the message is immutable
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<CacheKey> {
        public val defaultInstance: CacheKey by lazy { CacheKey() }

        public override fun decodeWith(u: MessageDecoder): CacheKey = CacheKey.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<CacheKey> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<CacheKey, *>>(1)
            // messageDescriptor is passed as a property reference because the descriptor is still
            // being built inside this lazy block.
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "id",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.String(),
                    jsonName = "id",
                    value = CacheKey::id
                )
            )
            MessageDescriptor(
                messageClass = CacheKey::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
