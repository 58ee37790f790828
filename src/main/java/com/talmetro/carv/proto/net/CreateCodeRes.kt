/*
 * Describes the matching protobuf response message, with the same two string fields, duration and
 * code, under the same field numbers. The companion's lazy descriptor drives pbandk encoding,
 * decoding and merging. defaultInstance is one all-default value, built on first use. Unset
 * strings stay empty, and unlisted wire fields are carried in unknownFields.
 */
package com.talmetro.carv.proto.net

@pbandk.Export
data class CreateCodeRes(
    val duration: String = "",
    val code: String = "",
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.net.CreateCodeRes> get() = com.talmetro.carv.proto.net.CreateCodeRes.descriptor
    override val protoSize: Int by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<CreateCodeRes> {
        val defaultInstance: CreateCodeRes by lazy { CreateCodeRes() }
        override fun decodeWith(u: pbandk.MessageDecoder) = CreateCodeRes.decodeWithImpl(u)

        override val descriptor:  pbandk.MessageDescriptor<com.talmetro.carv.proto.net.CreateCodeRes> by lazy {
            val fieldsList = ArrayList<pbandk.FieldDescriptor<com.talmetro.carv.proto.net.CreateCodeRes, *>>(2)
            // messageDescriptor is passed as a property reference, so each field can point back to
            // the descriptor that this lazy block is still building.
            fieldsList.add(
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "duration",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "duration",
                    value = com.talmetro.carv.proto.net.CreateCodeRes::duration
                )
            )
            fieldsList.add(
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "code",
                    number = 2,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "code",
                    value = com.talmetro.carv.proto.net.CreateCodeRes::code
                )
            )
            // Joins the class, this companion and the two-field list into the descriptor that both
            // descriptor properties return.
            pbandk.MessageDescriptor(com.talmetro.carv.proto.net.CreateCodeRes::class, this, fieldsList)
        }
    }
}
