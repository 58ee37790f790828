/*
 * Defines a protobuf message for pbandk that holds three double values, each defaulting to 0.0. A
 * lazily built descriptor maps each property to its field number and JSON name. Decoding goes
 * through the companion's decodeWith and merging through plus, which hand off to decodeWithImpl
 * and protoMergeImpl.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class Limits(
    public val good: Double = 0.0,
    public val great: Double = 0.0,
    public val max: Double = 0.0,
    public override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    /**
     * Combines this message with another and returns a new Limits, leaving both inputs unchanged.
     */
    public override operator fun plus(other: Message?): Limits = protoMergeImpl(other)
    public override val descriptor: MessageDescriptor<Limits> get() = Companion.descriptor

    /**
     * The size is computed once, on first access; this holds because every property is a val and
     * cannot change afterwards.
     */
    public override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<Limits> {
        /**
         * A shared instance with all values at zero and no unknown fields, created on first use.
         */
        public val defaultInstance: Limits by lazy { Limits() }

        public override fun decodeWith(u: MessageDecoder): Limits = Limits.decodeWithImpl(u)

        /**
         * The numbers 1, 2 and 3 are the wire tags, so changing them would break reading data that
         * is already encoded.
         */
        public override val descriptor: MessageDescriptor<Limits> by lazy {
            MessageDescriptor(
                messageClass = Limits::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = Limits::descriptor,
                        name = "good",
                        number = 1,
                        type =
                        FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "good",
                        value = Limits::good,
                    ),
                    FieldDescriptor(
                        messageDescriptor = Limits::descriptor,
                        name = "great",
                        number = 2,
                        type =
                        FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "great",
                        value = Limits::great,
                    ),
                    FieldDescriptor(
                        messageDescriptor = Limits::descriptor,
                        name = "max",
                        number = 3,
                        type =
                        FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "max",
                        value = Limits::max,
                    )
                )
            )
        }
    }
}
