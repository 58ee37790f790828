package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.JsName
import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder

// Repeated fields are collected into builders, which stay null until a value for them is read.
@Suppress("UNCHECKED_CAST")
private fun UserValidationErr.Companion.decodeWithImpl(u: MessageDecoder): UserValidationErr {
  var all: ListWithSize.Builder<String>? = null
  var uuid: ListWithSize.Builder<String>? = null
  var email: ListWithSize.Builder<String>? = null
  var password: ListWithSize.Builder<String>? = null
  var firstName: ListWithSize.Builder<String>? = null
  var lastName: ListWithSize.Builder<String>? = null
  var photo: ListWithSize.Builder<String>? = null

  // Field numbers not matched below are left out of the named fields; whatever readMessage
  // collects is carried into the message as unknownFields.
  val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
    when (_fieldNumber) {
      // Each occurrence of a repeated field appends to its builder, so a field split over several
      // records yields all values in wire order.
      1 -> all = (all ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<String> }
      2 -> uuid = (uuid ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<String> }
      3 -> email = (email ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<String> }
      4 -> password = (password ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<String> }
      5 -> firstName = (firstName ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<String> }
      6 -> lastName = (lastName ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<String> }
      7 -> photo = (photo ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<String> }
    }
  }

  // A builder left null because its field never appeared is passed to fixed as it stands.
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

/**
 * A null receiver maps to the shared default instance, so callers never get null back.
 */
@Export
@JsName("orDefaultForUserLoginReq")
fun UserLoginReq?.orDefault(): UserLoginReq = this ?: UserLoginReq.defaultInstance

// Merging with a message of another type keeps this message unchanged.
private fun UserLoginReq.protoMergeImpl(plus: Message?): UserLoginReq = (plus as? UserLoginReq)?.let {
  // The copy is taken from the incoming message, so its email and password replace this one's, and
  // only unknown fields from both are kept, this message's first.
  it.copy(
    unknownFields = unknownFields + plus.unknownFields
  )
} ?: this

private fun UserLoginReq.Companion.decodeWithImpl(u: MessageDecoder): UserLoginReq {
  // An absent field stays empty, so a missing value and an explicit empty string decode alike.
  var email = ""
  var password = ""

  val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
    when (_fieldNumber) {
      // A field read more than once keeps only its last value.
      1 -> email = _fieldValue as String
      2 -> password = _fieldValue as String
    }
  }

  return UserLoginReq(email, password, unknownFields)
}

@Export
@JsName("orDefaultForUserLoginRes")
fun UserLoginRes?.orDefault(): UserLoginRes = this ?: UserLoginRes.defaultInstance

private fun UserLoginRes.protoMergeImpl(plus: Message?): UserLoginRes = (plus as? UserLoginRes)?.let {
  it.copy(
    user = user?.plus(plus.user) ?: plus.user,
    unknownFields = unknownFields + plus.unknownFields
  )
} ?: this

private fun UserLoginRes.Companion.decodeWithImpl(u: MessageDecoder): UserLoginRes {
  // Unlike the string fields, user stays null when absent rather than taking a default.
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

private fun UserLoginErr.protoMergeImpl(plus: Message?): UserLoginErr = (plus as? UserLoginErr)?.let {
  it.copy(
    unknownFields = unknownFields + plus.unknownFields
  )
} ?: this

private fun UserLoginErr.Companion.decodeWithImpl(u: MessageDecoder): UserLoginErr {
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

private fun UserFacebookReq.protoMergeImpl(plus: Message?): UserFacebookReq = (plus as? UserFacebookReq)?.let {
  it.copy(
    unknownFields = unknownFields + plus.unknownFields
  )
} ?: this

private fun UserFacebookReq.Companion.decodeWithImpl(u: MessageDecoder): UserFacebookReq {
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

private fun UserFacebookRes.protoMergeImpl(plus: Message?): UserFacebookRes = (plus as? UserFacebookRes)?.let {
  it.copy(
    user = user?.plus(plus.user) ?: plus.user,
    unknownFields = unknownFields + plus.unknownFields
  )
} ?: this

private fun UserFacebookRes.Companion.decodeWithImpl(u: MessageDecoder): UserFacebookRes {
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

private fun UserAppleReq.protoMergeImpl(plus: Message?): UserAppleReq = (plus as? UserAppleReq)?.let {
  it.copy(
    unknownFields = unknownFields + plus.unknownFields
  )
} ?: this

private fun UserAppleReq.Companion.decodeWithImpl(u: MessageDecoder): UserAppleReq {
  var authCode = ""
  var isService = false
  var firstName = ""
  var lastName = ""

  val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
    when (_fieldNumber) {
      1 -> authCode = _fieldValue as String
      // Absent means false; the casts assume the decoder already produced the declared type, and a
      // mismatch throws ClassCastException.
      2 -> isService = _fieldValue as Boolean
      3 -> firstName = _fieldValue as String
      4 -> lastName = _fieldValue as String
    }
  }

  return UserAppleReq(authCode, isService, firstName, lastName, unknownFields)
}

@Export
@JsName("orDefaultForUserAppleRes")
fun UserAppleRes?.orDefault(): UserAppleRes = this ?: UserAppleRes.defaultInstance

private fun UserAppleRes.protoMergeImpl(plus: Message?): UserAppleRes = (plus as? UserAppleRes)?.let {
  it.copy(
    user = user?.plus(plus.user) ?: plus.user,
    unknownFields = unknownFields + plus.unknownFields
  )
} ?: this

private fun UserAppleRes.Companion.decodeWithImpl(u: MessageDecoder): UserAppleRes {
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
