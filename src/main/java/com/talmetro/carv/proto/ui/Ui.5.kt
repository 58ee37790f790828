package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.data.Asset
import com.talmetro.carv.proto.data.NamedMetric
import com.talmetro.carv.proto.data.Skill
import com.talmetro.carv.proto.data.TurnDirLegSide

/**
 * Every local starts at its proto3 default, so a field absent from the input keeps that value in
 * the built Drill.
 */
private fun Drill.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Drill {
    var name = ""
    var summary = ""
    var score: com.talmetro.carv.proto.data.Score? = null
    var run: com.talmetro.carv.proto.data.Run? = null
    var video: Asset? = null
    var image: Asset? = null
    var skills = ""
    var level = 0
    var startTime: NamedMetric? = null
    var endTime: NamedMetric? = null
    // An enum with no field on the wire takes the constant for value 0.
    var kind: com.talmetro.carv.proto.data.Drill.Kind.KindEnum = com.talmetro.carv.proto.data.Drill.Kind.KindEnum.fromValue(0)
    
    // Assignments overwrite, so a field number repeated in the input keeps its last value. The
    // when has no else, so field numbers it does not list never touch these locals.
    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // Each cast assumes the value type matches the field's declared type; a mismatch
            // throws ClassCastException.
            1 -> name = fieldValue as String
            2 -> summary = fieldValue as String
            3 -> score = fieldValue as com.talmetro.carv.proto.data.Score
            4 -> run = fieldValue as com.talmetro.carv.proto.data.Run
            5 -> video = fieldValue as Asset
            6 -> image = fieldValue as Asset
            7 -> skills = fieldValue as String
            8 -> level = fieldValue as Int
            9 -> startTime = fieldValue as NamedMetric
            10 -> endTime = fieldValue as NamedMetric
            11 -> kind = fieldValue as com.talmetro.carv.proto.data.Drill.Kind.KindEnum
        }
    }
    
    // Argument order must follow the Drill constructor's parameter order.
    return Drill(name, summary, score, run, video, image, skills, level, startTime, endTime, kind, unknownFields)
}

/**
 * A null receiver yields the shared default instance, never a new object.
 */
@pbandk.Export
@pbandk.JsName("orDefaultForId")
public fun Id?.orDefault(): Id = this ?: Id.defaultInstance

/**
 * When plus is null or another message type, this is returned unchanged.
 */
private fun Id.protoMergeImpl(plus: pbandk.Message?): Id {
    val temp = (plus as? Id)
    // Scalar fields come entirely from plus. Unknown fields are concatenated, with this side's
    // first.
    return temp?.copy(unknownFields = this.unknownFields + temp.unknownFields) ?: this
}

private fun Id.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Id {
    var uuid = ""
    
    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> uuid = fieldValue as String
        }
    }
    
    return Id(uuid, unknownFields)
}

@pbandk.Export
@pbandk.JsName("orDefaultForBerpId")
public fun BerpId?.orDefault(): BerpId = this ?: BerpId.defaultInstance

private fun BerpId.protoMergeImpl(plus: pbandk.Message?): BerpId {
    val temp = (plus as? BerpId)
    return temp?.copy(unknownFields = this.unknownFields + temp.unknownFields) ?: this
}

private fun BerpId.Companion.decodeWithImpl(u: pbandk.MessageDecoder): BerpId {
    var uuid = ""
    var index = 0
    var skill: Skill = Skill.fromValue(0)
    
    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> uuid = fieldValue as String
            2 -> index = fieldValue as Int
            3 -> skill = fieldValue as Skill
        }
    }
    
    return BerpId(uuid, index, skill, unknownFields)
}

@pbandk.Export
@pbandk.JsName("orDefaultForBerp")
public fun Berp?.orDefault(): Berp = this ?: Berp.defaultInstance

/**
 * Nested messages merge pairwise through plus. When this side's field is null, plus's value is
 * taken as it is.
 */
private fun Berp.protoMergeImpl(plus: pbandk.Message?): Berp {
    val temp = (plus as? Berp)
    return temp?.copy(
            balance = balance?.plus(temp.balance) ?: temp.balance,
            edging = edging?.plus(temp.edging) ?: temp.edging,
            rotary = rotary?.plus(temp.rotary) ?: temp.rotary,
            pressure = pressure?.plus(temp.pressure) ?: temp.pressure,
            leftTurnLeftSki = leftTurnLeftSki?.plus(temp.leftTurnLeftSki) ?: temp.leftTurnLeftSki,
            leftTurnRightSki = leftTurnRightSki?.plus(temp.leftTurnRightSki) ?: temp.leftTurnRightSki,
            rightTurnLeftSki = rightTurnLeftSki?.plus(temp.rightTurnLeftSki) ?: temp.rightTurnLeftSki,
            rightTurnRightSki = rightTurnRightSki?.plus(temp.rightTurnRightSki) ?: temp.rightTurnRightSki,
            unknownFields = this.unknownFields + temp.unknownFields
        ) ?: this
}

private fun Berp.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Berp {
    var balance: Balance? = null
    var edging: Edging? = null
    var rotary: Rotary? = null
    var pressure: Pressure? = null
    var leftTurnLeftSki: TurnDirLegSide? = null
    var leftTurnRightSki: TurnDirLegSide? = null
    var rightTurnLeftSki: TurnDirLegSide? = null
    var rightTurnRightSki: TurnDirLegSide? = null
    
    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> balance = fieldValue as Balance
            2 -> edging = fieldValue as Edging
            3 -> rotary = fieldValue as Rotary
            4 -> pressure = fieldValue as Pressure
            5 -> leftTurnLeftSki = fieldValue as TurnDirLegSide
            6 -> leftTurnRightSki = fieldValue as TurnDirLegSide
            7 -> rightTurnLeftSki = fieldValue as TurnDirLegSide
            8 -> rightTurnRightSki = fieldValue as TurnDirLegSide
        }
    }
    
    return Berp(balance, edging, rotary, pressure, leftTurnLeftSki, leftTurnRightSki, rightTurnLeftSki, rightTurnRightSki, unknownFields)
}

@pbandk.Export
@pbandk.JsName("orDefaultForAreaInfo")
public fun AreaInfo?.orDefault(): AreaInfo = this ?: AreaInfo.defaultInstance

private fun AreaInfo.protoMergeImpl(plus: pbandk.Message?): AreaInfo {
    val temp = (plus as? AreaInfo)
    return temp?.copy(image = image?.plus(temp.image) ?: temp.image, unknownFields = this.unknownFields + temp.unknownFields) ?: this
}

private fun AreaInfo.Companion.decodeWithImpl(u: pbandk.MessageDecoder): AreaInfo {
    var skill: Skill = Skill.fromValue(0)
    var summary = ""
    var image: Asset? = null
    
    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> skill = fieldValue as Skill
            2 -> summary = fieldValue as String
            // Field number 3 is not matched here, so it does not set skill, summary or image.
            4 -> image = fieldValue as Asset
        }
    }
    
    return AreaInfo(skill, summary, image, unknownFields)
}

@pbandk.Export
@pbandk.JsName("orDefaultForAdvancedRotary")
public fun AdvancedRotary?.orDefault(): AdvancedRotary = this ?: AdvancedRotary.defaultInstance

private fun AdvancedRotary.protoMergeImpl(plus: pbandk.Message?): AdvancedRotary {
    val temp = (plus as? AdvancedRotary)
    return temp?.copy(image = image?.plus(temp.image) ?: temp.image, unknownFields = this.unknownFields + temp.unknownFields) ?: this
}
