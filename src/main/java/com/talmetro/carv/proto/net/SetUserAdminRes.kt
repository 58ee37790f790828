/*
 * Models a protobuf response on pbandk that declares no fields, so unknownFields is the only state
 * an instance holds. Decoding is delegated to decodeWithImpl and merging to protoMergeImpl.
 */
package com.talmetro.carv.proto.net

import pbandk.Export

@Suppress("UNCHECKED_CAST")
@Export
data class SetUserAdminRes(
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor get() = SetUserAdminRes.descriptor
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<SetUserAdminRes> {
        val defaultInstance by lazy { SetUserAdminRes() }
        override fun decodeWith(u: pbandk.MessageDecoder) = SetUserAdminRes.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<SetUserAdminRes> by lazy {
            // Capacity zero: no field descriptors are ever added, so the descriptor lists none.
            val fieldsList = ArrayList<pbandk.FieldDescriptor<SetUserAdminRes, *>>(0)
            pbandk.MessageDescriptor(
                messageClass = SetUserAdminRes::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
