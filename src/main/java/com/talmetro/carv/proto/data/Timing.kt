/*
 * Defines a protobuf message of timing values for the pbandk library: start, end, frequency and
 * max gap as doubles, plus a count of negative gaps. Encoding, decoding and merging all go through
 * the companion's descriptor, which maps each property to its field number, wire type and JSON
 * name. Fields the descriptor does not list are kept in unknownFields.
 */
package com.talmetro.carv.proto.data

import java.util.ArrayList

import kotlin.collections.emptyMap

import pbandk.Export

@Export
data class Timing(
    val start: Double = 0.0,
    val maxGap: Double = 0.0,
    val frequency: Double = 0.0,
    val end: Double = 0.0,
    val countNegativeGaps: Long = 0L,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap(),
) : pbandk.Message {
    /**
     * Merging is delegated to protoMergeImpl, which returns a new Timing and leaves both inputs
     * unchanged.
     */
    override operator fun plus(other: pbandk.Message?): Timing = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<Timing> get() = Companion.descriptor
    /**
     * Every property is a val, so the encoded size is computed once per instance and then reused.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<Timing> {
        /**
         * The shared instance has every field at zero and no unknown fields.
         */
        val defaultInstance: Timing by lazy { Timing() }
        override fun decodeWith(u: pbandk.MessageDecoder): Timing = decodeWithImpl(u)

        /**
         * Each field refers back through this::descriptor, a function reference, so building the
         * list does not read the descriptor before it exists.
         */
        override val descriptor: pbandk.MessageDescriptor<Timing> by lazy {
            val fieldsList = ArrayList<pbandk.FieldDescriptor<Timing, *>>(5)
            // With hasPresence false, a stored zero cannot be told apart from an unset field.
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "start",
                number = 1,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
                jsonName = "start",
                value = Timing::start
            )
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "max_gap",
                number = 2,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
                jsonName = "maxGap",
                value = Timing::maxGap
            )
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "frequency",
                number = 3,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
                jsonName = "frequency",
                value = Timing::frequency
            )
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "end",
                number = 4,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(hasPresence = false),
                jsonName = "end",
                value = Timing::end
            )
            // The field is declared as UInt64 on the wire but is held in a signed Kotlin Long.
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "count_negative_gaps",
                number = 5,
                type = pbandk.FieldDescriptor.Type.Primitive.UInt64(hasPresence = false),
                jsonName = "countNegativeGaps",
                value = Timing::countNegativeGaps
            )
            pbandk.MessageDescriptor(
                messageClass = Timing::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
