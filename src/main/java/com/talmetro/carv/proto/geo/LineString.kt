/*
 * Protobuf message holding an ordered list of Coordinate points as repeated field 1, built on the
 * pbandk runtime. The companion's lazily built descriptor maps that field to the coordinates
 * property, and merging and decoding delegate to protoMergeImpl and decodeWithImpl.
 */
package com.talmetro.carv.proto.geo

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class LineString(
    val coordinates: List<Coordinate> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): LineString = protoMergeImpl(other)
    public override val descriptor: MessageDescriptor<LineString> get() = Companion.descriptor
    /**
     * Computed on first access and then cached, so later size queries on the same instance reuse
     * the first result.
     */
    override val protoSize: Int by lazy { super.protoSize }
    public companion object : Message.Companion<LineString> {
        public val defaultInstance: LineString by lazy { LineString() }
        @Suppress("UNCHECKED_CAST")
        override fun decodeWith(u: MessageDecoder): LineString = LineString.decodeWithImpl(u)

        /**
         * Built lazily; messageDescriptor is a property reference back to this descriptor, so the
         * field can name its owner without reading it while it is still being built.
         */
        override val descriptor: MessageDescriptor<LineString> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<LineString, *>>(1)
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "coordinates",
                    number = 1,
                    type = FieldDescriptor.Type.Repeated<Coordinate>(valueType = FieldDescriptor.Type.Message(messageCompanion = Coordinate.Companion)),
                    jsonName = "coordinates",
                    value = LineString::coordinates
                )
            )
            MessageDescriptor(
                messageClass = LineString::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
