/*
 * Defines a protobuf message of three doubles, x, y and value, for use with the pbandk runtime.
 * The companion lazily builds the one MessageDescriptor that lists fields 1 to 3 and the property
 * each is read from. The instance's descriptor getter, merge operator and cached size all rest on
 * that descriptor. Every field defaults to 0.0, so Point() and defaultInstance carry zeros.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Point(
    val x: Double = 0.0,
    val y: Double = 0.0,
    val value: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): Point = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Point> get() = Companion.descriptor
    /**
     * Cached on first read; x, y and value are val doubles, so the size is computed from values
     * fixed at construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<Point> {
        val defaultInstance: Point by lazy { Point() }

        /**
         * Inside the companion, this is the companion itself, so this::descriptor is this same
         * lazy property. It is passed by reference so each field can reach its owner without
         * forcing initialization early.
         */
        override val descriptor: MessageDescriptor<Point> by lazy {
            MessageDescriptor(
                messageClass = Point::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "x",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "x",
                        value = Point::x
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "y",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "y",
                        value = Point::y
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "value",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "value",
                        value = Point::value
                    )
                )
            )
        }

        /**
         * Entry point pbandk uses to build a Point from a decoder; the work is done in
         * decodeWithImpl, resolved from this companion's scope.
         */
        override fun decodeWith(u: MessageDecoder): Point = decodeWithImpl(u)
    }
}
