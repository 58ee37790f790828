/*
 * Wraps a repeated list of Coordinate messages as a pbandk protobuf message. Merging, decoding and
 * size calculation go through pbandk helpers, which read the field layout from the companion's
 * lazily built descriptor. Fields that are not in that layout are kept in unknownFields, so they
 * survive re-encoding.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export

@Export
data class Path(
    val coordinates: List<Coordinate> = emptyList(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): Path = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<Path> get() = Companion.descriptor
    /**
     * Computed once, on first access. The vals never change after construction, so the cached size
     * stays valid.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<Path> {
        val defaultInstance: Path by lazy { Path() }
        override fun decodeWith(u: pbandk.MessageDecoder): Path = Path.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<Path> by lazy {
            val fieldsList = ArrayList<pbandk.FieldDescriptor<Path, *>>(1)
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "coordinates",
                number = 1,
                type = pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Message(Coordinate.Companion)),
                jsonName = "coordinates",
                value = Path::coordinates
            )
            pbandk.MessageDescriptor(
                messageClass = Path::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
