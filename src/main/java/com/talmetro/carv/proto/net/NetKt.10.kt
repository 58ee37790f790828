package com.talmetro.carv.proto.net

import com.talmetro.carv.proto.data.CountryQuery
import com.talmetro.carv.proto.data.Metric
import com.talmetro.carv.proto.data.PisteQuery
import com.talmetro.carv.proto.data.ResortQuery
import com.talmetro.carv.proto.data.Session
import pbandk.Export
import pbandk.JsName

@Suppress("UNCHECKED_CAST")
private fun LeaderboardReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): LeaderboardReq {
    // Absent enum fields decode as the value numbered 0.
    var metric: LeaderboardMetric = LeaderboardMetric.fromValue(0)
    var period: LeaderboardPeriod = LeaderboardPeriod.fromValue(0)
    var age: AgeRange? = null
    var nocache = false
    // Stays null when none of fields 10, 11 or 12 is present.
    var location: LeaderboardReq.Location<*>? = null

    // Unrecognised field numbers are not dropped; they come back in unknownFields and are carried
    // into the built message.
    val unknownFields = u.readMessage(this) { fieldNum: Int, fieldVal: Any? ->
        when (fieldNum) {
            1 -> metric = fieldVal as LeaderboardMetric
            8 -> period = fieldVal as LeaderboardPeriod
            // Absent messages stay null rather than becoming a default instance.
            9 -> age = fieldVal as AgeRange?
            10 -> location = LeaderboardReq.Location.Country(fieldVal as CountryQuery)
            11 -> location = LeaderboardReq.Location.Resort(fieldVal as ResortQuery)
            12 -> location = LeaderboardReq.Location.Piste(fieldVal as PisteQuery)
            13 -> nocache = fieldVal as Boolean
        }
    }
    return LeaderboardReq(metric, period, age, nocache, location, unknownFields)
}

/**
 * A null receiver yields the shared default instance, so callers never see null.
 */
@Export
@JsName("orDefaultForLeaderboardRes")
public fun LeaderboardRes?.orDefault(): LeaderboardRes = this ?: LeaderboardRes.defaultInstance
/**
 * Copy is taken from plus, so quantity and metric come from plus while users are concatenated with
 * this first. A null or non-LeaderboardRes plus leaves this unchanged.
 */
private fun LeaderboardRes.protoMergeImpl(plus: pbandk.Message?): LeaderboardRes = (plus as? LeaderboardRes)?.copy(
    users = this.users + plus.users,
    unknownFields = this.unknownFields + plus.unknownFields
) ?: this
@Suppress("UNCHECKED_CAST")
private fun LeaderboardRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): LeaderboardRes {
    var users: pbandk.ListWithSize.Builder<LeaderboardUser>? = null
    var quantity: Metric.Quantity = Metric.Quantity.fromValue(0)
    var metric: LeaderboardMetric = LeaderboardMetric.fromValue(0)

    val unknownFields = u.readMessage(this) { fieldNum: Int, fieldVal: Any? ->
        when (fieldNum) {
            // A repeated field may arrive in several chunks, so each chunk is appended to one
            // builder, which stays null until field 1 first appears.
            1 -> users = (users ?: pbandk.ListWithSize.Builder()).apply { this += fieldVal as kotlin.sequences.Sequence<LeaderboardUser> }
            2 -> quantity = fieldVal as Metric.Quantity
            3 -> metric = fieldVal as LeaderboardMetric
        }
    }
    return LeaderboardRes(pbandk.ListWithSize.Builder.fixed(users), quantity, metric, unknownFields)
}

@Export
@JsName("orDefaultForRun")
public fun Run?.orDefault(): Run = this ?: Run.defaultInstance
/**
 * The copy starts from plus, so sessionUuid and runIndex always take plus's values.
 */
private fun Run.protoMergeImpl(plus: pbandk.Message?): Run = (plus as? Run)?.copy(
    unknownFields = this.unknownFields + plus.unknownFields
) ?: this
@Suppress("UNCHECKED_CAST")
private fun Run.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Run {
    // Absent scalars keep their default values, so an empty string or zero cannot be told apart
    // from a field that was never sent.
    var sessionUuid: String = ""
    var runIndex: Int = 0

    val unknownFields = u.readMessage(this) { fieldNum: Int, fieldVal: Any? ->
        when (fieldNum) {
            1 -> sessionUuid = fieldVal as String
            2 -> runIndex = fieldVal as Int
        }
    }
    return Run(sessionUuid, runIndex, unknownFields)
}

@Export
@JsName("orDefaultForLeaderboardUser")
public fun LeaderboardUser?.orDefault(): LeaderboardUser = this ?: LeaderboardUser.defaultInstance
/**
 * Run is merged field by field when both sides have one; otherwise plus's run, possibly null, is
 * used.
 */
private fun LeaderboardUser.protoMergeImpl(plus: pbandk.Message?): LeaderboardUser = (plus as? LeaderboardUser)?.copy(
    run = this.run?.plus(plus.run) ?: plus.run,
    unknownFields = this.unknownFields + plus.unknownFields
) ?: this
@Suppress("UNCHECKED_CAST")
private fun LeaderboardUser.Companion.decodeWithImpl(u: pbandk.MessageDecoder): LeaderboardUser {
    var run: Run? = null
    var name: String = ""
    var photo: String = ""
    var value: Double = 0.0
    var anonymous: Boolean = false
    var current: Boolean = false
    var uuid: String = ""

    val unknownFields = u.readMessage(this) { fieldNum: Int, fieldVal: Any? ->
        when (fieldNum) {
            1 -> run = fieldVal as Run?
            2 -> name = fieldVal as String
            3 -> photo = fieldVal as String
            4 -> value = fieldVal as Double
            5 -> anonymous = fieldVal as Boolean
            6 -> current = fieldVal as Boolean
            7 -> uuid = fieldVal as String
        }
    }
    return LeaderboardUser(run, name, photo, value, anonymous, current, uuid, unknownFields)
}

@Export
@JsName("orDefaultForGetRunReq")
public fun GetRunReq?.orDefault(): GetRunReq = this ?: GetRunReq.defaultInstance
private fun GetRunReq.protoMergeImpl(plus: pbandk.Message?): GetRunReq = (plus as? GetRunReq)?.copy(
    run = this.run?.plus(plus.run) ?: plus.run,
    unknownFields = this.unknownFields + plus.unknownFields
) ?: this
@Suppress("UNCHECKED_CAST")
private fun GetRunReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): GetRunReq {
    var run: Run? = null

    val unknownFields = u.readMessage(this) { fieldNum: Int, fieldVal: Any? ->
        when (fieldNum) {
            1 -> run = fieldVal as Run?
        }
    }
    return GetRunReq(run, unknownFields)
}

@Export
@JsName("orDefaultForGetRunRes")
public fun GetRunRes?.orDefault(): GetRunRes = this ?: GetRunRes.defaultInstance
/**
 * Each nested message merges recursively when this has it; a missing one is taken from plus as is.
 */
private fun GetRunRes.protoMergeImpl(plus: pbandk.Message?): GetRunRes = (plus as? GetRunRes)?.copy(
    user = this.user?.plus(plus.user) ?: plus.user,
    run = this.run?.plus(plus.run) ?: plus.run,
    session = this.session?.plus(plus.session) ?: plus.session,
    unknownFields = this.unknownFields + plus.unknownFields
) ?: this
@Suppress("UNCHECKED_CAST")
private fun GetRunRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): GetRunRes {
    var user: GetRunUser? = null
    var run: Run? = null
    var session: Session? = null

    val unknownFields = u.readMessage(this) { fieldNum: Int, fieldVal: Any? ->
        when (fieldNum) {
            1 -> user = fieldVal as GetRunUser?
            2 -> run = fieldVal as Run?
            3 -> session = fieldVal as Session?
        }
    }
    return GetRunRes(user, run, session, unknownFields)
}

@Export
@JsName("orDefaultForGetRunUser")
public fun GetRunUser?.orDefault(): GetRunUser = this ?: GetRunUser.defaultInstance
private fun GetRunUser.protoMergeImpl(plus: pbandk.Message?): GetRunUser = (plus as? GetRunUser)?.copy(
    unknownFields = this.unknownFields + plus.unknownFields
) ?: this
@Suppress("UNCHECKED_CAST")
private fun GetRunUser.Companion.decodeWithImpl(u: pbandk.MessageDecoder): GetRunUser {
    var name: String = ""
    var photo: String = ""
    var anonymous: Boolean = false

    val unknownFields = u.readMessage(this) { fieldNum: Int, fieldVal: Any? ->
        when (fieldNum) {
            1 -> name = fieldVal as String
            2 -> photo = fieldVal as String
            3 -> anonymous = fieldVal as Boolean
        }
    }
    return GetRunUser(name, photo, anonymous, unknownFields)
}

@Export
@JsName("orDefaultForVersionReq")
public fun VersionReq?.orDefault(): VersionReq = this ?: VersionReq.defaultInstance
