/*
 * Defines a protobuf message that holds a calendar date as three 32-bit integer fields, each
 * defaulting to 0, and keeps any unrecognised wire fields in unknownFields. Encoding, decoding and
 * merging go through the companion's lazily built descriptor, which lists the fields that the
 * pbandk runtime reads and writes.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Calendar date.
 */
@Export
data class DateComponents(
    val year: Int = 0,
    val month: Int = 0,
    val day: Int = 0,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : Message {
    /**
     * Merging goes through protoMergeImpl and gives back a new DateComponents, because every
     * property is a val and the instance can't change.
     */
    override operator fun plus(other: Message?): DateComponents = protoMergeImpl(other)
    /**
     * The size is worked out once, on first access, and cached; that is sound only because the
     * message is immutable.
     */
    override val protoSize: Int by lazy { super.protoSize }
    override val descriptor: MessageDescriptor<DateComponents> get() = Companion.descriptor
    
    companion object : Message.Companion<DateComponents> {
        val defaultInstance: DateComponents by lazy { com.talmetro.carv.proto.ui.DateComponents() }
        override fun decodeWith(u: MessageDecoder): DateComponents = decodeWithImpl(u)
        
        override val descriptor: MessageDescriptor<DateComponents> by lazy {
                MessageDescriptor(
                    messageClass = DateComponents::class,
                    messageCompanion = this,
                    fields = ArrayList<FieldDescriptor<DateComponents, *>>(3).apply {
                        // Field numbers 1, 2 and 3 identify year, month and day on the wire, so
                        // renumbering them breaks compatibility with data that was already
                        // encoded.
                        add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "year", number = 1, type = FieldDescriptor.Type.Primitive.Int32(), jsonName = "year", value = DateComponents::year))
                        add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "month", number = 2, type = FieldDescriptor.Type.Primitive.Int32(), jsonName = "month", value = DateComponents::month))
                        add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "day", number = 3, type = FieldDescriptor.Type.Primitive.Int32(), jsonName = "day", value = DateComponents::day))
                    }
                )
            }
    }
}
