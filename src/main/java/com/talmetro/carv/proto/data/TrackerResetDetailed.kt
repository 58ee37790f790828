/*
 * Defines an immutable protobuf message, built on pbandk, that carries a double time and two
 * strings and keeps any unrecognised fields it reads. The companion object supplies a descriptor
 * that maps each property to its field number, wire type and JSON name. Decoding and merging are
 * delegated to decodeWithImpl and protoMergeImpl.
 */
package com.talmetro.carv.proto.data

@pbandk.Export
data class TrackerResetDetailed(
    val time: Double = 0.0,
    val sourceString: String = "",
    val codeString: String = "",
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merging goes through protoMergeImpl and returns a message rather than changing this one,
     * since every property is a val.
     */
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The size is computed on first use and then cached, which holds only because no property can
     * change after construction.
     */
    override val protoSize by lazy { super.protoSize }
    companion object : pbandk.Message.Companion<TrackerResetDetailed> {
        /**
         * Holds 0.0, two empty strings and no unknown fields, and is created once on first access.
         */
        val defaultInstance by lazy { TrackerResetDetailed() }
        override fun decodeWith(u: pbandk.MessageDecoder) = decodeWithImpl(u)
        /**
         * Field numbers 1 to 3 fix the wire encoding, so renumbering a field would misread
         * messages that were already encoded.
         */
        override val descriptor: pbandk.MessageDescriptor<TrackerResetDetailed> by lazy {
            pbandk.MessageDescriptor(
                messageClass = TrackerResetDetailed::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "time",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "time",
                        value = TrackerResetDetailed::time
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "source_string",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "sourceString",
                        value = TrackerResetDetailed::sourceString
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "code_string",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "codeString",
                        value = TrackerResetDetailed::codeString
                    )
                )
            )
        }
    }
}
