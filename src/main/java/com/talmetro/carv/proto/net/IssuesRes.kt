/*
 * Defines a protobuf response message for the pbandk runtime that carries one optional Issues
 * value as field 1 and keeps any fields it does not recognise in unknownFields. Decoding enters
 * through the companion's decodeWith. Merging, size and JSON naming rely on the descriptor, which
 * is built lazily in the companion and returned by every instance.
 */
package com.talmetro.carv.proto.net

import com.talmetro.carv.proto.data.Issues
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class IssuesRes(
    val issues: Issues? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override operator fun plus(other: Message?): IssuesRes = protoMergeImpl(other)
    /**
     * Cached after the first read; every property is a val, so the size cannot change once the
     * message is built.
     */
    override val protoSize: Int by lazy { super.protoSize }
    override val descriptor: MessageDescriptor<IssuesRes> get() = Companion.descriptor

    companion object : Message.Companion<IssuesRes> {
        /**
         * Shared empty message with issues null and no unknown fields, created once on first
         * access.
         */
        val defaultInstance: IssuesRes by lazy { IssuesRes() }
        override fun decodeWith(u: MessageDecoder): IssuesRes = IssuesRes.decodeWithImpl(u)

        /**
         * The field entry refers back to this property through a reference, and the whole
         * descriptor is built only when first read. The single entry maps number 1 to the issues
         * property under the JSON name issues.
         */
        override val descriptor: MessageDescriptor<IssuesRes> by lazy {
            MessageDescriptor(
                messageClass = IssuesRes::class,
                messageCompanion = this,
                fields = ArrayList<FieldDescriptor<IssuesRes, *>>(1).apply {
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "issues",
                            number = 1,
                            type = FieldDescriptor.Type.Message(messageCompanion = Issues),
                            jsonName = "issues",
                            value = IssuesRes::issues
                        )
                    )
                }
            )
        }
    }
}
