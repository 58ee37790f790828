package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.JsName

/**
 * A null receiver yields the shared defaultInstance, so callers never need a null check.
 */
@Export @JsName(name = "orDefaultForProcessRes")
public fun ProcessRes?.orDefault(): ProcessRes = this ?: ProcessRes.defaultInstance

/**
 * Merging with null or with any other message type returns this message unchanged.
 */
private fun ProcessRes.protoMergeImpl(plus: pbandk.Message?): ProcessRes = (plus as? ProcessRes)?.let {
    // A null receiver session takes the other session as is; otherwise the two sessions are
    // combined with plus. Unknown fields are concatenated with this message's fields first.
    it.copy(session = session?.plus(it.session) ?: it.session, unknownFields = unknownFields + it.unknownFields)
} ?: this

/**
 * An absent session stays null, so callers can tell a missing session from an empty one.
 */
private fun ProcessRes.Companion.decodeWithImpl(decoder: pbandk.MessageDecoder): ProcessRes {
    var session: com.talmetro.carv.proto.data.Session? = null
    // The callback fires once per field read, so a field repeated on the wire keeps its last
    // value. Field numbers outside the when leave the locals untouched.
    val unknownFields = decoder.readMessage(this) { _fieldNumber, _fieldValue -> when (_fieldNumber) {
        // The cast relies on the decoder producing a Session for field 1; any other type throws
        // ClassCastException.
        1 -> session = _fieldValue as com.talmetro.carv.proto.data.Session
    } }

    return ProcessRes(session, unknownFields)
}
@Export @JsName(name = "orDefaultForRequestReferAFriendReq")
public fun RequestReferAFriendReq?.orDefault(): RequestReferAFriendReq =
    this ?: RequestReferAFriendReq.defaultInstance

private fun RequestReferAFriendReq.protoMergeImpl(plus: pbandk.Message?): RequestReferAFriendReq =
    (plus as? RequestReferAFriendReq)?.let {
        // Only unknown fields are combined. Every scalar field comes from the other message, even
        // if it is empty.
        it.copy(unknownFields = unknownFields + it.unknownFields)
    } ?: this

private fun RequestReferAFriendReq.Companion.decodeWithImpl(decoder: pbandk.MessageDecoder): RequestReferAFriendReq {
    // Empty strings stand in for fields missing from the input, so a decoded request never holds
    // null strings.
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

    return RequestReferAFriendReq(url, userEmail, userFirstName, userLastName, unknownFields)
}
@Export @JsName(name = "orDefaultForRequestReferAFriendRes")
public fun RequestReferAFriendRes?.orDefault(): RequestReferAFriendRes =
    this ?: RequestReferAFriendRes.defaultInstance

private fun RequestReferAFriendRes.protoMergeImpl(plus: pbandk.Message?): RequestReferAFriendRes =
    (plus as? RequestReferAFriendRes)?.let {
        it.copy(unknownFields = unknownFields + it.unknownFields)
    } ?: this

private fun RequestReferAFriendRes.Companion.decodeWithImpl(decoder: pbandk.MessageDecoder): RequestReferAFriendRes {
    var url = ""

    val unknownFields = decoder.readMessage(this) { _fieldNumber, _fieldValue -> when (_fieldNumber) {
        1 -> url = _fieldValue as String
    } }

    return RequestReferAFriendRes(url, unknownFields)
}
@Export @JsName(name = "orDefaultForIssuesReq")
public fun IssuesReq?.orDefault(): IssuesReq = this ?: IssuesReq.defaultInstance

private fun IssuesReq.protoMergeImpl(plus: pbandk.Message?): IssuesReq = (plus as? IssuesReq)?.let {
    it.copy(unknownFields = unknownFields + it.unknownFields)
} ?: this

private fun IssuesReq.Companion.decodeWithImpl(decoder: pbandk.MessageDecoder): IssuesReq {
    var uuid = ""

    val unknownFields = decoder.readMessage(this) { _fieldNumber, _fieldValue -> when (_fieldNumber) {
        1 -> uuid = _fieldValue as String
    } }

    return IssuesReq(uuid, unknownFields)
}
@Export @JsName(name = "orDefaultForIssuesRes")
public fun IssuesRes?.orDefault(): IssuesRes = this ?: IssuesRes.defaultInstance

private fun IssuesRes.protoMergeImpl(plus: pbandk.Message?): IssuesRes = (plus as? IssuesRes)?.let {
    it.copy(issues = issues?.plus(it.issues) ?: it.issues, unknownFields = unknownFields + it.unknownFields)
} ?: this

private fun IssuesRes.Companion.decodeWithImpl(decoder: pbandk.MessageDecoder): IssuesRes {
    var issues: com.talmetro.carv.proto.data.Issues? = null
    val unknownFields = decoder.readMessage(this) { _fieldNumber, _fieldValue -> when (_fieldNumber) {
        1 -> issues = _fieldValue as com.talmetro.carv.proto.data.Issues
    } }

    return IssuesRes(issues, unknownFields)
}
@Export @JsName(name = "orDefaultForIssuesDetailedReq")
public fun IssuesDetailedReq?.orDefault(): IssuesDetailedReq =
    this ?: IssuesDetailedReq.defaultInstance

private fun IssuesDetailedReq.protoMergeImpl(plus: pbandk.Message?): IssuesDetailedReq =
    (plus as? IssuesDetailedReq)?.let {
        it.copy(unknownFields = unknownFields + it.unknownFields)
    } ?: this

private fun IssuesDetailedReq.Companion.decodeWithImpl(decoder: pbandk.MessageDecoder): IssuesDetailedReq {
    var uuid = ""

    val unknownFields = decoder.readMessage(this) { _fieldNumber, _fieldValue -> when (_fieldNumber) {
        1 -> uuid = _fieldValue as String
    } }

    return IssuesDetailedReq(uuid, unknownFields)
}
@Export @JsName(name = "orDefaultForIssuesDetailedRes")
public fun IssuesDetailedRes?.orDefault(): IssuesDetailedRes =
    this ?: IssuesDetailedRes.defaultInstance

private fun IssuesDetailedRes.protoMergeImpl(plus: pbandk.Message?): IssuesDetailedRes =
    (plus as? IssuesDetailedRes)?.let {
        it.copy(issuesDetailed = issuesDetailed?.plus(it.issuesDetailed) ?: it.issuesDetailed, unknownFields = unknownFields + it.unknownFields)
    } ?: this

private fun IssuesDetailedRes.Companion.decodeWithImpl(decoder: pbandk.MessageDecoder): IssuesDetailedRes {
    var issuesDetailed: com.talmetro.carv.proto.data.IssuesDetailed? = null
    val unknownFields = decoder.readMessage(this) { _fieldNumber, _fieldValue -> when (_fieldNumber) {
        1 -> issuesDetailed = _fieldValue as com.talmetro.carv.proto.data.IssuesDetailed
    } }

    return IssuesDetailedRes(issuesDetailed, unknownFields)
}
@Export @JsName(name = "orDefaultForHealthCheckReq")
public fun HealthCheckReq?.orDefault(): HealthCheckReq =
    this ?: HealthCheckReq.defaultInstance

private fun HealthCheckReq.protoMergeImpl(plus: pbandk.Message?): HealthCheckReq =
    (plus as? HealthCheckReq)?.let {
        it.copy(unknownFields = unknownFields + it.unknownFields)
    } ?: this

private fun HealthCheckReq.Companion.decodeWithImpl(decoder: pbandk.MessageDecoder): HealthCheckReq {
    // No known fields: every field read is kept as an unknown field
    val unknownFields = decoder.readMessage(this) { _, _ -> }

    return HealthCheckReq(unknownFields)
}
@Export @JsName(name = "orDefaultForHealthCheckRes")
public fun HealthCheckRes?.orDefault(): HealthCheckRes =
    this ?: HealthCheckRes.defaultInstance

/**
 * The other message's pool and server replace this message's values, even when they are false.
 */
private fun HealthCheckRes.protoMergeImpl(plus: pbandk.Message?): HealthCheckRes =
    (plus as? HealthCheckRes)?.let {
        it.copy(unknownFields = unknownFields + it.unknownFields)
    } ?: this

private fun HealthCheckRes.Companion.decodeWithImpl(decoder: pbandk.MessageDecoder): HealthCheckRes {
    // Both flags read false unless the message sets them to true.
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

private fun Status.protoMergeImpl(plus: pbandk.Message?): Status = (plus as? Status)?.let {
    it.copy(unknownFields = unknownFields + it.unknownFields)
} ?: this

private fun Status.Companion.decodeWithImpl(decoder: pbandk.MessageDecoder): Status {
    // The code starts as the enum entry for value 0, which is what a message without field 1
    // decodes to.
    var code = Code.fromValue(0)
    var message = ""

    val unknownFields = decoder.readMessage(this) { _fieldNumber, _fieldValue -> when (_fieldNumber) {
        // The decoder has already turned the wire number into a Code, so this cast needs no range
        // check here.
        1 -> code = _fieldValue as Code
        2 -> message = _fieldValue as String
    } }

    return Status(code, message, unknownFields)
}
