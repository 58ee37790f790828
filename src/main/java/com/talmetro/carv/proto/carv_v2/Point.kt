/*
 * Holds one sample as three doubles, x, y and value, in a pbandk protobuf message. The companion's
 * descriptor lists each field with its wire number and property getter, and pbandk uses that list
 * to encode, size and print the message. unknownFields keeps any tags missing from that list, so
 * they survive a decode followed by a re-encode.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export

@Export
public data class Point(
    val x: Double = 0.0,
    val y: Double = 0.0,
    val value: Double = 0.0,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): Point = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<Point> get() = Companion.descriptor
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : pbandk.Message.Companion<Point> {
        public val defaultInstance: Point by lazy { Point() }
        override fun decodeWith(u: pbandk.MessageDecoder): Point = Point.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<Point> by lazy {
            pbandk.MessageDescriptor(
                messageClass = Point::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "x",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "x",
                        value = Point::x
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "y",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "y",
                        value = Point::y
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "value",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "value",
                        value = Point::value
                    )
                )
            )
        }
    }
}
