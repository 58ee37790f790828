/*
 * Defines the pbandk response message that carries one optional nested BalanceRun in wire field 1.
 * Decoding goes through decodeWith, and the companion's lazy descriptor tells the codec how to
 * read and write the nested message.
 */
package com.talmetro.carv.proto.net

import com.talmetro.carv.proto.data.BalanceRun
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class GetBalanceHeroRes(
    val run: BalanceRun? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<GetBalanceHeroRes> get() = Companion.descriptor
    /**
     * The size is computed once per instance, since the message is immutable.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<GetBalanceHeroRes> {
        val defaultInstance: GetBalanceHeroRes by lazy { GetBalanceHeroRes() }

        override fun decodeWith(u: MessageDecoder): GetBalanceHeroRes = GetBalanceHeroRes.decodeWithImpl(u)
        /**
         * Type Message(BalanceRun.Companion) passes nested decoding to BalanceRun. A null run
         * means field 1 was absent, and unrecognised tags are kept in unknownFields.
         */
        override val descriptor: MessageDescriptor<GetBalanceHeroRes> by lazy {
            MessageDescriptor(
                messageClass = GetBalanceHeroRes::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "run",
                        number = 1,
                        type = FieldDescriptor.Type.Message(BalanceRun.Companion),
                        jsonName = "run",
                        value = GetBalanceHeroRes::run
                    )
                )
            )
        }
    }
}
