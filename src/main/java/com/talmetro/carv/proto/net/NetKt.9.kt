package com.talmetro.carv.proto.net

import pbandk.ByteArr
import pbandk.Export
import pbandk.JsName
import pbandk.Message
import pbandk.MessageDecoder

/**
 * Returns the shared default instance instead of null.
 */
@Export @JsName("orDefaultForSessionVideoInfo") public fun SessionVideoInfo?.orDefault(): SessionVideoInfo = this ?: SessionVideoInfo.defaultInstance

/**
 * A null or other-typed plus returns this unchanged. The copy starts from plus, so unlisted fields
 * such as session take plus's value. Nested users merge when this has one, else plus's is taken.
 */
private fun SessionVideoInfo.protoMergeImpl(plus: Message?): SessionVideoInfo = (plus as? SessionVideoInfo)?.let {
  it.copy(
    skier = skier?.plus(it.skier) ?: it.skier,
    coach = coach?.plus(it.coach) ?: it.coach,
    unknownFields = unknownFields + it.unknownFields
  )
} ?: this

/**
 * Fields missing from the input keep these defaults: null users and an empty session. Unrecognised
 * field numbers come back from readMessage and are kept as unknownFields.
 */
private fun SessionVideoInfo.Companion.decodeWithImpl(u: MessageDecoder): SessionVideoInfo {
  var skier: SessionUser? = null
  var coach: SessionUser? = null
  var session: ByteArr = ByteArr.empty

  val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
    when (_fieldNumber) {
      1 -> skier = _fieldValue as SessionUser
      2 -> coach = _fieldValue as SessionUser
      3 -> session = _fieldValue as ByteArr
    }
  }
  return SessionVideoInfo(skier, coach, session, unknownFields)
}

private fun UploadVideoRes.protoMergeImpl(plus: Message?): UploadVideoRes = (plus as? UploadVideoRes)?.let {
  it.copy(
    user = user?.plus(it.user) ?: it.user,
    coach = coach?.plus(it.coach) ?: it.coach,
    unknownFields = unknownFields + it.unknownFields
  )
} ?: this

private fun UploadVideoRes.Companion.decodeWithImpl(u: MessageDecoder): UploadVideoRes {
  var user: SessionUser? = null
  var coach: SessionUser? = null
  var session: ByteArr = ByteArr.empty

  val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
    when (_fieldNumber) {
      1 -> user = _fieldValue as SessionUser
      2 -> coach = _fieldValue as SessionUser
      3 -> session = _fieldValue as ByteArr
    }
  }
  return UploadVideoRes(user, coach, session, unknownFields)
}

@Export @JsName("orDefaultForDownloadVideoReq") public fun DownloadVideoReq?.orDefault(): DownloadVideoReq = this ?: DownloadVideoReq.defaultInstance

/**
 * Only unknown fields are combined; uuid comes from plus because the copy starts from it.
 */
private fun DownloadVideoReq.protoMergeImpl(plus: Message?): DownloadVideoReq = (plus as? DownloadVideoReq)?.let {
  it.copy(

    unknownFields = unknownFields + it.unknownFields
  )
} ?: this

private fun DownloadVideoReq.Companion.decodeWithImpl(u: MessageDecoder): DownloadVideoReq {
  var uuid: String = ""

  val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
    when (_fieldNumber) {
      1 -> uuid = _fieldValue as String
    }
  }
  return DownloadVideoReq(uuid, unknownFields)
}

@Export @JsName("orDefaultForDownloadVideoRes") public fun DownloadVideoRes?.orDefault(): DownloadVideoRes = this ?: DownloadVideoRes.defaultInstance

private fun DownloadVideoRes.protoMergeImpl(plus: Message?): DownloadVideoRes = (plus as? DownloadVideoRes)?.let {
  it.copy(
    info = info?.plus(it.info) ?: it.info,
    unknownFields = unknownFields + it.unknownFields
  )
} ?: this

private fun DownloadVideoRes.Companion.decodeWithImpl(u: MessageDecoder): DownloadVideoRes {
  var info: SessionVideoInfo? = null
  var video: String = ""

  val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
    when (_fieldNumber) {
      1 -> info = _fieldValue as SessionVideoInfo
      2 -> video = _fieldValue as String
    }
  }
  return DownloadVideoRes(info, video, unknownFields)
}

@Export @JsName("orDefaultForAgeRange") public fun AgeRange?.orDefault(): AgeRange = this ?: AgeRange.defaultInstance

/**
 * Optional scalars: a value set on the incoming message overrides this one, and an unset (null)
 * one keeps this value, so lower 18 merged with lower null stays 18.
 */
private fun AgeRange.protoMergeImpl(plus: Message?): AgeRange = (plus as? AgeRange)?.let {
  it.copy(
    lower = it.lower ?: lower,
    upper = it.upper ?: upper,
    unknownFields = unknownFields + it.unknownFields
  )
} ?: this

private fun AgeRange.Companion.decodeWithImpl(u: MessageDecoder): AgeRange {
  var lower: Int? = null
  var upper: Int? = null

  val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
    when (_fieldNumber) {
      1 -> lower = _fieldValue as Int
      2 -> upper = _fieldValue as Int
    }
  }
  return AgeRange(lower, upper, unknownFields)
}

@Export @JsName("orDefaultForTimeRange") public fun TimeRange?.orDefault(): TimeRange = this ?: TimeRange.defaultInstance

/**
 * Same rule as AgeRange: an incoming start or end replaces this one only when it is non-null.
 */
private fun TimeRange.protoMergeImpl(plus: Message?): TimeRange = (plus as? TimeRange)?.let {
  it.copy(
    start = it.start ?: start,
    end = it.end ?: end,
    unknownFields = unknownFields + it.unknownFields
  )
} ?: this

private fun TimeRange.Companion.decodeWithImpl(u: MessageDecoder): TimeRange {
  var startTime: Double? = null
  var endTime: Double? = null

  val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
    when (_fieldNumber) {
      // Each match assigns, so the last occurrence of a field number wins.
      1 -> startTime = _fieldValue as Double
      2 -> endTime = _fieldValue as Double
    }
  }
  // Arguments are positional, so their order must match the TimeRange constructor.
  return TimeRange(startTime, endTime, unknownFields)
}

@Export @JsName("orDefaultForLeaderboardReq") public fun LeaderboardReq?.orDefault(): LeaderboardReq = this ?: LeaderboardReq.defaultInstance

private fun LeaderboardReq.protoMergeImpl(plus: Message?): LeaderboardReq = (plus as? LeaderboardReq)?.let {
  val thisLocation = location
  val otherLocation = it.location
  it.copy(
    age = age?.plus(it.age) ?: it.age,
    location = when {
      // Oneof merge: when both sides hold the same case, the two values are merged with plus;
      // otherwise the incoming case wins if set, and this one survives only when the incoming has
      // none.
      thisLocation is LeaderboardReq.Location.Country && otherLocation is LeaderboardReq.Location.Country -> LeaderboardReq.Location.Country(thisLocation.value.plus(otherLocation.value))
      thisLocation is LeaderboardReq.Location.Resort && otherLocation is LeaderboardReq.Location.Resort -> LeaderboardReq.Location.Resort(thisLocation.value.plus(otherLocation.value))
      thisLocation is LeaderboardReq.Location.Piste && otherLocation is LeaderboardReq.Location.Piste -> LeaderboardReq.Location.Piste(thisLocation.value.plus(otherLocation.value))
      else -> otherLocation ?: thisLocation
    },
    unknownFields = unknownFields + it.unknownFields
  )
} ?: this
