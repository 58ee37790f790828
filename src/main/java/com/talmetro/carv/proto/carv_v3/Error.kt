/*
 * Defines a pbandk protobuf message with an Int32 code at field number 1 and a string msg at field
 * number 2, and keeps unrecognized fields in unknownFields. Its companion lazily builds the
 * descriptor, listing both fields in number order. It also lazily creates a default instance whose
 * code is 0 and msg is empty.
 */
package com.talmetro.carv.proto.carv_v3

@pbandk.Export
data class Error(
    val code: kotlin.Int = 0,
    val msg: kotlin.String = "",
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val protoSize by lazy { super.protoSize }
    override val descriptor get() = Companion.descriptor

    companion object : pbandk.Message.Companion<Error> {
        override fun decodeWith(u: pbandk.MessageDecoder) = Error.decodeWithImpl(u)
        override val descriptor: pbandk.MessageDescriptor<Error> by lazy {
            val fieldsList = ArrayList<pbandk.FieldDescriptor<Error, *>>(2)
            // messageDescriptor gets a property reference, not a value, so each field can point
            // back at the descriptor while this lazy block is still building it, without
            // re-entering the block.
            fieldsList.add(
                pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "code",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "code",
                    value = Error::code
                )
            )
            fieldsList.add(
                pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "msg",
                    number = 2,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "msg",
                    value = Error::msg
                )
            )
            pbandk.MessageDescriptor(
                messageClass = Error::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }

        val defaultInstance by lazy { Error() }
    }
}
