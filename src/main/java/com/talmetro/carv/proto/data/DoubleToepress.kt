/*
 * Defines a protobuf message, built on the pbandk runtime, that pairs a Side value with two
 * double-precision times. The companion's descriptor lists each field with its wire number and
 * JSON name, and decoding, merging and size calculation are driven from that descriptor. Fields
 * missing on the wire keep the constructor defaults: Side value 0 and 0.0 for both times.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

@Suppress("RedundantVisibilityModifier","UNUSED_ANONYMOUS_PARAMETER")
@Export
public data class DoubleToepress(
    public val side: com.talmetro.carv.proto.data.Side = com.talmetro.carv.proto.data.Side.fromValue(0),
    public val firstTime: kotlin.Double = 0.0,
    public val secondTime: kotlin.Double = 0.0,
    override val unknownFields: Map<kotlin.Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merging goes through protoMergeImpl, which works from the descriptor; the parameter is
     * nullable.
     */
    override operator fun plus(other: pbandk.Message?): DoubleToepress = protoMergeImpl(other)
    /**
     * Computed on first access and then cached, so any later read returns the first result without
     * recomputing.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override fun toString(): String = "DoubleToepress(side=$side, firstTime=$firstTime, secondTime=$secondTime, unknownFields=$unknownFields)"
    override val descriptor: pbandk.MessageDescriptor<DoubleToepress> get() = Companion.descriptor

    public companion object : pbandk.Message.Companion<DoubleToepress> {
        /**
         * Created on first use; equal to any instance whose fields all hold their defaults, by
         * data-class equality.
         */
        public val defaultInstance: DoubleToepress by lazy { DoubleToepress() }
        override fun decodeWith(u: pbandk.MessageDecoder): DoubleToepress = DoubleToepress.decodeWithImpl(u)
        /**
         * Field numbers 1, 2 and 3 set each value's place on the wire, so renumbering breaks
         * decoding of data already encoded; jsonName gives the camelCase key used in JSON.
         */
        override val descriptor: pbandk.MessageDescriptor<DoubleToepress> by lazy {
            pbandk.MessageDescriptor(
                messageClass = DoubleToepress::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "side",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = com.talmetro.carv.proto.data.Side),
                        jsonName = "side",
                        value = DoubleToepress::side
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "first_time",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "firstTime",
                        value = DoubleToepress::firstTime
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "second_time",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "secondTime",
                        value = DoubleToepress::secondTime
                    )
                )
            )
        }
    }
}
