package com.talmetro.carv.proto.net

import pbandk.ByteArr
import pbandk.Export
import pbandk.JsName
import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder

/**
 * A null plus, or one of another message type, returns this unchanged.
 */
private fun UserVisibleReq.protoMergeImpl(plus: Message?): UserVisibleReq = (plus as? UserVisibleReq)?.let {
    // The copy starts from plus, so every scalar field takes plus's value, even a default one.
    // Only unknownFields combine, with this first and then plus.
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
private fun UserVisibleReq.Companion.decodeWithImpl(decoder: MessageDecoder): UserVisibleReq {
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

private fun UserVisibleRes.protoMergeImpl(plus: Message?): UserVisibleRes = (plus as? UserVisibleRes)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
private fun UserVisibleRes.Companion.decodeWithImpl(decoder: MessageDecoder): UserVisibleRes {
    var visible = UserVisibleRes.defaultInstance.visible

    val unknownFields = decoder.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            1 -> visible = fieldVal as Boolean
        }
    }

    return UserVisibleRes(visible, unknownFields)
}

@Export @JsName("orDefaultForUserEditReq") fun UserEditReq?.orDefault(): UserEditReq = this ?: UserEditReq.defaultInstance

private fun UserEditReq.protoMergeImpl(plus: Message?): UserEditReq = (plus as? UserEditReq)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
private fun UserEditReq.Companion.decodeWithImpl(decoder: MessageDecoder): UserEditReq {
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

private fun UserEditRes.protoMergeImpl(plus: Message?): UserEditRes = (plus as? UserEditRes)?.let {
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
private fun UserEditRes.Companion.decodeWithImpl(decoder: MessageDecoder): UserEditRes {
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

private fun UserDeleteReq.protoMergeImpl(plus: Message?): UserDeleteReq = (plus as? UserDeleteReq)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
private fun UserDeleteReq.Companion.decodeWithImpl(decoder: MessageDecoder): UserDeleteReq {
    // This message declares no fields, so every field read ends up in unknownFields.
    val unknownFields = decoder.readMessage(this) { _, _ -> }

    return UserDeleteReq(unknownFields)
}

@Export @JsName("orDefaultForUserDeleteRes") fun UserDeleteRes?.orDefault(): UserDeleteRes = this ?: UserDeleteRes.defaultInstance

private fun UserDeleteRes.protoMergeImpl(plus: Message?): UserDeleteRes = (plus as? UserDeleteRes)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
private fun UserDeleteRes.Companion.decodeWithImpl(decoder: MessageDecoder): UserDeleteRes {
    val unknownFields = decoder.readMessage(this) { _, _ -> }

    return UserDeleteRes(unknownFields)
}

@Export @JsName("orDefaultForUser") fun User?.orDefault(): User = this ?: User.defaultInstance

private fun User.protoMergeImpl(plus: Message?): User = (plus as? User)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
private fun User.Companion.decodeWithImpl(decoder: MessageDecoder): User {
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

private fun Settings.protoMergeImpl(plus: Message?): Settings = (plus as? Settings)?.let {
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
private fun Settings.Companion.decodeWithImpl(decoder: MessageDecoder): Settings {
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
