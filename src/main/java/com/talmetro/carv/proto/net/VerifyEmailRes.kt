/*
 * Carries a single boolean, verified, as protobuf field 1 for the pbandk runtime. The companion's
 * lazy descriptor declares it as a Bool, and plus and decodeWith delegate to the protoMergeImpl
 * and decodeWithImpl helpers.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * verified defaults to false, which proto3 does not encode, so a response saying false and one
 * with field 1 absent decode to the same value.
 */
@Export
public data class VerifyEmailRes(
    public val verified: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override fun plus(other: Message?): VerifyEmailRes = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<VerifyEmailRes>
        get() = Companion.descriptor

    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<VerifyEmailRes> {
        /**
         * The shared default instance reports verified as false.
         */
        public val defaultInstance: VerifyEmailRes by lazy { VerifyEmailRes() }

        override fun decodeWith(u: MessageDecoder): VerifyEmailRes = decodeWithImpl(u)

        /**
         * Built once on first use; the Bool type makes field 1 a varint on the wire, with true
         * encoded as 1.
         */
        override val descriptor: MessageDescriptor<VerifyEmailRes> by lazy {
            MessageDescriptor(
                messageClass = VerifyEmailRes::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "verified",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        value = VerifyEmailRes::verified,
                        jsonName = "verified"
                    )
                )
            )
        }
    }
}
