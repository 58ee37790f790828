@file:OptIn(ExperimentalStdlibApi::class, ExperimentalUnsignedTypes::class)

package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.JsName
import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.ByteArr
import com.talmetro.carv.proto.data.Side
import pbandk.MessageMap
import com.talmetro.carv.proto.data.CountryQuery
import com.talmetro.carv.proto.data.Metric
import com.talmetro.carv.proto.data.PisteQuery
import com.talmetro.carv.proto.data.ResortQuery
import com.talmetro.carv.proto.data.Session
import com.talmetro.carv.proto.data.Commands
import com.talmetro.carv.proto.data.FileType

/**
 * The distinct JsName is needed because every orDefault overload has the same Kotlin name.
 */
@Export
@JsName("orDefaultForEmpty")
public fun Empty?.orDefault(): Empty = this ?: Empty.defaultInstance

/**
 * A null plus or a different message type returns this unchanged.
 */
fun Empty.protoMergeImpl(plus: Message?): Empty = (plus as? Empty)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun Empty.Companion.decodeWithImpl(u: MessageDecoder): Empty {
    // No known fields exist, so everything read is kept only as unknown fields.
    val unknownFields = u.readMessage(this) { _, _ -> }

    return Empty(unknownFields)
}

@Export
@JsName("orDefaultForGetBannersReq")
public fun GetBannersReq?.orDefault(): GetBannersReq = this ?: GetBannersReq.defaultInstance

fun GetBannersReq.protoMergeImpl(plus: Message?): GetBannersReq = (plus as? GetBannersReq)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun GetBannersReq.Companion.decodeWithImpl(u: MessageDecoder): GetBannersReq {
    val unknownFields = u.readMessage(this) { _, _ -> }

    return GetBannersReq(unknownFields)
}

@Export
@JsName("orDefaultForGetBannersRes")
public fun GetBannersRes?.orDefault(): GetBannersRes = this ?: GetBannersRes.defaultInstance

fun GetBannersRes.protoMergeImpl(plus: Message?): GetBannersRes = (plus as? GetBannersRes)?.let {
    it.copy(
        all = all + it.all,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun GetBannersRes.Companion.decodeWithImpl(u: MessageDecoder): GetBannersRes {
    // Stays null until field 1 is seen. Each occurrence appends, so elements split across several
    // chunks all end up in one list in wire order.
    var all: ListWithSize.Builder<Banner>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // The sequence cast relies on field 1 being declared as repeated Banner in the
            // descriptor.
            1 -> all = (all ?: ListWithSize.Builder()).apply { addAll(fieldValue as Sequence<Banner>) }
        }
    }

    return GetBannersRes(
        all = ListWithSize.Builder.fixed(all),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForBannerResort")
public fun BannerResort?.orDefault(): BannerResort = this ?: BannerResort.defaultInstance

/**
 * Only unknown fields are combined. The id and both doubles always come from plus, even when plus
 * holds defaults.
 */
fun BannerResort.protoMergeImpl(plus: Message?): BannerResort = (plus as? BannerResort)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun BannerResort.Companion.decodeWithImpl(u: MessageDecoder): BannerResort {
    // An absent field decodes to "" or 0.0, so "not sent" and "sent as default" read the same.
    var id = ""
    var skiedAfter = 0.0
    var skiedBefore = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> id = fieldValue as String
            2 -> skiedAfter = fieldValue as Double
            3 -> skiedBefore = fieldValue as Double
        }
    }

    return BannerResort(
        id = id,
        skiedAfter = skiedAfter,
        skiedBefore = skiedBefore,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForBanner")
public fun Banner?.orDefault(): Banner = this ?: Banner.defaultInstance

/**
 * Merging keeps plus's scalar fields and concatenates unknown fields. A background present on both
 * sides is merged; otherwise plus's background is used.
 */
fun Banner.protoMergeImpl(plus: Message?): Banner = (plus as? Banner)?.let {
    it.copy(
        background = background?.plus(it.background) ?: it.background,
        condition = when {
            // The condition oneof merges only when both sides hold the same case. Otherwise a
            // non-null plus case replaces this one, and a null plus keeps this one.
            condition is Banner.Condition.Always && it.condition is Banner.Condition.Always ->
                Banner.Condition.Always((condition as Banner.Condition.Always).value + (it.condition as Banner.Condition.Always).value)
            condition is Banner.Condition.Resort && it.condition is Banner.Condition.Resort ->
                Banner.Condition.Resort((condition as Banner.Condition.Resort).value + (it.condition as Banner.Condition.Resort).value)
            else ->
                if (it.condition != null) it.condition
                else condition
        },
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun Banner.Companion.decodeWithImpl(u: MessageDecoder): Banner {
    var analyticsEvent = ""
    var background: com.talmetro.carv.proto.data.Asset? = null
    var link = ""
    // Stays null when neither field 10 nor field 11 appears.
    var condition: Banner.Condition<*>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> analyticsEvent = fieldValue as String
            2 -> background = fieldValue as com.talmetro.carv.proto.data.Asset
            3 -> link = fieldValue as String
            // Fields 10 and 11 share one slot, so whichever arrives last on the wire decides the
            // case.
            10 -> condition = Banner.Condition.Always(fieldValue as Empty)
            11 -> condition = Banner.Condition.Resort(fieldValue as BannerResort)
        }
    }

    return Banner(
        analyticsEvent = analyticsEvent,
        background = background,
        link = link,
        condition = condition,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForPurgeMetricsReq")
public fun PurgeMetricsReq?.orDefault(): PurgeMetricsReq = this ?: PurgeMetricsReq.defaultInstance

fun PurgeMetricsReq.protoMergeImpl(plus: Message?): PurgeMetricsReq = (plus as? PurgeMetricsReq)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun PurgeMetricsReq.Companion.decodeWithImpl(u: MessageDecoder): PurgeMetricsReq {
    val unknownFields = u.readMessage(this) { _, _ -> }

    return PurgeMetricsReq(unknownFields)
}

@Export
@JsName("orDefaultForPurgeMetricsRes")
public fun PurgeMetricsRes?.orDefault(): PurgeMetricsRes = this ?: PurgeMetricsRes.defaultInstance

fun PurgeMetricsRes.protoMergeImpl(plus: Message?): PurgeMetricsRes = (plus as? PurgeMetricsRes)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun PurgeMetricsRes.Companion.decodeWithImpl(u: MessageDecoder): PurgeMetricsRes {
    val unknownFields = u.readMessage(this) { _, _ -> }

    return PurgeMetricsRes(unknownFields)
}

@Export
@JsName("orDefaultForGetAvailableMembershipsReq")
public fun GetAvailableMembershipsReq?.orDefault(): GetAvailableMembershipsReq = this ?: GetAvailableMembershipsReq.defaultInstance

fun GetAvailableMembershipsReq.protoMergeImpl(plus: Message?): GetAvailableMembershipsReq = (plus as? GetAvailableMembershipsReq)?.let {
    it.copy(
        inserts = inserts + it.inserts,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun GetAvailableMembershipsReq.Companion.decodeWithImpl(u: MessageDecoder): GetAvailableMembershipsReq {
    var inserts: ListWithSize.Builder<Long>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // Packed and unpacked encodings both arrive here, and repeated occurrences append
            // rather than replace.
            1 -> inserts = (inserts ?: ListWithSize.Builder()).apply { addAll(fieldValue as Sequence<Long>) }
        }
    }

    return GetAvailableMembershipsReq(
        inserts = ListWithSize.Builder.fixed(inserts),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForGetAvailableMembershipsRes")
public fun GetAvailableMembershipsRes?.orDefault(): GetAvailableMembershipsRes = this ?: GetAvailableMembershipsRes.defaultInstance

/**
 * Never returns null; a missing message reads as the shared default instance. Each receiver type
 * gets its own JsName so the exported JavaScript functions do not clash.
 */
@Export
@JsName("orDefaultForUserIsAdminReq") fun UserIsAdminReq?.orDefault(): UserIsAdminReq = this ?: UserIsAdminReq.defaultInstance
/**
 * The copy is taken from plus, so plus's field values win and only the unknown fields are joined,
 * this object's first. A null plus or one of another type returns this unchanged.
 */
fun UserIsAdminReq.protoMergeImpl(plus: Message?): UserIsAdminReq = (plus as? UserIsAdminReq)?.let {
    (plus as? UserIsAdminReq)?.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this
/**
 * Declares no fields, so the callback ignores every field number and only what readMessage returns
 * is kept.
 */
fun UserIsAdminReq.Companion.decodeWithImpl(u: MessageDecoder): UserIsAdminReq {

    return UserIsAdminReq(
        unknownFields = u.readMessage(this) { _, _ -> }
    )
}

@Export
@JsName("orDefaultForUserIsAdminRes") fun UserIsAdminRes?.orDefault(): UserIsAdminRes = this ?: UserIsAdminRes.defaultInstance
fun UserIsAdminRes.protoMergeImpl(plus: Message?): UserIsAdminRes = (plus as? UserIsAdminRes)?.let {
    (plus as? UserIsAdminRes)?.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this
fun UserIsAdminRes.Companion.decodeWithImpl(u: MessageDecoder): UserIsAdminRes {
    // Starts at the proto3 default, so a message without field 1 decodes as false.
    var isAdmin = false

    val unknownFields = u.readMessage(this) { fieldNumber, rawValue -> when (fieldNumber) {
            // Each cast must match the field's declared type; any other value type would throw a
            // ClassCastException. If a field number repeats, the last value read wins.
            1 -> isAdmin = rawValue as Boolean
            else -> {}
        }
    }
    return UserIsAdminRes(
        isAdmin = isAdmin,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForGetPresignedSpacesLinkReq") fun GetPresignedSpacesLinkReq?.orDefault(): GetPresignedSpacesLinkReq = this ?: GetPresignedSpacesLinkReq.defaultInstance
fun GetPresignedSpacesLinkReq.protoMergeImpl(plus: Message?): GetPresignedSpacesLinkReq = (plus as? GetPresignedSpacesLinkReq)?.let {
    (plus as? GetPresignedSpacesLinkReq)?.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this
fun GetPresignedSpacesLinkReq.Companion.decodeWithImpl(u: MessageDecoder): GetPresignedSpacesLinkReq {

    return GetPresignedSpacesLinkReq(
        unknownFields = u.readMessage(this) { _, _ -> }
    )
}

@Export
@JsName("orDefaultForGetPresignedSpacesLinkRes") fun GetPresignedSpacesLinkRes?.orDefault(): GetPresignedSpacesLinkRes = this ?: GetPresignedSpacesLinkRes.defaultInstance
/**
 * Nested messages are merged rather than replaced. If this has no files, plus.files is taken as
 * is, which may itself be null.
 */
fun GetPresignedSpacesLinkRes.protoMergeImpl(plus: Message?): GetPresignedSpacesLinkRes = (plus as? GetPresignedSpacesLinkRes)?.let {
    (plus as? GetPresignedSpacesLinkRes)?.copy(
        files = files?.plus(plus.files) ?: plus.files,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this
fun GetPresignedSpacesLinkRes.Companion.decodeWithImpl(u: MessageDecoder): GetPresignedSpacesLinkRes {
    // Message fields default to null, not an empty instance. An absent field 1 stays null, and
    // callers can use orDefault to get a non-null value.
    var files: S3Put? = null
    var key = ""

    val unknownFields = u.readMessage(this) { fieldNumber, rawValue -> when (fieldNumber) {
            // A repeated field 1 overwrites the earlier S3Put here instead of merging with it.
            1 -> files = rawValue as S3Put
            2 -> key = rawValue as String
            else -> {}
        }
    }
    return GetPresignedSpacesLinkRes(
        files = files,
        key = key,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForS3Put") fun S3Put?.orDefault(): S3Put = this ?: S3Put.defaultInstance
/**
 * Same merge rule as the other scalar-only messages: plus's url and acl replace this one's.
 */
fun S3Put.protoMergeImpl(plus: Message?): S3Put = (plus as? S3Put)?.let {
    (plus as? S3Put)?.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this
fun S3Put.Companion.decodeWithImpl(u: MessageDecoder): S3Put {
    var url = ""
    var acl = ""

    val unknownFields = u.readMessage(this) { fieldNumber, rawValue -> when (fieldNumber) {
            1 -> url = rawValue as String
            2 -> acl = rawValue as String
            else -> {}
        }
    }
    return S3Put(
        url = url,
        acl = acl,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForUploadS3MetaReq") fun UploadS3MetaReq?.orDefault(): UploadS3MetaReq = this ?: UploadS3MetaReq.defaultInstance
fun UploadS3MetaReq.protoMergeImpl(plus: Message?): UploadS3MetaReq = (plus as? UploadS3MetaReq)?.let {
    (plus as? UploadS3MetaReq)?.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this
fun UploadS3MetaReq.Companion.decodeWithImpl(u: MessageDecoder): UploadS3MetaReq {
    var uuid = ""

    val unknownFields = u.readMessage(this) { fieldNumber, rawValue -> when (fieldNumber) {
            1 -> uuid = rawValue as String
            else -> {}
        }
    }
    return UploadS3MetaReq(
        uuid = uuid,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForUploadS3MetaRes") fun UploadS3MetaRes?.orDefault(): UploadS3MetaRes = this ?: UploadS3MetaRes.defaultInstance
/**
 * A null session on either side keeps the other side's session. If both are present they are
 * merged through plus.
 */
fun UploadS3MetaRes.protoMergeImpl(plus: Message?): UploadS3MetaRes = (plus as? UploadS3MetaRes)?.let {
    (plus as? UploadS3MetaRes)?.copy(
        session = session?.plus(plus.session) ?: plus.session,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this
fun UploadS3MetaRes.Companion.decodeWithImpl(u: MessageDecoder): UploadS3MetaRes {
    var session: S3Put? = null

    val unknownFields = u.readMessage(this) { fieldNumber, rawValue -> when (fieldNumber) {
            1 -> session = rawValue as S3Put
            else -> {}
        }
    }
    return UploadS3MetaRes(
        session = session,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForUploadS3Req") fun UploadS3Req?.orDefault(): UploadS3Req = this ?: UploadS3Req.defaultInstance
fun UploadS3Req.protoMergeImpl(plus: Message?): UploadS3Req = (plus as? UploadS3Req)?.let {
    (plus as? UploadS3Req)?.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this
fun UploadS3Req.Companion.decodeWithImpl(u: MessageDecoder): UploadS3Req {
    var uuid = ""
    var skierUuid = ""
    var notes = ""

    val unknownFields = u.readMessage(this) { fieldNumber, rawValue -> when (fieldNumber) {
            1 -> uuid = rawValue as String
            2 -> skierUuid = rawValue as String
            3 -> notes = rawValue as String
            else -> {}
        }
    }
    return UploadS3Req(
        uuid = uuid,
        skierUuid = skierUuid,
        notes = notes,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForUploadS3Res") fun UploadS3Res?.orDefault(): UploadS3Res = this ?: UploadS3Res.defaultInstance
fun UploadS3Res.protoMergeImpl(plus: Message?): UploadS3Res = (plus as? UploadS3Res)?.let {
    (plus as? UploadS3Res)?.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this
fun UploadS3Res.Companion.decodeWithImpl(u: MessageDecoder): UploadS3Res {
    // An absent session decodes as an empty byte array, never null.
    var session = ByteArr.empty

    val unknownFields = u.readMessage(this) { fieldNumber, rawValue -> when (fieldNumber) {
            // Field number 2 is the only one read. Any other number, 1 included, falls through to
            // the ignored branch.
            2 -> session = rawValue as ByteArr
            else -> {}
        }
    }
    return UploadS3Res(
        session = session,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForUploadVideoS3MetaReq") fun UploadVideoS3MetaReq?.orDefault(): UploadVideoS3MetaReq = this ?: UploadVideoS3MetaReq.defaultInstance
fun UploadVideoS3MetaReq.protoMergeImpl(plus: Message?): UploadVideoS3MetaReq = (plus as? UploadVideoS3MetaReq)?.let {
    (plus as? UploadVideoS3MetaReq)?.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this
fun UploadVideoS3MetaReq.Companion.decodeWithImpl(u: MessageDecoder): UploadVideoS3MetaReq {
    var uuid = ""

    val unknownFields = u.readMessage(this) { fieldNumber, rawValue -> when (fieldNumber) {
            1 -> uuid = rawValue as String
            else -> {}
        }
    }
    return UploadVideoS3MetaReq(
        uuid = uuid,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForUploadVideoS3MetaRes") fun UploadVideoS3MetaRes?.orDefault(): UploadVideoS3MetaRes = this ?: UploadVideoS3MetaRes.defaultInstance

/**
 * Nested messages present on both sides are merged with plus, and a side that is null yields the
 * other. A plus of another type, or null, returns this unchanged.
 */
fun UploadVideoS3MetaRes.protoMergeImpl(plus: pbandk.Message?): UploadVideoS3MetaRes = (plus as? UploadVideoS3MetaRes)?.let {
    it.copy(
        session = this.session?.plus(plus.session) ?: plus.session,
        video = this.video?.plus(plus.video) ?: plus.video,
        unknownFields = this.unknownFields + plus.unknownFields
    )
} ?: this

/**
 * A field number seen more than once keeps its last value, and an absent field stays null.
 */
fun UploadVideoS3MetaRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): UploadVideoS3MetaRes {
    var session: S3Put? = null
    var video: S3Put? = null

    val unknownFields = u.readMessage(this) { fieldNum, pbandk__ ->
        when (fieldNum) {
            1 -> session = pbandk__ as S3Put
            2 -> video = pbandk__ as S3Put
        }
    }
    return UploadVideoS3MetaRes(session, video, unknownFields)
}

/**
 * Gives the shared default instance for a null receiver, so callers can read fields without null
 * checks.
 */
@pbandk.Export
@pbandk.JsName(name = "orDefaultForUploadVideoS3Req")
public fun UploadVideoS3Req?.orDefault(): UploadVideoS3Req = this ?: UploadVideoS3Req.defaultInstance

/**
 * The copy starts from plus, so the result keeps every declared field of plus, even an empty one.
 * From this, only unknown fields survive, placed before those of plus.
 */
fun UploadVideoS3Req.protoMergeImpl(plus: pbandk.Message?): UploadVideoS3Req = (plus as? UploadVideoS3Req)?.let {
    it.copy(
        unknownFields = this.unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Absent fields stay "", so an empty value cannot be told apart from one that was never sent.
 */
fun UploadVideoS3Req.Companion.decodeWithImpl(u: pbandk.MessageDecoder): UploadVideoS3Req {
    var uuid: String = ""
    var skierUuid: String = ""
    var coachUuid: String = ""
    var notes: String = ""

    val unknownFields = u.readMessage(this) { fieldNum, pbandk__ ->
        when (fieldNum) {
            1 -> uuid = pbandk__ as String
            2 -> skierUuid = pbandk__ as String
            3 -> coachUuid = pbandk__ as String
            4 -> notes = pbandk__ as String
        }
    }
    return UploadVideoS3Req(uuid, skierUuid, coachUuid, notes, unknownFields)
}

@pbandk.Export
@pbandk.JsName(name = "orDefaultForUploadVideoS3Res")
public fun UploadVideoS3Res?.orDefault(): UploadVideoS3Res = this ?: UploadVideoS3Res.defaultInstance

fun UploadVideoS3Res.protoMergeImpl(plus: pbandk.Message?): UploadVideoS3Res = (plus as? UploadVideoS3Res)?.let {
    it.copy(
        unknownFields = this.unknownFields + plus.unknownFields
    )
} ?: this

fun UploadVideoS3Res.Companion.decodeWithImpl(u: pbandk.MessageDecoder): UploadVideoS3Res {
    // Only field number 2 is read into session here, and it stays empty when absent.
    var session: pbandk.ByteArr = pbandk.ByteArr.empty

    val unknownFields = u.readMessage(this) { fieldNum, pbandk__ ->
        when (fieldNum) {
            2 -> session = pbandk__ as pbandk.ByteArr
        }
    }
    return UploadVideoS3Res(session, unknownFields)
}

@pbandk.Export
@pbandk.JsName(name = "orDefaultForGetBalanceHeroReq")
public fun GetBalanceHeroReq?.orDefault(): GetBalanceHeroReq = this ?: GetBalanceHeroReq.defaultInstance

fun GetBalanceHeroReq.protoMergeImpl(plus: pbandk.Message?): GetBalanceHeroReq = (plus as? GetBalanceHeroReq)?.let {
    it.copy(
        unknownFields = this.unknownFields + plus.unknownFields
    )
} ?: this

fun GetBalanceHeroReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): GetBalanceHeroReq {
    var sessionUuid: String = ""
    // An absent runIndex or points reads as 0, the same as an explicit 0.
    var runIndex: Int = 0
    var points: Int = 0

    val unknownFields = u.readMessage(this) { fieldNum, pbandk__ ->
        when (fieldNum) {
            1 -> sessionUuid = pbandk__ as String
            2 -> runIndex = pbandk__ as Int
            3 -> points = pbandk__ as Int
        }
    }
    return GetBalanceHeroReq(sessionUuid, runIndex, points, unknownFields)
}

@pbandk.Export
@pbandk.JsName(name = "orDefaultForGetBalanceHeroRes")
public fun GetBalanceHeroRes?.orDefault(): GetBalanceHeroRes = this ?: GetBalanceHeroRes.defaultInstance

fun GetBalanceHeroRes.protoMergeImpl(plus: pbandk.Message?): GetBalanceHeroRes = (plus as? GetBalanceHeroRes)?.let {
    it.copy(
        run = this.run?.plus(plus.run) ?: plus.run,
        unknownFields = this.unknownFields + plus.unknownFields
    )
} ?: this

fun GetBalanceHeroRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): GetBalanceHeroRes {
    var run: com.talmetro.carv.proto.data.BalanceRun? = null

    val unknownFields = u.readMessage(this) { fieldNum, pbandk__ ->
        when (fieldNum) {
            1 -> run = pbandk__ as com.talmetro.carv.proto.data.BalanceRun
        }
    }
    return GetBalanceHeroRes(run, unknownFields)
}

@pbandk.Export
@pbandk.JsName(name = "orDefaultForUserCreateReq")
public fun UserCreateReq?.orDefault(): UserCreateReq = this ?: UserCreateReq.defaultInstance

fun UserCreateReq.protoMergeImpl(plus: pbandk.Message?): UserCreateReq = (plus as? UserCreateReq)?.let {
    it.copy(
        unknownFields = this.unknownFields + plus.unknownFields
    )
} ?: this

fun UserCreateReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): UserCreateReq {
    var uuid: String = ""
    var email: String = ""
    var firstName: String = ""
    var lastName: String = ""
    var password: String = ""
    var photo: pbandk.ByteArr = pbandk.ByteArr.empty

    val unknownFields = u.readMessage(this) { fieldNum, pbandk__ ->
        when (fieldNum) {
            1 -> uuid = pbandk__ as String
            2 -> email = pbandk__ as String
            3 -> firstName = pbandk__ as String
            4 -> lastName = pbandk__ as String
            5 -> password = pbandk__ as String
            6 -> photo = pbandk__ as pbandk.ByteArr
        }
    }
    return UserCreateReq(uuid, email, firstName, lastName, password, photo, unknownFields)
}

@pbandk.Export
@pbandk.JsName(name = "orDefaultForUserCreateRes")
public fun UserCreateRes?.orDefault(): UserCreateRes = this ?: UserCreateRes.defaultInstance

fun UserCreateRes.protoMergeImpl(plus: pbandk.Message?): UserCreateRes = (plus as? UserCreateRes)?.let {
    it.copy(
        value = when {
            (value is UserCreateRes.Value.User) && (plus.value is UserCreateRes.Value.User) -> UserCreateRes.Value.User((value as UserCreateRes.Value.User).value + (plus.value as UserCreateRes.Value.User).value)
            (value is UserCreateRes.Value.Err) && (plus.value is UserCreateRes.Value.Err) -> UserCreateRes.Value.Err((value as UserCreateRes.Value.Err).value + (plus.value as UserCreateRes.Value.Err).value)
            else -> plus.value ?: this.value
        },
        unknownFields = this.unknownFields + plus.unknownFields
    )
} ?: this

fun UserCreateRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): UserCreateRes {
    // Fields 1 and 2 share one slot, so whichever of them comes last in the input decides the
    // case.
    var value: UserCreateRes.Value<*>? = null

    val unknownFields = u.readMessage(this) { fieldNum, pbandk__ ->
        when (fieldNum) {
            1 -> value = UserCreateRes.Value.User(pbandk__ as User)
            2 -> value = UserCreateRes.Value.Err(pbandk__ as UserValidationErr)
        }
    }
    return UserCreateRes(value, unknownFields)
}

@pbandk.Export
@pbandk.JsName(name = "orDefaultForUserValidationErr")
public fun UserValidationErr?.orDefault(): UserValidationErr = this ?: UserValidationErr.defaultInstance

fun UserValidationErr.protoMergeImpl(plus: pbandk.Message?): UserValidationErr = (plus as? UserValidationErr)?.let {
    // Each field is joined with +, so values of this come before those of plus. Nothing is dropped
    // or de-duplicated.
    it.copy(
        all = this.all + plus.all,
        uuid = this.uuid + plus.uuid,
        email = this.email + plus.email,
        password = this.password + plus.password,
        firstName = this.firstName + plus.firstName,
        lastName = this.lastName + plus.lastName,
        photo = this.photo + plus.photo,
        unknownFields = this.unknownFields + plus.unknownFields
    )
} ?: this

/**
 * A null plus, or one of another message type, returns this unchanged.
 */
fun UserVisibleReq.protoMergeImpl(plus: Message?): UserVisibleReq = (plus as? UserVisibleReq)?.let {
    // The copy starts from plus, so every scalar field takes plus's value, even a default one.
    // Only unknownFields combine, with this first and then plus.
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
fun UserVisibleReq.Companion.decodeWithImpl(decoder: MessageDecoder): UserVisibleReq {
    var visible = UserVisibleReq.defaultInstance.visible

    val unknownFields = decoder.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            // Fields the when does not match are not dropped. readMessage returns them, and they
            // are kept as unknownFields. A repeated scalar field keeps the last value read.
            1 -> visible = fieldVal as Boolean
        }
    }

    return UserVisibleReq(visible, unknownFields)
}

/**
 * A null receiver yields the shared default instance. Each overload has its own JsName so that the
 * same-named functions stay distinct in JavaScript.
 */
@Export @JsName("orDefaultForUserVisibleRes") fun UserVisibleRes?.orDefault(): UserVisibleRes = this ?: UserVisibleRes.defaultInstance

fun UserVisibleRes.protoMergeImpl(plus: Message?): UserVisibleRes = (plus as? UserVisibleRes)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
fun UserVisibleRes.Companion.decodeWithImpl(decoder: MessageDecoder): UserVisibleRes {
    var visible = UserVisibleRes.defaultInstance.visible

    val unknownFields = decoder.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            1 -> visible = fieldVal as Boolean
        }
    }

    return UserVisibleRes(visible, unknownFields)
}

@Export @JsName("orDefaultForUserEditReq") fun UserEditReq?.orDefault(): UserEditReq = this ?: UserEditReq.defaultInstance

fun UserEditReq.protoMergeImpl(plus: Message?): UserEditReq = (plus as? UserEditReq)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
fun UserEditReq.Companion.decodeWithImpl(decoder: MessageDecoder): UserEditReq {
    var firstName = UserEditReq.defaultInstance.firstName
    var lastName = UserEditReq.defaultInstance.lastName
    var email = UserEditReq.defaultInstance.email
    var password = UserEditReq.defaultInstance.password
    var photo = UserEditReq.defaultInstance.photo

    val unknownFields = decoder.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            1 -> firstName = fieldVal as String
            2 -> lastName = fieldVal as String
            3 -> email = fieldVal as String
            4 -> password = fieldVal as String
            5 -> photo = fieldVal as ByteArr
        }
    }

    return UserEditReq(firstName, lastName, email, password, photo, unknownFields)
}

@Export @JsName("orDefaultForUserEditRes") fun UserEditRes?.orDefault(): UserEditRes = this ?: UserEditRes.defaultInstance

fun UserEditRes.protoMergeImpl(plus: Message?): UserEditRes = (plus as? UserEditRes)?.let {
    it.copy(
        value = when {
            // Oneof merge: when both sides hold the same case, the inner messages are merged.
            // Otherwise the case from plus replaces this one, and this one is kept only when plus
            // has no case set.
            value is UserEditRes.Value.User && plus.value is UserEditRes.Value.User ->
                UserEditRes.Value.User(value.value + plus.value.value)
            value is UserEditRes.Value.Err && plus.value is UserEditRes.Value.Err ->
                UserEditRes.Value.Err(value.value + plus.value.value)
            else ->
                plus.value ?: value
        },
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
fun UserEditRes.Companion.decodeWithImpl(decoder: MessageDecoder): UserEditRes {
    // Null means no oneof case was seen. If both field 1 and field 2 appear, the one read last
    // wins.
    var value: UserEditRes.Value<*>? = null

    val unknownFields = decoder.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            1 -> value = UserEditRes.Value.User(fieldVal as User)
            2 -> value = UserEditRes.Value.Err(fieldVal as UserValidationErr)
        }
    }

    return UserEditRes(value, unknownFields)
}

@Export @JsName("orDefaultForUserDeleteReq") fun UserDeleteReq?.orDefault(): UserDeleteReq = this ?: UserDeleteReq.defaultInstance

fun UserDeleteReq.protoMergeImpl(plus: Message?): UserDeleteReq = (plus as? UserDeleteReq)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
fun UserDeleteReq.Companion.decodeWithImpl(decoder: MessageDecoder): UserDeleteReq {
    // This message declares no fields, so every field read ends up in unknownFields.
    val unknownFields = decoder.readMessage(this) { _, _ -> }

    return UserDeleteReq(unknownFields)
}

@Export @JsName("orDefaultForUserDeleteRes") fun UserDeleteRes?.orDefault(): UserDeleteRes = this ?: UserDeleteRes.defaultInstance

fun UserDeleteRes.protoMergeImpl(plus: Message?): UserDeleteRes = (plus as? UserDeleteRes)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
fun UserDeleteRes.Companion.decodeWithImpl(decoder: MessageDecoder): UserDeleteRes {
    val unknownFields = decoder.readMessage(this) { _, _ -> }

    return UserDeleteRes(unknownFields)
}

@Export @JsName("orDefaultForUser") fun User?.orDefault(): User = this ?: User.defaultInstance

fun User.protoMergeImpl(plus: Message?): User = (plus as? User)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
fun User.Companion.decodeWithImpl(decoder: MessageDecoder): User {
    var uuid = User.defaultInstance.uuid
    var firstName = User.defaultInstance.firstName
    var lastName = User.defaultInstance.lastName
    var email = User.defaultInstance.email
    var photo = User.defaultInstance.photo
    var facebookId = User.defaultInstance.facebookId
    var visible = User.defaultInstance.visible
    var cookie = User.defaultInstance.cookie
    var appleId = User.defaultInstance.appleId

    val unknownFields = decoder.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            1 -> uuid = fieldVal as String
            2 -> firstName = fieldVal as String
            3 -> lastName = fieldVal as String
            4 -> email = fieldVal as String
            // Here photo is decoded as a String, while UserEditReq carries photo as ByteArr. Each
            // cast must match its own message's declared type.
            5 -> photo = fieldVal as String
            6 -> facebookId = fieldVal as String
            7 -> visible = fieldVal as Boolean
            8 -> cookie = fieldVal as String
            9 -> appleId = fieldVal as String
        }
    }

    return User(uuid, firstName, lastName, email, photo, facebookId, visible, cookie, appleId, unknownFields)
}

@Export @JsName("orDefaultForSettings") fun Settings?.orDefault(): Settings = this ?: Settings.defaultInstance

fun Settings.protoMergeImpl(plus: Message?): Settings = (plus as? Settings)?.let {
    // Repeated fields concatenate in order, this first and then plus. remoteConfig is merged
    // message-wise when this has one, and otherwise plus's value is taken.
    it.copy(
        settings = settings + plus.settings,
        rewrites = rewrites + plus.rewrites,
        remoteConfig = remoteConfig?.plus(plus.remoteConfig) ?: plus.remoteConfig,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * The casts to Sequence of a message type are unchecked generic casts, which is why this
 * suppression is needed.
 */
@Suppress("UNCHECKED_CAST")
fun Settings.Companion.decodeWithImpl(decoder: MessageDecoder): Settings {
    var settings: ListWithSize.Builder<Setting>? = null
    var rewrites: ListWithSize.Builder<InsertRewrite>? = null
    var remoteConfig: RemoteConfiguration? = Settings.defaultInstance.remoteConfig

    val unknownFields = decoder.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            // A repeated field may arrive in several chunks, packed or not, so every occurrence is
            // appended. The builder is created lazily on the first chunk.
            1 -> settings = (settings ?: ListWithSize.Builder()).apply { addAll(fieldVal as Sequence<Setting>) }
            2 -> rewrites = (rewrites ?: ListWithSize.Builder()).apply { addAll(fieldVal as Sequence<InsertRewrite>) }
            // Within one decode, a later occurrence of field 3 replaces the earlier message rather
            // than merging with it.
            3 -> remoteConfig = fieldVal as RemoteConfiguration
        }
    }

    return Settings(ListWithSize.Builder.fixed(settings), ListWithSize.Builder.fixed(rewrites), remoteConfig, unknownFields)
}

@Export @JsName("orDefaultForSetting") fun Setting?.orDefault(): Setting = this ?: Setting.defaultInstance

// Merge and decode helpers for the settings-related messages, plus the orDefault
// lookups that fall back to each message's default instance.
fun Setting.protoMergeImpl(plus: pbandk.Message?): Setting = (plus as? Setting)?.let {
    it.copy(
        value = when {
            // When both sides hold a Feature, the two Feature messages are merged rather than
            // replaced. Otherwise the incoming value wins, and an unset value in plus keeps the
            // current one.
            value is Setting.Value.Feature && plus.value is Setting.Value.Feature ->
                Setting.Value.Feature((value as Setting.Value.Feature).value + (plus.value as Setting.Value.Feature).value)
            else ->
                plus.value ?: value
        },
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this
fun Setting.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Setting {
    // Stays null when field 1 never appears, so the decoded Setting then has no value.
    var value: Setting.Value<*>? = null

    val unknownFields = u.readMessage(this) { fieldNum, _fieldValue ->
        when (fieldNum) {
            // A repeated field 1 replaces the earlier Feature, so the last occurrence wins.
            1 -> value = Setting.Value.Feature(_fieldValue as com.talmetro.carv.proto.net.Feature)
        }
    }

    return Setting(value, unknownFields)
}

/**
 * Each orDefault gets its own JS name because the overloads differ only by receiver type, which
 * would otherwise clash when exported.
 */
@Export @JsName("orDefaultForFeature")
public fun Feature?.orDefault(): Feature = this ?: Feature.defaultInstance
fun Feature.protoMergeImpl(plus: pbandk.Message?): Feature = (plus as? Feature)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
fun Feature.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Feature {
    // An absent field 1 leaves the empty string.
    var id = ""

    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            1 -> id = value as String
        }
    }

    return Feature(id, unknownFields)
}

@Export @JsName("orDefaultForRemoteConfiguration")
public fun RemoteConfiguration?.orDefault(): RemoteConfiguration = this ?: RemoteConfiguration.defaultInstance
/**
 * Every declared field comes from plus through copy. Only the unknown fields combine both sides.
 */
fun RemoteConfiguration.protoMergeImpl(plus: pbandk.Message?): RemoteConfiguration = (plus as? RemoteConfiguration)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
fun RemoteConfiguration.Companion.decodeWithImpl(u: pbandk.MessageDecoder): RemoteConfiguration {
    // Each flag starts at false and dataRate at 0, so a field missing from the input decodes to
    // that value.
    var videoMode = false
    var debugMode = false
    var testerMode = false
    var unlockEverything = false
    var disablePhoneSensors = false
    var collectRawData = false
    var disableRssiPolling = false
    var engineLogging = false
    var gpsLogging = false
    var bluetoothLogging = false
    var stateChangeLogging = false
    var capAccuracy = false
    var legacyGps = false
    var dataRate = 0
    var lowMemoryUsage = false
    var showSnowflakes = false
    var showAchievementsConfetti = false
    var disableReferral = false

    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            1 -> videoMode = value as Boolean
            2 -> debugMode = value as Boolean
            3 -> testerMode = value as Boolean
            4 -> unlockEverything = value as Boolean
            5 -> disablePhoneSensors = value as Boolean
            6 -> collectRawData = value as Boolean
            7 -> disableRssiPolling = value as Boolean
            8 -> engineLogging = value as Boolean
            9 -> gpsLogging = value as Boolean
            10 -> bluetoothLogging = value as Boolean
            11 -> stateChangeLogging = value as Boolean
            12 -> capAccuracy = value as Boolean
            13 -> legacyGps = value as Boolean
            14 -> dataRate = value as Int
            15 -> lowMemoryUsage = value as Boolean
            // There are no cases for field numbers 16 to 18, so those numbers set none of the
            // variables above.
            19 -> showSnowflakes = value as Boolean
            20 -> showAchievementsConfetti = value as Boolean
            21 -> disableReferral = value as Boolean
        }
    }

    return RemoteConfiguration(videoMode, debugMode, testerMode, unlockEverything, disablePhoneSensors, collectRawData, disableRssiPolling, engineLogging, gpsLogging, bluetoothLogging, stateChangeLogging, capAccuracy, legacyGps, dataRate, lowMemoryUsage, showSnowflakes, showAchievementsConfetti, disableReferral, unknownFields)
}

@Export @JsName("orDefaultForSettingsReq")
public fun SettingsReq?.orDefault(): SettingsReq = this ?: SettingsReq.defaultInstance
fun SettingsReq.protoMergeImpl(plus: pbandk.Message?): SettingsReq = (plus as? SettingsReq)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
@kotlin.Suppress("UNUSED_PARAMETER")
fun SettingsReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): SettingsReq {
    // The callback handles no field number, so only unknownFields reaches the result.
    val unknownFields = u.readMessage(this) { fieldNum, value ->
    }

    return SettingsReq(unknownFields)
}

@Export @JsName("orDefaultForSettingsRes")
public fun SettingsRes?.orDefault(): SettingsRes = this ?: SettingsRes.defaultInstance
fun SettingsRes.protoMergeImpl(plus: pbandk.Message?): SettingsRes = (plus as? SettingsRes)?.let {
    it.copy(
        settings = settings?.plus(it.settings) ?: it.settings,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
fun SettingsRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): SettingsRes {
    var settings: Settings? = null

    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            // A later field 1 replaces an earlier one instead of merging with it.
            1 -> settings = value as Settings
        }
    }

    return SettingsRes(settings, unknownFields)
}

@Export @JsName("orDefaultForSettingsSetReq")
public fun SettingsSetReq?.orDefault(): SettingsSetReq = this ?: SettingsSetReq.defaultInstance
fun SettingsSetReq.protoMergeImpl(plus: pbandk.Message?): SettingsSetReq = (plus as? SettingsSetReq)?.let {
    it.copy(
        settings = settings?.plus(it.settings) ?: it.settings,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
fun SettingsSetReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): SettingsSetReq {
    var uuid = ""
    var settings: Settings? = null

    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            // An absent uuid decodes as the empty string.
            1 -> uuid = value as String
            2 -> settings = value as Settings
        }
    }

    return SettingsSetReq(uuid, settings, unknownFields)
}

@Export @JsName("orDefaultForSettingsSetRes")
public fun SettingsSetRes?.orDefault(): SettingsSetRes = this ?: SettingsSetRes.defaultInstance
fun SettingsSetRes.protoMergeImpl(plus: pbandk.Message?): SettingsSetRes = (plus as? SettingsSetRes)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
@kotlin.Suppress("UNUSED_PARAMETER")
fun SettingsSetRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): SettingsSetRes {
    val unknownFields = u.readMessage(this) { fieldNum, value ->
    }

    return SettingsSetRes(unknownFields)
}

@Export @JsName("orDefaultForSettingsGetReq")
public fun SettingsGetReq?.orDefault(): SettingsGetReq = this ?: SettingsGetReq.defaultInstance
fun SettingsGetReq.protoMergeImpl(plus: pbandk.Message?): SettingsGetReq = (plus as? SettingsGetReq)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
fun SettingsGetReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): SettingsGetReq {
    var uuid = ""

    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            1 -> uuid = value as String
        }
    }

    return SettingsGetReq(uuid, unknownFields)
}

@Export @JsName("orDefaultForSettingsGetRes")
public fun SettingsGetRes?.orDefault(): SettingsGetRes = this ?: SettingsGetRes.defaultInstance

fun SettingsGetRes.protoMergeImpl(plus: Message?): SettingsGetRes {
    // A null plus or one of another message type leaves this message unchanged.
    val res = plus as? SettingsGetRes ?: return this
    // Scalars come from plus; settings merges recursively when both sides have one, otherwise
    // plus's value, possibly null, is kept.
    return res.copy(
        settings = settings?.plus(res.settings) ?: res.settings,
        unknownFields = unknownFields + res.unknownFields
    )
}

fun SettingsGetRes.Companion.decodeWithImpl(u: MessageDecoder): SettingsGetRes {
    var settings: Settings? = null

    // Field numbers not matched below are kept by readMessage in unknownFields; a repeated field
    // number overwrites the earlier value.
    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> settings = fieldValue as Settings
        }
    }

    return SettingsGetRes(settings, unknownFields)
}

/**
 * A null receiver yields the shared default instance. Each overload needs its own JsName because
 * exported JavaScript names cannot be overloaded.
 */
@Export
@JsName("orDefaultForInsertRewrite")
public fun InsertRewrite?.orDefault(): InsertRewrite = this ?: InsertRewrite.defaultInstance

fun InsertRewrite.protoMergeImpl(plus: Message?): InsertRewrite {
    val res = plus as? InsertRewrite ?: return this
    return res.copy(
        old = old?.plus(res.old) ?: res.old,
        new = new?.plus(res.new) ?: res.new,
        unknownFields = unknownFields + res.unknownFields
    )
}

fun InsertRewrite.Companion.decodeWithImpl(u: MessageDecoder): InsertRewrite {
    var old: InsertInfo? = null

    var new: InsertInfo? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> old = fieldValue as InsertInfo
            2 -> new = fieldValue as InsertInfo
        }
    }

    return InsertRewrite(old, new, unknownFields)
}

@Export
@JsName("orDefaultForInsertInfo")
public fun InsertInfo?.orDefault(): InsertInfo = this ?: InsertInfo.defaultInstance

fun InsertInfo.protoMergeImpl(plus: Message?): InsertInfo {
    val res = plus as? InsertInfo ?: return this
    // res.copy keeps every scalar and wildcard flag from plus, even zero or false ones, so this
    // message contributes only its unknown fields.
    return res.copy(unknownFields = unknownFields + res.unknownFields)
}

fun InsertInfo.Companion.decodeWithImpl(u: MessageDecoder): InsertInfo {
    // Absent fields keep these defaults, so a missing side decodes as enum value 0.
    var side: Side = Side.fromValue(0)

    var size: Int = 0

    var serial: Int = 0

    var layout: Int = 0

    var version: Int = 0

    var wildcardSide = false

    var wildcardSize = false

    var wildcardSerial = false

    var wildcardLayout = false

    var wildcardVersion = false

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> side = fieldValue as Side
            2 -> size = fieldValue as Int
            3 -> serial = fieldValue as Int
            4 -> layout = fieldValue as Int
            5 -> version = fieldValue as Int
            6 -> wildcardSide = fieldValue as Boolean
            7 -> wildcardSize = fieldValue as Boolean
            8 -> wildcardSerial = fieldValue as Boolean
            9 -> wildcardLayout = fieldValue as Boolean
            10 -> wildcardVersion = fieldValue as Boolean
        }
    }

    return InsertInfo(
        side, size, serial, layout, version, wildcardSide, wildcardSize, wildcardSerial,
        wildcardLayout, wildcardVersion, unknownFields
    )
}

@Export
@JsName("orDefaultForSendEmailVerificationReq")
public fun SendEmailVerificationReq?.orDefault(): SendEmailVerificationReq =
    this ?: SendEmailVerificationReq.defaultInstance

fun SendEmailVerificationReq.protoMergeImpl(plus: Message?): SendEmailVerificationReq {
    val res = plus as? SendEmailVerificationReq ?: return this
    return res.copy(unknownFields = unknownFields + res.unknownFields)
}

fun SendEmailVerificationReq.Companion.decodeWithImpl(u: MessageDecoder): SendEmailVerificationReq {
    // No known fields: everything read is kept as unknown fields and written back out on encode.
    val unknownFields = u.readMessage(this) { _, _ -> }
    return SendEmailVerificationReq(unknownFields)
}

@Export
@JsName("orDefaultForSendEmailVerificationRes")
public fun SendEmailVerificationRes?.orDefault(): SendEmailVerificationRes =
    this ?: SendEmailVerificationRes.defaultInstance

fun SendEmailVerificationRes.protoMergeImpl(plus: Message?): SendEmailVerificationRes {
    val res = plus as? SendEmailVerificationRes ?: return this
    return res.copy(unknownFields = unknownFields + res.unknownFields)
}

fun SendEmailVerificationRes.Companion.decodeWithImpl(u: MessageDecoder): SendEmailVerificationRes {
    val unknownFields = u.readMessage(this) { _, _ -> }
    return SendEmailVerificationRes(unknownFields)
}

@Export
@JsName("orDefaultForVerifyEmailReq")
public fun VerifyEmailReq?.orDefault(): VerifyEmailReq = this ?: VerifyEmailReq.defaultInstance

fun VerifyEmailReq.protoMergeImpl(plus: Message?): VerifyEmailReq {
    val res = plus as? VerifyEmailReq ?: return this
    return res.copy(unknownFields = unknownFields + res.unknownFields)
}

fun VerifyEmailReq.Companion.decodeWithImpl(u: MessageDecoder): VerifyEmailReq {
    var code = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> code = fieldValue as String
        }
    }

    return VerifyEmailReq(code, unknownFields)
}

@Export
@JsName("orDefaultForVerifyEmailRes")
public fun VerifyEmailRes?.orDefault(): VerifyEmailRes = this ?: VerifyEmailRes.defaultInstance

fun VerifyEmailRes.protoMergeImpl(plus: Message?): VerifyEmailRes {
    val res = plus as? VerifyEmailRes ?: return this
    return res.copy(unknownFields = unknownFields + res.unknownFields)
}

fun VerifyEmailRes.Companion.decodeWithImpl(u: MessageDecoder): VerifyEmailRes {
    var verified = false

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> verified = fieldValue as Boolean
        }
    }

    return VerifyEmailRes(verified, unknownFields)
}

@Export
@JsName("orDefaultForSyncReq")
public fun SyncReq?.orDefault(): SyncReq = this ?: SyncReq.defaultInstance

fun SyncReq.protoMergeImpl(plus: Message?): SyncReq {
    val res = plus as? SyncReq ?: return this
    // Map plus keeps this message's entries, and keys also in res take res's value.
    return res.copy(
        sessions = sessions + res.sessions,
        unknownFields = unknownFields + res.unknownFields
    )
}

fun SyncReq.Companion.decodeWithImpl(u: MessageDecoder): SyncReq {
    var sessions: MessageMap.Builder<String, Version>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // Each occurrence of field 1 adds more entries to one lazily created builder, so a map
            // split across several chunks on the wire decodes as a single map.
            1 -> sessions = (sessions ?: MessageMap.Builder()).apply { this.entries += fieldValue as kotlin.sequences.Sequence<MessageMap.Entry<String, Version>> }
        }
    }

    // The builder stays null when field 1 never appears, so fixed receives null in that case.
    return SyncReq(MessageMap.Builder.fixed(sessions), unknownFields)
}

@Export
@JsName("orDefaultForSyncReqSessionsEntry")
public fun SyncReq.SessionsEntry?.orDefault(): SyncReq.SessionsEntry =
    this ?: SyncReq.SessionsEntry.defaultInstance

fun SyncReq.SessionsEntry.protoMergeImpl(plus: Message?): SyncReq.SessionsEntry {
    val res = plus as? SyncReq.SessionsEntry ?: return this
    // Null value on this side takes res.value; otherwise both Version messages merge recursively.
    return res.copy(
        value = value?.plus(res.value) ?: res.value,
        unknownFields = unknownFields + res.unknownFields
    )
}

fun SyncReq.SessionsEntry.Companion.decodeWithImpl(u: MessageDecoder): SyncReq.SessionsEntry {
    // A missing key decodes as the empty string, and a missing value stays null.
    var key = ""

    var value: Version? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> key = fieldValue as String
            2 -> value = fieldValue as Version
        }
    }

    return SyncReq.SessionsEntry(key, value, unknownFields)
}

@Export
@JsName("orDefaultForSyncVideoReq")
public fun SyncVideoReq?.orDefault(): SyncVideoReq = this ?: SyncVideoReq.defaultInstance

// region --- default instance ---

@Export
@JsName("orDefaultForSessionUser")
public fun SessionUser?.orDefault(): SessionUser = this ?: SessionUser.defaultInstance

@Export
@JsName("orDefaultForUploadSession")
public fun UploadSession?.orDefault(): UploadSession = this ?: UploadSession.defaultInstance

@Export
@JsName("orDefaultForUploadRes")
public fun UploadRes?.orDefault(): UploadRes = this ?: UploadRes.defaultInstance

@Export
@JsName("orDefaultForDownloadReq")
public fun DownloadReq?.orDefault(): DownloadReq = this ?: DownloadReq.defaultInstance

@Export
@JsName("orDefaultForDownloadRes")
public fun DownloadRes?.orDefault(): DownloadRes = this ?: DownloadRes.defaultInstance

@Export
@JsName("orDefaultForUploadVideoReq")
public fun UploadVideoReq?.orDefault(): UploadVideoReq = this ?: UploadVideoReq.defaultInstance

@Export
@JsName("orDefaultForUploadVideoSession")
public fun UploadVideoSession?.orDefault(): UploadVideoSession = this ?: UploadVideoSession.defaultInstance

@Export
@JsName("orDefaultForUploadVideoRes")
public fun UploadVideoRes?.orDefault(): UploadVideoRes = this ?: UploadVideoRes.defaultInstance

// endregion

// region --- protoMergeImpl ---

fun SessionUser.protoMergeImpl(plus: Message?): SessionUser = (plus as? SessionUser)?.let {

    // The result is copied from the incoming message, so its fields win. Only the unknown fields
    // are combined, with this message's first. A null or differently typed plus returns this
    // unchanged.
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun UploadSession.protoMergeImpl(plus: Message?): UploadSession = (plus as? UploadSession)?.let {

    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun UploadRes.protoMergeImpl(plus: Message?): UploadRes = (plus as? UploadRes)?.let {
    // When this message has a user, the two users are merged field by field. When it has none, the
    // incoming user is taken as is.
    it.copy(
        user = user?.plus(it.user) ?: it.user,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun DownloadReq.protoMergeImpl(plus: Message?): DownloadReq = (plus as? DownloadReq)?.let {

    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun DownloadRes.protoMergeImpl(plus: Message?): DownloadRes = (plus as? DownloadRes)?.let {
    it.copy(
        user = user?.plus(it.user) ?: it.user,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * Matching cases merge their payloads with plus. A differing incoming case replaces this one, and
 * an unset incoming value keeps this one.
 */
fun UploadVideoReq.protoMergeImpl(plus: Message?): UploadVideoReq = (plus as? UploadVideoReq)?.let {
    // Values of the same oneof case are merged; otherwise the incoming value wins when set
    val mergedValue = when (val v1 = value) {
        is UploadVideoReq.Value.Session -> when (val v2 = it.value) {
            is UploadVideoReq.Value.Session -> UploadVideoReq.Value.Session(v1.value + v2.value)
            else -> v2 ?: v1
        }
        is UploadVideoReq.Value.File -> when (val v2 = it.value) {
            is UploadVideoReq.Value.File -> UploadVideoReq.Value.File(v1.value + v2.value)
            else -> v2 ?: v1
        }
        is UploadVideoReq.Value.Video -> when (val v2 = it.value) {
            is UploadVideoReq.Value.Video -> UploadVideoReq.Value.Video(v1.value + v2.value)
            else -> v2 ?: v1
        }
        else -> it.value ?: value
    }

    // value comes from mergedValue rather than from the incoming copy, so an unset incoming oneof
    // does not clear this message's case.
    it.copy(
        value = mergedValue,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun UploadVideoSession.protoMergeImpl(plus: Message?): UploadVideoSession = (plus as? UploadVideoSession)?.let {

    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

// endregion

// region --- Deserialization helpers ---

fun UploadReq.Companion.decodeWithImpl(u: MessageDecoder): UploadReq {
    var value: UploadReq.Value<*>? = null

    // If fields 1 and 2 both occur, whichever is read last sets value and the earlier one is
    // dropped. If neither occurs, value stays null.
    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> value = UploadReq.Value.Session(_fieldValue as UploadSession)
            2 -> value = UploadReq.Value.File(_fieldValue as File)
        }
    }

    return UploadReq(value, unknownFields)
}

fun SessionUser.Companion.decodeWithImpl(u: MessageDecoder): SessionUser {
    // Fields absent from the input keep these empty strings, so an empty value cannot be told
    // apart from an unset one.
    var uuid = ""
    var firstName = ""
    var lastName = ""
    var photo = ""

    // Only numbers 1, 2, 3 and 5 are assigned here. A number seen twice overwrites its earlier
    // value.
    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> uuid = _fieldValue as String
            2 -> firstName = _fieldValue as String
            3 -> lastName = _fieldValue as String
            5 -> photo = _fieldValue as String
        }
    }

    return SessionUser(uuid, firstName, lastName, photo, unknownFields)
}

fun UploadSession.Companion.decodeWithImpl(u: MessageDecoder): UploadSession {
    var uuid = ""
    var skierUuid = ""
    var notes = ""

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> uuid = _fieldValue as String
            2 -> skierUuid = _fieldValue as String
            3 -> notes = _fieldValue as String
        }
    }

    return UploadSession(uuid, skierUuid, notes, unknownFields)
}

fun UploadRes.Companion.decodeWithImpl(u: MessageDecoder): UploadRes {
    // user stays null when field 1 is absent, while session falls back to an empty ByteArr.
    var user: SessionUser? = null
    var session = ByteArr.empty

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> user = _fieldValue as SessionUser
            2 -> session = _fieldValue as ByteArr
        }
    }

    return UploadRes(user, session, unknownFields)
}

fun DownloadReq.Companion.decodeWithImpl(u: MessageDecoder): DownloadReq {
    var uuid = ""

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> uuid = _fieldValue as String
        }
    }

    return DownloadReq(uuid, unknownFields)
}

fun DownloadRes.Companion.decodeWithImpl(u: MessageDecoder): DownloadRes {
    var user: SessionUser? = null
    var session = ByteArr.empty

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> user = _fieldValue as SessionUser
            2 -> session = _fieldValue as ByteArr
        }
    }

    return DownloadRes(user, session, unknownFields)
}

fun UploadVideoReq.Companion.decodeWithImpl(u: MessageDecoder): UploadVideoReq {
    var value: UploadVideoReq.Value<*>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> value = UploadVideoReq.Value.Session(_fieldValue as UploadVideoSession)
            2 -> value = UploadVideoReq.Value.File(_fieldValue as File)
            // Fields 2 and 3 both carry a File. Only the field number decides whether it becomes
            // File or Video, and merging keeps the two cases apart.
            3 -> value = UploadVideoReq.Value.Video(_fieldValue as File)
        }
    }

    return UploadVideoReq(value, unknownFields)
}

fun UploadVideoSession.Companion.decodeWithImpl(u: MessageDecoder): UploadVideoSession {
    var uuid = ""
    var skierUuid = ""
    var coachUuid = ""
    var notes = ""

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> uuid = _fieldValue as String
            2 -> skierUuid = _fieldValue as String
            3 -> coachUuid = _fieldValue as String
            4 -> notes = _fieldValue as String
        }
    }

    return UploadVideoSession(uuid, skierUuid, coachUuid, notes, unknownFields)
}

// endregion

/**
 * Returns the shared default instance instead of null.
 */
@Export @JsName("orDefaultForSessionVideoInfo") public fun SessionVideoInfo?.orDefault(): SessionVideoInfo = this ?: SessionVideoInfo.defaultInstance

/**
 * A null or other-typed plus returns this unchanged. The copy starts from plus, so unlisted fields
 * such as session take plus's value. Nested users merge when this has one, else plus's is taken.
 */
fun SessionVideoInfo.protoMergeImpl(plus: Message?): SessionVideoInfo = (plus as? SessionVideoInfo)?.let {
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
fun SessionVideoInfo.Companion.decodeWithImpl(u: MessageDecoder): SessionVideoInfo {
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

fun UploadVideoRes.protoMergeImpl(plus: Message?): UploadVideoRes = (plus as? UploadVideoRes)?.let {
  it.copy(
    user = user?.plus(it.user) ?: it.user,
    coach = coach?.plus(it.coach) ?: it.coach,
    unknownFields = unknownFields + it.unknownFields
  )
} ?: this

fun UploadVideoRes.Companion.decodeWithImpl(u: MessageDecoder): UploadVideoRes {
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
fun DownloadVideoReq.protoMergeImpl(plus: Message?): DownloadVideoReq = (plus as? DownloadVideoReq)?.let {
  it.copy(

    unknownFields = unknownFields + it.unknownFields
  )
} ?: this

fun DownloadVideoReq.Companion.decodeWithImpl(u: MessageDecoder): DownloadVideoReq {
  var uuid: String = ""

  val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
    when (_fieldNumber) {
      1 -> uuid = _fieldValue as String
    }
  }
  return DownloadVideoReq(uuid, unknownFields)
}

@Export @JsName("orDefaultForDownloadVideoRes") public fun DownloadVideoRes?.orDefault(): DownloadVideoRes = this ?: DownloadVideoRes.defaultInstance

fun DownloadVideoRes.protoMergeImpl(plus: Message?): DownloadVideoRes = (plus as? DownloadVideoRes)?.let {
  it.copy(
    info = info?.plus(it.info) ?: it.info,
    unknownFields = unknownFields + it.unknownFields
  )
} ?: this

fun DownloadVideoRes.Companion.decodeWithImpl(u: MessageDecoder): DownloadVideoRes {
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
fun AgeRange.protoMergeImpl(plus: Message?): AgeRange = (plus as? AgeRange)?.let {
  it.copy(
    lower = it.lower ?: lower,
    upper = it.upper ?: upper,
    unknownFields = unknownFields + it.unknownFields
  )
} ?: this

fun AgeRange.Companion.decodeWithImpl(u: MessageDecoder): AgeRange {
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
fun TimeRange.protoMergeImpl(plus: Message?): TimeRange = (plus as? TimeRange)?.let {
  it.copy(
    start = it.start ?: start,
    end = it.end ?: end,
    unknownFields = unknownFields + it.unknownFields
  )
} ?: this

fun TimeRange.Companion.decodeWithImpl(u: MessageDecoder): TimeRange {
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

fun LeaderboardReq.protoMergeImpl(plus: Message?): LeaderboardReq = (plus as? LeaderboardReq)?.let {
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

@Suppress("UNCHECKED_CAST")
fun LeaderboardReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): LeaderboardReq {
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
fun LeaderboardRes.protoMergeImpl(plus: pbandk.Message?): LeaderboardRes = (plus as? LeaderboardRes)?.copy(
    users = this.users + plus.users,
    unknownFields = this.unknownFields + plus.unknownFields
) ?: this
@Suppress("UNCHECKED_CAST")
fun LeaderboardRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): LeaderboardRes {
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
fun Run.protoMergeImpl(plus: pbandk.Message?): Run = (plus as? Run)?.copy(
    unknownFields = this.unknownFields + plus.unknownFields
) ?: this
@Suppress("UNCHECKED_CAST")
fun Run.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Run {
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
fun LeaderboardUser.protoMergeImpl(plus: pbandk.Message?): LeaderboardUser = (plus as? LeaderboardUser)?.copy(
    run = this.run?.plus(plus.run) ?: plus.run,
    unknownFields = this.unknownFields + plus.unknownFields
) ?: this
@Suppress("UNCHECKED_CAST")
fun LeaderboardUser.Companion.decodeWithImpl(u: pbandk.MessageDecoder): LeaderboardUser {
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
fun GetRunReq.protoMergeImpl(plus: pbandk.Message?): GetRunReq = (plus as? GetRunReq)?.copy(
    run = this.run?.plus(plus.run) ?: plus.run,
    unknownFields = this.unknownFields + plus.unknownFields
) ?: this
@Suppress("UNCHECKED_CAST")
fun GetRunReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): GetRunReq {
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
fun GetRunRes.protoMergeImpl(plus: pbandk.Message?): GetRunRes = (plus as? GetRunRes)?.copy(
    user = this.user?.plus(plus.user) ?: plus.user,
    run = this.run?.plus(plus.run) ?: plus.run,
    session = this.session?.plus(plus.session) ?: plus.session,
    unknownFields = this.unknownFields + plus.unknownFields
) ?: this
@Suppress("UNCHECKED_CAST")
fun GetRunRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): GetRunRes {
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
fun GetRunUser.protoMergeImpl(plus: pbandk.Message?): GetRunUser = (plus as? GetRunUser)?.copy(
    unknownFields = this.unknownFields + plus.unknownFields
) ?: this
@Suppress("UNCHECKED_CAST")
fun GetRunUser.Companion.decodeWithImpl(u: pbandk.MessageDecoder): GetRunUser {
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

/**
 * Each overload gets its own JsName because every orDefault would otherwise share one name in
 * JavaScript.
 */
@Export
@JsName("orDefaultForFeedbackRes")
public fun FeedbackRes?.orDefault(): FeedbackRes = this ?: FeedbackRes.defaultInstance

/**
 * The copy starts from plus, so plus wins field by field; commands is merged when both sides set
 * it. A null or differently typed plus returns this unchanged.
 */
fun FeedbackRes.protoMergeImpl(plus: Message?): FeedbackRes = plus?.let { it as? FeedbackRes }?.let {
    it.copy(
        commands = commands?.plus(it.commands) ?: it.commands,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun FeedbackRes.Companion.decodeWithImpl(u: MessageDecoder): FeedbackRes {
    var commands: Commands? = null

    // Unrecognised field numbers are not dropped; readMessage hands them back as unknownFields.
    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue: Any ->
        when (fieldNumber) {
            1 -> commands = fieldValue as Commands
        }
    }

    return FeedbackRes(commands, unknownFields)
}

@Export
@JsName("orDefaultForMetadataReq")
public fun MetadataReq?.orDefault(): MetadataReq = this ?: MetadataReq.defaultInstance

fun MetadataReq.protoMergeImpl(plus: Message?): MetadataReq = plus?.let { it as? MetadataReq }?.let {
    // Every scalar field comes from plus, even when plus holds the default value, because copy
    // starts from plus and only unknown fields are combined.
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun MetadataReq.Companion.decodeWithImpl(u: MessageDecoder): MetadataReq {
    // Locals start at proto3 defaults, so a field absent from the input decodes as an empty string
    // or false.
    var uuid: String = ""
    var inspectContents: Boolean = false
    var calculateHash: Boolean = false

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue: Any ->
        when (fieldNumber) {
            1 -> uuid = fieldValue as String
            2 -> inspectContents = fieldValue as Boolean
            3 -> calculateHash = fieldValue as Boolean
        }
    }

    return MetadataReq(uuid, inspectContents, calculateHash, unknownFields)
}

@Export
@JsName("orDefaultForMetadataRes")
public fun MetadataRes?.orDefault(): MetadataRes = this ?: MetadataRes.defaultInstance

fun MetadataRes.protoMergeImpl(plus: Message?): MetadataRes = plus?.let { it as? MetadataRes }?.let {
    it.copy(
        files = files + it.files,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun MetadataRes.Companion.decodeWithImpl(u: MessageDecoder): MetadataRes {
    var size: Int = 0
    var files: ListWithSize.Builder<FileMetadata>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue: Any ->
        when (fieldNumber) {
            1 -> size = fieldValue as Int
            // Field 2 can occur many times; each occurrence is appended, so the builder stays null
            // only if no file was read.
            2 -> files = (files ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<FileMetadata> }
        }
    }

    // size is its own decoded field and is never checked against the number of files.
    return MetadataRes(size, ListWithSize.Builder.fixed(files), unknownFields)
}

@Export
@JsName("orDefaultForFileMetadata")
public fun FileMetadata?.orDefault(): FileMetadata = this ?: FileMetadata.defaultInstance

fun FileMetadata.protoMergeImpl(plus: Message?): FileMetadata = plus?.let { it as? FileMetadata }?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun FileMetadata.Companion.decodeWithImpl(u: MessageDecoder): FileMetadata {
    var path: String = ""
    var size: Int = 0
    var sha256: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue: Any ->
        when (fieldNumber) {
            1 -> path = fieldValue as String
            2 -> size = fieldValue as Int
            3 -> sha256 = fieldValue as String
        }
    }

    return FileMetadata(path, size, sha256, unknownFields)
}

@Export
@JsName("orDefaultForPresignedS3GetReq")
public fun PresignedS3GetReq?.orDefault(): PresignedS3GetReq = this ?: PresignedS3GetReq.defaultInstance

fun PresignedS3GetReq.protoMergeImpl(plus: Message?): PresignedS3GetReq = plus?.let { it as? PresignedS3GetReq }?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun PresignedS3GetReq.Companion.decodeWithImpl(u: MessageDecoder): PresignedS3GetReq {
    var key: String = ""
    var apiKey: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue: Any ->
        when (fieldNumber) {
            1 -> key = fieldValue as String
            2 -> apiKey = fieldValue as String
        }
    }

    return PresignedS3GetReq(key, apiKey, unknownFields)
}

@Export
@JsName("orDefaultForPresignedS3GetRes")
public fun PresignedS3GetRes?.orDefault(): PresignedS3GetRes = this ?: PresignedS3GetRes.defaultInstance

fun PresignedS3GetRes.protoMergeImpl(plus: Message?): PresignedS3GetRes = plus?.let { it as? PresignedS3GetRes }?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun PresignedS3GetRes.Companion.decodeWithImpl(u: MessageDecoder): PresignedS3GetRes {
    var url: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue: Any ->
        when (fieldNumber) {
            1 -> url = fieldValue as String
        }
    }

    return PresignedS3GetRes(url, unknownFields)
}

@Export
@JsName("orDefaultForFileMeta")
public fun FileMeta?.orDefault(): FileMeta = this ?: FileMeta.defaultInstance

fun FileMeta.protoMergeImpl(plus: Message?): FileMeta = plus?.let { it as? FileMeta }?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun FileMeta.Companion.decodeWithImpl(u: MessageDecoder): FileMeta {
    var name: String = ""
    var mime: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue: Any ->
        when (fieldNumber) {
            1 -> name = fieldValue as String
            2 -> mime = fieldValue as String
        }
    }

    return FileMeta(name, mime, unknownFields)
}

@Export
@JsName("orDefaultForFile")
public fun File?.orDefault(): File = this ?: File.defaultInstance

fun File.protoMergeImpl(plus: Message?): File = plus?.let { it as? File }?.let {
    it.copy(
        value = when {
            // When both sides hold Meta, the two FileMeta values are merged; otherwise the
            // incoming value replaces this one, and this one is kept only when the incoming oneof
            // is unset.
            value is File.Value.Meta && it.value is File.Value.Meta -> File.Value.Meta((value as File.Value.Meta).value + (it.value as File.Value.Meta).value)
            else -> it.value ?: value
        },
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun File.Companion.decodeWithImpl(u: MessageDecoder): File {
    var value: File.Value<*>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue: Any ->
        when (fieldNumber) {
            // Fields 1 and 2 share one oneof, so whichever of them appears last in the input
            // decides value.
            1 -> value = File.Value.Meta(fieldValue as FileMeta)
            2 -> value = File.Value.Data(fieldValue as ByteArr)
        }
    }

    return File(value, unknownFields)
}

@Export
@JsName("orDefaultForFileReq")
public fun FileReq?.orDefault(): FileReq = this ?: FileReq.defaultInstance

fun FileReq.protoMergeImpl(plus: Message?): FileReq = plus?.let { it as? FileReq }?.let {
    // fileType is merged only when both sides set it; otherwise plus's value is used, even if it
    // is null.
    it.copy(
        fileType = fileType?.plus(it.fileType) ?: it.fileType,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun FileReq.Companion.decodeWithImpl(u: MessageDecoder): FileReq {
    var fileType: FileType? = null
    var sessionUuid: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue: Any ->
        when (fieldNumber) {
            1 -> fileType = fieldValue as FileType
            2 -> sessionUuid = fieldValue as String
        }
    }

    return FileReq(fileType, sessionUuid, unknownFields)
}

@Export
@JsName("orDefaultForFileRes")
public fun FileRes?.orDefault(): FileRes = this ?: FileRes.defaultInstance

/**
 * Returns this value if it is non-null or the default instance if null.
 */
@Export
@JsName("orDefaultForFilesReq")
public fun FilesReq?.orDefault(): FilesReq = this ?: FilesReq.defaultInstance

/**
 * Each overload needs its own JS name because JavaScript cannot tell apart functions that differ
 * only by receiver type.
 */
@Export
@JsName("orDefaultForFilesRes")
public fun FilesRes?.orDefault(): FilesRes = this ?: FilesRes.defaultInstance

@Export
@JsName("orDefaultForBootRoomGetReq")
public fun BootRoomGetReq?.orDefault(): BootRoomGetReq = this ?: BootRoomGetReq.defaultInstance

@Export
@JsName("orDefaultForBootRoomGetRes")
public fun BootRoomGetRes?.orDefault(): BootRoomGetRes = this ?: BootRoomGetRes.defaultInstance

@Export
@JsName("orDefaultForRecordsReq")
public fun RecordsReq?.orDefault(): RecordsReq = this ?: RecordsReq.defaultInstance

@Export
@JsName("orDefaultForRecordsRes")
public fun RecordsRes?.orDefault(): RecordsRes = this ?: RecordsRes.defaultInstance

@Export
@JsName("orDefaultForMetricsReq")
public fun MetricsReq?.orDefault(): MetricsReq = this ?: MetricsReq.defaultInstance

@Export
@JsName("orDefaultForMetricsRes")
public fun MetricsRes?.orDefault(): MetricsRes = this ?: MetricsRes.defaultInstance

@Export
@JsName("orDefaultForProcessReq")
public fun ProcessReq?.orDefault(): ProcessReq = this ?: ProcessReq.defaultInstance

/**
 * A null or differently typed plus returns this unchanged; otherwise plus's scalar fields win and
 * unknown fields from this come first.
 */
fun BootRoomGetReq.protoMergeImpl(plus: pbandk.Message?): BootRoomGetReq = (plus as? BootRoomGetReq)?.let {
    it.copy(
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

/**
 * A missing field 1 leaves sessionId as the empty string.
 */
fun BootRoomGetReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): BootRoomGetReq {
    var sessionId: String = ""

    // Field numbers not listed in the when are not assigned here; they are kept in the returned
    // unknownFields.
    val unknownFields = u.readMessage(this) { fieldNum, rawValue ->
        when (fieldNum) {
            1 -> sessionId = rawValue as String
        }
    }

    return BootRoomGetReq(sessionId = sessionId, unknownFields = unknownFields)
}

/**
 * The nested bootRoom is merged only when both sides have one; if this has none, plus's value,
 * possibly null, is taken.
 */
fun BootRoomGetRes.protoMergeImpl(plus: pbandk.Message?): BootRoomGetRes = (plus as? BootRoomGetRes)?.let {
    it.copy(
        bootRoom = this.bootRoom?.plus(it.bootRoom) ?: it.bootRoom,
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

fun BootRoomGetRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): BootRoomGetRes {
    var bootRoom: com.talmetro.carv.proto.data.BootRoom? = null

    val unknownFields = u.readMessage(this) { fieldNum, rawValue ->
        when (fieldNum) {
            // The value handed in replaces any earlier occurrence of field 1 rather than merging
            // with it.
            1 -> bootRoom = rawValue as com.talmetro.carv.proto.data.BootRoom
        }
    }

    return BootRoomGetRes(bootRoom = bootRoom, unknownFields = unknownFields)
}

fun FileRes.protoMergeImpl(plus: pbandk.Message?): FileRes = (plus as? FileRes)?.let {
    it.copy(
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

fun FileRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): FileRes {
    var text: String = ""

    val unknownFields = u.readMessage(this) { fieldNum, rawValue ->
        when (fieldNum) {
            1 -> text = rawValue as String
        }
    }

    return FileRes(text = text, unknownFields = unknownFields)
}

/**
 * Repeated fileType lists are concatenated with this's entries first, e.g. [A] + [B, C] gives [A,
 * B, C].
 */
fun FilesReq.protoMergeImpl(plus: pbandk.Message?): FilesReq = (plus as? FilesReq)?.let {
    it.copy(
        fileType = this.fileType + it.fileType,
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

fun FilesReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): FilesReq {
    // The builder is created only when field 1 first appears, and every later occurrence appends
    // to it.
    var fileType: pbandk.ListWithSize.Builder<com.talmetro.carv.proto.data.FileType>? = null
    var sessionId: String = ""

    val unknownFields = u.readMessage(this) { fieldNum, rawValue ->
        when (fieldNum) {
            1 -> fileType = (fileType ?: pbandk.ListWithSize.Builder()).apply { addAll(rawValue as Sequence<com.talmetro.carv.proto.data.FileType>) }
            // Field 2 is stored in a local named sessionId but passed to the constructor as
            // sessionUuid.
            2 -> sessionId = rawValue as String
        }
    }

    return FilesReq(
        fileType = pbandk.ListWithSize.Builder.fixed(fileType),
        sessionUuid = sessionId,
        unknownFields = unknownFields
    )
}

/**
 * Repeated text entries are concatenated rather than replaced, so merging two responses keeps both
 * lists in order.
 */
fun FilesRes.protoMergeImpl(plus: pbandk.Message?): FilesRes = (plus as? FilesRes)?.let {
    it.copy(
        text = this.text + it.text,
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

fun FilesRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): FilesRes {
    var text: pbandk.ListWithSize.Builder<String>? = null

    val unknownFields = u.readMessage(this) { fieldNum, rawValue ->
        when (fieldNum) {
            // Each occurrence of field 1 adds its strings to the same builder, so split chunks
            // accumulate in wire order.
            1 -> text = (text ?: pbandk.ListWithSize.Builder()).apply { addAll(rawValue as Sequence<String>) }
        }
    }

    return FilesRes(
        text = pbandk.ListWithSize.Builder.fixed(text),
        unknownFields = unknownFields
    )
}

fun MetricsReq.protoMergeImpl(plus: pbandk.Message?): MetricsReq = (plus as? MetricsReq)?.let {
    it.copy(
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

fun MetricsReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): MetricsReq {
    var uuid: String = ""

    val unknownFields = u.readMessage(this) { fieldNum, rawValue ->
        when (fieldNum) {
            1 -> uuid = rawValue as String
        }
    }

    return MetricsReq(uuid = uuid, unknownFields = unknownFields)
}

fun MetricsRes.protoMergeImpl(plus: pbandk.Message?): MetricsRes = (plus as? MetricsRes)?.let {
    it.copy(
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

fun MetricsRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): MetricsRes {
    // When field 1 is absent, bytes stays empty rather than null.
    var bytes: pbandk.ByteArr = pbandk.ByteArr.empty

    val unknownFields = u.readMessage(this) { fieldNum, rawValue ->
        when (fieldNum) {
            1 -> bytes = rawValue as pbandk.ByteArr
        }
    }

    return MetricsRes(bytes = bytes, unknownFields = unknownFields)
}

fun ProcessReq.protoMergeImpl(plus: pbandk.Message?): ProcessReq = (plus as? ProcessReq)?.let {
    it.copy(
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

fun ProcessReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): ProcessReq {
    var uuid: String = ""
    var version: String = ""
    // Fields 1 to 3 fall back to "", "" and false when absent, so an unset force reads as false.
    var force: Boolean = false

    val unknownFields = u.readMessage(this) { fieldNum, rawValue ->
        when (fieldNum) {
            1 -> uuid = rawValue as String
            2 -> version = rawValue as String
            3 -> force = rawValue as Boolean
        }
    }

    return ProcessReq(uuid = uuid, version = version, force = force, unknownFields = unknownFields)
}

fun RecordsReq.protoMergeImpl(plus: pbandk.Message?): RecordsReq = (plus as? RecordsReq)?.let {
    it.copy(
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

fun RecordsReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): RecordsReq {
    var sessionUuid: String = ""

    val unknownFields = u.readMessage(this) { fieldNum, rawValue ->
        when (fieldNum) {
            1 -> sessionUuid = rawValue as String
        }
    }

    return RecordsReq(sessionUuid = sessionUuid, unknownFields = unknownFields)
}

fun RecordsRes.protoMergeImpl(plus: pbandk.Message?): RecordsRes = (plus as? RecordsRes)?.let {
    // If this has no records, plus's records are taken as they are, even when null.
    it.copy(
        records = this.records?.plus(it.records) ?: it.records,
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

fun RecordsRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): RecordsRes {
    var records: com.talmetro.carv.proto.log.Records? = null

    val unknownFields = u.readMessage(this) { fieldNum, rawValue ->
        when (fieldNum) {
            1 -> records = rawValue as com.talmetro.carv.proto.log.Records
        }
    }

    return RecordsRes(records = records, unknownFields = unknownFields)
}
