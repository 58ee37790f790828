/*
 * Models a protobuf request that carries one string, the session UUID, as field 1; the companion's
 * lazily built descriptor maps that field's wire number, proto name and JSON name to the Kotlin
 * property, and decoding and merging are driven by that mapping.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class RecordsReq(
    public val sessionUuid: String = "",
    public override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override val protoSize: Int by lazy { super.protoSize }

    public override operator fun plus(other: Message?): RecordsReq = protoMergeImpl(other)

    public override val descriptor: MessageDescriptor<RecordsReq>
        get() = Companion.descriptor

    public companion object : Message.Companion<RecordsReq> {
        public val defaultInstance: RecordsReq by lazy { RecordsReq() }

        public override val descriptor: MessageDescriptor<RecordsReq> by lazy {
            MessageDescriptor(
                messageClass = RecordsReq::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "session_uuid",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "sessionUuid",
                        value = RecordsReq::sessionUuid
                    )
                )
            )
        }

        public override fun decodeWith(u: MessageDecoder): RecordsReq = decodeWithImpl(u)
    }
}
