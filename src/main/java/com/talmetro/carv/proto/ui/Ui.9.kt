package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.data.Asset
import pbandk.Export
import pbandk.JsName
import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder

private fun Profile.Companion.decodeWithImpl(u: MessageDecoder): Profile {
	var user: User? = null
	var xp: Xp? = null
	var iq: Iq? = null
	var stats: ListWithSize.Builder<Stat>? = null
	var membership: Membership? = null

	// Field numbers not matched below are kept in unknownFields. A singular field that appears
	// more than once keeps its last value.
	val unknownFields = u.readMessage(Profile) { fieldNum, fieldValue ->
		when (fieldNum) {
			1 -> user = fieldValue as User
			2 -> xp = fieldValue as Xp
			3 -> iq = fieldValue as Iq
			// A repeated field can arrive in several chunks, so the builder is created on the
			// first chunk and appended to on each later one. It stays null if field 4 never
			// appears.
			4 -> stats = (stats ?: ListWithSize.Builder()).apply { addAll(fieldValue as Sequence<Stat>) }
			5 -> membership = fieldValue as Membership
		}
	}

    return Profile(user, xp, iq, ListWithSize.Builder.fixed(stats), membership, unknownFields)
}

/**
 * The explicit JS name avoids clashes between the orDefault overloads, which would otherwise share
 * one name in JavaScript.
 */
@Export
@JsName("orDefaultForChallengeInfo")
fun ChallengeInfo?.orDefault(): ChallengeInfo = this ?: ChallengeInfo.defaultInstance


/**
 * This copies plus, so plus's locked and requirement always win. Nested messages merge, with plus
 * on top when both are set. A null or non-ChallengeInfo plus returns this unchanged. Unknown
 * fields keep this's first.
 */
private fun ChallengeInfo.protoMergeImpl(plus: Message?): ChallengeInfo = (plus as? ChallengeInfo)?.let {
	it.copy(
		challenge = challenge?.plus(plus.challenge) ?: plus.challenge,
		info = info?.plus(plus.info) ?: plus.info,
        unknownFields = this.unknownFields + plus.unknownFields
	)
} ?: this

private fun ChallengeInfo.Companion.decodeWithImpl(u: MessageDecoder): ChallengeInfo {
	var challenge: com.talmetro.carv.proto.data.Challenge? = null
	var info: com.talmetro.carv.proto.data.ChallengeInfo? = null
	// These defaults match proto3 absence, so a field missing on the wire decodes as false or "".
	var locked: Boolean = false
	var requirement: String = ""

    val unknownFields = u.readMessage(ChallengeInfo) { fieldNum, fieldValue ->
		when (fieldNum) {
			1 -> challenge = fieldValue as com.talmetro.carv.proto.data.Challenge
			2 -> info = fieldValue as com.talmetro.carv.proto.data.ChallengeInfo
			3 -> locked = fieldValue as Boolean
			4 -> requirement = fieldValue as String
		}
	}

	return ChallengeInfo(challenge, info, locked, requirement, unknownFields)
}

@Export
@JsName("orDefaultForDrillInfo")
fun DrillInfo?.orDefault(): DrillInfo = this ?: DrillInfo.defaultInstance


private fun DrillInfo.protoMergeImpl(plus: Message?): DrillInfo = (plus as? DrillInfo)?.let {
	it.copy(
		drill = drill?.plus(plus.drill) ?: plus.drill,
		info = info?.plus(plus.info) ?: plus.info,
        unknownFields = this.unknownFields + plus.unknownFields
	)
} ?: this

private fun DrillInfo.Companion.decodeWithImpl(u: MessageDecoder): DrillInfo {
	var drill: com.talmetro.carv.proto.data.Drill? = null
	var info: com.talmetro.carv.proto.data.DrillInfo? = null
	var locked: Boolean = false
	var scoring: String = ""

    val unknownFields = u.readMessage(DrillInfo) { fieldNum, fieldValue ->
		when (fieldNum) {
			1 -> drill = fieldValue as com.talmetro.carv.proto.data.Drill
			2 -> info = fieldValue as com.talmetro.carv.proto.data.DrillInfo
			3 -> locked = fieldValue as Boolean
			4 -> scoring = fieldValue as String
		}
	}

	return DrillInfo(drill, info, locked, scoring, unknownFields)
}

@Export
@JsName("orDefaultForDrills")
fun Drills?.orDefault(): Drills = this ?: Drills.defaultInstance


/**
 * Here name, summary and skills always come from plus. Grades are this's followed by plus's, so
 * entries that appear in both are kept twice.
 */
private fun Drills.protoMergeImpl(plus: Message?): Drills = (plus as? Drills)?.let {
	it.copy(
		video = video?.plus(plus.video) ?: plus.video,
		image = image?.plus(plus.image) ?: plus.image,
		grades = grades + plus.grades,
        unknownFields = this.unknownFields + plus.unknownFields
	)
} ?: this

private fun Drills.Companion.decodeWithImpl(u: MessageDecoder): Drills {
	var name: String = ""
	var summary: String = ""
	var video: Asset? = null
	var image: Asset? = null
	var skills: String = ""
	var grades: ListWithSize.Builder<DrillInfo>? = null

    val unknownFields = u.readMessage(Drills) { fieldNum, fieldValue ->
		when (fieldNum) {
			1 -> name = fieldValue as String
			2 -> summary = fieldValue as String
			3 -> video = fieldValue as Asset
			4 -> image = fieldValue as Asset
			5 -> skills = fieldValue as String
			6 -> grades = (grades ?: ListWithSize.Builder()).apply { addAll(fieldValue as Sequence<DrillInfo>) }
		}
	}

	return Drills(name, summary, video, image, skills, ListWithSize.Builder.fixed(grades), unknownFields)
}

@Export
@JsName("orDefaultForDrillList")
fun DrillList?.orDefault(): DrillList = this ?: DrillList.defaultInstance


private fun DrillList.protoMergeImpl(plus: Message?): DrillList = (plus as? DrillList)?.let {
	it.copy(
		all = all + plus.all,
        unknownFields = this.unknownFields + plus.unknownFields
	)
} ?: this

private fun DrillList.Companion.decodeWithImpl(u: MessageDecoder): DrillList {
	var all: ListWithSize.Builder<Drills>? = null

    val unknownFields = u.readMessage(DrillList) { fieldNum, fieldValue ->
		when (fieldNum) {
			1 -> all = (all ?: ListWithSize.Builder()).apply { addAll(fieldValue as Sequence<Drills>) }
		}
	}

	return DrillList(ListWithSize.Builder.fixed(all), unknownFields)
}

@Export
@JsName("orDefaultForChallengeList")
fun ChallengeList?.orDefault(): ChallengeList = this ?: ChallengeList.defaultInstance


private fun ChallengeList.protoMergeImpl(plus: Message?): ChallengeList = (plus as? ChallengeList)?.let {
	it.copy(
		all = all + plus.all,
        unknownFields = this.unknownFields + plus.unknownFields
	)
} ?: this

private fun ChallengeList.Companion.decodeWithImpl(u: MessageDecoder): ChallengeList {
	var all: ListWithSize.Builder<ChallengeInfo>? = null

    val unknownFields = u.readMessage(ChallengeList) { fieldNum, fieldValue ->
		when (fieldNum) {
			1 -> all = (all ?: ListWithSize.Builder()).apply { addAll(fieldValue as Sequence<ChallengeInfo>) }
		}
	}

	return ChallengeList(ListWithSize.Builder.fixed(all), unknownFields)
}

@Export
@JsName("orDefaultForMonitorList")
fun MonitorList?.orDefault(): MonitorList = this ?: MonitorList.defaultInstance
