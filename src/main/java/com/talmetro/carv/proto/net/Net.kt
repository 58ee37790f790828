/*
 * Provides, for each message type of this package, three helpers: an orDefault accessor that turns
 * null into the type's default instance, a protoMergeImpl that combines two messages of one type,
 * and a decodeWithImpl that builds a message from a pbandk MessageDecoder. Decoding starts scalar
 * fields at zero values, nested messages at null and repeated or map fields at null builders, then
 * lets readMessage call a lambda per known field, which casts the value and stores it. Merging
 * starts from a copy of the other message, so its plain fields win, then concatenates lists,
 * merges nested messages and joins unknown fields. No state is shared between calls; each function
 * reads only its arguments and returns a new message.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.JsName
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.ListWithSize
import pbandk.MessageMap
import com.talmetro.carv.proto.data.Countries
import com.talmetro.carv.proto.data.Resorts
import pbandk.ByteArr

/**
 * Because the copy is made from the other response, its updated value replaces this one's, while
 * memberships are concatenated with this side first: [A] with updated 1.0 merged with [B] with
 * updated 2.0 gives [A, B] and 2.0.
 */
inline fun GetAvailableMembershipsRes.protoMergeImpl(plus: Message?): GetAvailableMembershipsRes = (plus as? GetAvailableMembershipsRes)?.let {
    // unknownFields are maps keyed by field number, and Kotlin map addition lets the right side
    // win, so for a number present in both messages the other message's entry is kept.
    it.copy(
        memberships = memberships + plus.memberships,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Builds the response in one readMessage pass. A field missing from the input keeps its starting
 * value, so an absent updated reads as 0.0 and cannot be told apart from an explicit 0.0.
 */
inline fun GetAvailableMembershipsRes.Companion.decodeWithImpl(u: MessageDecoder): GetAvailableMembershipsRes {
    var updated = 0.0
    // Remains null when field 2 never appears; fixed below is handed that null builder as well as
    // a filled one.
    var memberships: pbandk.ListWithSize.Builder<Membership>? = null

    // readMessage calls the lambda for each field it can map onto this type and returns the fields
    // it cannot map, which end up as the message's unknownFields.
    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // The cast expects field 1 to arrive as a Double; a value of another type makes
            // Kotlin's as throw a ClassCastException. A second occurrence of the field overwrites
            // the first.
            1 -> updated = _fieldValue as Double
            // Each occurrence of field 2 delivers a Sequence that is appended, so occurrences
            // holding [m1] and then [m2, m3] give [m1, m2, m3].
            2 -> memberships = (memberships ?: pbandk.ListWithSize.Builder()).apply { this += _fieldValue as Sequence<Membership> }
        }
    }

    return GetAvailableMembershipsRes(
        updated = updated,
        memberships = pbandk.ListWithSize.Builder.fixed(memberships),
        unknownFields = unknownFields
    )
}

/**
 * Returns the receiver, or the type's default instance when it is null. JsName gives each
 * orDefault overload its own JavaScript name, since these same-named extensions would otherwise
 * collide there.
 */
@Export
@JsName(name = "orDefaultForGetMembershipStatusReq")
public fun GetMembershipStatusReq?.orDefault(): GetMembershipStatusReq = this ?: GetMembershipStatusReq.defaultInstance

/**
 * This request has no fields of its own here, so the result is the other request carrying both
 * unknown-field maps.
 */
inline fun GetMembershipStatusReq.protoMergeImpl(plus: Message?): GetMembershipStatusReq = (plus as? GetMembershipStatusReq)?.let {
    it.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this

/**
 * The lambda ignores every field, so the decoded request consists only of what readMessage returns
 * as unknown.
 */
inline fun GetMembershipStatusReq.Companion.decodeWithImpl(u: MessageDecoder): GetMembershipStatusReq =
    GetMembershipStatusReq(
        unknownFields = u.readMessage(this) { _, _ -> }
    )

@Export
@JsName(name = "orDefaultForGetMembershipStatusRes")
public fun GetMembershipStatusRes?.orDefault(): GetMembershipStatusRes = this ?: GetMembershipStatusRes.defaultInstance

/**
 * Same rule as for the available-memberships response: updated comes from the other message,
 * memberships from both with this side's first.
 */
inline fun GetMembershipStatusRes.protoMergeImpl(plus: Message?): GetMembershipStatusRes = (plus as? GetMembershipStatusRes)?.let {
    it.copy(
        memberships = memberships + plus.memberships,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Mirrors the available-memberships decoder: field 1 is the updated Double, field 2 the repeated
 * memberships.
 */
inline fun GetMembershipStatusRes.Companion.decodeWithImpl(u: MessageDecoder): GetMembershipStatusRes {
    var updated = 0.0
    var memberships: pbandk.ListWithSize.Builder<Membership>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> updated = _fieldValue as Double
            // Appends rather than replaces, so memberships split across several occurrences of
            // field 2 all end up in the list.
            2 -> memberships = (memberships ?: pbandk.ListWithSize.Builder()).apply { this += _fieldValue as Sequence<Membership> }
        }
    }

    return GetMembershipStatusRes(
        updated = updated,
        memberships = pbandk.ListWithSize.Builder.fixed(memberships),
        unknownFields = unknownFields
    )
}

@Export
@JsName(name = "orDefaultForMembership")
public fun Membership?.orDefault(): Membership = this ?: Membership.defaultInstance

/**
 * The copy comes from the other membership, so uuid, code, the flags, both dates and dayLimit are
 * all its values; only inserts combine, e.g. [1, 2] merged with [3] gives [1, 2, 3].
 */
inline fun Membership.protoMergeImpl(plus: Message?): Membership = (plus as? Membership)?.let {
    it.copy(
        inserts = inserts + plus.inserts,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Reads nine known field numbers. Booleans start false, numbers at zero and strings empty, so a
 * membership whose valid field is absent decodes as not valid.
 */
inline fun Membership.Companion.decodeWithImpl(u: MessageDecoder): Membership {
    var uuid = ""
    var code = ""
    var valid = false
    var indefinite = false
    var startDate = 0.0
    var endDate = 0.0
    var restricted = false
    // Null until field 8 is read; only this repeated field needs a builder.
    var inserts: pbandk.ListWithSize.Builder<Long>? = null
    var dayLimit = 0

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> uuid = _fieldValue as String
            2 -> code = _fieldValue as String
            3 -> valid = _fieldValue as Boolean
            4 -> indefinite = _fieldValue as Boolean
            5 -> startDate = _fieldValue as Double
            6 -> endDate = _fieldValue as Double
            7 -> restricted = _fieldValue as Boolean
            // Each occurrence of field 8 adds its Long values in arrival order.
            8 -> inserts = (inserts ?: pbandk.ListWithSize.Builder()).apply { this += _fieldValue as Sequence<Long> }
            // dayLimit must arrive as an Int; as with every scalar here, a later occurrence
            // overwrites an earlier one.
            9 -> dayLimit = _fieldValue as Int
        }
    }

    // All ten values are passed by name, so this call does not depend on the constructor's
    // parameter order.
    return Membership(
        uuid = uuid,
        code = code,
        valid = valid,
        indefinite = indefinite,
        startDate = startDate,
        endDate = endDate,
        restricted = restricted,
        inserts = pbandk.ListWithSize.Builder.fixed(inserts),
        dayLimit = dayLimit,
        unknownFields = unknownFields
    )
}

@Export
@JsName(name = "orDefaultForRedeemMembershipCodeReq")
public fun RedeemMembershipCodeReq?.orDefault(): RedeemMembershipCodeReq = this ?: RedeemMembershipCodeReq.defaultInstance

/**
 * code is not listed in the copy, so the merged code is the other request's, even when that one is
 * empty.
 */
inline fun RedeemMembershipCodeReq.protoMergeImpl(plus: Message?): RedeemMembershipCodeReq = (plus as? RedeemMembershipCodeReq)?.let {
    it.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this

/**
 * An absent code decodes as the empty string.
 */
inline fun RedeemMembershipCodeReq.Companion.decodeWithImpl(u: MessageDecoder): RedeemMembershipCodeReq {
    var code = ""

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> code = _fieldValue as String
        }
    }

    return RedeemMembershipCodeReq(
        code = code,
        unknownFields = unknownFields
    )
}

@Export
@JsName(name = "orDefaultForRedeemMembershipCodeRes")
public fun RedeemMembershipCodeRes?.orDefault(): RedeemMembershipCodeRes = this ?: RedeemMembershipCodeRes.defaultInstance

/**
 * status and errorMessage both come from the other response; only unknown fields are joined.
 */
inline fun RedeemMembershipCodeRes.protoMergeImpl(plus: Message?): RedeemMembershipCodeRes = (plus as? RedeemMembershipCodeRes)?.let {
    it.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this

inline fun RedeemMembershipCodeRes.Companion.decodeWithImpl(u: MessageDecoder): RedeemMembershipCodeRes {
    // The starting status is whatever RedeemCodeStatus maps the number 0 to, so an absent field
    // and an explicit 0 decode alike.
    var status = RedeemCodeStatus.fromValue(0)
    var errorMessage = ""

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // The cast expects the decoder to hand over field 1 already converted to
            // RedeemCodeStatus rather than a raw number.
            1 -> status = _fieldValue as RedeemCodeStatus
            2 -> errorMessage = _fieldValue as String
        }
    }

    return RedeemMembershipCodeRes(
        status = status,
        errorMessage = errorMessage,
        unknownFields = unknownFields
    )
}

@Export
@JsName(name = "orDefaultForRedeemMembershipInsertsReq")
public fun RedeemMembershipInsertsReq?.orDefault(): RedeemMembershipInsertsReq = this ?: RedeemMembershipInsertsReq.defaultInstance

/**
 * inserts is the only field, so the result holds this request's inserts followed by the other's.
 */
inline fun RedeemMembershipInsertsReq.protoMergeImpl(plus: Message?): RedeemMembershipInsertsReq = (plus as? RedeemMembershipInsertsReq)?.let {
    it.copy(
        inserts = inserts + plus.inserts,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

inline fun RedeemMembershipInsertsReq.Companion.decodeWithImpl(u: MessageDecoder): RedeemMembershipInsertsReq {
    var inserts: pbandk.ListWithSize.Builder<Long>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // Every occurrence of field 1 adds its Longs to the single builder.
            1 -> inserts = (inserts ?: pbandk.ListWithSize.Builder()).apply { this += _fieldValue as Sequence<Long> }
        }
    }

    return RedeemMembershipInsertsReq(
        inserts = pbandk.ListWithSize.Builder.fixed(inserts),
        unknownFields = unknownFields
    )
}

@Export
@JsName(name = "orDefaultForRedeemMembershipInsertsRes")
public fun RedeemMembershipInsertsRes?.orDefault(): RedeemMembershipInsertsRes = this ?: RedeemMembershipInsertsRes.defaultInstance

/**
 * redeemed is not listed in the copy, so it is the other response's value.
 */
inline fun RedeemMembershipInsertsRes.protoMergeImpl(plus: Message?): RedeemMembershipInsertsRes = (plus as? RedeemMembershipInsertsRes)?.let {
    it.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this

inline fun RedeemMembershipInsertsRes.Companion.decodeWithImpl(u: MessageDecoder): RedeemMembershipInsertsRes {
    // false both when field 1 is absent and when it was sent as false.
    var redeemed = false

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> redeemed = _fieldValue as Boolean
        }
    }

    return RedeemMembershipInsertsRes(
        redeemed = redeemed,
        unknownFields = unknownFields
    )
}

// Repeated fields are collected into builders, which stay null until a value for them is read.
@Suppress("UNCHECKED_CAST")
fun UserValidationErr.Companion.decodeWithImpl(u: MessageDecoder): UserValidationErr {
  // One builder per repeated string field; each becomes its own list in the returned message.
  var all: ListWithSize.Builder<String>? = null
  var uuid: ListWithSize.Builder<String>? = null
  var email: ListWithSize.Builder<String>? = null
  var password: ListWithSize.Builder<String>? = null
  var firstName: ListWithSize.Builder<String>? = null
  var lastName: ListWithSize.Builder<String>? = null
  var photo: ListWithSize.Builder<String>? = null

  // Numbers 1 to 7 map onto all, uuid, email, password, firstName, lastName and photo in that
  // order; any other number stays in the unknown-field map.
  val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
    when (_fieldNumber) {
      // Each occurrence appends its strings, so several occurrences of one number build up one
      // list in arrival order.
      1 -> all = (all ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<String> }
      2 -> uuid = (uuid ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<String> }
      3 -> email = (email ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<String> }
      4 -> password = (password ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<String> }
      5 -> firstName = (firstName ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<String> }
      6 -> lastName = (lastName ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<String> }
      7 -> photo = (photo ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<String> }
    }
  }

  // Arguments are positional and must follow the constructor's parameter order; since all seven
  // are string lists, swapping two would still compile and put one field's strings under another.
  return UserValidationErr(
    ListWithSize.Builder.fixed(all),
    ListWithSize.Builder.fixed(uuid),
    ListWithSize.Builder.fixed(email),
    ListWithSize.Builder.fixed(password),
    ListWithSize.Builder.fixed(firstName),
    ListWithSize.Builder.fixed(lastName),
    ListWithSize.Builder.fixed(photo),
    unknownFields
  )
}

@Export
@JsName("orDefaultForUserLoginReq")
fun UserLoginReq?.orDefault(): UserLoginReq = this ?: UserLoginReq.defaultInstance

// Merging with a message of another type keeps this message unchanged.
fun UserLoginReq.protoMergeImpl(plus: Message?): UserLoginReq = (plus as? UserLoginReq)?.let {
  // Only unknownFields is replaced in the copy, so email and password are the other request's.
  it.copy(
    unknownFields = unknownFields + plus.unknownFields
  )
} ?: this

/**
 * Field 1 is the email and field 2 the password; both start empty.
 */
fun UserLoginReq.Companion.decodeWithImpl(u: MessageDecoder): UserLoginReq {
  var email = ""
  var password = ""

  val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
    when (_fieldNumber) {
      1 -> email = _fieldValue as String
      2 -> password = _fieldValue as String
    }
  }

  // Positional: email, then password, then the unknown fields.
  return UserLoginReq(email, password, unknownFields)
}

@Export
@JsName("orDefaultForUserLoginRes")
fun UserLoginRes?.orDefault(): UserLoginRes = this ?: UserLoginRes.defaultInstance

/**
 * When this side has a user, the other's user, which may be null, is passed to its plus; when this
 * side has none, the other's user is taken as it is.
 */
fun UserLoginRes.protoMergeImpl(plus: Message?): UserLoginRes = (plus as? UserLoginRes)?.let {
  it.copy(
    user = user?.plus(plus.user) ?: plus.user,
    unknownFields = unknownFields + plus.unknownFields
  )
} ?: this

/**
 * user stays null when field 1 is absent, unlike the scalar fields elsewhere, which fall back to
 * zero values.
 */
fun UserLoginRes.Companion.decodeWithImpl(u: MessageDecoder): UserLoginRes {
  var user: User? = null

  val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
    when (_fieldNumber) {
      1 -> user = _fieldValue as User
    }
  }

  return UserLoginRes(user, unknownFields)
}

@Export
@JsName("orDefaultForUserLoginErr")
fun UserLoginErr?.orDefault(): UserLoginErr = this ?: UserLoginErr.defaultInstance

/**
 * message comes from the other error; only unknown fields are joined.
 */
fun UserLoginErr.protoMergeImpl(plus: Message?): UserLoginErr = (plus as? UserLoginErr)?.let {
  it.copy(
    unknownFields = unknownFields + plus.unknownFields
  )
} ?: this

/**
 * An absent field 1 leaves message empty.
 */
fun UserLoginErr.Companion.decodeWithImpl(u: MessageDecoder): UserLoginErr {
  var message = ""

  val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
    when (_fieldNumber) {
      1 -> message = _fieldValue as String
    }
  }

  return UserLoginErr(message, unknownFields)
}

@Export
@JsName("orDefaultForUserFacebookReq")
fun UserFacebookReq?.orDefault(): UserFacebookReq = this ?: UserFacebookReq.defaultInstance

/**
 * token comes from the other request.
 */
fun UserFacebookReq.protoMergeImpl(plus: Message?): UserFacebookReq = (plus as? UserFacebookReq)?.let {
  it.copy(
    unknownFields = unknownFields + plus.unknownFields
  )
} ?: this

/**
 * An absent token decodes as the empty string.
 */
fun UserFacebookReq.Companion.decodeWithImpl(u: MessageDecoder): UserFacebookReq {
  var token = ""

  val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
    when (_fieldNumber) {
      1 -> token = _fieldValue as String
    }
  }

  return UserFacebookReq(token, unknownFields)
}

@Export
@JsName("orDefaultForUserFacebookRes")
fun UserFacebookRes?.orDefault(): UserFacebookRes = this ?: UserFacebookRes.defaultInstance

/**
 * Same nested-user merge as the login response.
 */
fun UserFacebookRes.protoMergeImpl(plus: Message?): UserFacebookRes = (plus as? UserFacebookRes)?.let {
  it.copy(
    user = user?.plus(plus.user) ?: plus.user,
    unknownFields = unknownFields + plus.unknownFields
  )
} ?: this

/**
 * Field 1 is the only known field; its absence leaves user null.
 */
fun UserFacebookRes.Companion.decodeWithImpl(u: MessageDecoder): UserFacebookRes {
  var user: User? = null

  val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
    when (_fieldNumber) {
      1 -> user = _fieldValue as User
    }
  }

  return UserFacebookRes(user, unknownFields)
}

@Export
@JsName("orDefaultForUserAppleReq")
fun UserAppleReq?.orDefault(): UserAppleReq = this ?: UserAppleReq.defaultInstance

/**
 * authCode, isService and both names come from the other request.
 */
fun UserAppleReq.protoMergeImpl(plus: Message?): UserAppleReq = (plus as? UserAppleReq)?.let {
  it.copy(
    unknownFields = unknownFields + plus.unknownFields
  )
} ?: this

/**
 * Fields 1, 3 and 4 are strings and field 2 is the isService Boolean, which is false when absent.
 */
fun UserAppleReq.Companion.decodeWithImpl(u: MessageDecoder): UserAppleReq {
  var authCode = ""
  var isService = false
  var firstName = ""
  var lastName = ""

  val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
    when (_fieldNumber) {
      1 -> authCode = _fieldValue as String
      2 -> isService = _fieldValue as Boolean
      3 -> firstName = _fieldValue as String
      4 -> lastName = _fieldValue as String
    }
  }

  // Positional: authCode, isService, firstName, lastName, unknown fields.
  return UserAppleReq(authCode, isService, firstName, lastName, unknownFields)
}

@Export
@JsName("orDefaultForUserAppleRes")
fun UserAppleRes?.orDefault(): UserAppleRes = this ?: UserAppleRes.defaultInstance

/**
 * Same nested-user merge as the login and Facebook responses.
 */
fun UserAppleRes.protoMergeImpl(plus: Message?): UserAppleRes = (plus as? UserAppleRes)?.let {
  it.copy(
    user = user?.plus(plus.user) ?: plus.user,
    unknownFields = unknownFields + plus.unknownFields
  )
} ?: this

/**
 * Decodes like the other user responses: only field 1, a User message.
 */
fun UserAppleRes.Companion.decodeWithImpl(u: MessageDecoder): UserAppleRes {
  var user: User? = null

  val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
    when (_fieldNumber) {
      1 -> user = _fieldValue as User
    }
  }

  return UserAppleRes(user, unknownFields)
}

@Export
@JsName("orDefaultForUserVisibleReq")
fun UserVisibleReq?.orDefault(): UserVisibleReq = this ?: UserVisibleReq.defaultInstance

// Merge and decode helpers and the orDefault accessors for the session,
// version, sync and upload message types.

@Export @JsName(name = "orDefaultForSyncVideoReqSessionsEntry")
public fun SyncVideoReq.SessionsEntry?.orDefault(): SyncVideoReq.SessionsEntry {
    // Same null-to-default rule, applied to one entry of the sessions map.
    return this ?: SyncVideoReq.SessionsEntry.defaultInstance
}

/**
 * sessions is a map, and map addition lets the right side win, so {a: v1} merged with {a: v2, b:
 * v3} gives {a: v2, b: v3}; this side's Version for a shared key is replaced, not merged.
 */
fun SyncVideoReq.protoMergeImpl(plus: Message?): SyncVideoReq = (plus as? SyncVideoReq)?.let {
    it.copy(
        sessions = sessions + plus.sessions,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("RemoveCurlyBracesFromTemplate", "DuplicatedCode")
fun SyncVideoReq.Companion.decodeWithImpl(u: MessageDecoder): SyncVideoReq {
    // Null until field 1 is read; field 1 carries the sessions map as key and value entries.
    var _sessions: MessageMap.Builder<String, Version>? = null
    val _unknownFields = u.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            // Each occurrence of field 1 contributes a Sequence of entries, which are added to the
            // builder's entries.
            1 -> _sessions =
                (_sessions ?: MessageMap.Builder()).apply { entries.addAll(fieldVal as Sequence<MessageMap.Entry<String, Version>>) }
        }
    }
    // fixed turns the collected entries, or the null builder, into the map stored on the request.
    return SyncVideoReq(MessageMap.Builder.fixed(_sessions), _unknownFields)
}

/**
 * key comes from the other entry; the Version values are merged with plus when this entry has one,
 * otherwise the other entry's value is used.
 */
fun SyncVideoReq.SessionsEntry.protoMergeImpl(plus: Message?): SyncVideoReq.SessionsEntry = (plus as?
    SyncVideoReq.SessionsEntry)?.let {
    it.copy(
        value = (value?.plus(plus.value) ?: plus.value),
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("RemoveCurlyBracesFromTemplate", "DuplicatedCode")
fun SyncVideoReq.SessionsEntry.Companion.decodeWithImpl(u: MessageDecoder): SyncVideoReq.SessionsEntry {
    var key: String = ""
    var _value: Version? = null
    val _unknownFields = u.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            1 -> key = fieldVal as String
            2 -> _value = fieldVal as Version
        }
    }
    return SyncVideoReq.SessionsEntry(key, _value, _unknownFields)
}

@Export @JsName(name = "orDefaultForVersion")
public fun Version?.orDefault(): Version {
    return this ?: Version.defaultInstance
}

/**
 * version and replaced both come from the other message.
 */
fun Version.protoMergeImpl(plus: Message?): Version = (plus as? Version)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("RemoveCurlyBracesFromTemplate", "DuplicatedCode")
fun Version.Companion.decodeWithImpl(u: MessageDecoder): Version {
    var version: String = ""
    var replaced: Boolean = false
    val _unknownFields = u.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            1 -> version = fieldVal as String
            2 -> replaced = fieldVal as Boolean
        }
    }
    return Version(version, replaced, _unknownFields)
}

@Export @JsName(name = "orDefaultForSyncRes")
public fun SyncRes?.orDefault(): SyncRes {
    return this ?: SyncRes.defaultInstance
}

/**
 * The oneof value merges only when both sides hold the same case: two Unsynced payloads are
 * combined with plus, and likewise two Synced. Otherwise the other side's case wins unless it is
 * null, so Synced merged into Unsynced gives Synced and a null other value keeps this one.
 */
fun SyncRes.protoMergeImpl(plus: Message?): SyncRes = (plus as? SyncRes)?.let {
    it.copy(
        `value` = when {
            // The payload of the merged case is the result of plus on the two inner Unsynced
            // messages, rewrapped in a new Unsynced case.
            value is SyncRes.Value.Unsynced && plus.value is SyncRes.Value.Unsynced -> SyncRes.Value.Unsynced((value as SyncRes.Value.Unsynced).value + (plus.value as SyncRes.Value.Unsynced).value)
            value is SyncRes.Value.Synced && plus.value is SyncRes.Value.Synced -> SyncRes.Value.Synced((value as SyncRes.Value.Synced).value + (plus.value as SyncRes.Value.Synced).value)
            else -> plus.value ?: value
        },
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("RemoveCurlyBracesFromTemplate", "DuplicatedCode")
fun SyncRes.Companion.decodeWithImpl(u: MessageDecoder): SyncRes {
    // Null means neither field 1 nor field 2 was present.
    var `value`: SyncRes.Value<*>? = null
    val _unknownFields = u.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            1 -> `value` = SyncRes.Value.Unsynced(fieldVal as Unsynced)
            2 -> `value` = SyncRes.Value.Synced(fieldVal as Synced)
        }
    }
    return SyncRes(`value`, _unknownFields)
}

@Export @JsName(name = "orDefaultForSyncVideoRes")
public fun SyncVideoRes?.orDefault(): SyncVideoRes {
    return this ?: SyncVideoRes.defaultInstance
}

/**
 * Same case-matching rule as SyncRes, applied to SyncVideoRes's own Value cases.
 */
fun SyncVideoRes.protoMergeImpl(plus: Message?): SyncVideoRes = (plus as? SyncVideoRes)?.let {
    it.copy(
        `value` = when {
            value is SyncVideoRes.Value.Unsynced && plus.value is SyncVideoRes.Value.Unsynced -> SyncVideoRes.Value.Unsynced((value as SyncVideoRes.Value.Unsynced).value + (plus.value as SyncVideoRes.Value.Unsynced).value)
            value is SyncVideoRes.Value.Synced && plus.value is SyncVideoRes.Value.Synced -> SyncVideoRes.Value.Synced((value as SyncVideoRes.Value.Synced).value + (plus.value as SyncVideoRes.Value.Synced).value)
            else -> plus.value ?: value
        },
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("RemoveCurlyBracesFromTemplate", "DuplicatedCode")
fun SyncVideoRes.Companion.decodeWithImpl(u: MessageDecoder): SyncVideoRes {
    var `value`: SyncVideoRes.Value<*>? = null
    val _unknownFields = u.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            1 -> `value` = SyncVideoRes.Value.Unsynced(fieldVal as Unsynced)
            2 -> `value` = SyncVideoRes.Value.Synced(fieldVal as Synced)
        }
    }
    return SyncVideoRes(`value`, _unknownFields)
}

@Export @JsName(name = "orDefaultForUnsynced")
public fun Unsynced?.orDefault(): Unsynced {
    return this ?: Unsynced.defaultInstance
}

/**
 * sessions are concatenated, this side's first, e.g. [s1] merged with [s2] gives [s1, s2].
 */
fun Unsynced.protoMergeImpl(plus: Message?): Unsynced = (plus as? Unsynced)?.let {
    it.copy(
        sessions = sessions + plus.sessions,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("RemoveCurlyBracesFromTemplate", "DuplicatedCode")
fun Unsynced.Companion.decodeWithImpl(u: MessageDecoder): Unsynced {
    // Null until field 1 is read; each occurrence appends its sessions.
    var _sessions: ListWithSize.Builder<Session>? = null
    val _unknownFields = u.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            1 -> _sessions =
                (_sessions ?: ListWithSize.Builder()).apply { this += fieldVal as Sequence<Session> }
        }
    }
    return Unsynced(ListWithSize.Builder.fixed(_sessions), _unknownFields)
}

@Export @JsName(name = "orDefaultForSynced")
public fun Synced?.orDefault(): Synced {
    return this ?: Synced.defaultInstance
}

/**
 * Synced has no fields of its own here, so merging only joins unknown-field maps.
 */
fun Synced.protoMergeImpl(plus: Message?): Synced = (plus as? Synced)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("RemoveCurlyBracesFromTemplate", "DuplicatedCode")
fun Synced.Companion.decodeWithImpl(u: MessageDecoder): Synced {
    val _unknownFields = u.readMessage(this) { fieldNum, fieldVal ->
    }
    return Synced(_unknownFields)
}

@Export @JsName(name = "orDefaultForSession")
public fun Session?.orDefault(): Session {
    return this ?: Session.defaultInstance
}

/**
 * uuid comes from the other session.
 */
fun Session.protoMergeImpl(plus: Message?): Session = (plus as? Session)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("RemoveCurlyBracesFromTemplate", "DuplicatedCode")
fun Session.Companion.decodeWithImpl(u: MessageDecoder): Session {
    var uuid: String = ""
    val _unknownFields = u.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            1 -> uuid = fieldVal as String
        }
    }
    return Session(uuid, _unknownFields)
}

@Export @JsName(name = "orDefaultForUploadReq")
public fun UploadReq?.orDefault(): UploadReq {
    return this ?: UploadReq.defaultInstance
}

/**
 * Same oneof rule with Session and File cases: matching cases merge their payloads with plus,
 * differing cases take the other side's, and a null other value keeps this one.
 */
fun UploadReq.protoMergeImpl(plus: Message?): UploadReq = (plus as? UploadReq)?.let {
    it.copy(
        `value` = when {
            value is UploadReq.Value.Session && plus.value is UploadReq.Value.Session -> UploadReq.Value.Session((value as UploadReq.Value.Session).value + (plus.value as UploadReq.Value.Session).value)
            value is UploadReq.Value.File && plus.value is UploadReq.Value.File -> UploadReq.Value.File((value as UploadReq.Value.File).value + (plus.value as UploadReq.Value.File).value)
            else -> plus.value ?: value
        },
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Only unknown fields exist here, so the result is the other request carrying both maps; the as
 * cast cannot fail after the as? check has succeeded.
 */
fun VersionReq.protoMergeImpl(plus: Message?): VersionReq = (plus as? VersionReq)?.let {
    it.copy(unknownFields = unknownFields + (plus as VersionReq).unknownFields)
} ?: this

@Suppress("UNCHECKED_CAST")
fun VersionReq.Companion.decodeWithImpl(u: MessageDecoder): VersionReq {
    val unknownFields = u.readMessage(this) { _, _ -> }
    return VersionReq(unknownFields)
}

@Export @JsName(name = "orDefaultForVersionRes") fun VersionRes?.orDefault(): VersionRes = this ?: VersionRes.defaultInstance

/**
 * Same unknown-fields-only merge as the version request.
 */
fun VersionRes.protoMergeImpl(plus: Message?): VersionRes = (plus as? VersionRes)?.let {
    it.copy(unknownFields = unknownFields + (plus as VersionRes).unknownFields)
} ?: this

@Suppress("UNCHECKED_CAST")
fun VersionRes.Companion.decodeWithImpl(u: MessageDecoder): VersionRes {
    val unknownFields = u.readMessage(this) { _, _ -> }
    return VersionRes(unknownFields)
}

@Export @JsName(name = "orDefaultForFirmwareListReq") fun FirmwareListReq?.orDefault(): FirmwareListReq = this ?: FirmwareListReq.defaultInstance

/**
 * Same unknown-fields-only merge as the version request.
 */
fun FirmwareListReq.protoMergeImpl(plus: Message?): FirmwareListReq = (plus as? FirmwareListReq)?.let {
    it.copy(unknownFields = unknownFields + (plus as FirmwareListReq).unknownFields)
} ?: this

@Suppress("UNCHECKED_CAST")
fun FirmwareListReq.Companion.decodeWithImpl(u: MessageDecoder): FirmwareListReq {
    val unknownFields = u.readMessage(this) { _, _ -> }
    return FirmwareListReq(unknownFields)
}

@Export @JsName(name = "orDefaultForFirmwareListRes") fun FirmwareListRes?.orDefault(): FirmwareListRes = this ?: FirmwareListRes.defaultInstance

/**
 * all is concatenated, this side first: [f1] merged with [f2] gives [f1, f2].
 */
fun FirmwareListRes.protoMergeImpl(plus: Message?): FirmwareListRes = (plus as? FirmwareListRes)?.let {
    it.copy(all = all + plus.all, unknownFields = unknownFields + (plus as FirmwareListRes).unknownFields)
} ?: this

@Suppress("UNCHECKED_CAST")
fun FirmwareListRes.Companion.decodeWithImpl(u: MessageDecoder): FirmwareListRes {
    // Null until field 1 is read.
    var all: ListWithSize.Builder<Firmware>? = null
    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // repeated field: each chunk is appended to the builder
            1 -> all = (all ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<Firmware> }
        }
    }
    // fixed freezes the builder, or the null one, into the list the response holds.
    return FirmwareListRes(ListWithSize.Builder.fixed(all), unknownFields)
}

@Export @JsName(name = "orDefaultForFirmware") fun Firmware?.orDefault(): Firmware = this ?: Firmware.defaultInstance

/**
 * uuid, tag, version and changelog all come from the other firmware.
 */
fun Firmware.protoMergeImpl(plus: Message?): Firmware = (plus as? Firmware)?.let {
    it.copy(unknownFields = unknownFields + (plus as Firmware).unknownFields)
} ?: this

@Suppress("UNCHECKED_CAST")
fun Firmware.Companion.decodeWithImpl(u: MessageDecoder): Firmware {
    var uuid = ""
    var tag = ""
    var version = ""
    var changelog = ""
    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> uuid = _fieldValue as String
            2 -> tag = _fieldValue as String
            3 -> version = _fieldValue as String
            4 -> changelog = _fieldValue as String
        }
    }
    // Positional: uuid, tag, version, changelog, then the unknown fields.
    return Firmware(uuid, tag, version, changelog, unknownFields)
}

@Export @JsName(name = "orDefaultForFirmwareGetReq") fun FirmwareGetReq?.orDefault(): FirmwareGetReq = this ?: FirmwareGetReq.defaultInstance

/**
 * uuid comes from the other request.
 */
fun FirmwareGetReq.protoMergeImpl(plus: Message?): FirmwareGetReq = (plus as? FirmwareGetReq)?.let {
    it.copy(unknownFields = unknownFields + (plus as FirmwareGetReq).unknownFields)
} ?: this

@Suppress("UNCHECKED_CAST")
fun FirmwareGetReq.Companion.decodeWithImpl(u: MessageDecoder): FirmwareGetReq {
    // An absent uuid decodes as the empty string.
    var uuid = ""
    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> uuid = _fieldValue as String
        }
    }
    return FirmwareGetReq(uuid, unknownFields)
}

@Export @JsName(name = "orDefaultForFirmwareGetRes") fun FirmwareGetRes?.orDefault(): FirmwareGetRes = this ?: FirmwareGetRes.defaultInstance

fun FirmwareGetRes.protoMergeImpl(plus: Message?): FirmwareGetRes = (plus as? FirmwareGetRes)?.let {
    // firmware is merged as a nested message; data is not listed, so the merged bytes are the
    // other response's, not a join of both.
    it.copy(firmware = firmware?.plus(plus.firmware) ?: plus.firmware, unknownFields = unknownFields + (plus as FirmwareGetRes).unknownFields)
} ?: this

@Suppress("UNCHECKED_CAST")
fun FirmwareGetRes.Companion.decodeWithImpl(u: MessageDecoder): FirmwareGetRes {
    var firmware: Firmware? = null
    // Starts as the empty ByteArr, so an absent field 2 yields no bytes rather than null.
    var data: ByteArr = ByteArr.empty
    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> firmware = _fieldValue as Firmware
            // A later field 2 replaces the earlier bytes wholesale; they are not concatenated.
            2 -> data = _fieldValue as ByteArr
        }
    }
    return FirmwareGetRes(firmware, data, unknownFields)
}

/**
 * The empty lambda leaves all fields as unknown.
 */
fun GetResortsReq.Companion.decodeWithImpl(u: MessageDecoder): GetResortsReq {
    val unknownFields = u.readMessage(this) { _, _ -> }
    return GetResortsReq(unknownFields)
}

@Export @JsName(name = "orDefaultForGetResortsReq") fun GetResortsReq?.orDefault(): GetResortsReq = this ?: GetResortsReq.defaultInstance

fun GetResortsReq.protoMergeImpl(plus: Message?): GetResortsReq = (plus as? GetResortsReq)?.let {
    it.copy(unknownFields = unknownFields + (plus as GetResortsReq).unknownFields)
} ?: this

@Export @JsName(name = "orDefaultForGetResortsRes") fun GetResortsRes?.orDefault(): GetResortsRes = this ?: GetResortsRes.defaultInstance

fun GetResortsRes.protoMergeImpl(plus: Message?): GetResortsRes = (plus as? GetResortsRes)?.let {
    // all is a nested Resorts message: merged with plus when present here, otherwise taken from
    // the other response, even when that one is also null.
    it.copy(all = all?.plus(plus.all) ?: plus.all, unknownFields = unknownFields + (plus as GetResortsRes).unknownFields)
} ?: this

@Suppress("UNCHECKED_CAST")
fun GetResortsRes.Companion.decodeWithImpl(u: MessageDecoder): GetResortsRes {
    // Null when field 1 is absent.
    var all: Resorts? = null
    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> all = _fieldValue as Resorts
        }
    }
    return GetResortsRes(all, unknownFields)
}

@Suppress("UNCHECKED_CAST")
fun GetCountriesReq.Companion.decodeWithImpl(u: MessageDecoder): GetCountriesReq {
    val unknownFields = u.readMessage(this) { _, _ -> }
    return GetCountriesReq(unknownFields)
}

@Export @JsName(name = "orDefaultForGetCountriesReq") fun GetCountriesReq?.orDefault(): GetCountriesReq = this ?: GetCountriesReq.defaultInstance

fun GetCountriesReq.protoMergeImpl(plus: Message?): GetCountriesReq = (plus as? GetCountriesReq)?.let {
    it.copy(unknownFields = unknownFields + (plus as GetCountriesReq).unknownFields)
} ?: this

@Export @JsName(name = "orDefaultForGetCountriesRes") fun GetCountriesRes?.orDefault(): GetCountriesRes = this ?: GetCountriesRes.defaultInstance

fun GetCountriesRes.protoMergeImpl(plus: Message?): GetCountriesRes = (plus as? GetCountriesRes)?.let {
    // Same nested merge as the resorts response, applied to Countries.
    it.copy(all = all?.plus(plus.all) ?: plus.all, unknownFields = unknownFields + (plus as GetCountriesRes).unknownFields)
} ?: this

@Suppress("UNCHECKED_CAST")
fun GetCountriesRes.Companion.decodeWithImpl(u: MessageDecoder): GetCountriesRes {
    // Null when field 1 is absent.
    var all: Countries? = null
    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> all = _fieldValue as Countries
        }
    }
    return GetCountriesRes(all, unknownFields)
}

@Export @JsName(name = "orDefaultForGetPistesReq") fun GetPistesReq?.orDefault(): GetPistesReq = this ?: GetPistesReq.defaultInstance

/**
 * Only unknown fields to join.
 */
fun GetPistesReq.protoMergeImpl(plus: Message?): GetPistesReq = (plus as? GetPistesReq)?.let {
    it.copy(unknownFields = unknownFields + (plus as GetPistesReq).unknownFields)
} ?: this

@Suppress("UNCHECKED_CAST")
fun GetPistesReq.Companion.decodeWithImpl(u: MessageDecoder): GetPistesReq {
    val unknownFields = u.readMessage(this) { _, _ -> }
    return GetPistesReq(unknownFields)
}

@Export @JsName(name = "orDefaultForGetPistesRes") fun GetPistesRes?.orDefault(): GetPistesRes = this ?: GetPistesRes.defaultInstance

/**
 * The fully qualified names refer to the same package as the short names used elsewhere; all is a
 * nested Pistes message merged like the resorts list.
 */
fun GetPistesRes.protoMergeImpl(plus: pbandk.Message?): com.talmetro.carv.proto.net.GetPistesRes = (plus as? com.talmetro.carv.proto.net.GetPistesRes)?.let {
    it.copy(all = all?.plus(plus.all) ?: plus.all, unknownFields = unknownFields + plus.unknownFields)
} ?: this

fun GetPistesRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): com.talmetro.carv.proto.net.GetPistesRes {
    // Null when field 1 is absent.
    var all: com.talmetro.carv.proto.data.Pistes? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> all = fieldValue as com.talmetro.carv.proto.data.Pistes
        }
    }

    return com.talmetro.carv.proto.net.GetPistesRes(all, unknownFields)
}

@Export
@JsName("orDefaultForGetLiftsReq")
fun GetLiftsReq?.orDefault(): GetLiftsReq = this ?: GetLiftsReq.defaultInstance

/**
 * Only unknown fields to join.
 */
fun GetLiftsReq.protoMergeImpl(plus: pbandk.Message?): com.talmetro.carv.proto.net.GetLiftsReq = (plus as? com.talmetro.carv.proto.net.GetLiftsReq)?.let {
    it.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this

fun GetLiftsReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): com.talmetro.carv.proto.net.GetLiftsReq {
    val unknownFields = u.readMessage(this) { _, _ -> }

    return com.talmetro.carv.proto.net.GetLiftsReq(unknownFields)
}

@Export
@JsName("orDefaultForGetLiftsRes")
fun GetLiftsRes?.orDefault(): GetLiftsRes = this ?: GetLiftsRes.defaultInstance

/**
 * Same nested merge, applied to Lifts.
 */
fun GetLiftsRes.protoMergeImpl(plus: pbandk.Message?): com.talmetro.carv.proto.net.GetLiftsRes = (plus as? com.talmetro.carv.proto.net.GetLiftsRes)?.let {
    it.copy(all = all?.plus(plus.all) ?: plus.all, unknownFields = unknownFields + plus.unknownFields)
} ?: this

fun GetLiftsRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): com.talmetro.carv.proto.net.GetLiftsRes {
    // Null when field 1 is absent.
    var all: com.talmetro.carv.proto.data.Lifts? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> all = fieldValue as com.talmetro.carv.proto.data.Lifts
        }
    }

    return com.talmetro.carv.proto.net.GetLiftsRes(all, unknownFields)
}

@Export
@JsName("orDefaultForSetCodeCancelledReq")
fun SetCodeCancelledReq?.orDefault(): SetCodeCancelledReq = this ?: SetCodeCancelledReq.defaultInstance

/**
 * code, cancelled and clear all come from the other request.
 */
fun SetCodeCancelledReq.protoMergeImpl(plus: pbandk.Message?): com.talmetro.carv.proto.net.SetCodeCancelledReq = (plus as? com.talmetro.carv.proto.net.SetCodeCancelledReq)?.let {
    it.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this

/**
 * Field 1 is the code string and fields 2 and 3 are the cancelled and clear flags, both false when
 * absent.
 */
fun SetCodeCancelledReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): com.talmetro.carv.proto.net.SetCodeCancelledReq {
    var code: String = ""
    var cancelled: Boolean = false
    var clear: Boolean = false

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> code = fieldValue as String
            2 -> cancelled = fieldValue as Boolean
            3 -> clear = fieldValue as Boolean
        }
    }

    // Positional: code, cancelled, clear, then unknown fields; the two Booleans would swap
    // silently if reordered.
    return com.talmetro.carv.proto.net.SetCodeCancelledReq(code, cancelled, clear, unknownFields)
}

@Export
@JsName("orDefaultForSetCodeCancelledRes")
fun SetCodeCancelledRes?.orDefault(): SetCodeCancelledRes = this ?: SetCodeCancelledRes.defaultInstance

fun SetCodeCancelledRes.protoMergeImpl(plus: pbandk.Message?): com.talmetro.carv.proto.net.SetCodeCancelledRes = (plus as? com.talmetro.carv.proto.net.SetCodeCancelledRes)?.let {
    it.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this

/**
 * The empty lambda leaves all fields as unknown.
 */
fun SetCodeCancelledRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): com.talmetro.carv.proto.net.SetCodeCancelledRes {
    val unknownFields = u.readMessage(this) { _, _ -> }

    return com.talmetro.carv.proto.net.SetCodeCancelledRes(unknownFields)
}

@Export
@JsName("orDefaultForCreateCodeReq")
fun CreateCodeReq?.orDefault(): CreateCodeReq = this ?: CreateCodeReq.defaultInstance

/**
 * duration and code come from the other request.
 */
fun CreateCodeReq.protoMergeImpl(plus: pbandk.Message?): com.talmetro.carv.proto.net.CreateCodeReq = (plus as? com.talmetro.carv.proto.net.CreateCodeReq)?.let {
    it.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this

/**
 * duration is decoded as a String, not a number; an absent duration is empty.
 */
fun CreateCodeReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): com.talmetro.carv.proto.net.CreateCodeReq {
    var duration: String = ""
    var code: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> duration = fieldValue as String
            2 -> code = fieldValue as String
        }
    }

    return com.talmetro.carv.proto.net.CreateCodeReq(duration, code, unknownFields)
}

@Export
@JsName("orDefaultForCreateCodeRes")
fun CreateCodeRes?.orDefault(): CreateCodeRes = this ?: CreateCodeRes.defaultInstance

fun CreateCodeRes.protoMergeImpl(plus: pbandk.Message?): com.talmetro.carv.proto.net.CreateCodeRes = (plus as? com.talmetro.carv.proto.net.CreateCodeRes)?.let {
    it.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this

/**
 * Same two string fields, with the same numbers, as the request.
 */
fun CreateCodeRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): com.talmetro.carv.proto.net.CreateCodeRes {
    var duration: String = ""
    var code: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> duration = fieldValue as String
            2 -> code = fieldValue as String
        }
    }

    return com.talmetro.carv.proto.net.CreateCodeRes(duration, code, unknownFields)
}

@Export
@JsName("orDefaultForGrantFounderMembershipReq")
fun GrantFounderMembershipReq?.orDefault(): GrantFounderMembershipReq = this ?: GrantFounderMembershipReq.defaultInstance

/**
 * email comes from the other request.
 */
fun GrantFounderMembershipReq.protoMergeImpl(plus: pbandk.Message?): com.talmetro.carv.proto.net.GrantFounderMembershipReq = (plus as? com.talmetro.carv.proto.net.GrantFounderMembershipReq)?.let {
    it.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this

/**
 * An absent email decodes as the empty string.
 */
fun GrantFounderMembershipReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): com.talmetro.carv.proto.net.GrantFounderMembershipReq {
    var email: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> email = fieldValue as String
        }
    }

    return com.talmetro.carv.proto.net.GrantFounderMembershipReq(email, unknownFields)
}

@Export
@JsName("orDefaultForGrantFounderMembershipRes")
fun GrantFounderMembershipRes?.orDefault(): GrantFounderMembershipRes = this ?: GrantFounderMembershipRes.defaultInstance

fun GrantFounderMembershipRes.protoMergeImpl(plus: pbandk.Message?): com.talmetro.carv.proto.net.GrantFounderMembershipRes = (plus as? com.talmetro.carv.proto.net.GrantFounderMembershipRes)?.let {
    it.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this

/**
 * The empty lambda leaves all fields as unknown.
 */
fun GrantFounderMembershipRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): com.talmetro.carv.proto.net.GrantFounderMembershipRes {
    val unknownFields = u.readMessage(this) { _, _ -> }

    return com.talmetro.carv.proto.net.GrantFounderMembershipRes(unknownFields)
}

@Export
@JsName("orDefaultForCopyToProdReq")
fun CopyToProdReq?.orDefault(): CopyToProdReq = this ?: CopyToProdReq.defaultInstance

fun CopyToProdReq.protoMergeImpl(plus: pbandk.Message?): com.talmetro.carv.proto.net.CopyToProdReq = (plus as? com.talmetro.carv.proto.net.CopyToProdReq)?.let {
    it.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this

/**
 * The empty lambda leaves all fields as unknown.
 */
fun CopyToProdReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): com.talmetro.carv.proto.net.CopyToProdReq {
    val unknownFields = u.readMessage(this) { _, _ -> }

    return com.talmetro.carv.proto.net.CopyToProdReq(unknownFields)
}

@Export
@JsName("orDefaultForCopyToProdRes")
fun CopyToProdRes?.orDefault(): CopyToProdRes = this ?: CopyToProdRes.defaultInstance

/**
 * The three counters come from the other response; they are not added together.
 */
fun CopyToProdRes.protoMergeImpl(plus: pbandk.Message?): com.talmetro.carv.proto.net.CopyToProdRes = (plus as? com.talmetro.carv.proto.net.CopyToProdRes)?.let {
    it.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this

/**
 * Three Int counters numbered 1 to 3; each absent one reads as 0.
 */
fun CopyToProdRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): com.talmetro.carv.proto.net.CopyToProdRes {
    var usersCopied: Int = 0
    var sessionsCopied: Int = 0
    var videoSessionsCopied: Int = 0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> usersCopied = fieldValue as Int
            2 -> sessionsCopied = fieldValue as Int
            3 -> videoSessionsCopied = fieldValue as Int
        }
    }

    // Positional: users, sessions, video sessions; the three Ints would swap silently if
    // reordered.
    return com.talmetro.carv.proto.net.CopyToProdRes(usersCopied, sessionsCopied, videoSessionsCopied,
        unknownFields)
}

@Export
@JsName("orDefaultForSetUserAdminReq")
fun SetUserAdminReq?.orDefault(): SetUserAdminReq = this ?: SetUserAdminReq.defaultInstance

// Fields of the other message replace this one's; only the unknown fields are combined.
fun SetUserAdminReq.protoMergeImpl(plus: pbandk.Message?): SetUserAdminReq = (plus as? SetUserAdminReq)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
fun SetUserAdminReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): SetUserAdminReq {
    var email = ""
    var isAdmin = false

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> email = _fieldValue as String
            2 -> isAdmin = _fieldValue as Boolean
        }
    }

    // Positional: email, isAdmin, unknown fields.
    return SetUserAdminReq(email, isAdmin, unknownFields)
}

@pbandk.Export
@pbandk.JsName("orDefaultForSetUserAdminRes")
public fun SetUserAdminRes?.orDefault(): SetUserAdminRes = this ?: SetUserAdminRes.defaultInstance

/**
 * Only unknown fields to join.
 */
fun SetUserAdminRes.protoMergeImpl(plus: pbandk.Message?): SetUserAdminRes = (plus as? SetUserAdminRes)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
fun SetUserAdminRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): SetUserAdminRes {

    // The empty lambda leaves all fields as unknown.
    val unknownFields = u.readMessage(this) { _, _ -> }

    return SetUserAdminRes(unknownFields)
}

@pbandk.Export
@pbandk.JsName("orDefaultForGetUserReq")
public fun GetUserReq?.orDefault(): GetUserReq = this ?: GetUserReq.defaultInstance

/**
 * email comes from the other request.
 */
fun GetUserReq.protoMergeImpl(plus: pbandk.Message?): GetUserReq = (plus as? GetUserReq)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
fun GetUserReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): GetUserReq {
    // An absent email decodes as the empty string.
    var email = ""

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> email = _fieldValue as String
        }
    }

    return GetUserReq(email, unknownFields)
}

@pbandk.Export
@pbandk.JsName("orDefaultForGetUserRes")
public fun GetUserRes?.orDefault(): GetUserRes = this ?: GetUserRes.defaultInstance

// Nested users are merged field by field; a missing one on this side is taken from the other message.
fun GetUserRes.protoMergeImpl(plus: pbandk.Message?): GetUserRes = (plus as? GetUserRes)?.let {
    it.copy(
        prod = prod?.plus(plus.prod) ?: plus.prod,
        staging = staging?.plus(plus.staging) ?: plus.staging,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
fun GetUserRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): GetUserRes {
    // prod and staging are independent; either may be null after decoding.
    var prod: AdminUser? = null
    var staging: AdminUser? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> prod = _fieldValue as AdminUser
            2 -> staging = _fieldValue as AdminUser
        }
    }

    return GetUserRes(prod, staging, unknownFields)
}

@pbandk.Export
@pbandk.JsName("orDefaultForAdminUser")
public fun AdminUser?.orDefault(): AdminUser = this ?: AdminUser.defaultInstance

/**
 * Every field this file's decoder reads for AdminUser comes from the other user; only unknown
 * fields are joined.
 */
fun AdminUser.protoMergeImpl(plus: pbandk.Message?): AdminUser = (plus as? AdminUser)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
fun AdminUser.Companion.decodeWithImpl(u: pbandk.MessageDecoder): AdminUser {
    var password = ""
    var lastLogin = 0.0
    var uuid = ""
    var email = ""
    var firstName = ""
    var lastName = ""
    var isActive = false
    var isAdmin = false
    var created = 0.0
    var lastModified = 0.0
    var facebookId = ""
    var visibleOnLeague = false
    var apiActive = false
    var appleId = ""
    var s3Photo = ""
    var s3Settings = ""
    var emailVerified = false

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> password = _fieldValue as String
            2 -> lastLogin = _fieldValue as Double
            3 -> uuid = _fieldValue as String
            4 -> email = _fieldValue as String
            5 -> firstName = _fieldValue as String
            6 -> lastName = _fieldValue as String
            7 -> isActive = _fieldValue as Boolean
            8 -> isAdmin = _fieldValue as Boolean
            9 -> created = _fieldValue as Double
            10 -> lastModified = _fieldValue as Double
            11 -> facebookId = _fieldValue as String
            12 -> visibleOnLeague = _fieldValue as Boolean
            13 -> apiActive = _fieldValue as Boolean
            14 -> appleId = _fieldValue as String
            15 -> s3Photo = _fieldValue as String
            16 -> s3Settings = _fieldValue as String
            17 -> emailVerified = _fieldValue as Boolean
        }
    }

    // Positional and grouped four per line; the order must match the constructor's parameters
    // exactly, since many neighbours share a type and a swap would still compile.
    return AdminUser(
        password, lastLogin, uuid, email,
        firstName, lastName, isActive, isAdmin,
        created, lastModified, facebookId, visibleOnLeague,
        apiActive, appleId, s3Photo, s3Settings,
        emailVerified, unknownFields
    )
}

@pbandk.Export
@pbandk.JsName("orDefaultForSetMetricsReq")
public fun SetMetricsReq?.orDefault(): SetMetricsReq = this ?: SetMetricsReq.defaultInstance

/**
 * bytes, sessionUuid and version all come from the other request.
 */
fun SetMetricsReq.protoMergeImpl(plus: pbandk.Message?): SetMetricsReq = (plus as? SetMetricsReq)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
fun SetMetricsReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): SetMetricsReq {
    // An empty ByteArr rather than null when field 1 is absent.
    var bytes: pbandk.ByteArr = pbandk.ByteArr.empty
    var sessionUuid = ""
    var version = ""

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // A later field 1 replaces the earlier bytes instead of extending them.
            1 -> bytes = _fieldValue as pbandk.ByteArr
            2 -> sessionUuid = _fieldValue as String
            3 -> version = _fieldValue as String
        }
    }

    return SetMetricsReq(bytes, sessionUuid, version, unknownFields)
}

@pbandk.Export
@pbandk.JsName("orDefaultForSetMetricsRes")
public fun SetMetricsRes?.orDefault(): SetMetricsRes = this ?: SetMetricsRes.defaultInstance

/**
 * Only unknown fields to join.
 */
fun SetMetricsRes.protoMergeImpl(plus: pbandk.Message?): SetMetricsRes = (plus as? SetMetricsRes)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
fun SetMetricsRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): SetMetricsRes {

    // The empty lambda leaves all fields as unknown.
    val unknownFields = u.readMessage(this) { _, _ -> }

    return SetMetricsRes(unknownFields)
}

@pbandk.Export
@pbandk.JsName("orDefaultForFeedbackReq")
public fun FeedbackReq?.orDefault(): FeedbackReq = this ?: FeedbackReq.defaultInstance

/**
 * uuid comes from the other request.
 */
fun FeedbackReq.protoMergeImpl(plus: pbandk.Message?): FeedbackReq = (plus as? FeedbackReq)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
fun FeedbackReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): FeedbackReq {
    // An absent uuid decodes as the empty string.
    var uuid = ""

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> uuid = _fieldValue as String
        }
    }

    return FeedbackReq(uuid, unknownFields)
}

@Export @JsName(name = "orDefaultForProcessRes")
public fun ProcessRes?.orDefault(): ProcessRes = this ?: ProcessRes.defaultInstance

fun ProcessRes.protoMergeImpl(plus: pbandk.Message?): ProcessRes = (plus as? ProcessRes)?.let {
    // Here it is the other message, so session?.plus(it.session) merges the other's session into
    // this one's, falling back to the other's session when this one has none.
    it.copy(session = session?.plus(it.session) ?: it.session, unknownFields = unknownFields + it.unknownFields)
} ?: this

fun ProcessRes.Companion.decodeWithImpl(decoder: pbandk.MessageDecoder): ProcessRes {
    // Null when field 1 is absent; the type is the Session from the data package, not this
    // package's Session.
    var session: com.talmetro.carv.proto.data.Session? = null
    val unknownFields = decoder.readMessage(this) { _fieldNumber, _fieldValue -> when (_fieldNumber) {
        1 -> session = _fieldValue as com.talmetro.carv.proto.data.Session
    } }

    return ProcessRes(session, unknownFields)
}
@Export @JsName(name = "orDefaultForRequestReferAFriendReq")
public fun RequestReferAFriendReq?.orDefault(): RequestReferAFriendReq =
    this ?: RequestReferAFriendReq.defaultInstance

fun RequestReferAFriendReq.protoMergeImpl(plus: pbandk.Message?): RequestReferAFriendReq =
    (plus as? RequestReferAFriendReq)?.let {
        // it is the other request, so this joins both unknown-field maps while url and the user
        // fields come from the other request.
        it.copy(unknownFields = unknownFields + it.unknownFields)
    } ?: this

/**
 * Four string fields numbered 1 to 4; each absent one is empty.
 */
fun RequestReferAFriendReq.Companion.decodeWithImpl(decoder: pbandk.MessageDecoder): RequestReferAFriendReq {
    var url = ""
    var userEmail = ""
    var userFirstName = ""
    var userLastName = ""
    val unknownFields = decoder.readMessage(this) { _fieldNumber, _fieldValue -> when (_fieldNumber) {
        1 -> url = _fieldValue as String
        2 -> userEmail = _fieldValue as String
        3 -> userFirstName = _fieldValue as String
        4 -> userLastName = _fieldValue as String
    } }

    // Positional: url, userEmail, userFirstName, userLastName, unknown fields; all five before the
    // map are strings, so order matters.
    return RequestReferAFriendReq(url, userEmail, userFirstName, userLastName, unknownFields)
}
@Export @JsName(name = "orDefaultForRequestReferAFriendRes")
public fun RequestReferAFriendRes?.orDefault(): RequestReferAFriendRes =
    this ?: RequestReferAFriendRes.defaultInstance

fun RequestReferAFriendRes.protoMergeImpl(plus: pbandk.Message?): RequestReferAFriendRes =
    (plus as? RequestReferAFriendRes)?.let {
        // url comes from the other response.
        it.copy(unknownFields = unknownFields + it.unknownFields)
    } ?: this

fun RequestReferAFriendRes.Companion.decodeWithImpl(decoder: pbandk.MessageDecoder): RequestReferAFriendRes {
    // An absent url decodes as the empty string.
    var url = ""

    val unknownFields = decoder.readMessage(this) { _fieldNumber, _fieldValue -> when (_fieldNumber) {
        1 -> url = _fieldValue as String
    } }

    return RequestReferAFriendRes(url, unknownFields)
}
@Export @JsName(name = "orDefaultForIssuesReq")
public fun IssuesReq?.orDefault(): IssuesReq = this ?: IssuesReq.defaultInstance

fun IssuesReq.protoMergeImpl(plus: pbandk.Message?): IssuesReq = (plus as? IssuesReq)?.let {
    // uuid comes from the other request.
    it.copy(unknownFields = unknownFields + it.unknownFields)
} ?: this

fun IssuesReq.Companion.decodeWithImpl(decoder: pbandk.MessageDecoder): IssuesReq {
    // An absent uuid decodes as the empty string.
    var uuid = ""

    val unknownFields = decoder.readMessage(this) { _fieldNumber, _fieldValue -> when (_fieldNumber) {
        1 -> uuid = _fieldValue as String
    } }

    return IssuesReq(uuid, unknownFields)
}
@Export @JsName(name = "orDefaultForIssuesRes")
public fun IssuesRes?.orDefault(): IssuesRes = this ?: IssuesRes.defaultInstance

fun IssuesRes.protoMergeImpl(plus: pbandk.Message?): IssuesRes = (plus as? IssuesRes)?.let {
    // issues is a nested message merged with plus when present here, otherwise the other's value
    // is taken.
    it.copy(issues = issues?.plus(it.issues) ?: it.issues, unknownFields = unknownFields + it.unknownFields)
} ?: this

fun IssuesRes.Companion.decodeWithImpl(decoder: pbandk.MessageDecoder): IssuesRes {
    // Null when field 1 is absent.
    var issues: com.talmetro.carv.proto.data.Issues? = null
    val unknownFields = decoder.readMessage(this) { _fieldNumber, _fieldValue -> when (_fieldNumber) {
        1 -> issues = _fieldValue as com.talmetro.carv.proto.data.Issues
    } }

    return IssuesRes(issues, unknownFields)
}
@Export @JsName(name = "orDefaultForIssuesDetailedReq")
public fun IssuesDetailedReq?.orDefault(): IssuesDetailedReq =
    this ?: IssuesDetailedReq.defaultInstance

fun IssuesDetailedReq.protoMergeImpl(plus: pbandk.Message?): IssuesDetailedReq =
    (plus as? IssuesDetailedReq)?.let {
        // uuid comes from the other request.
        it.copy(unknownFields = unknownFields + it.unknownFields)
    } ?: this

fun IssuesDetailedReq.Companion.decodeWithImpl(decoder: pbandk.MessageDecoder): IssuesDetailedReq {
    var uuid = ""

    val unknownFields = decoder.readMessage(this) { _fieldNumber, _fieldValue -> when (_fieldNumber) {
        1 -> uuid = _fieldValue as String
    } }

    return IssuesDetailedReq(uuid, unknownFields)
}
@Export @JsName(name = "orDefaultForIssuesDetailedRes")
public fun IssuesDetailedRes?.orDefault(): IssuesDetailedRes =
    this ?: IssuesDetailedRes.defaultInstance

fun IssuesDetailedRes.protoMergeImpl(plus: pbandk.Message?): IssuesDetailedRes =
    (plus as? IssuesDetailedRes)?.let {
        // Same nested merge, applied to issuesDetailed.
        it.copy(issuesDetailed = issuesDetailed?.plus(it.issuesDetailed) ?: it.issuesDetailed, unknownFields = unknownFields + it.unknownFields)
    } ?: this

fun IssuesDetailedRes.Companion.decodeWithImpl(decoder: pbandk.MessageDecoder): IssuesDetailedRes {
    // Null when field 1 is absent.
    var issuesDetailed: com.talmetro.carv.proto.data.IssuesDetailed? = null
    val unknownFields = decoder.readMessage(this) { _fieldNumber, _fieldValue -> when (_fieldNumber) {
        1 -> issuesDetailed = _fieldValue as com.talmetro.carv.proto.data.IssuesDetailed
    } }

    return IssuesDetailedRes(issuesDetailed, unknownFields)
}
@Export @JsName(name = "orDefaultForHealthCheckReq")
public fun HealthCheckReq?.orDefault(): HealthCheckReq =
    this ?: HealthCheckReq.defaultInstance

fun HealthCheckReq.protoMergeImpl(plus: pbandk.Message?): HealthCheckReq =
    (plus as? HealthCheckReq)?.let {
        // Only unknown fields to join.
        it.copy(unknownFields = unknownFields + it.unknownFields)
    } ?: this

fun HealthCheckReq.Companion.decodeWithImpl(decoder: pbandk.MessageDecoder): HealthCheckReq {
    // No known fields: every field read is kept as an unknown field
    val unknownFields = decoder.readMessage(this) { _, _ -> }

    return HealthCheckReq(unknownFields)
}
@Export @JsName(name = "orDefaultForHealthCheckRes")
public fun HealthCheckRes?.orDefault(): HealthCheckRes =
    this ?: HealthCheckRes.defaultInstance

fun HealthCheckRes.protoMergeImpl(plus: pbandk.Message?): HealthCheckRes =
    (plus as? HealthCheckRes)?.let {
        // pool and server come from the other response.
        it.copy(unknownFields = unknownFields + it.unknownFields)
    } ?: this

/**
 * Both flags are false when absent, so an empty reply decodes with pool and server both false.
 */
fun HealthCheckRes.Companion.decodeWithImpl(decoder: pbandk.MessageDecoder): HealthCheckRes {
    var pool = false
    var server = false
    val unknownFields = decoder.readMessage(this) { _fieldNumber, _fieldValue -> when (_fieldNumber) {
        1 -> pool = _fieldValue as Boolean
        2 -> server = _fieldValue as Boolean
    } }

    return HealthCheckRes(pool, server, unknownFields)
}
@Export @JsName(name = "orDefaultForStatus")
public fun Status?.orDefault(): Status = this ?: Status.defaultInstance

/**
 * code and message come from the other status.
 */
fun Status.protoMergeImpl(plus: pbandk.Message?): Status = (plus as? Status)?.let {
    it.copy(unknownFields = unknownFields + it.unknownFields)
} ?: this

fun Status.Companion.decodeWithImpl(decoder: pbandk.MessageDecoder): Status {
    // Code.fromValue(0) supplies the code for an absent field 1, so that case and an explicit 0
    // decode alike.
    var code = Code.fromValue(0)
    var message = ""

    val unknownFields = decoder.readMessage(this) { _fieldNumber, _fieldValue -> when (_fieldNumber) {
        // The cast expects field 1 already converted to a Code rather than a raw number.
        1 -> code = _fieldValue as Code
        2 -> message = _fieldValue as String
    } }

    return Status(code, message, unknownFields)
}
