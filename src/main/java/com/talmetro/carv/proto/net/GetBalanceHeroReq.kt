/*
 * Defines an immutable pbandk protobuf request message holding a string session identifier and two
 * 32-bit integers, with proto3 defaults of empty string and zero. The companion's lazily built
 * descriptor maps each Kotlin property to its wire field number and JSON name, and encoding and
 * decoding both go through it.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class GetBalanceHeroReq(
    val sessionUuid: String = "",
    val runIndex: Int = 0,
    val points: Int = 0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging is delegated to protoMergeImpl, and the Message signature allows null as the other
     * operand.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<GetBalanceHeroReq> get() = Companion.descriptor
    /**
     * The size is cached per instance on first read, which holds because every property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<GetBalanceHeroReq> {
        val defaultInstance: GetBalanceHeroReq by lazy { GetBalanceHeroReq() }

        override fun decodeWith(u: MessageDecoder): GetBalanceHeroReq = GetBalanceHeroReq.decodeWithImpl(u)
        /**
         * Built lazily and referenced through this::descriptor, so each FieldDescriptor can point
         * back at a descriptor still under construction. Field numbers 1 to 3 are the wire tags,
         * and renumbering them would break reading of already encoded messages.
         */
        override val descriptor: MessageDescriptor<GetBalanceHeroReq> by lazy {
            MessageDescriptor(
                messageClass = GetBalanceHeroReq::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "session_uuid",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "sessionUuid",
                        value = GetBalanceHeroReq::sessionUuid
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "run_index",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "runIndex",
                        value = GetBalanceHeroReq::runIndex
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "points",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "points",
                        value = GetBalanceHeroReq::points
                    )
                )
            )
        }
    }
}
