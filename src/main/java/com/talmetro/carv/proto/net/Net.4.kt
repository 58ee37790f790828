package com.talmetro.carv.proto.net

import com.talmetro.carv.proto.data.Countries
import com.talmetro.carv.proto.data.Resorts
import pbandk.ByteArr
import pbandk.Export
import pbandk.JsName
import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder

/**
 * A non-VersionReq or null plus returns this unchanged; otherwise the result is a copy of plus
 * with this instance's unknown fields placed before plus's.
 */
private fun VersionReq.protoMergeImpl(plus: Message?): VersionReq = (plus as? VersionReq)?.let {
    it.copy(unknownFields = unknownFields + (plus as VersionReq).unknownFields)
} ?: this

@Suppress("UNCHECKED_CAST")
private fun VersionReq.Companion.decodeWithImpl(u: MessageDecoder): VersionReq {
    // The callback assigns nothing, so every field that is read ends up in unknownFields and goes
    // back out when re-encoded.
    val unknownFields = u.readMessage(this) { _, _ -> }
    return VersionReq(unknownFields)
}

/**
 * Every type has an orDefault extension, so a distinct JsName keeps the exported JavaScript names
 * from colliding; a null receiver yields the shared defaultInstance.
 */
@Export @JsName(name = "orDefaultForVersionRes") fun VersionRes?.orDefault(): VersionRes = this ?: VersionRes.defaultInstance

private fun VersionRes.protoMergeImpl(plus: Message?): VersionRes = (plus as? VersionRes)?.let {
    it.copy(unknownFields = unknownFields + (plus as VersionRes).unknownFields)
} ?: this

@Suppress("UNCHECKED_CAST")
private fun VersionRes.Companion.decodeWithImpl(u: MessageDecoder): VersionRes {
    val unknownFields = u.readMessage(this) { _, _ -> }
    return VersionRes(unknownFields)
}

@Export @JsName(name = "orDefaultForFirmwareListReq") fun FirmwareListReq?.orDefault(): FirmwareListReq = this ?: FirmwareListReq.defaultInstance

private fun FirmwareListReq.protoMergeImpl(plus: Message?): FirmwareListReq = (plus as? FirmwareListReq)?.let {
    it.copy(unknownFields = unknownFields + (plus as FirmwareListReq).unknownFields)
} ?: this

@Suppress("UNCHECKED_CAST")
private fun FirmwareListReq.Companion.decodeWithImpl(u: MessageDecoder): FirmwareListReq {
    val unknownFields = u.readMessage(this) { _, _ -> }
    return FirmwareListReq(unknownFields)
}

@Export @JsName(name = "orDefaultForFirmwareListRes") fun FirmwareListRes?.orDefault(): FirmwareListRes = this ?: FirmwareListRes.defaultInstance

private fun FirmwareListRes.protoMergeImpl(plus: Message?): FirmwareListRes = (plus as? FirmwareListRes)?.let {
    // Repeated entries are concatenated, this list first and then plus's; e.g. 2 firmwares merged
    // with 3 gives 5 in that order.
    it.copy(all = all + plus.all, unknownFields = unknownFields + (plus as FirmwareListRes).unknownFields)
} ?: this

@Suppress("UNCHECKED_CAST")
private fun FirmwareListRes.Companion.decodeWithImpl(u: MessageDecoder): FirmwareListRes {
    // The builder stays null until the first field 1 chunk arrives, and each later chunk is
    // appended to the same builder.
    var all: ListWithSize.Builder<Firmware>? = null
    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // repeated field: each chunk is appended to the builder
            1 -> all = (all ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<Firmware> }
        }
    }
    // The builder is turned into a fixed list here, so decoding finishes with the list closed to
    // further chunks.
    return FirmwareListRes(ListWithSize.Builder.fixed(all), unknownFields)
}

@Export @JsName(name = "orDefaultForFirmware") fun Firmware?.orDefault(): Firmware = this ?: Firmware.defaultInstance

private fun Firmware.protoMergeImpl(plus: Message?): Firmware = (plus as? Firmware)?.let {
    // The string fields come from plus through it.copy, so plus's values win, even empty ones.
    it.copy(unknownFields = unknownFields + (plus as Firmware).unknownFields)
} ?: this

@Suppress("UNCHECKED_CAST")
private fun Firmware.Companion.decodeWithImpl(u: MessageDecoder): Firmware {
    // A field that is absent on the wire keeps this empty-string default, and a repeated string
    // field keeps its last value.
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
    return Firmware(uuid, tag, version, changelog, unknownFields)
}

@Export @JsName(name = "orDefaultForFirmwareGetReq") fun FirmwareGetReq?.orDefault(): FirmwareGetReq = this ?: FirmwareGetReq.defaultInstance

private fun FirmwareGetReq.protoMergeImpl(plus: Message?): FirmwareGetReq = (plus as? FirmwareGetReq)?.let {
    it.copy(unknownFields = unknownFields + (plus as FirmwareGetReq).unknownFields)
} ?: this

@Suppress("UNCHECKED_CAST")
private fun FirmwareGetReq.Companion.decodeWithImpl(u: MessageDecoder): FirmwareGetReq {
    var uuid = ""
    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> uuid = _fieldValue as String
        }
    }
    return FirmwareGetReq(uuid, unknownFields)
}

@Export @JsName(name = "orDefaultForFirmwareGetRes") fun FirmwareGetRes?.orDefault(): FirmwareGetRes = this ?: FirmwareGetRes.defaultInstance

private fun FirmwareGetRes.protoMergeImpl(plus: Message?): FirmwareGetRes = (plus as? FirmwareGetRes)?.let {
    // When this has a firmware, it is merged with plus's; otherwise plus's firmware is used, which
    // may be null. The data field comes from plus.
    it.copy(firmware = firmware?.plus(plus.firmware) ?: plus.firmware, unknownFields = unknownFields + (plus as FirmwareGetRes).unknownFields)
} ?: this

@Suppress("UNCHECKED_CAST")
private fun FirmwareGetRes.Companion.decodeWithImpl(u: MessageDecoder): FirmwareGetRes {
    var firmware: Firmware? = null
    // With no field 2 on the wire, data stays ByteArr.empty rather than null.
    var data: ByteArr = ByteArr.empty
    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // A later field 1 replaces any earlier decoded firmware instead of merging with it.
            1 -> firmware = _fieldValue as Firmware
            2 -> data = _fieldValue as ByteArr
        }
    }
    return FirmwareGetRes(firmware, data, unknownFields)
}

private fun GetResortsReq.Companion.decodeWithImpl(u: MessageDecoder): GetResortsReq {
    val unknownFields = u.readMessage(this) { _, _ -> }
    return GetResortsReq(unknownFields)
}

@Export @JsName(name = "orDefaultForGetResortsReq") fun GetResortsReq?.orDefault(): GetResortsReq = this ?: GetResortsReq.defaultInstance

private fun GetResortsReq.protoMergeImpl(plus: Message?): GetResortsReq = (plus as? GetResortsReq)?.let {
    it.copy(unknownFields = unknownFields + (plus as GetResortsReq).unknownFields)
} ?: this

@Export @JsName(name = "orDefaultForGetResortsRes") fun GetResortsRes?.orDefault(): GetResortsRes = this ?: GetResortsRes.defaultInstance

private fun GetResortsRes.protoMergeImpl(plus: Message?): GetResortsRes = (plus as? GetResortsRes)?.let {
    // The nested Resorts are merged when both exist; if this has none, plus's value is used as is,
    // which may be null.
    it.copy(all = all?.plus(plus.all) ?: plus.all, unknownFields = unknownFields + (plus as GetResortsRes).unknownFields)
} ?: this

@Suppress("UNCHECKED_CAST")
private fun GetResortsRes.Companion.decodeWithImpl(u: MessageDecoder): GetResortsRes {
    var all: Resorts? = null
    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> all = _fieldValue as Resorts
        }
    }
    return GetResortsRes(all, unknownFields)
}

@Suppress("UNCHECKED_CAST")
private fun GetCountriesReq.Companion.decodeWithImpl(u: MessageDecoder): GetCountriesReq {
    val unknownFields = u.readMessage(this) { _, _ -> }
    return GetCountriesReq(unknownFields)
}

@Export @JsName(name = "orDefaultForGetCountriesReq") fun GetCountriesReq?.orDefault(): GetCountriesReq = this ?: GetCountriesReq.defaultInstance

private fun GetCountriesReq.protoMergeImpl(plus: Message?): GetCountriesReq = (plus as? GetCountriesReq)?.let {
    it.copy(unknownFields = unknownFields + (plus as GetCountriesReq).unknownFields)
} ?: this

@Export @JsName(name = "orDefaultForGetCountriesRes") fun GetCountriesRes?.orDefault(): GetCountriesRes = this ?: GetCountriesRes.defaultInstance

private fun GetCountriesRes.protoMergeImpl(plus: Message?): GetCountriesRes = (plus as? GetCountriesRes)?.let {
    // Same rule as for resorts: nested Countries merge when both exist, otherwise plus's value is
    // kept, which may be null.
    it.copy(all = all?.plus(plus.all) ?: plus.all, unknownFields = unknownFields + (plus as GetCountriesRes).unknownFields)
} ?: this

@Suppress("UNCHECKED_CAST")
private fun GetCountriesRes.Companion.decodeWithImpl(u: MessageDecoder): GetCountriesRes {
    var all: Countries? = null
    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> all = _fieldValue as Countries
        }
    }
    return GetCountriesRes(all, unknownFields)
}

@Export @JsName(name = "orDefaultForGetPistesReq") fun GetPistesReq?.orDefault(): GetPistesReq = this ?: GetPistesReq.defaultInstance

private fun GetPistesReq.protoMergeImpl(plus: Message?): GetPistesReq = (plus as? GetPistesReq)?.let {
    it.copy(unknownFields = unknownFields + (plus as GetPistesReq).unknownFields)
} ?: this

@Suppress("UNCHECKED_CAST")
private fun GetPistesReq.Companion.decodeWithImpl(u: MessageDecoder): GetPistesReq {
    val unknownFields = u.readMessage(this) { _, _ -> }
    return GetPistesReq(unknownFields)
}

@Export @JsName(name = "orDefaultForGetPistesRes") fun GetPistesRes?.orDefault(): GetPistesRes = this ?: GetPistesRes.defaultInstance
