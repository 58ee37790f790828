/*
 * Defines the leaderboard request as a pbandk protobuf message. It carries a metric, a period, an
 * optional age range, a no-cache flag and at most one location filter: a country, a resort or a
 * piste. The location is stored as one sealed oneof value, and three nullable accessors unwrap it
 * so the descriptor can treat each choice as its own field. The companion's lazily built
 * descriptor maps properties to wire numbers and types. Decoding is delegated to decodeWithImpl
 * and merging to protoMergeImpl.
 */
package com.talmetro.carv.proto.net

import com.talmetro.carv.proto.data.CountryQuery
import com.talmetro.carv.proto.data.PisteQuery
import com.talmetro.carv.proto.data.ResortQuery
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Defaults follow proto3 absent values: each enum takes the member for wire value 0, the age and
 * location are null, and nocache is false.
 */
@Export
data class LeaderboardReq(
    /** 成绩类型 */
    val metric: LeaderboardMetric = LeaderboardMetric.fromValue(0),
    /** 时间类型 */
    val period: LeaderboardPeriod = LeaderboardPeriod.fromValue(0),
    /** 年龄段，可选 */
    val age: AgeRange? = null,
    val nocache: Boolean = false,

    /** 地点限制 */
    val location: Location<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Computed once on first access and then cached; this holds because every property is a val.
     */
    override val protoSize by lazy { super.protoSize }

    override operator fun plus(other: Message?) = protoMergeImpl(other)

    override val descriptor get() = Companion.descriptor

    /**
     * Each subclass wraps exactly one query type, so only one location kind can be held at a time;
     * a null location means none of country, resort or piste is set.
     */
    sealed class Location<V>(value: V) : Message.OneOf<V>(value) {
        class Country(country: CountryQuery) : Location<CountryQuery>(country)
        class Resort(resort: ResortQuery) : Location<ResortQuery>(resort)
        class Piste(piste: PisteQuery) : Location<PisteQuery>(piste)
    }

    /**
     * Yields the wrapped value only when the oneof holds that case; for example, location =
     * Location.Resort(r) gives country null and resort r.
     */
    val country: CountryQuery?
        get() = (location as? Location.Country)?.value

    val resort: ResortQuery?
        get() = (location as? Location.Resort)?.value

    val piste: PisteQuery?
        get() = (location as? Location.Piste)?.value

    companion object : Message.Companion<LeaderboardReq> {
        val defaultInstance by lazy { LeaderboardReq() }

        override fun decodeWith(u: MessageDecoder) = LeaderboardReq.decodeWithImpl(u)

        /**
         * Field descriptors refer to the descriptor through the property reference rather than its
         * value, so building this lazy value does not read itself.
         */
        override val descriptor: MessageDescriptor<LeaderboardReq> by lazy {
            // A capacity of 7 matches the seven fields added below.
            val fieldsList = ArrayList<FieldDescriptor<LeaderboardReq, *>>(7)
            fieldsList.apply {
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "metric",
                        number = 1,
                        type = FieldDescriptor.Type.Enum(enumCompanion = LeaderboardMetric.Companion),
                        value = LeaderboardReq::metric,
                        jsonName = "metric"
                    )
                )
                // Field numbers are wire tags and must stay stable for compatibility; numbers 2 to
                // 7 are not listed here.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "period",
                        number = 8,
                        type = FieldDescriptor.Type.Enum(enumCompanion = LeaderboardPeriod.Companion),
                        value = LeaderboardReq::period,
                        jsonName = "period"
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "age",
                        number = 9,
                        type = FieldDescriptor.Type.Message(messageCompanion = AgeRange.Companion),
                        value = LeaderboardReq::age,
                        jsonName = "age"
                    )
                )
                // The oneofMember flag marks 10, 11 and 12 as alternatives; each reads through its
                // accessor, which returns null unless that case is chosen.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "country",
                        number = 10,
                        type = FieldDescriptor.Type.Message(messageCompanion = CountryQuery.Companion),
                        value = LeaderboardReq::country,
                        oneofMember = true,
                        jsonName = "country"
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "resort",
                        number = 11,
                        type = FieldDescriptor.Type.Message(messageCompanion = ResortQuery.Companion),
                        value = LeaderboardReq::resort,
                        oneofMember = true,
                        jsonName = "resort"
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "piste",
                        number = 12,
                        type = FieldDescriptor.Type.Message(messageCompanion = PisteQuery.Companion),
                        value = LeaderboardReq::piste,
                        oneofMember = true,
                        jsonName = "piste"
                    )
                )
                // Declared fourth in the constructor but uses wire number 13.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "nocache",
                        number = 13,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        value = LeaderboardReq::nocache,
                        jsonName = "nocache"
                    )
                )
            }
            MessageDescriptor(
                messageClass = LeaderboardReq::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
