/*
 * Defines a protobuf response message using pbandk that holds one optional Pistes value as field
 * number 1. Any fields it does not recognize are kept in unknownFields. The companion supplies
 * pbandk with the decoding entry point and a lazily built descriptor.
 */
package com.talmetro.carv.proto.net

import com.talmetro.carv.proto.data.Pistes
import kotlin.collections.emptyMap
import pbandk.FieldDescriptor
import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class GetPistesRes(
    val all: Pistes? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The size is computed once on first access and then cached. This is valid because every
     * property of the data class is immutable.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<GetPistesRes> {
        val defaultInstance by lazy { GetPistesRes() }

        override fun decodeWith(u: MessageDecoder) = GetPistesRes.decodeWithImpl(u)

        /**
         * The field passes a reference to the descriptor property, not its value. This avoids
         * reading descriptor while its own lazy initializer is still running.
         */
        override val descriptor: MessageDescriptor<GetPistesRes> by lazy {
            MessageDescriptor<GetPistesRes>(
                messageClass = GetPistesRes::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "all",
                        number = 1,
                        type = FieldDescriptor.Type.Message(
                            messageCompanion = Pistes
                        ),
                        jsonName = "all",
                        value = GetPistesRes::all
                    )
                )
            )
        }
    }
}
