/*
 * Protobuf response message with a double `updated` timestamp-like value (field 1) and a repeated
 * list of `Membership` messages (field 2), wired into pbandk. Decoding and merging delegate to
 * `decodeWithImpl` and `protoMergeImpl`, while the lazily built descriptor tells pbandk each
 * field's number, type and accessor.
 */
@file:Suppress("RedundantVisibilityModifier", "unused")

package com.talmetro.carv.proto.net

import pbandk.Export

@Export
public data class GetAvailableMembershipsRes(
    val updated: Double = 0.0,
    val memberships: List<Membership> = emptyList(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Computed on first access and then reused for this instance.
     */
    override val protoSize by lazy { super.protoSize }

    public companion object : pbandk.Message.Companion<GetAvailableMembershipsRes> {
        /**
         * Built once on first use, with `updated` 0.0 and no memberships.
         */
        public val defaultInstance by lazy { GetAvailableMembershipsRes() }
        override fun decodeWith(u: pbandk.MessageDecoder) = GetAvailableMembershipsRes.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<GetAvailableMembershipsRes> by lazy {
            val fieldsList = ArrayList<pbandk.FieldDescriptor<GetAvailableMembershipsRes, *>>(2)
            fieldsList.apply {
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "updated",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "updated",
                        value = GetAvailableMembershipsRes::updated
                    )
                )
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "memberships",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Repeated<com.talmetro.carv.proto.net.Membership>(valueType = pbandk.FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.net.Membership.Companion)),
                        jsonName = "memberships",
                        value = GetAvailableMembershipsRes::memberships
                    )
                )
            }
            pbandk.MessageDescriptor(
                messageClass = GetAvailableMembershipsRes::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
