/*
 * Defines a protobuf message with a single string field, number 1, which pbandk encodes, decodes
 * and merges using the descriptor built lazily in the companion object.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class Path(
    public val path: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): Path = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Path> get() = Companion.descriptor
    /**
     * Computed on first read and then cached, which holds because every field is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : pbandk.Message.Companion<Path> {
        public val defaultInstance: Path by lazy { Path() }
        override fun decodeWith(u: MessageDecoder): Path = Path.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<Path> by lazy {
            // Capacity 1 matches the single field added below, so a new field needs both another
            // FieldDescriptor and a larger capacity.
            val fieldsList = ArrayList<FieldDescriptor<Path, *>>(1)
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "path",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.String(),
                    jsonName = "path",
                    value = Path::path
                )
            )
            MessageDescriptor(
                messageClass = Path::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
