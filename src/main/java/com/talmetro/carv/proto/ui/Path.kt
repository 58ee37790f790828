/*
 * Defines an immutable protobuf message, on the pbandk runtime, that holds a piste difficulty, an
 * ordered list of coordinates and a list of turn records. The companion's descriptor ties field
 * numbers 1 to 3 to their properties, wire types and JSON names, so changing a number or type
 * changes the encoded form. Decoding enters through decodeWith and merging through plus.
 */
package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.data.Coordinate
import com.talmetro.carv.proto.data.PisteDifficulty
import kotlin.collections.emptyList
import kotlin.collections.emptyMap
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Path(
    val difficulty: PisteDifficulty = PisteDifficulty.fromValue(0),
    val path: List<Coordinate> = emptyList(),
    val turns: List<TurnInfo> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging is handed to protoMergeImpl, and the result is a new Path because every property is
     * a val.
     */
    override operator fun plus(other: Message?): Path = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Path> get() = Companion.descriptor
    /**
     * Cached per instance by lazy, so the size is worked out at most once, on first access.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<Path> {
        /**
         * Built once on first use, with every field at its constructor default.
         */
        val defaultInstance: Path by lazy { Path() }

        override fun decodeWith(u: MessageDecoder): Path = Path.decodeWithImpl(u)

        /**
         * Each field holds this::descriptor as a property reference rather than a value, so the
         * descriptor is not read while it is still being built.
         */
        override val descriptor: MessageDescriptor<Path> by lazy {
            MessageDescriptor(
                messageClass = Path::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "difficulty",
                        number = 1,
                        type = FieldDescriptor.Type.Enum(enumCompanion = PisteDifficulty),
                        jsonName = "difficulty",
                        value = Path::difficulty
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "path",
                        number = 2,
                        type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(messageCompanion = Coordinate)),
                        jsonName = "path",
                        value = Path::path
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "turns",
                        number = 3,
                        type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(messageCompanion = TurnInfo)),
                        jsonName = "turns",
                        value = Path::turns
                    )
                )
            )
        }
    }
}
