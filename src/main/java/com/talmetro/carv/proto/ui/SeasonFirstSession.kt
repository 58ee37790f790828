/*
 * Defines a protobuf message with one int32 field, year (field 1), plus pbandk plumbing: merging
 * through plus, decoding through the companion, and a lazily built descriptor that maps the
 * field's number and names to the year property.
 */
package com.talmetro.carv.proto.ui

import kotlin.collections.emptyMap
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class SeasonFirstSession(
    val year: Int = 0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    override operator fun plus(other: Message?): SeasonFirstSession = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<SeasonFirstSession>
        get() = Companion.descriptor

    /**
     * Computed once per instance, which holds because every field is a val and cannot change after
     * construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<SeasonFirstSession> {

        val defaultInstance: SeasonFirstSession by lazy { SeasonFirstSession() }

        override fun decodeWith(u: MessageDecoder): SeasonFirstSession = decodeWithImpl(u)

        /**
         * The field points back to this descriptor through a property reference rather than its
         * value, so building it lazily does not recurse; number 1 and Int32 fix year's wire
         * encoding.
         */
        override val descriptor: MessageDescriptor<SeasonFirstSession> by lazy {
            MessageDescriptor<SeasonFirstSession>(
                messageClass = SeasonFirstSession::class,
                messageCompanion = this@Companion,
                fields = listOf(
                    FieldDescriptor<SeasonFirstSession, kotlin.Int>(
                        messageDescriptor = this@Companion::descriptor,
                        name = "year",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "year",
                        value = SeasonFirstSession::year
                    )
                )
            )
        }
    }
}
