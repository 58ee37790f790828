/*
 * Describes a protobuf request message with two string fields, duration and code, for the pbandk
 * runtime. Encoding, decoding, merging and sizing all work from the descriptor that the companion
 * builds lazily. That descriptor ties each property to its field number and JSON name. Unset
 * fields stay as empty strings, and wire fields the descriptor does not list are held in
 * unknownFields.
 */
package com.talmetro.carv.proto.net

@pbandk.Export
data class CreateCodeReq(
    val duration: String = "",
    val code: String = "",
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.net.CreateCodeReq> get() = com.talmetro.carv.proto.net.CreateCodeReq.descriptor
    /**
     * Cached once per instance, since every property is a val and the encoded size cannot change
     * after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<CreateCodeReq> {
        val defaultInstance: CreateCodeReq by lazy { CreateCodeReq() }
        override fun decodeWith(u: pbandk.MessageDecoder) = CreateCodeReq.decodeWithImpl(u)

        override val descriptor:  pbandk.MessageDescriptor<com.talmetro.carv.proto.net.CreateCodeReq> by lazy {
            val fieldsList = ArrayList<pbandk.FieldDescriptor<com.talmetro.carv.proto.net.CreateCodeReq, *>>(2)
            fieldsList.add(
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "duration",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "duration",
                    value = com.talmetro.carv.proto.net.CreateCodeReq::duration
                )
            )
            // Field numbers 1 and 2 are what goes on the wire, so renumbering either one breaks
            // reading of data already encoded.
            fieldsList.add(
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "code",
                    number = 2,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "code",
                    value = com.talmetro.carv.proto.net.CreateCodeReq::code
                )
            )
            pbandk.MessageDescriptor(com.talmetro.carv.proto.net.CreateCodeReq::class, this, fieldsList)
        }
    }
}
