/*
 * Defines an immutable protobuf message with one string field, id, numbered 1, on the pbandk
 * runtime. The companion's lazily built descriptor records that field's number, type, JSON name
 * and getter. decodeWith and plus hand off to decodeWithImpl and protoMergeImpl, and the encoded
 * size is worked out once per instance.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export

@Export
@Suppress(
    "UNCHECKED_CAST",
    "DEPRECATION",
    "REDUNDANT_PROJECTION"
)
public data class CacheKey(
    val id: String = "",
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): CacheKey = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<CacheKey>
        get() = Companion.descriptor
    /**
     * Computed on first read and then kept, which holds because every property is a val and cannot
     * change afterwards.
     */
    override val protoSize: Int by lazy { super.protoSize }
    public companion object : pbandk.Message.Companion<CacheKey> {
        /**
         * Has an empty id and no unknown fields.
         */
        public val defaultInstance: CacheKey by lazy { CacheKey() }
        override fun decodeWith(u: pbandk.MessageDecoder): CacheKey = CacheKey.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<CacheKey> by lazy {
            val fieldsList = ArrayList<pbandk.FieldDescriptor<CacheKey, *>>(1).apply {
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "id",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "id",
                        value = CacheKey::id
                    )
                )
            }
            pbandk.MessageDescriptor(
                messageClass = CacheKey::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
