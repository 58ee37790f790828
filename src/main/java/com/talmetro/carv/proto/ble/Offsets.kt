/*
 * Describes a protobuf message holding one repeated int32 field numbered 1. Its descriptor lets
 * the pbandk runtime encode, decode and merge instances, and the companion supplies both that
 * descriptor and the decode entry point.
 */
package com.talmetro.carv.proto.ble

@pbandk.Export
public data class Offsets(
    val all: List<Int> = emptyList(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): Offsets = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<Offsets> get() = Companion.descriptor
    /**
     * Computed on first access and then reused, since every property of the instance is read-only.
     */
    override val protoSize: Int by lazy { super.protoSize }
    public companion object : pbandk.Message.Companion<Offsets> {
        public val defaultInstance: Offsets by lazy { Offsets() }
        /**
         * Declares field 1 as packed, so on the wire all its values travel in one length-delimited
         * record rather than one tagged record per value.
         */
        override val descriptor: pbandk.MessageDescriptor<Offsets> by lazy {
            pbandk.MessageDescriptor(
                messageClass = Offsets::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "all",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Primitive.Int32(), packed = true),
                        jsonName = "all",
                        value = Offsets::all
                    )
                )
            )
        }
        override fun decodeWith(u: pbandk.MessageDecoder): Offsets = Offsets.decodeWithImpl(u)
    }
}
