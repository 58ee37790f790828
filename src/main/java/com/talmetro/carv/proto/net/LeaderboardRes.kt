/*
 * Defines the leaderboard response message: a repeated list of users plus two enum fields, one a
 * Metric.Quantity and one a LeaderboardMetric. The companion's descriptor maps each property to
 * its wire number, type and JSON name, and pbandk uses that descriptor to encode, decode and size
 * the message. Merging goes through protoMergeImpl and decoding through decodeWithImpl.
 */
package com.talmetro.carv.proto.net

import com.talmetro.carv.proto.data.Metric
import pbandk.Export

/**
 * Both enum fields default to fromValue(0), the zero number, so an empty message decodes to an
 * empty user list and zero-valued enums.
 */
@Export
data class LeaderboardRes(
    val users: List<LeaderboardUser> = emptyList(),
    val quantity: Metric.Quantity = Metric.Quantity.fromValue(0),
    val metric: LeaderboardMetric = LeaderboardMetric.fromValue(0),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<LeaderboardRes> get() = Companion.descriptor
    /**
     * The size is computed once on first access and then reused, which relies on every field being
     * a val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<LeaderboardRes> {
        /**
         * Built lazily from the constructor defaults and shared by all callers.
         */
        val defaultInstance by lazy { LeaderboardRes() }
        override fun decodeWith(u: pbandk.MessageDecoder) = LeaderboardRes.decodeWithImpl(u)

        /**
         * Each field passes a reference to this descriptor rather than its value, so no field
         * needs the descriptor before the lazy block has finished.
         */
        override val descriptor: pbandk.MessageDescriptor<LeaderboardRes> by lazy {
            pbandk.MessageDescriptor(
                messageClass = LeaderboardRes::class,
                messageCompanion = this,
                fields = ArrayList<pbandk.FieldDescriptor<LeaderboardRes, *>>(3).apply {
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "users",
                            number = 1,
                            type = pbandk.FieldDescriptor.Type.Repeated(valueType = pbandk.FieldDescriptor.Type.Message(messageCompanion = LeaderboardUser.Companion)),
                            jsonName = "users",
                            value = LeaderboardRes::users
                        )
                    )
                    // The proto name and jsonName are capitalised "Quantity" while the property is
                    // quantity, so JSON output uses the capitalised key.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "Quantity",
                            number = 2,
                            type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = Metric.Quantity.Companion),
                            jsonName = "Quantity",
                            value = LeaderboardRes::quantity
                        )
                    )
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "metric",
                            number = 3,
                            type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = LeaderboardMetric.Companion),
                            jsonName = "metric",
                            value = LeaderboardRes::metric
                        )
                    )
                }
            )
        }
    }
}
