/*
 * Defines a protobuf message that holds one string field, id, as field number 1, for use with the
 * pbandk library. Merging goes through protoMergeImpl and decoding through decodeWithImpl. The
 * lazily built descriptor in the companion maps wire field 1 to the id property.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class ResortQuery(
    val id: String = "",
    override val unknownFields: kotlin.collections.Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): ResortQuery = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<ResortQuery>
        get() = ResortQuery.descriptor
    /**
     * Computed once on first access and then cached; this holds because every property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<ResortQuery> {
        /**
         * A shared instance with every field at its default.
         */
        public val defaultInstance: ResortQuery by lazy { ResortQuery() }
        override fun decodeWith(u: MessageDecoder): ResortQuery = ResortQuery.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<ResortQuery> by lazy {
            MessageDescriptor(
                messageClass = ResortQuery::class,
                messageCompanion = this@Companion,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "id",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "id",
                        value = ResortQuery::id
                    )
                )
            )
        }
    }
}
