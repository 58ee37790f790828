package com.talmetro.carv.proto.net

/**
 * Nested messages present on both sides are merged with plus, and a side that is null yields the
 * other. A plus of another type, or null, returns this unchanged.
 */
private fun UploadVideoS3MetaRes.protoMergeImpl(plus: pbandk.Message?): UploadVideoS3MetaRes = (plus as? UploadVideoS3MetaRes)?.let {
    it.copy(
        session = this.session?.plus(plus.session) ?: plus.session,
        video = this.video?.plus(plus.video) ?: plus.video,
        unknownFields = this.unknownFields + plus.unknownFields
    )
} ?: this

/**
 * A field number seen more than once keeps its last value, and an absent field stays null.
 */
private fun UploadVideoS3MetaRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): UploadVideoS3MetaRes {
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
private fun UploadVideoS3Req.protoMergeImpl(plus: pbandk.Message?): UploadVideoS3Req = (plus as? UploadVideoS3Req)?.let {
    it.copy(
        unknownFields = this.unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Absent fields stay "", so an empty value cannot be told apart from one that was never sent.
 */
private fun UploadVideoS3Req.Companion.decodeWithImpl(u: pbandk.MessageDecoder): UploadVideoS3Req {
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

private fun UploadVideoS3Res.protoMergeImpl(plus: pbandk.Message?): UploadVideoS3Res = (plus as? UploadVideoS3Res)?.let {
    it.copy(
        unknownFields = this.unknownFields + plus.unknownFields
    )
} ?: this

private fun UploadVideoS3Res.Companion.decodeWithImpl(u: pbandk.MessageDecoder): UploadVideoS3Res {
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

private fun GetBalanceHeroReq.protoMergeImpl(plus: pbandk.Message?): GetBalanceHeroReq = (plus as? GetBalanceHeroReq)?.let {
    it.copy(
        unknownFields = this.unknownFields + plus.unknownFields
    )
} ?: this

private fun GetBalanceHeroReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): GetBalanceHeroReq {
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

private fun GetBalanceHeroRes.protoMergeImpl(plus: pbandk.Message?): GetBalanceHeroRes = (plus as? GetBalanceHeroRes)?.let {
    it.copy(
        run = this.run?.plus(plus.run) ?: plus.run,
        unknownFields = this.unknownFields + plus.unknownFields
    )
} ?: this

private fun GetBalanceHeroRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): GetBalanceHeroRes {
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

private fun UserCreateReq.protoMergeImpl(plus: pbandk.Message?): UserCreateReq = (plus as? UserCreateReq)?.let {
    it.copy(
        unknownFields = this.unknownFields + plus.unknownFields
    )
} ?: this

private fun UserCreateReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): UserCreateReq {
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

private fun UserCreateRes.protoMergeImpl(plus: pbandk.Message?): UserCreateRes = (plus as? UserCreateRes)?.let {
    it.copy(
        value = when {
            (value is UserCreateRes.Value.User) && (plus.value is UserCreateRes.Value.User) -> UserCreateRes.Value.User((value as UserCreateRes.Value.User).value + (plus.value as UserCreateRes.Value.User).value)
            (value is UserCreateRes.Value.Err) && (plus.value is UserCreateRes.Value.Err) -> UserCreateRes.Value.Err((value as UserCreateRes.Value.Err).value + (plus.value as UserCreateRes.Value.Err).value)
            else -> plus.value ?: this.value
        },
        unknownFields = this.unknownFields + plus.unknownFields
    )
} ?: this

private fun UserCreateRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): UserCreateRes {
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

private fun UserValidationErr.protoMergeImpl(plus: pbandk.Message?): UserValidationErr = (plus as? UserValidationErr)?.let {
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
