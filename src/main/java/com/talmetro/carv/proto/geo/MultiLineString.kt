/*
 * Protobuf message grouping several LineString values as repeated field 1, so data nests two
 * levels: lines, then each line's Coordinate points. It has the same shape as LineString: a lazily
 * built companion descriptor describes the single field, and merging and decoding delegate to
 * protoMergeImpl and decodeWithImpl.
 */
package com.talmetro.carv.proto.geo

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class MultiLineString(
    val lineStrings: List<LineString> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): MultiLineString = protoMergeImpl(other)
    public override val descriptor: MessageDescriptor<MultiLineString> get() = Companion.descriptor
    /**
     * Cached after the first computation, so the nested lines and points are sized only once per
     * instance.
     */
    override val protoSize: Int by lazy { super.protoSize }
    public companion object : Message.Companion<MultiLineString> {
        /**
         * Shared empty value created on first use; as a data class it equals any MultiLineString()
         * with no lines and no unknown fields.
         */
        public val defaultInstance: MultiLineString by lazy { MultiLineString() }
        @Suppress("UNCHECKED_CAST")
        override fun decodeWith(u: MessageDecoder): MultiLineString = MultiLineString.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<MultiLineString> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<MultiLineString, *>>(1)
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "line_strings",
                    number = 1,
                    type = FieldDescriptor.Type.Repeated<LineString>(valueType = FieldDescriptor.Type.Message(messageCompanion = LineString.Companion)),
                    jsonName = "lineStrings",
                    value = MultiLineString::lineStrings
                )
            )
            MessageDescriptor(
                messageClass = MultiLineString::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
