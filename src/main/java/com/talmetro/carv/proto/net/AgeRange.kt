/*
 * Defines an immutable protobuf message holding an optional lower and upper bound, which pbandk
 * reads and writes through the companion's descriptor. Each bound is carried as a wrapped
 * Int32Value message, so null means the field is absent rather than zero.
 */
package com.talmetro.carv.proto.net

import kotlin.collections.emptyMap
import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import pbandk.FieldDescriptor
import pbandk.wkt.Int32Value

@Suppress(
    "UNUSED_ANONYMOUS_PARAMETER",
    "UNUSED_EXPRESSION",
    "UNUSED_PARAMETER"
)
@Export
data class AgeRange(
    val lower: Int? = null,
    val upper: Int? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): AgeRange = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<AgeRange> get() = Companion.descriptor
    /**
     * Computed once on first access, which holds because every property of this data class is a
     * val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<AgeRange> {
        /**
         * Instance with both bounds null and no unknown fields.
         */
        val defaultInstance: AgeRange by lazy { AgeRange() }
        override fun decodeWith(u: MessageDecoder): AgeRange = AgeRange.decodeWithImpl(u)

        /**
         * Built lazily; each field points back through the property reference this::descriptor, so
         * building the list does not read descriptor while it is still being initialised.
         */
        override val descriptor: MessageDescriptor<AgeRange> by lazy {
            MessageDescriptor(
                messageClass = AgeRange::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "lower",
                        number = 1,
                        type = FieldDescriptor.Type.Message(Int32Value),
                        jsonName = "lower",
                        value = AgeRange::lower
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "upper",
                        number = 2,
                        type = FieldDescriptor.Type.Message(Int32Value),
                        jsonName = "upper",
                        value = AgeRange::upper
                    )
                )
            )
        }
    }
}
