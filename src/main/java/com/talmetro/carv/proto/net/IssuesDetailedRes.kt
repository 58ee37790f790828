/*
 * Defines a protobuf message for the pbandk library that carries one optional IssuesDetailed,
 * encoded as field number 1. The companion's descriptor gives pbandk the field's name, number,
 * JSON name and getter. Decoding goes through decodeWithImpl and merging through protoMergeImpl,
 * both driven by that descriptor. Fields seen on the wire but absent from the descriptor are kept
 * in unknownFields.
 */
package com.talmetro.carv.proto.net

import com.talmetro.carv.proto.data.IssuesDetailed
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Suppress("UNCHECKED_CAST")
@Export
data class IssuesDetailedRes(
    val issuesDetailed: IssuesDetailed? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<IssuesDetailedRes> get() = Companion.descriptor
    /**
     * The size is computed on first access and then reused; this holds only because every property
     * is a val, so an instance cannot change after it is built.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<IssuesDetailedRes> {

        val defaultInstance by lazy { IssuesDetailedRes() }


        override fun decodeWith(u: MessageDecoder): IssuesDetailedRes = decodeWithImpl(u)

        override val descriptor: MessageDescriptor<IssuesDetailedRes> by lazy {
            MessageDescriptor(
                messageClass = IssuesDetailedRes::class,
                messageCompanion = this,
                fields = ArrayList<FieldDescriptor<IssuesDetailedRes, *>>(1).apply {
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "issues_detailed",
                            number = 1,
                            type = FieldDescriptor.Type.Message(
                                messageCompanion = IssuesDetailed.Companion
                            ),
                            jsonName = "issuesDetailed",
                            value = IssuesDetailedRes::issuesDetailed
                        )
                    )
                }
            )
        }
    }
}
