package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.data.Metric
import com.talmetro.carv.proto.net.LeaderboardMetric
import com.talmetro.carv.proto.net.Run
import pbandk.Export
import pbandk.JsName
import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder

/**
 * Fields absent from the input keep the proto3 defaults set below. A field seen more than once
 * ends with its last value.
 */
private fun League.User.Companion.decodeWithImpl(u: MessageDecoder): League.User {
    var run: Run? = null
    var name: String = ""
    var metric: Metric? = null
    var anonymous: Boolean = false
    var currentUser: Boolean = false
    var photo: String = ""
    var rank: Long = 0L
    // An enum defaults to the entry whose wire value is 0.
    var kind: LeaderboardMetric = LeaderboardMetric.fromValue(0)
    var uuid: String = ""
    var favourite: Boolean = false

    // Field numbers not matched below are not assigned here and end up in unknownFields, so they
    // survive a re-encode.
    val unknownFields = u.readMessage(League.User) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> run = _fieldValue as Run
            2 -> name = _fieldValue as String
            3 -> metric = _fieldValue as Metric
            4 -> anonymous = _fieldValue as Boolean
            5 -> currentUser = _fieldValue as Boolean
            6 -> photo = _fieldValue as String
            7 -> rank = _fieldValue as Long
            8 -> kind = _fieldValue as LeaderboardMetric
            9 -> uuid = _fieldValue as String
            10 -> favourite = _fieldValue as Boolean
        }
    }

    return League.User(run, name, metric, anonymous, currentUser, photo, rank, kind, uuid, favourite, unknownFields)
}
/**
 * The JsName keeps each orDefault overload distinct in the JS export, since all share one Kotlin
 * name. A null receiver yields the shared default instance.
 */
@Export
@JsName(name = "orDefaultForIndex")
fun Index?.orDefault(): Index = this ?: Index.defaultInstance

/**
 * Scalar fields come from plus, because the copy is made of it. Unknown fields are appended after
 * this one's. A null plus or one of another type returns this unchanged.
 */
private fun Index.protoMergeImpl(plus: Message?): Index = (plus as? Index)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this
private fun Index.Companion.decodeWithImpl(u: MessageDecoder): Index {
    var section: Long = 0L
    var row: Long = 0L

    val unknownFields = u.readMessage(Index) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> section = _fieldValue as Long
            2 -> row = _fieldValue as Long
        }
    }

    return Index(section, row, unknownFields)
}
@Export
@JsName(name = "orDefaultForVideoUser")
fun VideoUser?.orDefault(): VideoUser = this ?: VideoUser.defaultInstance

private fun VideoUser.protoMergeImpl(plus: Message?): VideoUser = (plus as? VideoUser)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this
private fun VideoUser.Companion.decodeWithImpl(u: MessageDecoder): VideoUser {
    var uuid: String = ""
    var firstName: String = ""
    var lastName: String = ""
    var photoUrl: String = ""

    val unknownFields = u.readMessage(VideoUser) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> uuid = _fieldValue as String
            2 -> firstName = _fieldValue as String
            3 -> lastName = _fieldValue as String
            4 -> photoUrl = _fieldValue as String
        }
    }

    return VideoUser(uuid, firstName, lastName, photoUrl, unknownFields)
}
@Export
@JsName(name = "orDefaultForVideoSession")
fun VideoSession?.orDefault(): VideoSession = this ?: VideoSession.defaultInstance

private fun VideoSession.protoMergeImpl(plus: Message?): VideoSession = (plus as? VideoSession)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this
private fun VideoSession.Companion.decodeWithImpl(u: MessageDecoder): VideoSession {
    var uuid: String = ""
    var video: String = ""
    var notes: String = ""

    val unknownFields = u.readMessage(VideoSession) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> uuid = _fieldValue as String
            2 -> video = _fieldValue as String
            3 -> notes = _fieldValue as String
        }
    }

    return VideoSession(uuid, video, notes, unknownFields)
}
@Export
@JsName(name = "orDefaultForVideoSessionSection")
fun VideoSessionSection?.orDefault(): VideoSessionSection = this ?: VideoSessionSection.defaultInstance

/**
 * Repeated sessions concatenate, this first. For example, 2 sessions merged with 3 gives 5 in that
 * order.
 */
private fun VideoSessionSection.protoMergeImpl(plus: Message?): VideoSessionSection = (plus as? VideoSessionSection)?.let {
    it.copy(
        sessions = sessions + plus.sessions,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this
@Suppress("UNCHECKED_CAST")
private fun VideoSessionSection.Companion.decodeWithImpl(u: MessageDecoder): VideoSessionSection {
    var date: String = ""
    // The builder stays null until field 2 first appears.
    var sessions: ListWithSize.Builder<VideoSession>? = null
    var count: Long = 0L

    val unknownFields = u.readMessage(VideoSessionSection) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> date = _fieldValue as String
            // Each occurrence of field 2 delivers a Sequence that is appended, so split or
            // repeated entries accumulate in order.
            2 -> sessions = (sessions ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<VideoSession> }
            3 -> count = _fieldValue as Long
        }
    }

    return VideoSessionSection(date, ListWithSize.Builder.fixed(sessions), count, unknownFields)
}
@Export
@JsName(name = "orDefaultForSkierVideoSessionSection")
fun SkierVideoSessionSection?.orDefault(): SkierVideoSessionSection = this ?: SkierVideoSessionSection.defaultInstance

/**
 * The skier message merges recursively when both sides have one. Otherwise whichever side is
 * non-null is kept.
 */
private fun SkierVideoSessionSection.protoMergeImpl(plus: Message?): SkierVideoSessionSection = (plus as? SkierVideoSessionSection)?.let {
    it.copy(
        skier = skier?.plus(plus.skier) ?: plus.skier,
        sections = sections + plus.sections,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this
@Suppress("UNCHECKED_CAST")
private fun SkierVideoSessionSection.Companion.decodeWithImpl(u: MessageDecoder): SkierVideoSessionSection {
    var skier: VideoUser? = null
    var sections: ListWithSize.Builder<VideoSessionSection>? = null
    var count: Long = 0L

    val unknownFields = u.readMessage(SkierVideoSessionSection) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> skier = _fieldValue as VideoUser
            2 -> sections = (sections ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<VideoSessionSection> }
            3 -> count = _fieldValue as Long
        }
    }

    return SkierVideoSessionSection(skier, ListWithSize.Builder.fixed(sections), count, unknownFields)
}
@Export
@JsName(name = "orDefaultForVideoSessions")
fun VideoSessions?.orDefault(): VideoSessions = this ?: VideoSessions.defaultInstance

/**
 * Repeated lists concatenate, this first. The skier merges recursively, as in
 * SkierVideoSessionSection.
 */
private fun VideoSessions.protoMergeImpl(plus: Message?): VideoSessions = (plus as? VideoSessions)?.let {
    it.copy(
        unsynced = unsynced + plus.unsynced,
        skier = skier?.plus(plus.skier) ?: plus.skier,
        coach = coach + plus.coach,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this
