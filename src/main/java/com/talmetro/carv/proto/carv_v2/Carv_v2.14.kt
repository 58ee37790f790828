package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.JsName

/**
 * Decodes one DrillTemplate, starting every field at its proto3 default so that fields absent from
 * the input keep that default.
 */
private fun DrillTemplate.Companion.decodeWithImpl(u: pbandk.MessageDecoder): DrillTemplate {
    var id: Int = 0
    var instruction: String = ""
    // Enum fields default to the constant with wire value 0.
    var skill: Skill = Skill.fromValue(0)
    var category: DrillTemplate.Category = DrillTemplate.Category.fromValue(0)
    var level: DrillTemplate.Level = DrillTemplate.Level.fromValue(0)
    var name: String = ""
    var description: String = ""
    var terrain: String = ""
    var isDebug: Boolean = false
    var otherLangauges: pbandk.ListWithSize.Builder<String>? = null
    var requirements: DrillTemplate.UnlockRequirements? = null

    // Field numbers not matched below are kept in unknownFields, so they survive re-encoding.
    val unknownFields = u.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            // Each cast relies on the decoder producing the type that matches the field's
            // descriptor. A mismatch throws ClassCastException.
            1 -> id = fieldVal as Int
            2 -> instruction = fieldVal as String
            4 -> skill = fieldVal as Skill
            5 -> category = fieldVal as DrillTemplate.Category
            6 -> level = fieldVal as DrillTemplate.Level
            7 -> name = fieldVal as String
            8 -> description = fieldVal as String
            9 -> terrain = fieldVal as String
            10 -> isDebug = fieldVal as Boolean
            // A repeated field can arrive in several chunks, so each chunk is appended to one
            // builder. The builder stays null until the first chunk arrives.
            11 -> otherLangauges = (otherLangauges ?: pbandk.ListWithSize.Builder()).apply { this += fieldVal as kotlin.sequences.Sequence<String> }
            12 -> requirements = fieldVal as DrillTemplate.UnlockRequirements
        }
    }

    // Arguments are positional and must follow the constructor's declaration order.
    return DrillTemplate(
        id,
        instruction,
        skill,
        category,
        level,
        name,
        description,
        terrain,
        isDebug,
        pbandk.ListWithSize.Builder.fixed(otherLangauges),
        requirements,
        unknownFields
    )
}

/**
 * A null receiver yields the shared default instance rather than a new object.
 */
@Export
@JsName("orDefaultForDrillTemplateUnlockRequirements")
public fun DrillTemplate.UnlockRequirements?.orDefault(): DrillTemplate.UnlockRequirements =
    this ?: DrillTemplate.UnlockRequirements.defaultInstance

/**
 * Scalars are taken from plus, and unknown fields from both sides are concatenated. A null or
 * differently typed plus returns this unchanged.
 */
private fun DrillTemplate.UnlockRequirements.protoMergeImpl(plus: pbandk.Message?): DrillTemplate.UnlockRequirements = (plus as? DrillTemplate.UnlockRequirements)?.let {
    it.copy(unknownFields = unknownFields + it.unknownFields)
} ?: this

private fun DrillTemplate.UnlockRequirements.Companion.decodeWithImpl(u: pbandk.MessageDecoder): DrillTemplate.UnlockRequirements {
    var drillId: Int = 0
    var iqScore: Double = 0.0
    var cumPovDistance: Double = 0.0

    val unknownFields = u.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            1 -> drillId = fieldVal as Int
            2 -> iqScore = fieldVal as Double
            3 -> cumPovDistance = fieldVal as Double
        }
    }

    return DrillTemplate.UnlockRequirements(drillId, iqScore, cumPovDistance, unknownFields)
}

@Export
@JsName("orDefaultForDrillLibrary")
public fun DrillLibrary?.orDefault(): DrillLibrary = this ?: DrillLibrary.defaultInstance

/**
 * Repeated fields are concatenated with this's elements first. For example, lists of 2 and 3
 * templates merge into 5.
 */
private fun DrillLibrary.protoMergeImpl(plus: pbandk.Message?): DrillLibrary = (plus as? DrillLibrary)?.let {
    it.copy(
        unassigned = unassigned + it.unassigned,
        skills = skills + it.skills,
        monitors = monitors + it.monitors,
        challenges = challenges + it.challenges,
        cdc = cdc + it.cdc,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun DrillLibrary.Companion.decodeWithImpl(u: pbandk.MessageDecoder): DrillLibrary {
    var unassigned: pbandk.ListWithSize.Builder<DrillTemplate>? = null
    var skills: pbandk.ListWithSize.Builder<DrillSkills>? = null
    var monitors: pbandk.ListWithSize.Builder<DrillTemplate>? = null
    var challenges: pbandk.ListWithSize.Builder<DrillTemplate>? = null
    var cdc: pbandk.ListWithSize.Builder<DrillSkills>? = null

    val unknownFields = u.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            1 -> unassigned = (unassigned ?: pbandk.ListWithSize.Builder()).apply { this += fieldVal as kotlin.sequences.Sequence<DrillTemplate> }
            2 -> skills = (skills ?: pbandk.ListWithSize.Builder()).apply { this += fieldVal as kotlin.sequences.Sequence<DrillSkills> }
            3 -> monitors = (monitors ?: pbandk.ListWithSize.Builder()).apply { this += fieldVal as kotlin.sequences.Sequence<DrillTemplate> }
            4 -> challenges = (challenges ?: pbandk.ListWithSize.Builder()).apply { this += fieldVal as kotlin.sequences.Sequence<DrillTemplate> }
            5 -> cdc = (cdc ?: pbandk.ListWithSize.Builder()).apply { this += fieldVal as kotlin.sequences.Sequence<DrillSkills> }
        }
    }

    return DrillLibrary(
        pbandk.ListWithSize.Builder.fixed(unassigned),
        pbandk.ListWithSize.Builder.fixed(skills),
        pbandk.ListWithSize.Builder.fixed(monitors),
        pbandk.ListWithSize.Builder.fixed(challenges),
        pbandk.ListWithSize.Builder.fixed(cdc),
        unknownFields
    )
}

@Export
@JsName("orDefaultForDrillSkills")
public fun DrillSkills?.orDefault(): DrillSkills = this ?: DrillSkills.defaultInstance

private fun DrillSkills.protoMergeImpl(plus: pbandk.Message?): DrillSkills = (plus as? DrillSkills)?.let {
    it.copy(
        levels = levels + it.levels,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun DrillSkills.Companion.decodeWithImpl(u: pbandk.MessageDecoder): DrillSkills {
    var skill: Skill = Skill.fromValue(0)
    var levels: pbandk.ListWithSize.Builder<DrillTemplate>? = null

    val unknownFields = u.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            1 -> skill = fieldVal as Skill
            2 -> levels = (levels ?: pbandk.ListWithSize.Builder()).apply { this += fieldVal as kotlin.sequences.Sequence<DrillTemplate> }
        }
    }

    return DrillSkills(skill, pbandk.ListWithSize.Builder.fixed(levels), unknownFields)
}

@Export
@JsName("orDefaultForLive")
public fun Live?.orDefault(): Live = this ?: Live.defaultInstance

/**
 * Nested messages merge recursively when both sides have them. Otherwise plus's value is used,
 * even when it is null.
 */
private fun Live.protoMergeImpl(plus: pbandk.Message?): Live = (plus as? Live)?.let {
    it.copy(
        mode = mode?.plus(it.mode) ?: it.mode,
        concept = concept?.plus(it.concept) ?: it.concept,
        drillInfo = drillInfo?.plus(it.drillInfo) ?: it.drillInfo,
        challengeInfo = challengeInfo?.plus(it.challengeInfo) ?: it.challengeInfo,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
