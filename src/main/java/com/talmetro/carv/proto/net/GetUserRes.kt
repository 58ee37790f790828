/*
 * Holds a protobuf response that carries up to two AdminUser records, one in field 1 (prod) and
 * one in field 2 (staging), on the pbandk runtime. The companion decodes wire input into an
 * instance. It also publishes a lazily built descriptor that maps each property to its field
 * number, type and JSON name. Merging, sizing and encoding read that descriptor, so the
 * constructor properties and the field list must stay in step.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class GetUserRes(
    public val prod: AdminUser? = null,
    public val staging: AdminUser? = null,
    public override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    public override operator fun plus(other: Message?): GetUserRes = protoMergeImpl(other)
    public override val descriptor: MessageDescriptor<GetUserRes> get() = Companion.descriptor
    /**
     * The size is computed on first read and then cached, which holds because every property is a
     * val and the encoded size cannot change after construction.
     */
    public override val protoSize: Int by lazy { super<Message>.protoSize }

    public companion object : Message.Companion<GetUserRes> {
        public val defaultInstance: GetUserRes by lazy { GetUserRes() }
        public override fun decodeWith(u: MessageDecoder): GetUserRes = GetUserRes.decodeWithImpl(u)

        public override val descriptor: MessageDescriptor<GetUserRes> by lazy {
            MessageDescriptor(
                messageClass = GetUserRes::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "prod",
                        number = 1,
                        type = FieldDescriptor.Type.Message(AdminUser),
                        jsonName = "prod",
                        value = GetUserRes::prod
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "staging",
                        number = 2,
                        type = FieldDescriptor.Type.Message(AdminUser),
                        jsonName = "staging",
                        value = GetUserRes::staging
                    )
                )
            )
        }
    }
}
