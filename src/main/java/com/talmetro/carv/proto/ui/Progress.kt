/*
 * Defines a protobuf message for the pbandk runtime that holds a calendar date as year, month and
 * day plus a double value. The data class carries the values. Its companion supplies the
 * descriptor that maps each property to a field number and wire type, which the runtime uses to
 * encode and decode it.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every property defaults to the proto3 zero value, so an absent field decodes as 0 or 0.0 and
 * looks the same as an explicit zero; unknownFields keeps fields with numbers the descriptor does
 * not list.
 */
@Export
data class Progress(
    val year: Int = 0,
    val month: Int = 0,
    val day: Int = 0,
    val value: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override fun plus(other: Message?): Progress = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Progress> get() = Companion.descriptor
    /**
     * Size is computed on first access and cached per instance, which holds only because every
     * property is an immutable val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<Progress> {
        val defaultInstance: Progress by lazy { Progress() }
        override fun decodeWith(u: MessageDecoder): Progress = Progress.decodeWithImpl(u)

        /**
         * Fields get a reference to this property, not its value, so they can point back at a
         * descriptor still being built; numbers 1 to 4 are wire tags, and renumbering breaks
         * already encoded data.
         */
        override val descriptor: MessageDescriptor<Progress> by lazy {
            MessageDescriptor(
                messageClass = Progress::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "year",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "year",
                        value = Progress::year
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "month",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "month",
                        value = Progress::month
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "day",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "day",
                        value = Progress::day
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "value",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "value",
                        value = Progress::value
                    )
                )
            )
        }
    }
}
