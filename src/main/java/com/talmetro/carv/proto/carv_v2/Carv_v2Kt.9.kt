package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.JsName
import pbandk.ListWithSize
import pbandk.Message

/**
 * Scalars come from plus, even zero or empty ones; repeated lists are this one's items followed by
 * plus's. A null plus or one of another type returns skierInfo as is.
 */
private fun protoMergeImpl(skierInfo: SkierInfo, plus: Message?): SkierInfo = (plus as? SkierInfo)?.let {
    it.copy(
        skierQualifications = skierInfo.skierQualifications + it.skierQualifications,
        unknownFields = skierInfo.unknownFields + it.unknownFields
    )
} ?: skierInfo

/**
 * Fields that never appear keep proto3 defaults: 0 for numbers, "" for strings.
 */
private fun decodeWithImpl(m: SkierInfo.Companion, u: pbandk.MessageDecoder): SkierInfo {
    var yearOfBirth = 0
    var weight = 0
    var height = 0
    var gender = ""
    var phoneLocation = ""
    var skierLevel = ""
    // Stays null until field 7 is seen. Each later field-7 chunk appends to the same builder, so
    // two chunks of 2 and 3 strings give a list of 5.
    var skierQualifications: ListWithSize.Builder<String>? = null
    var preferredTypeSkiing = ""
    var typeOfSkier = ""

    // Field numbers not matched below are not assigned here. The map readMessage returns is kept
    // as unknownFields on the result.
    val unknownFields = u.readMessage(m) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // If a scalar field repeats, the last value read wins. A value of another type fails
            // the cast and throws.
            1 -> yearOfBirth = fieldValue as Int
            2 -> weight = fieldValue as Int
            3 -> height = fieldValue as Int
            4 -> gender = fieldValue as String
            5 -> phoneLocation = fieldValue as String
            6 -> skierLevel = fieldValue as String
            7 -> skierQualifications = (skierQualifications ?: ListWithSize.Builder<String>()).apply { (fieldValue as Sequence<String>).let { addAll(it) } }
            8 -> preferredTypeSkiing = fieldValue as String
            9 -> typeOfSkier = fieldValue as String
        }
    }

    return SkierInfo(
        yearOfBirth = yearOfBirth,
        weight = weight,
        height = height,
        gender = gender,
        phoneLocation = phoneLocation,
        skierLevel = skierLevel,
        skierQualifications = ListWithSize.Builder.fixed(skierQualifications),
        preferredTypeSkiing = preferredTypeSkiing,
        typeOfSkier = typeOfSkier,
        unknownFields = unknownFields
    )
}

/**
 * A null receiver yields the shared default instance, so callers never get null.
 */
@Export
@JsName(name = "orDefaultForSkiBoots")
public fun SkiBoots?.orDefault(): SkiBoots = this ?: SkiBoots.defaultInstance
/**
 * Each of the three modification lists keeps skiBoots's items first, then plus's. Every scalar,
 * such as mondopoint, is taken from plus even when it is 0.
 */
private fun protoMergeImpl(skiBoots: SkiBoots, plus: Message?): SkiBoots = (plus as? SkiBoots)?.let {
    it.copy(
        bootShellModifications = skiBoots.bootShellModifications + it.bootShellModifications,
        bootBoardModifications = skiBoots.bootBoardModifications + it.bootBoardModifications,
        linerModifications = skiBoots.linerModifications + it.linerModifications,
        unknownFields = skiBoots.unknownFields + it.unknownFields
    )
} ?: skiBoots

private fun decodeWithImpl(m: SkiBoots.Companion, u: pbandk.MessageDecoder): SkiBoots {
    var bootMake = ""
    var bootModel = ""
    var mondopoint = 0
    var yearOfPurchase = 0
    var bootFlex = 0
    var bootWarmers = ""
    var bootShellModifications: ListWithSize.Builder<String>? = null
    var bootBoardModifications: ListWithSize.Builder<String>? = null
    var linerMake = ""
    var linerModifications: ListWithSize.Builder<String>? = null
    var insoleMake = ""
    var insoleModifications = ""

    val unknownFields = u.readMessage(m) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> bootMake = fieldValue as String
            2 -> bootModel = fieldValue as String
            3 -> mondopoint = fieldValue as Int
            4 -> yearOfPurchase = fieldValue as Int
            5 -> bootFlex = fieldValue as Int
            6 -> bootWarmers = fieldValue as String
            7 -> bootShellModifications = (bootShellModifications ?: ListWithSize.Builder<String>()).apply { (fieldValue as Sequence<String>).let { addAll(it) } }
            8 -> bootBoardModifications = (bootBoardModifications ?: ListWithSize.Builder<String>()).apply { (fieldValue as Sequence<String>).let { addAll(it) } }
            9 -> linerMake = fieldValue as String
            10 -> linerModifications = (linerModifications ?: ListWithSize.Builder<String>()).apply { (fieldValue as Sequence<String>).let { addAll(it) } }
            11 -> insoleMake = fieldValue as String
            12 -> insoleModifications = fieldValue as String
        }
    }

    return SkiBoots(
        bootMake = bootMake,
        bootModel = bootModel,
        mondopoint = mondopoint,
        yearOfPurchase = yearOfPurchase,
        bootFlex = bootFlex,
        bootWarmers = bootWarmers,
        bootShellModifications = ListWithSize.Builder.fixed(bootShellModifications),
        bootBoardModifications = ListWithSize.Builder.fixed(bootBoardModifications),
        linerMake = linerMake,
        linerModifications = ListWithSize.Builder.fixed(linerModifications),
        insoleMake = insoleMake,
        insoleModifications = insoleModifications,
        unknownFields = unknownFields
    )
}

@Export
@JsName(name = "orDefaultForSkis")
public fun Skis?.orDefault(): Skis = this ?: Skis.defaultInstance
/**
 * Skis has no repeated fields, so plus replaces every scalar, and only unknown fields are
 * combined.
 */
private fun protoMergeImpl(skis: Skis, plus: Message?): Skis = (plus as? Skis)?.let {
    it.copy(
        unknownFields = skis.unknownFields + it.unknownFields
    )
} ?: skis

private fun decodeWithImpl(m: Skis.Companion, u: pbandk.MessageDecoder): Skis {
    var skiMake = ""
    var skiModel = ""
    var skiLength = 0
    var skiRadius = 0
    var skiUnderfoot = 0
    var yearOfPurchase = 0

    val unknownFields = u.readMessage(m) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> skiMake = fieldValue as String
            2 -> skiModel = fieldValue as String
            3 -> skiLength = fieldValue as Int
            4 -> skiRadius = fieldValue as Int
            5 -> skiUnderfoot = fieldValue as Int
            6 -> yearOfPurchase = fieldValue as Int
        }
    }

    return Skis(
        skiMake = skiMake,
        skiModel = skiModel,
        skiLength = skiLength,
        skiRadius = skiRadius,
        skiUnderfoot = skiUnderfoot,
        yearOfPurchase = yearOfPurchase,
        unknownFields = unknownFields
    )
}

@Export
@JsName(name = "orDefaultForBytes")
public fun Bytes?.orDefault(): Bytes = this ?: Bytes.defaultInstance
/**
 * Only unknown fields are combined. The bytes payload is plus's, with no concatenation.
 */
private fun protoMergeImpl(bytes: Bytes, plus: Message?): Bytes = (plus as? Bytes)?.let {
    it.copy(
        unknownFields = bytes.unknownFields + it.unknownFields
    )
} ?: bytes

private fun decodeWithImpl(m: Bytes.Companion, u: pbandk.MessageDecoder): Bytes {
    // Starts as the empty ByteArr, so a message without field 1 decodes to empty bytes, not null.
    var bytes: pbandk.ByteArr = pbandk.ByteArr.empty

    val unknownFields = u.readMessage(m) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> bytes = fieldValue as pbandk.ByteArr
        }
    }

    return Bytes(
        bytes = bytes,
        unknownFields = unknownFields
    )
}

@Export
@JsName(name = "orDefaultForForceMask")
public fun ForceMask?.orDefault(): ForceMask = this ?: ForceMask.defaultInstance
/**
 * The mask lists are joined in order, not combined element by element. A mask of 2 flags merged
 * with one of 3 gives 5 flags.
 */
private fun protoMergeImpl(forceMask: ForceMask, plus: Message?): ForceMask = (plus as? ForceMask)?.let {
    it.copy(
        all = forceMask.all + it.all,
        unknownFields = forceMask.unknownFields + it.unknownFields
    )
} ?: forceMask

private fun decodeWithImpl(m: ForceMask.Companion, u: pbandk.MessageDecoder): ForceMask {
    var all: ListWithSize.Builder<Boolean>? = null

    val unknownFields = u.readMessage(m) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> all = (all ?: ListWithSize.Builder<Boolean>()).apply { (fieldValue as Sequence<Boolean>).let { addAll(it) } }
        }
    }

    return ForceMask(
        all = ListWithSize.Builder.fixed(all),
        unknownFields = unknownFields
    )
}

@Export
@JsName(name = "orDefaultForSimulatorConfig")
public fun SimulatorConfig?.orDefault(): SimulatorConfig = this ?: SimulatorConfig.defaultInstance
